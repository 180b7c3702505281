// Stand-in for the store platform's REST API, written for tests and local runs: products.
package storebackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The endpoints of products: lists, availability, the three editing steps, options mapping, on the
 * state's "products" sections of the seed ("products", each with its "variants" and mapped
 * "options"; "product_categories", "product_types", "product_statuses", "product_weight_units",
 * "product_option_groups", "product_currency").
 *
 * <p>Status 1 is active (available), 2 inactive, for products and variants alike. A product is out
 * of stock when it is inactive, or when one of its variants is inactive or, under managed
 * inventory, has no stock left.
 */
final class Products {
    /** Products a page of the menu lists. */
    static final int PAGE_SIZE = 5;

    private Products() {
    }

    static void register(StoreBackend backend) {
        String base = "api/business-segment/";
        backend.route("POST", base + "get-products", ex -> getProducts(backend, ex));
        backend.route("POST", base + "update-product-status", ex -> updateStatus(backend, ex));
        backend.route("POST", base + "get-product-step1", ex -> getStepOne(backend, ex));
        backend.route("POST", base + "get-sub-categories", ex -> getSubCategories(backend, ex));
        backend.route("POST", base + "save-product-step1", ex -> saveStepOne(backend, ex));
        backend.route("POST", base + "get-product-step2", ex -> getStepTwo(backend, ex));
        backend.route("POST", base + "save-product-step2", ex -> saveStepTwo(backend, ex));
        backend.route("POST", base + "get-product-step3", ex -> getStepThree(backend, ex));
        backend.route("POST", base + "save-product-step3", ex -> saveStepThree(backend, ex));
        backend.route("POST", base + "get-product-options", ex -> getOptions(backend, ex));
        backend.route("POST", base + "save-options", ex -> saveOptions(backend, ex));
    }

    // ---- the menu lists and availability ----

