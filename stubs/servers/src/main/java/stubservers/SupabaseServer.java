/*
 * Stand-in for the account backend (Supabase): PostgREST-style tables and the RPCs the app calls
 * under rest/v1, a plain auth stand-in under auth/v1 that signs one fixed local user in, and public
 * storage files under storage/v1. Keeps rows in memory, seeded from a JSON data file; not the
 * app's code.
 */
package stubservers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data file (supabase.json): "anonKey" (the apikey header every request carries), "user" (id,
 * email, password), "accessTokenLifetime" (seconds), "tables" (name to rows; rows with a user_id
 * column are visible to, and written as, their user only) and "upsertKeys" (table to the columns a
 * merge-duplicates insert matches on when no on_conflict is given). Storage files are read from
 * the data directory's storage/{bucket}/ folder.
 */
final class SupabaseServer extends StubServer {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Tables that hold a profile's data, emptied by sync_delete_profile_data. */
    private static final List<String> PROFILE_TABLES = List.of("addons", "plugins", "library_items", "watch_progress",
            "watched_items", "profile_settings", "profile_pins");

    private final JsonObject data;
    private final Path dataDir;
    /**
     * Rows live only in this map, copied from the data file at start. Every write is lost when the
     * process stops, unlike a Supabase database.
     */
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** access token -> expiry (epoch seconds) */
    private final Map<String, Long> accessTokens = new HashMap<>();
    private final Map<String, Boolean> refreshTokens = new HashMap<>();
    /** failed PIN attempts and lockout end per profile */
    private final Map<String, int[]> pinFailures = new HashMap<>();
    private final Map<String, Long> pinLockedUntil = new HashMap<>();
    /** sync codes -> expiry (epoch seconds) and, once claimed, the refresh token handed to the poller */
    private final Map<String, Long> syncCodeExpiry = new HashMap<>();
    private final Map<String, String> syncCodeTokens = new HashMap<>();

