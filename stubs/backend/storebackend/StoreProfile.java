// Stand-in for the store platform's REST API, written for tests and local runs: the profile tab.
package storebackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The endpoints of the profile tab: styles, options, wallet, cash-outs, earnings, on the seed's
 * sections "styles" and "option_types" (shared) and "store_styles", "store_options",
 * "wallet_transactions", "cashout_requests", "earnings" (each keyed by the store account id).
 */
final class StoreProfile {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private StoreProfile() {
    }

    static void register(StoreBackend backend) {
        backend.route("POST", "api/business-segment/get-styles", ex -> getStyles(backend, ex));
        backend.route("POST", "api/business-segment/save-styles", ex -> saveStyles(backend, ex));
        backend.route("POST", "api/business-segment/get-options", ex -> getOptions(backend, ex));
        backend.route("POST", "api/business-segment/get-options-types", ex -> getOptionTypes(backend, ex));
        backend.route("POST", "api/business-segment/add-option", ex -> addOption(backend, ex));
        backend.route("POST", "api/business-segment/delete-option", ex -> deleteOption(backend, ex));
        backend.route("POST", "api/business-segment/get-wallet-transactions",
                ex -> listBetween(backend, ex, "wallet_transactions", "Wallet transactions"));
        backend.route("POST", "api/business-segment/get-earnings",
                ex -> listBetween(backend, ex, "earnings", "Earnings"));
        backend.route("POST", "api/business-segment/get-cashout-transactions", ex -> getCashOuts(backend, ex));
        backend.route("POST", "api/business-segment/request-cashout", ex -> requestCashOut(backend, ex));
    }

    /** The account's list in the seed section (created empty when missing). */
    private static JsonArray storeList(StoreState state, String section, JsonObject account) {
        JsonObject bySection = state.seed.getAsJsonObject(section);
        if (bySection == null) {
            bySection = new JsonObject();
            state.seed.add(section, bySection);
        }
        String key = account.get("id").getAsString();
        if (!bySection.has(key)) bySection.add(key, new JsonArray());
        return bySection.getAsJsonArray(key);
    }

    private static JsonArray shared(StoreState state, String section) {
        JsonArray list = state.seed.getAsJsonArray(section);
        return list == null ? new JsonArray() : list;
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    private static int nextId(JsonArray list) {
        int max = 0;
        for (JsonElement e : list) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    // ---- styles ----

    /** Every style, with isChecked for those the store has chosen. */
    private static JsonElement getStyles(StoreBackend backend, HttpExchange exchange) {
        JsonObject account = backend.requireUser(exchange);
        StoreState state = backend.state();
        synchronized (state) {
            JsonArray chosen = storeList(state, "store_styles", account);
            JsonArray data = new JsonArray();
            for (JsonElement e : shared(state, "styles")) {
                JsonObject style = e.getAsJsonObject().deepCopy();
                style.addProperty("isChecked", chosen.contains(style.get("id")));
                data.add(style);
            }
            return backend.reply(data.size() == 0 ? "No styles found" : "Styles", data);
        }
    }

    /** arr_style is the text of a JSON array [{"id":"3"},...]; it replaces the store's chosen styles. */
    private static JsonElement saveStyles(StoreBackend backend, HttpExchange exchange) throws IOException {
        JsonObject account = backend.requireUser(exchange);
        JsonObject body = StoreBackend.readBody(exchange);
        StoreState state = backend.state();
        synchronized (state) {
            Set<Integer> ids = new LinkedHashSet<>();
            try {
                for (JsonElement e : StoreBackend.GSON.fromJson(StoreBackend.string(body, "arr_style"), JsonArray.class)) {
                    JsonObject style = byId(shared(state, "styles"), StoreBackend.string(e.getAsJsonObject(), "id"));
                    if (style == null) throw new StoreBackend.HttpError(422, "Unknown style");
                    ids.add(style.get("id").getAsInt());
                }
            } catch (JsonParseException | NullPointerException | IllegalStateException e) {
                throw new StoreBackend.HttpError(422, "arr_style must be a JSON array of {\"id\":..}");
            }
            if (ids.isEmpty()) throw new StoreBackend.HttpError(422, "Please select at least one style");
            JsonArray chosen = storeList(state, "store_styles", account);
            while (chosen.size() > 0) chosen.remove(0);
            for (int id : ids) chosen.add(id);
            return backend.reply("Styles saved successfully", new JsonArray());
        }
    }

    // ---- options ----

    private static JsonElement getOptions(StoreBackend backend, HttpExchange exchange) {
        JsonObject account = backend.requireUser(exchange);
        StoreState state = backend.state();
        synchronized (state) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : storeList(state, "store_options", account)) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                JsonObject type = byId(shared(state, "option_types"), row.get("option_type_id").getAsString());
                row.addProperty("option_type", type == null ? "" : type.get("name").getAsString());
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("response_data", rows);
            return backend.reply(rows.size() == 0 ? "No options found" : "Options", data);
        }
    }

    private static JsonElement getOptionTypes(StoreBackend backend, HttpExchange exchange) {
        backend.requireUser(exchange);
        StoreState state = backend.state();
        synchronized (state) {
            return backend.reply("Option types", shared(state, "option_types").deepCopy());
        }
    }

