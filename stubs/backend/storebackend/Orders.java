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
        backend.route("POST", "api/business-segment/get-order-details", exchange -> details(backend, exchange));
        backend.route("POST", "api/business-segment/accept-order", exchange -> move(backend, exchange, "ACCEPT", "ACCEPTED", "Order accepted"));
        backend.route("POST", "api/business-segment/process-order", exchange -> move(backend, exchange, "PROCESS", "PROCESSED", "Order processed, ready for pickup"));
        backend.route("POST", "api/business-segment/deliver-order", exchange -> move(backend, exchange, "DELIVER", "DELIVERED", "Order delivered"));
        backend.route("POST", "api/business-segment/pickup-order-otp-verification", exchange -> verifyPickup(backend, exchange));
        backend.route("POST", "api/business-segment/get-drivers", exchange -> drivers(backend, exchange));
        backend.route("POST", "api/business-segment/auto-assign-driver", exchange -> autoAssign(backend, exchange));
        backend.route("POST", "api/business-segment/manual-assign-driver", exchange -> manualAssign(backend, exchange));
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
        return backend.reply(rows.size() == 0 ? "No orders found" : "Orders", data);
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
        return backend.reply("Order rejected", new JsonArray());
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
        return backend.reply("Order statistics", data);
    }

    // ---- order details and actions ----

    /** The order of the body's order_id, or a 422 unless its action_buttons offer this action now. */
    private static JsonObject allowing(StoreState state, JsonObject body, String action) {
        JsonObject order = find(state, StoreBackend.string(body, "order_id"));
        for (JsonElement button : actionButtons(order)) {
            if (button.getAsJsonObject().get("button_action").getAsString().equals(action)) return order;
        }
        throw new StoreBackend.HttpError(422, "Order #" + order.get("number").getAsString() + " is " + statusText(order).toLowerCase()
                + ": this can't be done now");
    }

    /**
     * get-order-details: the order as its screen shows it, at the top level (no envelope). The buttons add the calls:
     * the customer's and the driver's while the order is open. A paid order has an invoice.
     */
    private static JsonElement details(StoreBackend backend, HttpExchange exchange) throws IOException {
        backend.requireUser(exchange);
        JsonObject body = StoreBackend.readBody(exchange);
        StoreState state = backend.state();
        JsonObject reply = new JsonObject();
        synchronized (state) {
            JsonObject order = find(state, StoreBackend.string(body, "id"));
            JsonObject details = new JsonObject();
            details.add("id", order.get("id"));
            details.add("number", order.get("number"));
            details.addProperty("status", status(order));
            details.addProperty("status_text", statusText(order));
            details.addProperty("order_time", date(order) + " " + order.get("time").getAsString());
            details.addProperty("total_items", String.valueOf(itemCount(order)));
            details.addProperty("deliver_on", order.has("deliver_window") ? order.get("deliver_window").getAsString() + " " + date(order) : "");
            JsonArray products = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject product = new JsonObject();
                product.add("name", item.get("name"));
                product.addProperty("value", money(state, new BigDecimal(item.get("price").getAsString()).multiply(BigDecimal.valueOf(item.get("quantity").getAsInt()))));
                product.add("product_variant", item.get("variant"));
                product.addProperty("bold", false);
                product.add("options", item.get("options"));
                product.add("items", item.get("quantity"));
                products.add(product);
            }
            JsonArray bill = new JsonArray();
            bill.add(line("Subtotal", money(state, subtotal(order)), false));
            bill.add(line("Delivery fee", money(state, new BigDecimal(order.get("delivery_fee").getAsString())), false));
            bill.add(line("Total", money(state, total(order)), true));
            JsonObject payment = new JsonObject();
            payment.addProperty("paid_status", order.get("paid").getAsBoolean() ? "Paid" : "Unpaid");
            payment.add("payment_mode", order.get("payment_mode"));
            payment.addProperty("amount", money(state, total(order)));
            payment.add("currency", state.seed.get("order_currency"));
            JsonObject customer = order.getAsJsonObject("customer");
            JsonObject customerDetails = new JsonObject();
            customerDetails.add("customer_name", customer.get("name"));
            customerDetails.add("customer_phone", customer.get("phone"));
            customerDetails.add("drop_location", customer.get("address"));
            JsonObject driver = driver(state, order);
            JsonObject driverDetails = new JsonObject();
            driverDetails.addProperty("driver_name", driver == null ? "" : driver.get("name").getAsString());
            driverDetails.addProperty("driver_phone", driver == null ? "" : driver.get("phone").getAsString());
            JsonArray buttons = actionButtons(order);
            if (status(order) <= 4) {
                buttons.add(button("CALL_CUSTOMER", "Call customer", "#2E7D32"));
                if (driver != null) buttons.add(button("CALL_DRIVER", "Call driver", "#2E7D32"));
            }
            reply.add("details", details);
            reply.add("product_details", products);
            reply.add("bill_details", bill);
            reply.add("payment_details", payment);
            reply.add("customer_details", customerDetails);
            reply.add("driver_details", driverDetails);
            reply.add("action_buttons", buttons);
            reply.addProperty("invoice_url", order.get("paid").getAsBoolean() ? backend.baseUrl() + "invoices/" + order.get("number").getAsString() + ".pdf" : "");
        }
        return reply;
    }

    private static JsonObject line(String name, String value, boolean bold) {
        JsonObject line = new JsonObject();
        line.addProperty("name", name);
        line.addProperty("value", value);
        line.addProperty("bold", bold);
        return line;
    }

    /** The order's driver, or null. */
    private static JsonObject driver(StoreState state, JsonObject order) {
        if (!order.has("driver_id") || order.get("driver_id").isJsonNull()) return null;
        for (JsonElement e : state.seed.getAsJsonArray("drivers")) {
            if (e.getAsJsonObject().get("id").equals(order.get("driver_id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** accept-order, process-order, deliver-order: the order moves on when its buttons offer the action. */
    private static JsonElement move(StoreBackend backend, HttpExchange exchange, String action, String next, String message) throws IOException {
        backend.requireUser(exchange);
        JsonObject body = StoreBackend.readBody(exchange);
        StoreState state = backend.state();
        synchronized (state) {
            allowing(state, body, action).addProperty("state", next);
        }
        return backend.reply(message, new JsonArray());
    }

    /** pickup-order-otp-verification: the driver's code picks the order up; a wrong one is a 422. */
    private static JsonElement verifyPickup(StoreBackend backend, HttpExchange exchange) throws IOException {
        backend.requireUser(exchange);
        JsonObject body = StoreBackend.readBody(exchange);
        StoreState state = backend.state();
        synchronized (state) {
            JsonObject order = allowing(state, body, "PICKUP_VERIFICATION");
            if (!order.get("pickup_code").getAsString().equals(StoreBackend.string(body, "otp").trim())) {
                throw new StoreBackend.HttpError(422, "The pickup code is not correct");
            }
            order.addProperty("state", "PICKED");
        }
        return backend.envelope("1", "Pickup verified, the order is on the way");
    }

    /** The drivers not busy with another open order, nearest first (the seed's order). */
    private static List<JsonObject> freeDrivers(StoreState state) {
        List<JsonObject> free = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray("drivers")) free.add(e.getAsJsonObject());
        for (JsonElement e : orders(state)) {
            JsonObject order = e.getAsJsonObject();
            JsonObject driver = driver(state, order);
            if (driver != null && status(order) <= 4) free.remove(driver);
        }
        return free;
    }

    /** get-drivers: the free drivers, for an order that can be assigned. */
    private static JsonElement drivers(StoreBackend backend, HttpExchange exchange) throws IOException {
        backend.requireUser(exchange);
        JsonObject body = StoreBackend.readBody(exchange);
        StoreState state = backend.state();
        JsonArray drivers = new JsonArray();
        synchronized (state) {
            allowing(state, body, "ASSIGN");
            for (JsonObject driver : freeDrivers(state)) {
                JsonObject offered = new JsonObject();
                for (String key : new String[] {"id", "name", "distance", "profile_image"}) offered.add(key, driver.get(key));
                drivers.add(offered);
            }
        }
        JsonObject data = new JsonObject();
        data.add("drivers", drivers);
        return backend.reply(drivers.size() == 0 ? "No driver is free now" : "Drivers", data);
    }

    private static JsonElement assigned(StoreBackend backend, JsonObject order, JsonObject driver) {
        order.add("driver_id", driver.get("id"));
        return backend.reply(driver.get("name").getAsString() + " will deliver order #" + order.get("number").getAsString(), new JsonArray());
    }

    /** auto-assign-driver: the nearest free driver takes the order. */
    private static JsonElement autoAssign(StoreBackend backend, HttpExchange exchange) throws IOException {
        backend.requireUser(exchange);
        JsonObject body = StoreBackend.readBody(exchange);
        StoreState state = backend.state();
        synchronized (state) {
            JsonObject order = allowing(state, body, "ASSIGN");
            List<JsonObject> free = freeDrivers(state);
            if (free.isEmpty()) throw new StoreBackend.HttpError(422, "No driver is free now, please try again later");
            return assigned(backend, order, free.get(0));
        }
    }

    /**
     * manual-assign-driver: the order is offered to the chosen drivers (driver_id, a JSON array of {"id"}), and the
     * first of them that is still free takes it.
     */
    private static JsonElement manualAssign(StoreBackend backend, HttpExchange exchange) throws IOException {
        backend.requireUser(exchange);
        JsonObject body = StoreBackend.readBody(exchange);
        StoreState state = backend.state();
        synchronized (state) {
            JsonObject order = allowing(state, body, "ASSIGN");
            JsonArray chosen = StoreBackend.GSON.fromJson(StoreBackend.string(body, "driver_id"), JsonArray.class);
            if (chosen.size() == 0) throw new StoreBackend.HttpError(422, "Please select a driver");
            List<JsonObject> free = freeDrivers(state);
            for (JsonElement e : chosen) {
                for (JsonObject driver : free) {
                    if (driver.get("id").getAsString().equals(e.getAsJsonObject().get("id").getAsString())) return assigned(backend, order, driver);
                }
            }
            throw new StoreBackend.HttpError(422, "The chosen drivers are no longer free");
        }
    }
}
