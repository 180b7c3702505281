// Stand-in for the store platform's REST API, written for tests and local runs: orders.
package storebackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The endpoints of orders: lists, details, actions, drivers, statistics, on the state's "orders" sections of the seed.
 *
 * <p>Each stored order (seed "orders") has an id, a number, a state (NEW, ACCEPTED, PROCESSED, PICKED, DELIVERED,
 * CANCELLED, REJECTED), its date as a day offset from the machine's today ("day_offset") and a time, the items sold
 * (name, variant, options, quantity, unit price), a delivery fee, the payment, the customer, the driver (an id in
 * "drivers", or null) and the pickup code the driver shows.
 */
final class Orders {
    /** Orders per page of get-orders. */
    static final int PAGE_SIZE = 10;

    private Orders() {
    }

    static void register(StoreBackend backend) {
        backend.route("POST", "api/business-segment/get-orders", exchange -> getOrders(backend, exchange));
        backend.route("POST", "api/business-segment/reject-order", exchange -> rejectOrder(backend, exchange));
        backend.route("POST", "api/business-segment/get-order-statistics", exchange -> statistics(backend, exchange));
    }

    // ---- the stored orders ----

    /** The stored orders, live. */
    static JsonArray orders(StoreState state) {
        return state.seed.getAsJsonArray("orders");
    }

