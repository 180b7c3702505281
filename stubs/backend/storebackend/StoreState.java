// Stand-in for the store platform's REST API, written for tests and local runs: its in-memory state.
package storebackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the stand-in knows, parsed afresh from the seed text, so each start begins
 * from the seed. The seed document itself is the store: later endpoints read and change their own
 * sections of it (orders, products, ...), next to "keys" and "accounts".
 */
public final class StoreState {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The whole seed document, live: changes made by requests are kept here. */
    public final JsonObject seed;
    public final String publicKey;
    public final String secretKey;
    /** The "version" value every reply carries. */
    public final JsonElement version;

    /** Issued access tokens -> the store account they sign in. */
    private final Map<String, JsonObject> tokens = new HashMap<>();

    StoreState(String seedText) {
        seed = StoreBackend.GSON.fromJson(seedText, JsonObject.class);
        JsonObject keys = seed.getAsJsonObject("keys");
        publicKey = keys.get("publicKey").getAsString();
        secretKey = keys.get("secretKey").getAsString();
        version = seed.has("version") ? seed.get("version") : new JsonPrimitive(1.0);
    }

    /** The store accounts of the seed ("accounts" array). */
    public synchronized List<JsonObject> accounts() {
        List<JsonObject> list = new ArrayList<>();
        JsonArray array = seed.getAsJsonArray("accounts");
        if (array != null) {
            for (JsonElement e : array) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The account with this email (case-insensitive) and exactly this password, or null. */
    public synchronized JsonObject findAccount(String email, String password) {
        for (JsonObject account : accounts()) {
            if (account.get("email").getAsString().equalsIgnoreCase(email.trim())
                    && account.get("password").getAsString().equals(password)) {
                return account;
            }
        }
        return null;
    }

    /** Signs the account in: keeps the device's push player id and issues a new access token. */
    public synchronized String signIn(JsonObject account, String playerId) {
        account.addProperty("player_id", playerId);
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), account);
        return token.toString();
    }

    /** The account a live token belongs to, or null. */
    public synchronized JsonObject accountForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Revokes a token; false if it was not live. */
    public synchronized boolean revokeToken(String token) {
        return token != null && tokens.remove(token) != null;
    }
}