    /** Adds an option, or changes the one named by "id": name, option_type_id, status (1 active, 2 inactive). */
    private static JsonElement addOption(StoreBackend backend, HttpExchange exchange) throws IOException {
        JsonObject account = backend.requireUser(exchange);
        JsonObject body = StoreBackend.readBody(exchange);
        String name = StoreBackend.string(body, "name").trim();
        String status = StoreBackend.string(body, "status");
        StoreState state = backend.state();
        synchronized (state) {
            JsonObject type = byId(shared(state, "option_types"), StoreBackend.string(body, "option_type_id"));
            if (name.isEmpty()) throw new StoreBackend.HttpError(422, "The option name is required");
            if (type == null) throw new StoreBackend.HttpError(422, "Please choose a valid option type");
            if (!status.equals("1") && !status.equals("2")) throw new StoreBackend.HttpError(422, "Invalid status");
            JsonArray options = storeList(state, "store_options", account);
            String id = StoreBackend.string(body, "id");
            JsonObject option;
            if (id.isEmpty()) {
                option = new JsonObject();
                option.addProperty("id", nextId(options));
                options.add(option);
            } else {
                option = byId(options, id);
                if (option == null) throw new StoreBackend.HttpError(404, "Option not found");
            }
            option.addProperty("option_name", name);
            option.addProperty("option_type_id", type.get("id").getAsInt());
            option.addProperty("status", Integer.parseInt(status));
            return backend.reply(id.isEmpty() ? "Option added successfully" : "Option updated successfully", option.deepCopy());
        }
    }

    private static JsonElement deleteOption(StoreBackend backend, HttpExchange exchange) throws IOException {
        JsonObject account = backend.requireUser(exchange);
        JsonObject body = StoreBackend.readBody(exchange);
        StoreState state = backend.state();
        synchronized (state) {
            JsonArray options = storeList(state, "store_options", account);
            JsonObject option = byId(options, StoreBackend.string(body, "option_id"));
            if (option == null) throw new StoreBackend.HttpError(404, "Option not found");
            options.remove(option);
            return backend.reply("Option deleted successfully", new JsonArray());
        }
    }

    // ---- wallet, earnings, cash-outs ----

    /** The account's rows of the section, or those whose created_at falls from start to end (yyyy-MM-dd, either may be empty). */
    private static JsonElement listBetween(StoreBackend backend, HttpExchange exchange, String section, String message)
            throws IOException {
        JsonObject account = backend.requireUser(exchange);
        JsonObject body = StoreBackend.readBody(exchange);
        LocalDate start = date(StoreBackend.string(body, "start"));
        LocalDate end = date(StoreBackend.string(body, "end"));
        StoreState state = backend.state();
        synchronized (state) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : storeList(state, section, account)) {
                LocalDate day = LocalDate.parse(e.getAsJsonObject().get("created_at").getAsString().substring(0, 10));
                if ((start == null || !day.isBefore(start)) && (end == null || !day.isAfter(end))) rows.add(e.deepCopy());
            }
            return backend.reply(message, rows);
        }
    }

    private static LocalDate date(String text) {
        if (text.isBlank()) return null;
        try {
            return LocalDate.parse(text.trim());
        } catch (DateTimeParseException e) {
            throw new StoreBackend.HttpError(422, "Dates must be given as yyyy-mm-dd");
        }
    }

    private static JsonElement getCashOuts(StoreBackend backend, HttpExchange exchange) {
        JsonObject account = backend.requireUser(exchange);
        StoreState state = backend.state();
        synchronized (state) {
            return backend.reply("Cash-out requests", storeList(state, "cashout_requests", account).deepCopy());
        }
    }

    /** Records a pending cash-out of at most the wallet's balance, and takes it from the wallet. */
    private static JsonElement requestCashOut(StoreBackend backend, HttpExchange exchange) throws IOException {
        JsonObject account = backend.requireUser(exchange);
        JsonObject body = StoreBackend.readBody(exchange);
        BigDecimal amount;
        try {
            amount = new BigDecimal(StoreBackend.string(body, "amount").trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new StoreBackend.HttpError(422, "Please enter a valid amount");
        }
        if (amount.signum() <= 0) throw new StoreBackend.HttpError(422, "Please enter a valid amount");
        StoreState state = backend.state();
        synchronized (state) {
            JsonArray wallet = storeList(state, "wallet_transactions", account);
            BigDecimal balance = BigDecimal.ZERO;
            for (JsonElement e : wallet) balance = balance.add(new BigDecimal(e.getAsJsonObject().get("amount").getAsString()));
            if (amount.compareTo(balance) > 0) {
                throw new StoreBackend.HttpError(422, "The amount is more than your wallet balance of " + balance.toPlainString());
            }
            String now = LocalDateTime.now().format(STAMP);
            JsonArray cashOuts = storeList(state, "cashout_requests", account);
            JsonObject request = new JsonObject();
            request.addProperty("id", nextId(cashOuts));
            request.addProperty("amount", amount.toPlainString());
            request.addProperty("status", "Pending");
            request.addProperty("created_at", now);
            insertFirst(cashOuts, request);
            JsonObject debit = new JsonObject();
            debit.addProperty("id", nextId(wallet));
            debit.addProperty("description", "Cash-out request #" + request.get("id").getAsString());
            debit.addProperty("amount", amount.negate().toPlainString());
            debit.addProperty("created_at", now);
            insertFirst(wallet, debit);
            return backend.reply("Your cash-out request of " + amount.toPlainString() + " has been sent", request.deepCopy());
        }
    }

    /** Lists are kept newest first. */
    private static void insertFirst(JsonArray list, JsonElement element) {
        list.add(element);
        for (int i = list.size() - 1; i > 0; i--) list.set(i, list.get(i - 1));
        list.set(0, element);
    }
}
