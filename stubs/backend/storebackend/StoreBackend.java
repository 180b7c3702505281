// Stand-in for the store platform's REST API, written for tests and local runs.
package storebackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * A small HTTP server on 127.0.0.1 answering the app's REST paths (relative to the base URL
 * {@code http://127.0.0.1:<port>/}) from a {@link StoreState} loaded from seed.json.
 *
 * <p>Each route is a {@link Handler} in the dispatch table, keyed by method and path. A handler
 * returns the JSON sent with 200, or throws {@link HttpError} for an error status; the error body is
 * {@code {"version":..,"result":"0","message":..}}.
 */
public final class StoreBackend {

    public static final int DEFAULT_PORT = 8089;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Fields of a seed account sent as the login reply's other_data, in the model's order. */
    private static final String[] OTHER_DATA_KEYS = {
        "id", "name", "email", "phone", "address", "arr_time", "merchant_details", "joined_date",
        "profile_image"
    };

    /** One route: the returned JSON is answered with status 200. */
    interface Handler {
        JsonElement handle(HttpExchange exchange) throws IOException;
    }

    /** Thrown by handlers and helpers to answer an error status with a JSON message. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    /** While true, every request is answered 503, as by a server that is away for a while. */
    public volatile boolean away;
    private final HttpServer server;
    private final StoreState state;

    private StoreBackend(int port, String seedText) throws IOException {
        this.state = new StoreState(seedText);

        route("POST", "api/business-segment/on-board", this::onBoard);
        route("POST", "api/business-segment/out-board", this::outBoard);
        route("POST", "api/business-segment/reset-password", this::resetPassword);
        route("POST", "api/business-segment/forgot-password", this::forgotPassword);
        Orders.register(this);
        Products.register(this);
        StoreProfile.register(this);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::dispatch);
        server.start();
    }

    /** Starts on the port (0 picks a free one) with the default seed; see {@link #readSeed}. */
    public static StoreBackend start(int port) throws IOException {
        return start(port, null);
    }

    /** Starts on the port with the seed at seedPath (null: the default seed). Fresh state. */
    public static StoreBackend start(int port, String seedPath) throws IOException {
        return new StoreBackend(port, readSeed(seedPath));
    }

    /** Usage: StoreBackend [port [seed.json]]. Serves until the process is stopped. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StoreBackend backend = start(port, args.length > 1 ? args[1] : null);
        System.out.println("Store backend stand-in listening on " + backend.baseUrl());
        Thread.currentThread().join();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's Retrofit client takes, ending with '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public StoreState state() {
        return state;
    }

    /** The seed's parts, each a JSON object whose top-level keys join the one seed document. */
    static final String[] SEED_PARTS = {"seed.json", "seed-orders.json", "seed-products.json", "seed-profile.json"};

    /**
     * The seed text: from seedPath if given, else the parts joined, each read from stubs/backend/
     * under the working directory (the project root) or else from the classpath.
     */
    static String readSeed(String seedPath) throws IOException {
        if (seedPath != null) return Files.readString(Path.of(seedPath));
        JsonObject seed = new JsonObject();
        for (String part : SEED_PARTS) {
            String text = readPart(part);
            if (text == null) continue;
            for (Map.Entry<String, JsonElement> e : GSON.fromJson(text, JsonObject.class).entrySet()) {
                seed.add(e.getKey(), e.getValue());
            }
        }
        if (seed.size() == 0) throw new FileNotFoundException("seed.json: give its path, or run from the project root");
        return GSON.toJson(seed);
    }

    private static String readPart(String name) throws IOException {
        Path local = Path.of("stubs", "backend", name);
        if (Files.isRegularFile(local)) return Files.readString(local);
        try (InputStream in = StoreBackend.class.getResourceAsStream("/" + name)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ---- dispatch and helpers ----

    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            if (away) throw new HttpError(503, "Service unavailable");
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Handler handler = routes.get(exchange.getRequestMethod() + " " + path);
            if (handler == null) {
                throw new HttpError(404, "Not found: " + exchange.getRequestMethod() + " /" + path);
            }
            sendJson(exchange, 200, handler.handle(exchange));
        } catch (HttpError e) {
            sendJson(exchange, e.status, envelope("0", e.getMessage()));
        } catch (RuntimeException e) {
            sendJson(exchange, 500, envelope("0", "Stand-in error: " + e));
        } finally {
            exchange.close();
        }
    }

    /** {"version":..,"result":result,"message":message}; handlers add "data" as needed. */
    JsonObject envelope(String result, String message) {
        JsonObject reply = new JsonObject();
        reply.add("version", state.version);
        reply.addProperty("result", result);
        reply.addProperty("message", message);
        return reply;
    }

    /** A successful reply: the envelope with result "1" and its "data". */
    JsonObject reply(String message, JsonElement data) {
        JsonObject reply = envelope("1", message);
        reply.add("data", data);
        return reply;
    }

    static void sendJson(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The request header (names are case-insensitive), or null. */
    static String header(HttpExchange exchange, String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The JSON object body; an empty body reads as {}, anything but an object is a 400. */
    static JsonObject readBody(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) return new JsonObject();
        try {
            JsonElement body = GSON.fromJson(text, JsonElement.class);
            if (body != null && body.isJsonObject()) return body.getAsJsonObject();
        } catch (JsonParseException e) {
            // answered below
        }
        throw new HttpError(400, "The request body is not a JSON object");
    }

    /** The body's member as a string ("" when missing or null). */
    static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Answers 403 unless the publicKey and secretKey headers match the seed's keys. */
    void requireKeys(HttpExchange exchange) {
        if (!state.publicKey.equals(header(exchange, "publicKey"))
                || !state.secretKey.equals(header(exchange, "secretKey"))) {
            throw new HttpError(403, "Invalid publicKey or secretKey");
        }
    }

    /** The token of an "Authorization: Bearer <token>" header, or null. */
    static String bearerToken(HttpExchange exchange) {
        String value = header(exchange, "Authorization");
        if (value == null || !value.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        return value.substring(7).trim();
    }

    /** The store account signed in by the bearer token; answers 401 (forced logout) otherwise. */
    JsonObject requireUser(HttpExchange exchange) {
        JsonObject account = state.accountForToken(bearerToken(exchange));
        if (account == null) throw new HttpError(401, "Unauthenticated: missing or unknown access token");
        return account;
    }

    // ---- handlers ----

    /** Login: keys, then credentials; issues a token and answers the Json4Kotlin_Base shape. */
    private JsonElement onBoard(HttpExchange exchange) throws IOException {
        requireKeys(exchange);
        JsonObject body = readBody(exchange);
        JsonObject account = state.findAccount(string(body, "email"), string(body, "password"));
        if (account == null) {
            throw new HttpError(422, "Sorry, your login credentials are not matching");
        }
        JsonObject otherData = new JsonObject();
        for (String key : OTHER_DATA_KEYS) otherData.add(key, account.get(key));
        JsonObject data = new JsonObject();
        data.addProperty("access_token", state.signIn(account, string(body, "player_id")));
        data.add("other_data", otherData);
        return reply("Login successful", data);
    }

    /** Logout: revokes the bearer token; answers the RejectOrderResponse shape. */
    private JsonElement outBoard(HttpExchange exchange) {
        requireUser(exchange);
        state.revokeToken(bearerToken(exchange));
        return reply("Logged out successfully", new JsonArray());
    }

    /** Forgotten password, step 1: issues an OTP to a known email and keeps it on the account. */
    private JsonElement resetPassword(HttpExchange exchange) throws IOException {
        requireKeys(exchange);
        JsonObject account = accountByEmail(string(readBody(exchange), "email"));
        if (account == null) return envelope("0", "We couldn't find an account with that email");
        String otp = String.format("%04d", new java.security.SecureRandom().nextInt(10000));
        synchronized (state) {
            account.addProperty("otp", otp);
        }
        JsonObject data = new JsonObject();
        data.addProperty("otp", otp);
        return reply("A verification code has been sent to your email", data);
    }

    /**
     * Forgotten password, step 2: sets the new password of the email ("phone") an OTP was issued to;
     * the "otp" sent with it must be that OTP.
     */
    private JsonElement forgotPassword(HttpExchange exchange) throws IOException {
        requireKeys(exchange);
        JsonObject body = readBody(exchange);
        JsonObject account = accountByEmail(string(body, "phone"));
        synchronized (state) {
            if (account == null || !account.has("otp")) return envelope("0", "Please request a new verification code");
            if (!account.get("otp").getAsString().equals(string(body, "otp").trim())) {
                return envelope("0", "The verification code is not correct");
            }
            account.remove("otp");
            account.addProperty("password", string(body, "password"));
        }
        return envelope("1", "Your password has been changed");
    }

    private JsonObject accountByEmail(String email) {
        for (JsonObject account : state.accounts()) {
            if (account.get("email").getAsString().equalsIgnoreCase(email.trim())) return account;
        }
        return null;
    }
}