    /** type ALL or OUTOFSTOCK; a page of PAGE_SIZE, or, with is_search "1", every name matching search_text. */
    private static JsonElement getProducts(StoreBackend backend, HttpExchange ex) throws IOException {
        backend.requireUser(ex);
        JsonObject body = StoreBackend.readBody(ex);
        String type = StoreBackend.string(body, "type");
        if (!type.equals("ALL") && !type.equals("OUTOFSTOCK")) throw new StoreBackend.HttpError(422, "Unknown product list type: " + type);
        boolean search = StoreBackend.string(body, "is_search").equals("1");
        String text = StoreBackend.string(body, "search_text").trim().toLowerCase(Locale.ROOT);
        StoreState state = backend.state();
        JsonArray items = new JsonArray();
        synchronized (state) {
            List<JsonObject> matching = new ArrayList<>();
            for (JsonObject product : objects(state.seed.getAsJsonArray("products"))) {
                if (type.equals("OUTOFSTOCK") && !outOfStock(product)) continue;
                if (search && !product.get("product_name").getAsString().toLowerCase(Locale.ROOT).contains(text)) continue;
                matching.add(product);
            }
            int page = search ? 1 : Math.max(1, intOf(StoreBackend.string(body, "page"), 1));
            int from = search ? 0 : (page - 1) * PAGE_SIZE;
            int to = search ? matching.size() : Math.min(matching.size(), from + PAGE_SIZE);
            for (int i = from; i < to; i++) items.add(listItem(state, matching.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        return backend.reply("Products", data);
    }

    static boolean outOfStock(JsonObject product) {
        if (product.get("status").getAsInt() != 1) return true;
        boolean managed = product.get("manage_inventory").getAsInt() == 1;
        for (JsonObject variant : objects(product.getAsJsonArray("variants"))) {
            if (variant.get("status").getAsInt() != 1) return true;
            if (managed && variant.get("current_stock").getAsInt() <= 0) return true;
        }
        return false;
    }

    private static JsonObject listItem(StoreState state, JsonObject product) {
        JsonObject item = new JsonObject();
        item.add("product_id", product.get("id"));
        item.add("product_name", product.get("product_name"));
        item.add("product_description", product.get("product_description"));
        item.add("product_cover_image", product.get("product_cover_image"));
        item.add("currency", state.seed.get("product_currency"));
        item.addProperty("product_availability", product.get("status").getAsInt() == 1);
        JsonArray subItems = new JsonArray();
        for (JsonObject variant : objects(product.getAsJsonArray("variants"))) {
            JsonObject sub = new JsonObject();
            sub.add("product_variant_id", variant.get("id"));
            sub.add("name", variant.get("product_title"));
            sub.add("product_price", variant.get("product_price"));
            sub.add("stock_quantity", variant.get("current_stock"));
            sub.addProperty("product_availability", variant.get("status").getAsInt() == 1);
            subItems.add(sub);
        }
        item.add("sub_items", subItems);
        return item;
    }

    /** status_for PRODUCT (product_id) or VARIANT (product_variant_id), status "1" on or "2" off. */
    private static JsonElement updateStatus(StoreBackend backend, HttpExchange ex) throws IOException {
        backend.requireUser(ex);
        JsonObject body = StoreBackend.readBody(ex);
        int status = intOf(StoreBackend.string(body, "status"), 0);
        if (status != 1 && status != 2) throw new StoreBackend.HttpError(422, "The status must be 1 or 2");
        StoreState state = backend.state();
        synchronized (state) {
            switch (StoreBackend.string(body, "status_for")) {
                case "PRODUCT":
                    product(state, StoreBackend.string(body, "product_id")).addProperty("status", status);
                    break;
                case "VARIANT":
                    variant(state, StoreBackend.string(body, "product_variant_id")).addProperty("status", status);
                    break;
                default:
                    throw new StoreBackend.HttpError(422, "status_for must be PRODUCT or VARIANT");
            }
        }
        return backend.reply("Status updated", new JsonArray());
    }

    // ---- step 1: the product's details ----

    private static final String[] STEP_ONE_KEYS = {
        "sku_id", "product_name", "product_description", "product_ingredients", "product_preparation_time",
        "sequence", "category_id", "sub_category_id", "type", "manage_inventory", "status"
    };

    /** The product (null data for product_id "0") and the categories, types and statuses to choose from. */
    private static JsonElement getStepOne(StoreBackend backend, HttpExchange ex) throws IOException {
        backend.requireUser(ex);
        String id = StoreBackend.string(StoreBackend.readBody(ex), "product_id");
        StoreState state = backend.state();
        JsonObject data = new JsonObject();
        synchronized (state) {
            JsonObject details = null;
            if (!id.equals("0")) {
                JsonObject product = product(state, id);
                details = new JsonObject();
                for (String key : STEP_ONE_KEYS) details.add(key, product.get(key));
            }
            data.add("data", details);
            JsonArray categories = new JsonArray();
            for (JsonObject category : objects(state.seed.getAsJsonArray("product_categories"))) {
                categories.add(keyValue(category));
            }
            data.add("categories", categories);
            data.add("product_types", state.seed.get("product_types").deepCopy());
            data.add("product_status", state.seed.get("product_statuses").deepCopy());
        }
        return backend.reply("Product details", data);
    }

    private static JsonElement getSubCategories(StoreBackend backend, HttpExchange ex) throws IOException {
        backend.requireUser(ex);
        String id = StoreBackend.string(StoreBackend.readBody(ex), "category_id");
        StoreState state = backend.state();
        synchronized (state) {
            return backend.reply("Sub-categories", category(state, intOf(id, 0)).get("sub_categories").deepCopy());
        }
    }

    /**
     * Creates (id "0") or updates the product. Refuses, with result "0" and a message, a SKU that
     * another product has and a sub-category outside the chosen category. A cover image sent as
     * data (not a URL) is stored and answered with its new URL.
     */
    private static JsonElement saveStepOne(StoreBackend backend, HttpExchange ex) throws IOException {
        backend.requireUser(ex);
        JsonObject body = StoreBackend.readBody(ex);
        String id = StoreBackend.string(body, "id");
        String sku = StoreBackend.string(body, "sku_id").trim();
        StoreState state = backend.state();
        JsonObject data = new JsonObject();
        synchronized (state) {
            JsonArray products = state.seed.getAsJsonArray("products");
            JsonObject product = id.isEmpty() || id.equals("0") ? null : product(state, id);
            for (JsonObject other : objects(products)) {
                if (other != product && other.get("sku_id").getAsString().equalsIgnoreCase(sku)) {
                    return backend.envelope("0", "The SKU " + sku + " is already used by another product");
                }
            }
            JsonObject category = category(state, intOf(StoreBackend.string(body, "category_id"), 0));
            int subCategory = intOf(StoreBackend.string(body, "sub_category_id"), 0);
            boolean inCategory = false;
            for (JsonObject sub : objects(category.getAsJsonArray("sub_categories"))) {
                inCategory |= sub.get("key").getAsInt() == subCategory;
            }
            if (!inCategory) return backend.envelope("0", "Choose a sub-category of the chosen category");
            if (product == null) {
                int next = 1;
                for (JsonObject other : objects(products)) next = Math.max(next, other.get("id").getAsInt() + 1);
                product = new JsonObject();
                product.addProperty("id", next);
                product.addProperty("product_cover_image", "");
                product.add("options", new JsonArray());
                product.add("variants", new JsonArray());
                products.add(product);
            }
            for (String key : STEP_ONE_KEYS) {
                String value = StoreBackend.string(body, key).trim();
                if (key.endsWith("_id") && !key.equals("sku_id") || key.equals("type") || key.equals("manage_inventory") || key.equals("status")) {
                    product.addProperty(key, intOf(value, 0));
                } else {
                    product.addProperty(key, value);
                }
            }
            String cover = StoreBackend.string(body, "product_cover_image");
            if (cover.startsWith("http")) {
                product.addProperty("product_cover_image", cover);
            } else if (!cover.isEmpty()) {
                product.addProperty("product_cover_image", "https://cdn.greenfork.example/products/" + product.get("id").getAsInt()
                        + "-" + Integer.toHexString(cover.hashCode()) + ".jpg");
            }
            data.add("id", product.get("id"));
        }
        return backend.reply("Product saved", data);
    }

    // ---- step 2: variants ----

    private static JsonElement getStepTwo(StoreBackend backend, HttpExchange ex) throws IOException {
        backend.requireUser(ex);
        String id = StoreBackend.string(StoreBackend.readBody(ex), "product_id");
        StoreState state = backend.state();
        JsonObject data = new JsonObject();
        synchronized (state) {
            JsonObject product = product(state, id);
            JsonObject details = new JsonObject();
            details.add("name", product.get("product_name"));
            details.add("manage_inventory", product.get("manage_inventory"));
            data.add("data", details);
            JsonArray variants = new JsonArray();
            for (JsonObject variant : objects(product.getAsJsonArray("variants"))) {
                JsonObject row = new JsonObject();
                for (String key : new String[] {"id", "sku_id", "product_title", "product_price", "weight", "weight_unit_id", "discount", "status"}) {
                    row.add(key, variant.get(key));
                }
                variants.add(row);
            }
            data.add("product_variants", variants);
            data.add("arr_weight_unit", state.seed.get("product_weight_units").deepCopy());
            data.add("product_status", state.seed.get("product_statuses").deepCopy());
        }
        return backend.reply("Product variants", data);
    }

    /** Adds a variant (product_variant_id "") or changes one; a new variant starts with no stock. */
    private static JsonElement saveStepTwo(StoreBackend backend, HttpExchange ex) throws IOException {
        backend.requireUser(ex);
        JsonObject body = StoreBackend.readBody(ex);
        String price = StoreBackend.string(body, "price").trim();
        if (!price.matches("\\d+(\\.\\d+)?")) throw new StoreBackend.HttpError(422, "Please enter the variant's price");
        int status = intOf(StoreBackend.string(body, "status"), 0);
        if (status != 1 && status != 2) throw new StoreBackend.HttpError(422, "Please select a status");
        StoreState state = backend.state();
        synchronized (state) {
            JsonObject product = product(state, StoreBackend.string(body, "product_id"));
            String variantId = StoreBackend.string(body, "product_variant_id");
            JsonObject variant;
            if (variantId.isEmpty()) {
                int next = 1;
                for (JsonObject p : objects(state.seed.getAsJsonArray("products"))) {
                    for (JsonObject v : objects(p.getAsJsonArray("variants"))) next = Math.max(next, v.get("id").getAsInt() + 1);
                }
                variant = new JsonObject();
                variant.addProperty("id", next);
                variant.addProperty("current_stock", 0);
                variant.addProperty("product_cost", "0");
                variant.addProperty("product_selling_price", price);
                product.getAsJsonArray("variants").add(variant);
            } else {
                variant = variant(state, variantId);
                if (!product.getAsJsonArray("variants").contains(variant)) throw new StoreBackend.HttpError(404, "Variant not found");
            }
            variant.addProperty("sku_id", StoreBackend.string(body, "sku_id").trim());
            variant.addProperty("product_title", StoreBackend.string(body, "title").trim());
            variant.addProperty("product_price", price);
            variant.addProperty("discount", StoreBackend.string(body, "discount").trim());
            variant.addProperty("weight", StoreBackend.string(body, "weight").trim());
            variant.addProperty("weight_unit_id", intOf(StoreBackend.string(body, "weight_unit_id"), 0));
            variant.addProperty("status", status);
        }
        return backend.envelope("1", "Variant saved");
    }

    // ---- step 3: inventory ----

    private static JsonElement getStepThree(StoreBackend backend, HttpExchange ex) throws IOException {
        backend.requireUser(ex);
        String id = StoreBackend.string(StoreBackend.readBody(ex), "product_id");
        StoreState state = backend.state();
        JsonArray variants = new JsonArray();
        synchronized (state) {
            for (JsonObject variant : objects(product(state, id).getAsJsonArray("variants"))) {
                JsonObject inventory = new JsonObject();
                inventory.add("current_stock", variant.get("current_stock"));
                inventory.add("product_cost", variant.get("product_cost"));
                inventory.add("product_selling_price", variant.get("product_selling_price"));
                JsonObject row = new JsonObject();
                row.add("id", variant.get("id"));
                row.add("product_title", variant.get("product_title"));
                row.add("product_inventory", inventory);
                variants.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("product_variants", variants);
        return backend.reply("Product inventory", data);
    }

    /** new_stock is the variant's whole stock from now on (the app sends the current stock plus the added). */
    private static JsonElement saveStepThree(StoreBackend backend, HttpExchange ex) throws IOException {
        backend.requireUser(ex);
        JsonObject body = StoreBackend.readBody(ex);
        int stock = intOf(StoreBackend.string(body, "new_stock"), -1);
        if (stock < 0) throw new StoreBackend.HttpError(422, "The stock must be a whole number, 0 or more");
        StoreState state = backend.state();
        synchronized (state) {
            JsonObject variant = variant(state, StoreBackend.string(body, "product_variant_id"));
            variant.addProperty("current_stock", stock);
            variant.addProperty("product_cost", StoreBackend.string(body, "product_cost").trim());
            variant.addProperty("product_selling_price", StoreBackend.string(body, "product_selling_price").trim());
        }
        return backend.envelope("1", "Inventory saved");
    }

    // ---- option mapping ----

    private static JsonElement getOptions(StoreBackend backend, HttpExchange ex) throws IOException {
        backend.requireUser(ex);
        String id = StoreBackend.string(StoreBackend.readBody(ex), "product_id");
        StoreState state = backend.state();
        JsonArray groups = new JsonArray();
        synchronized (state) {
            JsonArray mapped = product(state, id).getAsJsonArray("options");
            for (JsonObject group : objects(state.seed.getAsJsonArray("product_option_groups"))) {
                JsonArray options = new JsonArray();
                for (JsonObject option : objects(group.getAsJsonArray("options"))) {
                    String amount = null;
                    for (JsonObject m : objects(mapped)) {
                        if (m.get("id").getAsInt() == option.get("id").getAsInt()) amount = m.get("amount").getAsString();
                    }
                    JsonObject row = new JsonObject();
                    row.add("id", option.get("id"));
                    row.add("name", option.get("name"));
                    row.addProperty("amount", amount == null ? "" : amount);
                    row.addProperty("isChecked", amount != null);
                    row.add("isShow_amount_field", group.get("show_amount_field"));
                    options.add(row);
                }
                JsonObject row = new JsonObject();
                row.add("type", group.get("type"));
                row.add("options", options);
                groups.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("response_data", groups);
        return backend.reply("Product options", data);
    }

    /** arr_option: a JSON-array text of {"id","amount"}; the product's mapping becomes exactly these. */
    private static JsonElement saveOptions(StoreBackend backend, HttpExchange ex) throws IOException {
        backend.requireUser(ex);
        JsonObject body = StoreBackend.readBody(ex);
        JsonArray chosen;
        try {
            chosen = StoreBackend.GSON.fromJson(StoreBackend.string(body, "arr_option"), JsonArray.class);
        } catch (JsonParseException e) {
            throw new StoreBackend.HttpError(400, "arr_option is not a JSON array");
        }
        StoreState state = backend.state();
        synchronized (state) {
            JsonObject product = product(state, StoreBackend.string(body, "product_id"));
            JsonArray mapped = new JsonArray();
            for (JsonObject option : objects(chosen)) {
                int optionId = intOf(StoreBackend.string(option, "id"), 0);
                boolean known = false;
                for (JsonObject group : objects(state.seed.getAsJsonArray("product_option_groups"))) {
                    for (JsonObject o : objects(group.getAsJsonArray("options"))) known |= o.get("id").getAsInt() == optionId;
                }
                if (!known) throw new StoreBackend.HttpError(422, "Unknown option " + optionId);
                JsonObject m = new JsonObject();
                m.addProperty("id", optionId);
                m.addProperty("amount", StoreBackend.string(option, "amount").trim());
                mapped.add(m);
            }
            product.add("options", mapped);
        }
        return backend.reply("Options saved", new JsonArray());
    }

    // ---- helpers ----

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static int intOf(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject keyValue(JsonObject entry) {
        JsonObject kv = new JsonObject();
        kv.add("key", entry.get("key"));
        kv.add("value", entry.get("value"));
        return kv;
    }

    private static JsonObject product(StoreState state, String id) {
        for (JsonObject product : objects(state.seed.getAsJsonArray("products"))) {
            if (String.valueOf(product.get("id").getAsInt()).equals(id.trim())) return product;
        }
        throw new StoreBackend.HttpError(404, "Product not found");
    }

    private static JsonObject variant(StoreState state, String id) {
        for (JsonObject product : objects(state.seed.getAsJsonArray("products"))) {
            for (JsonObject variant : objects(product.getAsJsonArray("variants"))) {
                if (String.valueOf(variant.get("id").getAsInt()).equals(id.trim())) return variant;
            }
        }
        throw new StoreBackend.HttpError(404, "Variant not found");
    }

    private static JsonObject category(StoreState state, int key) {
        for (JsonObject category : objects(state.seed.getAsJsonArray("product_categories"))) {
            if (category.get("key").getAsInt() == key) return category;
        }
        throw new StoreBackend.HttpError(404, "Category not found");
    }
}