    SupabaseServer(JsonObject data, Path dataDir) {
        this.data = data;
        this.dataDir = dataDir;
        JsonObject seed = data.getAsJsonObject("tables");
        for (String t : seed.keySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray(t)) rows.add(e.getAsJsonObject().deepCopy());
            tables.put(t, rows);
        }
    }

    @Override
    String name() {
        return "supabase";
    }

    @Override
    List<String> routes() {
        return List.of("every request carries header apikey: <anonKey>; signed-in calls add Authorization: Bearer <access_token>",
                "POST auth/v1/token?grant_type=password {email, password}   POST auth/v1/token?grant_type=refresh_token {refresh_token}",
                "POST auth/v1/signup   (signs the fixed user in)   GET auth/v1/user   POST auth/v1/logout",
                "GET rest/v1/{table}?select=&{col}=eq.|neq.|gt.|gte.|lt.|lte.|is.|in.(..)&order={col}.asc|desc&limit=&offset=",
                "POST rest/v1/{table}[?on_conflict=cols]  (Prefer: resolution=merge-duplicates, return=representation)",
                "PATCH rest/v1/{table}?filters   DELETE rest/v1/{table}?filters",
                "POST rest/v1/rpc/{fn}: sync_push_addons, sync_push_library, sync_pull_library, sync_push_watch_progress,",
                "  sync_pull_watch_progress, sync_delete_watch_progress, sync_push_watched_items, sync_pull_watched_items,",
                "  sync_pull_profiles, sync_delete_profile_data, sync_push_profile_settings_blob, sync_pull_profile_settings_blob,",
                "  set_profile_pin, verify_profile_pin, clear_profile_pin",
                "  generate_sync_code (signed out) -> {code}   claim_sync_code {p_code} (signed in: the other device confirms)",
                "  poll_sync_code {p_code} (signed out) -> {refresh_token} (null until claimed)",
                "GET storage/v1/object/public/{bucket}/{path}");
    }

    @Override
    void handle(Request req) throws IOException {
        if (!data.get("anonKey").getAsString().equals(req.header("apikey"))) {
            req.json(401, pgError("401", "No API key found in request or it is not valid"));
            return;
        }
        List<String> s = req.segments;
        if (s.size() >= 2 && s.get(0).equals("auth") && s.get(1).equals("v1")) auth(req);
        else if (s.size() >= 3 && s.get(0).equals("rest") && s.get(1).equals("v1")) rest(req);
        else if (s.size() >= 6 && s.get(0).equals("storage") && s.get(2).equals("object") && s.get(3).equals("public")) storage(req);
        else req.notFound();
    }

    private static JsonObject pgError(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("details", JsonNull.INSTANCE);
        o.add("hint", JsonNull.INSTANCE);
        return o;
    }

    // ---- auth ----

    private static String b64(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private static String randomToken() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private JsonObject user() {
        JsonObject u = data.getAsJsonObject("user");
        JsonObject o = new JsonObject();
        o.add("id", u.get("id"));
        o.addProperty("aud", "authenticated");
        o.addProperty("role", "authenticated");
        o.add("email", u.get("email"));
        JsonObject app = new JsonObject();
        app.addProperty("provider", "email");
        o.add("app_metadata", app);
        o.add("user_metadata", new JsonObject());
        o.addProperty("created_at", "2026-01-01T00:00:00Z");
        o.addProperty("updated_at", "2026-01-01T00:00:00Z");
        return o;
    }

    /** A new session for the fixed user; the access token is JWT-shaped and unsigned. */
    private JsonObject session() {
        long lifetime = data.has("accessTokenLifetime") ? data.get("accessTokenLifetime").getAsLong() : 3600;
        long expiresAt = Instant.now().getEpochSecond() + lifetime;
        String userId = data.getAsJsonObject("user").get("id").getAsString();
        String access = b64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "."
                + b64("{\"sub\":\"" + userId + "\",\"role\":\"authenticated\",\"aud\":\"authenticated\",\"exp\":" + expiresAt + ",\"jti\":\"" + randomToken() + "\"}")
                + ".";
        String refresh = randomToken();
        accessTokens.put(access, expiresAt);
        refreshTokens.put(refresh, true);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", lifetime);
        o.addProperty("expires_at", expiresAt);
        o.addProperty("refresh_token", refresh);
        o.add("user", user());
        return o;
    }

    private static JsonObject authError(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return o;
    }

    /** 1: a live session token; 0: no user token (anon); -1: an unknown or expired token. */
    private int tokenState(Request req) {
        String h = req.header("Authorization");
        if (h == null || !h.startsWith("Bearer ")) return 0;
        String token = h.substring(7).trim();
        if (token.equals(data.get("anonKey").getAsString())) return 0;
        Long exp = accessTokens.get(token);
        if (exp == null || exp < Instant.now().getEpochSecond()) return -1;
        return 1;
    }

    private void auth(Request req) throws IOException {
        List<String> m;
        if ((m = req.match("POST", "auth/v1/token")) != null) {
            JsonObject body = req.jsonBody().isJsonObject() ? req.jsonBody().getAsJsonObject() : new JsonObject();
            String grant = String.valueOf(req.param("grant_type"));
            if (grant.equals("password")) {
                JsonObject u = data.getAsJsonObject("user");
                boolean ok = body.has("email") && body.has("password")
                        && body.get("email").getAsString().equalsIgnoreCase(u.get("email").getAsString())
                        && body.get("password").getAsString().equals(u.get("password").getAsString());
                if (ok) req.json(200, session());
                else req.json(400, authError("invalid_grant", "Invalid login credentials"));
            } else if (grant.equals("refresh_token")) {
                String token = body.has("refresh_token") ? body.get("refresh_token").getAsString() : "";
                // Each refresh token works exactly once here. Supabase also rotates refresh
                // tokens, but by default it accepts a reused one for a short interval.
                if (refreshTokens.remove(token) != null) req.json(200, session());
                else req.json(400, authError("invalid_grant", "Invalid Refresh Token: Refresh Token Not Found"));
            } else {
                req.json(400, authError("unsupported_grant_type", "grant_type " + grant + " is not supported here"));
            }
        } else if ((m = req.match("POST", "auth/v1/signup")) != null) {
            // The body is ignored: no account is created and the fixed user is signed in. Supabase
            // sign-up instead registers the email and password it is sent.
            req.json(200, session());
        } else if ((m = req.match("GET", "auth/v1/user")) != null) {
            if (tokenState(req) == 1) req.json(200, user());
            else req.json(401, authError("invalid_token", "invalid JWT: unable to parse or verify signature, token is expired"));
        } else if ((m = req.match("POST", "auth/v1/logout")) != null) {
            String h = req.header("Authorization");
            // Only the access token is dropped, and refresh tokens stay usable. In Supabase it is
            // the other way round: the access token, being a self-contained JWT, stays valid until
            // it expires, while sign-out revokes the refresh tokens.
            if (h != null && h.startsWith("Bearer ")) accessTokens.remove(h.substring(7).trim());
            req.empty(204);
        } else {
            req.notFound();
        }
    }

    // ---- storage ----

    private void storage(Request req) throws IOException {
        if (!req.method.equals("GET") && !req.method.equals("HEAD")) {
            req.notFound();
            return;
        }
        Path root = dataDir.resolve("storage").normalize();
        Path file = root.resolve(String.join("/", req.segments.subList(4, req.segments.size()))).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            JsonObject o = new JsonObject();
            o.addProperty("statusCode", "404");
            o.addProperty("error", "not_found");
            o.addProperty("message", "Object not found");
            req.json(400, o);
            return;
        }
        // The content type is guessed from the file name, whereas Supabase Storage answers with
        // the type stored for the object at upload. An unknown extension gives
        // application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
        req.bytes(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    // ---- rest ----

    private void rest(Request req) throws IOException {
        int state = tokenState(req);
        // An unknown token gets the same 401 "JWT expired" answer as an expired one. PostgREST
        // reports a token it cannot verify with a different message.
        if (state < 0) {
            req.json(401, pgError("PGRST301", "JWT expired"));
            return;
        }
        String userId = state == 1 ? data.getAsJsonObject("user").get("id").getAsString() : null;
        if (req.segments.size() == 4 && req.segments.get(2).equals("rpc") && req.method.equals("POST")) {
            if (req.segments.get(3).endsWith("_sync_code")) {
                JsonElement body = req.jsonBody();
                syncCode(req, req.segments.get(3), body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), userId);
                return;
            }
            if (userId == null) {
                req.json(401, pgError("42501", "permission denied: sign in first"));
                return;
            }
            JsonElement body = req.jsonBody();
            rpc(req, req.segments.get(3), body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), userId);
            return;
        }
        if (req.segments.size() != 3) {
            req.notFound();
            return;
        }
        String table = req.segments.get(2);
        List<JsonObject> rows = tables.get(table);
        if (rows == null) {
            req.json(404, pgError("42P01", "relation \"public." + table + "\" does not exist"));
            return;
        }
        String prefer = String.valueOf(req.header("Prefer"));
        boolean representation = prefer.contains("return=representation");
        switch (req.method) {
            case "GET", "HEAD" -> select(req, rows, userId);
            case "POST" -> insert(req, table, rows, userId, prefer.contains("resolution=merge-duplicates"), representation);
            case "PATCH" -> {
                JsonObject changes = req.jsonBody().getAsJsonObject();
                JsonArray out = new JsonArray();
                for (JsonObject r : rows) {
                    if (!visible(r, userId) || !matches(req, r)) continue;
                    for (String k : changes.keySet()) r.add(k, changes.get(k));
                    out.add(r);
                }
                if (representation) req.json(200, out);
                else req.empty(204);
            }
            case "DELETE" -> {
                JsonArray out = new JsonArray();
                rows.removeIf(r -> {
                    boolean hit = visible(r, userId) && matches(req, r);
                    if (hit) out.add(r);
                    return hit;
                });
                if (representation) req.json(200, out);
                else req.empty(204);
            }
            default -> req.notFound();
        }
    }

    /** A row with a user_id is visible to that user only. */
    private static boolean visible(JsonObject row, String userId) {
        // Real Supabase applies whatever row-level security policies a table defines. Here the
        // user_id column alone decides, so an anon request (userId null) sees only rows that have
        // no user_id.
        return !row.has("user_id") || row.get("user_id").getAsString().equals(userId);
    }

    private static final List<String> RESERVED = List.of("select", "order", "limit", "offset", "on_conflict", "columns");

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Whether the row passes every column filter of the query (operator.value). */
    private static boolean matches(Request req, JsonObject row) {
        for (Map.Entry<String, List<String>> q : req.query.entrySet()) {
            // PostgREST's logical or= and and= parameters are not in RESERVED. They are therefore
            // read as filters on columns named or and and.
            if (RESERVED.contains(q.getKey())) continue;
            for (String f : q.getValue()) {
                if (!test(text(row.get(q.getKey())), f)) return false;
            }
        }
        return true;
    }

    private static String unquote(String v) {
        return v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
    }

    private static int compare(String a, String b) {
        try {
            // Both sides are compared as numbers when both parse, and as text otherwise.
            // PostgreSQL compares by column type instead, so eq.1 matches a stored "1.0" here, and
            // gt.9 holds for "10" here, while a text column would order "10" before "9".
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private static boolean test(String value, String filter) {
        boolean not = filter.startsWith("not.");
        if (not) filter = filter.substring(4);
        int dot = filter.indexOf('.');
        String op = filter.substring(0, dot);
        String arg = filter.substring(dot + 1);
        boolean r = switch (op) {
            case "eq" -> value != null && compare(value, unquote(arg)) == 0;
            case "neq" -> value != null && compare(value, unquote(arg)) != 0;
            case "gt" -> value != null && compare(value, arg) > 0;
            case "gte" -> value != null && compare(value, arg) >= 0;
            case "lt" -> value != null && compare(value, arg) < 0;
            case "lte" -> value != null && compare(value, arg) <= 0;
            case "is" -> arg.equals("null") ? value == null : String.valueOf(value).equals(arg);
            case "in" -> {
                boolean hit = false;
                for (String v : arg.substring(1, arg.length() - 1).split(",")) if (value != null && compare(value, unquote(v.trim())) == 0) hit = true;
                yield hit;
            }
            // Other PostgREST operators, such as like, ilike or cs, are not handled. This
            // exception is not in StubServer's 400 list, so the request answers 500.
            default -> throw new IllegalArgumentException("operator " + op + " is not supported here");
        };
        return not != r;
    }

    private void select(Request req, List<JsonObject> rows, String userId) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) if (visible(r, userId) && matches(req, r)) out.add(r);
        String order = req.param("order");
        if (order != null) {
            Comparator<JsonObject> cmp = null;
            for (String part : order.split(",")) {
                // Only asc and desc are read, and PostgREST's nullsfirst and nullslast modifiers
                // in a third part are ignored. Nulls sort last ascending and, through reversed,
                // first descending, which matches PostgreSQL's default.
                String[] p = part.split("\\.");
                Comparator<JsonObject> c = (a, b) -> {
                    String x = text(a.get(p[0]));
                    String y = text(b.get(p[0]));
                    if (x == null || y == null) return x == null ? (y == null ? 0 : 1) : -1;
                    return compare(x, y);
                };
                if (p.length > 1 && p[1].equals("desc")) c = c.reversed();
                cmp = cmp == null ? c : cmp.thenComparing(c);
            }
            out.sort(cmp);
        }
        int offset = req.param("offset") != null ? Integer.parseInt(req.param("offset")) : 0;
        int limit = req.param("limit") != null ? Integer.parseInt(req.param("limit")) : Integer.MAX_VALUE;
        String select = req.param("select");
        JsonArray result = new JsonArray();
        for (int i = offset; i < out.size() && i - offset < limit; i++) result.add(columns(out.get(i), select));
        // The total after the slash is always given here, whereas PostgREST writes * there unless
        // a count is asked for with Prefer: count=exact. For offset 2 with three rows returned out
        // of five, this gives 2-4/5.
        req.header("Content-Range", (result.size() == 0 ? "*" : offset + "-" + (offset + result.size() - 1)) + "/" + out.size());
        String accept = String.valueOf(req.header("Accept"));
        if (accept.contains("application/vnd.pgrst.object+json")) {
            if (result.size() != 1) req.json(406, pgError("PGRST116", "JSON object requested, multiple (or no) rows returned"));
            else req.json(200, result.get(0));
            return;
        }
        req.json(200, result);
    }

    /**
     * Only plain column names are read: PostgREST's renaming, casts and embedded resources in
     * select are not handled. A column the row lacks comes out as null rather than as an error.
     */
    private static JsonObject columns(JsonObject row, String select) {
        if (select == null || select.equals("*")) return row;
        JsonObject o = new JsonObject();
        for (String c : select.split(",")) {
            String col = c.trim();
            o.add(col, row.has(col) ? row.get(col) : JsonNull.INSTANCE);
        }
        return o;
    }

    private List<String> upsertKeys(Request req, String table) {
        List<String> keys = new ArrayList<>();
        if (req.param("on_conflict") != null) {
            for (String k : req.param("on_conflict").split(",")) keys.add(k.trim());
        } else if (data.has("upsertKeys") && data.getAsJsonObject("upsertKeys").has(table)) {
            for (JsonElement k : data.getAsJsonObject("upsertKeys").getAsJsonArray(table)) keys.add(k.getAsString());
        }
        return keys;
    }

    private static boolean sameKey(JsonObject a, JsonObject b, List<String> keys) {
        for (String k : keys) if (!String.valueOf(text(a.get(k))).equals(String.valueOf(text(b.get(k))))) return false;
        return true;
    }

    private void insert(Request req, String table, List<JsonObject> rows, String userId, boolean merge, boolean representation) throws IOException {
        JsonElement body = req.jsonBody();
        List<JsonObject> incoming = new ArrayList<>();
        if (body.isJsonArray()) for (JsonElement e : body.getAsJsonArray()) incoming.add(e.getAsJsonObject());
        else incoming.add(body.getAsJsonObject());
        // A table counts as user-owned when its first row has a user_id or the data lists it under
        // ownedTables. An empty table that is not listed therefore takes rows without a user_id
        // stamp.
        boolean owned = !rows.isEmpty() && rows.get(0).has("user_id") || data.has("ownedTables") && data.getAsJsonArray("ownedTables").contains(new JsonPrimitive(table));
        if (owned && userId == null) {
            req.json(401, pgError("42501", "new row violates row-level security policy for table \"" + table + "\""));
            return;
        }
        List<String> keys = upsertKeys(req, table);
        JsonArray out = new JsonArray();
        for (JsonObject row : incoming) {
            JsonObject r = row.deepCopy();
            if (owned && !r.has("user_id")) r.addProperty("user_id", userId);
            JsonObject existing = null;
            // A conflict is found only on the on_conflict or upsertKeys columns, not on the
            // table's real unique constraints, so with neither set no insert ever conflicts. When
            // several rows match, the last one is the one merged into.
            if (!keys.isEmpty()) for (JsonObject x : rows) if (sameKey(x, r, keys)) existing = x;
            // Rows of the same request that were added before a duplicate stay in the table. In
            // PostgREST the whole insert fails together.
            if (existing != null && !merge) {
                req.json(409, pgError("23505", "duplicate key value violates unique constraint on " + table));
                return;
            }
            if (existing != null) {
                for (String k : r.keySet()) existing.add(k, r.get(k));
                out.add(existing);
            } else {
                rows.add(r);
                out.add(r);
            }
        }
        if (representation) req.json(201, out);
        else req.empty(201);
    }

    // ---- rpc ----

    private List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private static boolean ofProfile(JsonObject row, String userId, String profileId) {
        return row.has("user_id") && row.get("user_id").getAsString().equals(userId)
                && row.has("profile_id") && row.get("profile_id").getAsString().equals(profileId);
    }

    /** The first array-valued parameter: the rows an RPC pushes, whatever the parameter is called. */
    private static JsonArray arrayParam(JsonObject params) {
        for (String k : params.keySet()) if (params.get(k).isJsonArray()) return params.getAsJsonArray(k);
        return new JsonArray();
    }

    private static JsonArray rowsOf(List<JsonObject> rows, String userId, String profileId, List<String> drop) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            if (!ofProfile(r, userId, profileId)) continue;
            JsonObject o = r.deepCopy();
            for (String k : drop) o.remove(k);
            out.add(o);
        }
        return out;
    }

    private JsonObject stamped(JsonObject row, String userId, String profileId) {
        JsonObject r = row.deepCopy();
        r.addProperty("user_id", userId);
        r.addProperty("profile_id", Integer.parseInt(profileId));
        return r;
    }

    /** Replaces the profile's rows of a table with the pushed ones. */
    private void replace(String table, JsonObject params, String userId, String profileId) {
        List<JsonObject> rows = table(table);
        rows.removeIf(r -> ofProfile(r, userId, profileId));
        for (JsonElement e : arrayParam(params)) rows.add(stamped(e.getAsJsonObject(), userId, profileId));
    }

    /** Adds or updates the profile's rows of a table by key. */
    private void merge(String table, JsonObject params, String userId, String profileId, List<String> key) {
        List<JsonObject> rows = table(table);
        for (JsonElement e : arrayParam(params)) {
            JsonObject r = stamped(e.getAsJsonObject(), userId, profileId);
            rows.removeIf(x -> ofProfile(x, userId, profileId) && sameKey(x, r, key));
            rows.add(r);
        }
    }

    private void rpc(Request req, String fn, JsonObject params, String userId) throws IOException {
        String profileId = params.has("p_profile_id") ? params.get("p_profile_id").getAsString() : null;
        List<String> hidden = List.of("user_id", "profile_id");
        if (profileId == null && !fn.equals("sync_pull_profiles")) {
            // PostgREST answers PGRST202 with status 404, but this stub uses 400 when p_profile_id
            // is missing.
            req.json(400, pgError("PGRST202", "Could not find the function public." + fn + " without p_profile_id"));
            return;
        }
        switch (fn) {
            case "sync_push_addons" -> {
                replace("addons", params, userId, profileId);
                req.empty(204);
            }
            case "sync_push_library" -> {
                replace("library_items", params, userId, profileId);
                req.empty(204);
            }
            case "sync_pull_library" -> req.json(200, rowsOf(table("library_items"), userId, profileId, hidden));
            case "sync_push_watch_progress" -> {
                merge("watch_progress", params, userId, profileId, List.of("progress_key"));
                req.empty(204);
            }
            case "sync_pull_watch_progress" -> req.json(200, rowsOf(table("watch_progress"), userId, profileId, hidden));
            case "sync_delete_watch_progress" -> {
                List<String> keys = new ArrayList<>();
                for (JsonElement e : arrayParam(params)) keys.add(e.isJsonObject() ? e.getAsJsonObject().get("progress_key").getAsString() : e.getAsString());
                table("watch_progress").removeIf(r -> ofProfile(r, userId, profileId) && keys.contains(r.get("progress_key").getAsString()));
                req.empty(204);
            }
            case "sync_push_watched_items" -> {
                merge("watched_items", params, userId, profileId, List.of("content_id", "season", "episode"));
                req.empty(204);
            }
            case "sync_pull_watched_items" -> req.json(200, rowsOf(table("watched_items"), userId, profileId, hidden));
            case "sync_pull_profiles" -> {
                JsonArray out = new JsonArray();
                for (JsonObject p : table("profiles")) {
                    if (!p.get("user_id").getAsString().equals(userId)) continue;
                    JsonObject o = p.deepCopy();
                    o.remove("user_id");
                    o.addProperty("pin_enabled", pin(userId, p.get("id").getAsString()) != null);
                    out.add(o);
                }
                req.json(200, out);
            }
            case "sync_delete_profile_data" -> {
                for (String t : PROFILE_TABLES) table(t).removeIf(r -> ofProfile(r, userId, profileId));
                req.empty(204);
            }
            case "sync_push_profile_settings_blob" -> {
                JsonObject row = new JsonObject();
                row.add("settings_json", params.get("p_settings_json"));
                row.addProperty("updated_at", Instant.now().toString());
                List<JsonObject> rows = table("profile_settings");
                rows.removeIf(r -> ofProfile(r, userId, profileId));
                rows.add(stamped(row, userId, profileId));
                req.empty(204);
            }
            case "sync_pull_profile_settings_blob" -> {
                JsonElement blob = JsonNull.INSTANCE;
                for (JsonObject r : table("profile_settings")) if (ofProfile(r, userId, profileId)) blob = r.get("settings_json");
                req.json(200, blob);
            }
            case "set_profile_pin" -> {
                String current = pin(userId, profileId);
                String given = params.has("p_current_pin") ? params.get("p_current_pin").getAsString() : null;
                if (current != null && !current.equals(given)) {
                    req.json(400, pgError("P0001", "current PIN does not match"));
                    return;
                }
                if (!params.has("p_pin") || !params.get("p_pin").getAsString().matches("\\d{4,8}")) {
                    req.json(400, pgError("P0001", "PIN must be 4 to 8 digits"));
                    return;
                }
                List<JsonObject> rows = table("profile_pins");
                rows.removeIf(r -> ofProfile(r, userId, profileId));
                JsonObject row = new JsonObject();
                row.add("pin", params.get("p_pin"));
                rows.add(stamped(row, userId, profileId));
                req.empty(204);
            }
            case "clear_profile_pin" -> {
                String current = pin(userId, profileId);
                if (current != null && params.has("p_current_pin") && !current.equals(params.get("p_current_pin").getAsString())) {
                    req.json(400, pgError("P0001", "current PIN does not match"));
                    return;
                }
                table("profile_pins").removeIf(r -> ofProfile(r, userId, profileId));
                req.empty(204);
            }
            case "verify_profile_pin" -> req.json(200, verifyPin(userId, profileId, params.has("p_pin") ? params.get("p_pin").getAsString() : ""));
            default -> req.json(404, pgError("PGRST202", "Could not find the function public." + fn + " in the schema cache"));
        }
    }

    /**
     * The sign-in by sync code: a signed-out TV asks for a code (generate_sync_code), a signed-in
     * device confirms it (claim_sync_code), and the TV's poll (poll_sync_code) then answers a fresh
     * refresh token of the confirming user, once; the TV turns it into its session. Codes live ten
     * minutes; an unknown, expired or spent code answers 400 P0001.
     */
    private void syncCode(Request req, String fn, JsonObject params, String userId) throws IOException {
        long now = Instant.now().getEpochSecond();
        syncCodeExpiry.values().removeIf(expiry -> expiry < now);
        syncCodeTokens.keySet().retainAll(syncCodeExpiry.keySet());
        if (fn.equals("generate_sync_code")) {
            String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
            StringBuilder code = new StringBuilder();
            do {
                code.setLength(0);
                for (int i = 0; i < 8; i++) code.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
            } while (syncCodeExpiry.containsKey(code.toString()));
            syncCodeExpiry.put(code.toString(), now + 600);
            JsonObject o = new JsonObject();
            o.addProperty("code", code.toString());
            req.json(200, o);
            return;
        }
        String code = params.has("p_code") ? params.get("p_code").getAsString().trim().toUpperCase() : "";
        if (!syncCodeExpiry.containsKey(code)) {
            req.json(400, pgError("P0001", "sync code not found or expired"));
            return;
        }
        switch (fn) {
            case "claim_sync_code" -> {
                if (userId == null) {
                    req.json(401, pgError("42501", "permission denied: sign in first"));
                    return;
                }
                String refresh = randomToken();
                refreshTokens.put(refresh, true);
                syncCodeTokens.put(code, refresh);
                req.empty(204);
            }
            case "poll_sync_code" -> {
                JsonObject o = new JsonObject();
                String refresh = syncCodeTokens.remove(code);
                if (refresh != null) syncCodeExpiry.remove(code);
                o.addProperty("refresh_token", refresh);
                req.json(200, o);
            }
            default -> req.json(404, pgError("PGRST202", "Could not find the function public." + fn + " in the schema cache"));
        }
    }

    private String pin(String userId, String profileId) {
        for (JsonObject r : table("profile_pins")) if (ofProfile(r, userId, profileId)) return r.get("pin").getAsString();
        return null;
    }

    /**
     * One row: a profile without a PIN is unlocked with pin_required false; five wrong PINs in a
     * row lock the profile for 30 seconds (retry_after_seconds).
     */
    private JsonArray verifyPin(String userId, String profileId, String given) {
        String key = userId + "/" + profileId;
        String current = pin(userId, profileId);
        JsonObject row = new JsonObject();
        long now = Instant.now().getEpochSecond();
        long lockedUntil = pinLockedUntil.getOrDefault(key, 0L);
        boolean unlocked;
        int retryAfter = 0;
        if (current == null) {
            unlocked = true;
        } else if (lockedUntil > now) {
            unlocked = false;
            retryAfter = (int) (lockedUntil - now);
        } else if (current.equals(given)) {
            unlocked = true;
            pinFailures.remove(key);
        } else {
            unlocked = false;
            int[] failures = pinFailures.computeIfAbsent(key, k -> new int[1]);
            if (++failures[0] >= 5) {
                failures[0] = 0;
                pinLockedUntil.put(key, now + 30);
                retryAfter = 30;
            }
        }
        row.addProperty("unlocked", unlocked);
        row.addProperty("retry_after_seconds", retryAfter);
        row.addProperty("pin_required", current != null);
        row.addProperty("pin_tier", current == null ? 0 : 1);
        JsonArray out = new JsonArray();
        out.add(row);
        return out;
    }
}