    /** The stored order with this id (as sent: a string or a number), or a 404. */
    static JsonObject find(StoreState state, String id) {
        for (JsonElement e : orders(state)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id.trim())) return e.getAsJsonObject();
        }
        throw new StoreBackend.HttpError(404, "Order not found");
    }

    static String stateOf(JsonObject order) {
        return order.get("state").getAsString();
    }

    static LocalDate date(JsonObject order) {
        return LocalDate.now().plusDays(order.get("day_offset").getAsInt());
    }

    /** The status number the app reads (1 is a new order, which shows accept and reject). */
    static int status(JsonObject order) {
        switch (stateOf(order)) {
            case "NEW": return 1;
            case "ACCEPTED": return 2;
            case "PROCESSED": return 3;
            case "PICKED": return 4;
            case "DELIVERED": return 5;
            case "CANCELLED": return 6;
            default: return 7;
        }
    }

    static String statusText(JsonObject order) {
        switch (stateOf(order)) {
            case "NEW": return "New";
            case "ACCEPTED": return "Accepted";
            case "PROCESSED": return "Ready for pickup";
            case "PICKED": return "On the way";
            case "DELIVERED": return "Delivered";
            case "CANCELLED": return "Cancelled";
            default: return "Rejected";
        }
    }

    /** The buttons for what the store can do with the order now. */
    static JsonArray actionButtons(JsonObject order) {
        JsonArray buttons = new JsonArray();
        boolean delivery = "DELIVERY".equals(order.get("delivery_type").getAsString());
        boolean driver = order.has("driver_id") && !order.get("driver_id").isJsonNull();
        switch (stateOf(order)) {
            case "NEW":
                buttons.add(button("ACCEPT", "Accept", "#2E7D32"));
                buttons.add(button("REJECT", "Reject", "#C62828"));
                break;
            case "ACCEPTED":
                buttons.add(button("PROCESS", "Process", "#1565C0"));
                if (delivery && !driver) buttons.add(button("ASSIGN", "Assign driver", "#6A1B9A"));
                break;
            case "PROCESSED":
                if (!delivery) buttons.add(button("DELIVER", "Deliver", "#2E7D32"));
                else if (driver) buttons.add(button("PICKUP_VERIFICATION", "Verify pickup code", "#1565C0"));
                else buttons.add(button("ASSIGN", "Assign driver", "#6A1B9A"));
                break;
            case "PICKED":
                buttons.add(button("DELIVER", "Deliver", "#2E7D32"));
                break;
            default:
                break;
        }
        return buttons;
    }

    private static JsonObject button(String action, String text, String colour) {
        JsonObject button = new JsonObject();
        button.addProperty("button_text", text);
        button.addProperty("button_text_colour", colour);
        button.addProperty("button_action", action);
        return button;
    }

    static int itemCount(JsonObject order) {
        int count = 0;
        for (JsonElement item : order.getAsJsonArray("items")) count += item.getAsJsonObject().get("quantity").getAsInt();
        return count;
    }

    /** The items' prices times their quantities. */
    static BigDecimal subtotal(JsonObject order) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            sum = sum.add(new BigDecimal(item.get("price").getAsString()).multiply(BigDecimal.valueOf(item.get("quantity").getAsInt())));
        }
        return sum;
    }

    static BigDecimal total(JsonObject order) {
        return subtotal(order).add(new BigDecimal(order.get("delivery_fee").getAsString()));
    }

    static String money(StoreState state, BigDecimal amount) {
        return state.seed.get("order_currency").getAsString() + " " + amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    // ---- handlers ----

    /**
     * get-orders: the orders in the asked state, newest first, a page at a time. TODAY and UPCOMING are the new
     * orders of today and of later days. The latest-order call sends the pushed order's id as "locale".
     */
    private static JsonElement getOrders(StoreBackend backend, HttpExchange exchange) throws IOException {
        backend.requireUser(exchange);
        JsonObject body = StoreBackend.readBody(exchange);
        Predicate<JsonObject> filter = filter(StoreBackend.string(body, "status"));
        String page = StoreBackend.string(body, "page");
        int pageNumber = page.matches("\\d+") ? Math.max(1, Integer.parseInt(page)) : 1;
        String orderId = StoreBackend.string(body, "locale");
        StoreState state = backend.state();
        JsonArray rows = new JsonArray();
        boolean more;
        synchronized (state) {
            List<JsonObject> matching = new ArrayList<>();
            for (JsonElement e : orders(state)) {
                JsonObject order = e.getAsJsonObject();
                if (filter.test(order) && (!orderId.matches("\\d+") || order.get("id").getAsString().equals(orderId))) {
                    matching.add(order);
                }
            }
            matching.sort(Comparator.comparingInt((JsonObject o) -> o.get("id").getAsInt()).reversed());
            int from = Math.min((pageNumber - 1) * PAGE_SIZE, matching.size());
            int to = Math.min(from + PAGE_SIZE, matching.size());
            for (JsonObject order : matching.subList(from, to)) rows.add(row(state, order));
            more = to < matching.size();
        }
        JsonObject data = new JsonObject();
        data.addProperty("current_page", pageNumber);
        data.addProperty("next_page_url", more ? backend.baseUrl() + "api/business-segment/get-orders?page=" + (pageNumber + 1) : "");
        data.add("response_data", rows);
        JsonObject reply = backend.envelope("1", rows.size() == 0 ? "No orders found" : "Orders");
        reply.add("data", data);
        return reply;
    }

    private static Predicate<JsonObject> filter(String status) {
        LocalDate today = LocalDate.now();
        switch (status) {
            case "TODAY": return o -> stateOf(o).equals("NEW") && !date(o).isAfter(today);
            case "UPCOMING": return o -> stateOf(o).equals("NEW") && date(o).isAfter(today);
            case "PENDING_PROCESSING": return o -> stateOf(o).equals("ACCEPTED");
            case "PICKUP_VERIFICATION": return o -> stateOf(o).equals("PROCESSED");
            case "ONTHEWAY": return o -> stateOf(o).equals("PICKED");
            case "COMPLETED": return o -> stateOf(o).equals("DELIVERED");
            case "CANCELLED": return o -> stateOf(o).equals("CANCELLED");
            case "REJECTED": return o -> stateOf(o).equals("REJECTED");
            default: throw new StoreBackend.HttpError(422, "Unknown order status: " + status);
        }
    }

    /** A list row: info, payment_details and action_buttons. */
    private static JsonObject row(StoreState state, JsonObject order) {
        JsonObject info = new JsonObject();
        info.add("id", order.get("id"));
        info.addProperty("status", status(order));
        int count = itemCount(order);
        info.addProperty("items", count + (count == 1 ? " Item" : " Items"));
        info.addProperty("status_text", statusText(order));
        info.add("number", order.get("number"));
        info.addProperty("time", date(order) + " " + order.get("time").getAsString());
        JsonObject payment = new JsonObject();
        payment.add("payment_mode", order.get("payment_mode"));
        payment.addProperty("amount", money(state, total(order)));
        payment.addProperty("paid", order.get("paid").getAsBoolean() ? "Paid" : "Unpaid");
        JsonObject row = new JsonObject();
        row.add("info", info);
        row.add("payment_details", payment);
        row.add("action_buttons", actionButtons(order));
        return row;
    }

    /** reject-order: a new order becomes rejected. */
    private static JsonElement rejectOrder(StoreBackend backend, HttpExchange exchange) throws IOException {
        backend.requireUser(exchange);
        JsonObject body = StoreBackend.readBody(exchange);
        StoreState state = backend.state();
        synchronized (state) {
            JsonObject order = find(state, StoreBackend.string(body, "order_id"));
            if (!stateOf(order).equals("NEW")) {
                throw new StoreBackend.HttpError(422, "Order #" + order.get("number").getAsString() + " can no longer be rejected");
            }
            order.addProperty("state", "REJECTED");
        }
        JsonObject reply = backend.envelope("1", "Order rejected");
        reply.add("data", new JsonArray());
        return reply;
    }

    /**
     * get-order-statistics: the products on the menu, and the delivered orders with their amount split into the
     * merchant's commission and the store's earning.
     */
    private static JsonElement statistics(StoreBackend backend, HttpExchange exchange) {
        backend.requireUser(exchange);
        StoreState state = backend.state();
        JsonObject summary = new JsonObject();
        synchronized (state) {
            JsonElement products = state.seed.get("products");
            summary.addProperty("products", products != null && products.isJsonArray() ? products.getAsJsonArray().size() : 0);
            int delivered = 0;
            BigDecimal amount = BigDecimal.ZERO;
            for (JsonElement e : orders(state)) {
                JsonObject order = e.getAsJsonObject();
                if (stateOf(order).equals("DELIVERED")) {
                    delivered++;
                    amount = amount.add(total(order));
                }
            }
            BigDecimal merchant = amount.multiply(state.seed.get("order_merchant_commission_percent").getAsBigDecimal())
                    .divide(BigDecimal.valueOf(100), 2, java.math.RoundingMode.HALF_UP);
            summary.addProperty("orders", delivered);
            summary.addProperty("order_amount", money(state, amount));
            summary.addProperty("merchant_earning", money(state, merchant));
            summary.addProperty("store_earning", money(state, amount.subtract(merchant)));
        }
        JsonObject responseData = new JsonObject();
        responseData.add("business_summary", summary);
        JsonObject data = new JsonObject();
        data.add("response_data", responseData);
        JsonObject reply = backend.envelope("1", "Order statistics");
        reply.add("data", data);
        return reply;
    }
}
