/*
 * Stand-in for the Trakt API v2 (device-code sign-in, token refresh, sync, lists, comments, related
 * titles). Works on the titles of a JSON data file and keeps what is posted in memory; not the
 * app's code.
 */
package stubservers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Data file (trakt.json): "clientId", "clientSecret", "user" (username, ids), "movies" and "shows"
 * (Trakt objects with ids; shows carry "seasons" with "episodes", each episode with number, title,
 * ids, first_aired), optional "comments" (each with "movie" or "show" ids, user, comment, spoiler).
 * Sign-in: the device code flow completes after POST activate {"user_code": ...} (or GET
 * activate?user_code=...), as the user entering the code on the verification page would.
 */
final class TraktServer extends StubServer {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int TOKEN_LIFETIME = 7776000;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final JsonObject data;
    private String baseUrl = "";
    private final Map<String, DeviceCode> deviceCodes = new HashMap<>();
    private final Set<String> accessTokens = new HashSet<>();
    private final Set<String> refreshTokens = new HashSet<>();
    private final List<JsonObject> history = new ArrayList<>();
    private final List<JsonObject> playback = new ArrayList<>();
    private final List<JsonObject> watchlist = new ArrayList<>();
    private final List<JsonObject> lists = new ArrayList<>();
    private final Map<Long, List<JsonObject>> listItems = new HashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private long nextId = 1000;

    private static final class DeviceCode {
        String userCode;
        long expiresAt;
        long lastPoll;
        int interval;
        String state = "pending";
    }

    TraktServer(JsonObject data) {
        this.data = data;
        if (data.has("comments")) for (JsonElement e : data.getAsJsonArray("comments")) comments.add(comment(e.getAsJsonObject()));
    }

    @Override
    String name() {
        return "trakt";
    }

    @Override
    String start(int port) throws IOException {
        baseUrl = super.start(port);
        return baseUrl;
    }

    @Override
    List<String> routes() {
        return List.of("headers: trakt-api-key = clientId; Authorization: Bearer <token> where marked (auth)",
                "POST oauth/device/code {client_id}   POST oauth/device/token {code, client_id, client_secret}",
                "POST oauth/token {refresh_token, client_id, client_secret, grant_type}",
                "POST activate {user_code[, deny]}  or GET activate?user_code=   (approves the device code: what the user does on the site)",
                "GET users/settings (auth)",
                "GET sync/playback/{movies|episodes}?start_at&end_at (auth)   DELETE sync/playback/{id} (auth)",
                "POST scrobble/{start|pause|stop} {movie | episode[, show], progress} (auth)",
                "GET sync/history[/{movies|shows|episodes}]?page&limit (auth)   POST sync/history   POST sync/history/remove (auth)",
                "GET sync/watched/{movies|shows} (auth)   GET shows/{id}/progress/watched (auth)",
                "GET shows/{id}/seasons?extended=episodes",
                "GET sync/watchlist/{movies|shows} (auth)   POST sync/watchlist   POST sync/watchlist/remove (auth)",
                "GET|POST users/{me|slug}/lists   PUT|DELETE users/{user}/lists/{id}   POST users/{user}/lists/reorder (auth)",
                "GET users/{user}/lists/{id}/items[/{type}]   POST users/{user}/lists/{id}/items[/remove] (auth)",
                "GET movies/{id}/related?limit   GET shows/{id}/related?limit",
                "GET {movies|shows}/{id}/comments[/{sort}]?page&limit   POST comments {movie|show, comment, spoiler} (auth)");
    }

    @Override
    void handle(Request req) throws IOException {
        List<String> m;
        // The verification page stands outside the API and needs no key.
        if ((m = req.match("POST", "activate")) != null || (m = req.match("GET", "activate")) != null) {
            activate(req);
            return;
        }
        if (!data.get("clientId").getAsString().equals(req.header("trakt-api-key"))
                && !(req.segments.size() > 0 && req.segments.get(0).equals("oauth"))) {
            req.json(403, error("invalid API key (trakt-api-key header)"));
            return;
        }
        if ((m = req.match("POST", "oauth/device/code")) != null) deviceCode(req);
        else if ((m = req.match("POST", "oauth/device/token")) != null) deviceToken(req);
        else if ((m = req.match("POST", "oauth/token")) != null) refresh(req);
        else if ((m = req.match("GET", "shows/*/seasons")) != null) seasons(req, m.get(0));
        else if ((m = req.match("GET", "movies/*/related")) != null) related(req, "movies", m.get(0));
        else if ((m = req.match("GET", "shows/*/related")) != null) related(req, "shows", m.get(0));
        else if ((m = req.match("GET", "*/*/comments")) != null) listComments(req, m.get(0), m.get(1));
        else if ((m = req.match("GET", "*/*/comments/*")) != null) listComments(req, m.get(0), m.get(1));
        else if (!authorized(req)) req.json(401, error("missing or invalid access token"));
        else if ((m = req.match("GET", "users/settings")) != null) settings(req);
        else if ((m = req.match("GET", "sync/playback/*")) != null) getPlayback(req, m.get(0));
        else if ((m = req.match("DELETE", "sync/playback/*")) != null) deletePlayback(req, Long.parseLong(m.get(0)));
        else if ((m = req.match("POST", "scrobble/*")) != null) scrobble(req, m.get(0));
        else if ((m = req.match("GET", "sync/history")) != null) getHistory(req, null);
        else if ((m = req.match("GET", "sync/history/*")) != null) getHistory(req, m.get(0));
        else if ((m = req.match("POST", "sync/history")) != null) addHistory(req);
        else if ((m = req.match("POST", "sync/history/remove")) != null) removeHistory(req);
        else if ((m = req.match("GET", "sync/watched/shows")) != null) req.json(200, watchedShows());
        else if ((m = req.match("GET", "sync/watched/movies")) != null) req.json(200, watchedMovies());
        else if ((m = req.match("GET", "shows/*/progress/watched")) != null) progress(req, m.get(0));
        else if ((m = req.match("GET", "sync/watchlist/*")) != null) req.json(200, itemsOfType(watchlist, m.get(0)));
        else if ((m = req.match("GET", "sync/watchlist")) != null) req.json(200, toArray(watchlist));
        else if ((m = req.match("POST", "sync/watchlist")) != null) addItems(req, watchlist);
        else if ((m = req.match("POST", "sync/watchlist/remove")) != null) removeItems(req, watchlist);
        else if ((m = req.match("POST", "comments")) != null) postComment(req);
        else if (req.segments.size() >= 3 && req.segments.get(0).equals("users") && req.segments.get(2).equals("lists")) {
            // Every list route, reads included, needs a valid token here, and only the signed-in
            // user's own lists (by "me" or their slug) exist. On Trakt, anyone may read another
            // user's public lists and their items without a token.
            if (!isMe(req.segments.get(1))) req.json(404, error("no user " + req.segments.get(1)));
            else userLists(req);
        } else req.notFound();
    }

    // ---- sign-in ----

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private void deviceCode(Request req) throws IOException {
        JsonObject body = req.jsonBody().getAsJsonObject();
        if (!body.has("client_id") || !body.get("client_id").getAsString().equals(data.get("clientId").getAsString())) {
            req.json(403, error("invalid client_id"));
            return;
        }
        String code = randomHex(32);
        DeviceCode dc = new DeviceCode();
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder uc = new StringBuilder();
        for (int i = 0; i < 8; i++) uc.append(letters.charAt(RANDOM.nextInt(letters.length())));
        dc.userCode = uc.toString();
        int expiresIn = data.has("deviceCodeExpiresIn") ? data.get("deviceCodeExpiresIn").getAsInt() : 600;
        dc.interval = data.has("pollInterval") ? data.get("pollInterval").getAsInt() : 5;
        dc.expiresAt = System.currentTimeMillis() + expiresIn * 1000L;
        deviceCodes.put(code, dc);
        JsonObject out = new JsonObject();
        out.addProperty("device_code", code);
        out.addProperty("user_code", dc.userCode);
        // The verification URL points at this server's own activate route, whereas Trakt sends the
        // user to a page on its website.
        out.addProperty("verification_url", baseUrl + "activate");
        out.addProperty("expires_in", expiresIn);
        out.addProperty("interval", dc.interval);
        req.json(200, out);
    }

    private void activate(Request req) throws IOException {
        String userCode = req.param("user_code");
        boolean deny = req.param("deny") != null;
        if (req.method.equals("POST")) {
            JsonElement body = req.jsonBody();
            if (body.isJsonObject()) {
                JsonObject o = body.getAsJsonObject();
                if (o.has("user_code")) userCode = o.get("user_code").getAsString();
                if (o.has("deny")) deny = o.get("deny").getAsBoolean();
            }
        }
        for (DeviceCode dc : deviceCodes.values()) {
            if (dc.userCode.equalsIgnoreCase(String.valueOf(userCode)) && dc.state.equals("pending")
                    && System.currentTimeMillis() < dc.expiresAt) {
                dc.state = deny ? "denied" : "approved";
                JsonObject out = new JsonObject();
                out.addProperty("user_code", dc.userCode);
                out.addProperty("state", dc.state);
                req.json(200, out);
                return;
            }
        }
        req.json(404, error("no pending device code with user_code " + userCode));
    }

    private void deviceToken(Request req) throws IOException {
        JsonObject body = req.jsonBody().getAsJsonObject();
        if (!clientMatches(body)) {
            req.json(401, error("invalid client credentials"));
            return;
        }
        DeviceCode dc = deviceCodes.get(body.has("code") ? body.get("code").getAsString() : "");
        if (dc == null) {
            req.empty(404);
            return;
        }
        long now = System.currentTimeMillis();
        if (now >= dc.expiresAt) {
            deviceCodes.values().remove(dc);
            req.empty(410);
            return;
        }
        switch (dc.state) {
            case "denied" -> {
                deviceCodes.values().remove(dc);
                req.empty(418);
            }
            // A used, denied or expired code is removed from the map, so any later poll with it
            // gets 404. Trakt instead answers 409 for a code that was already used.
            case "approved" -> {
                deviceCodes.values().remove(dc);
                req.json(200, issueTokens());
            }
            default -> {
                boolean tooFast = dc.lastPoll != 0 && now - dc.lastPoll < dc.interval * 1000L;
                dc.lastPoll = now;
                req.empty(tooFast ? 429 : 400);
            }
        }
    }

    private boolean clientMatches(JsonObject body) {
        return body.has("client_id") && body.get("client_id").getAsString().equals(data.get("clientId").getAsString())
                && body.has("client_secret") && body.get("client_secret").getAsString().equals(data.get("clientSecret").getAsString());
    }

    private JsonObject issueTokens() {
        String access = randomHex(32);
        String refresh = randomHex(32);
        accessTokens.add(access);
        refreshTokens.add(refresh);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", access);
        out.addProperty("token_type", "bearer");
        // expires_in is reported but never enforced here. A token stays valid until a refresh
        // clears every issued access token, while Trakt access tokens stop working once their
        // lifetime runs out.
        out.addProperty("expires_in", TOKEN_LIFETIME);
        out.addProperty("refresh_token", refresh);
        out.addProperty("scope", "public");
        out.addProperty("created_at", Instant.now().getEpochSecond());
        return out;
    }

    /** A refresh token is spent when used; the old access token stops working. */
    private void refresh(Request req) throws IOException {
        JsonObject body = req.jsonBody().getAsJsonObject();
        String token = body.has("refresh_token") ? body.get("refresh_token").getAsString() : "";
        // Trakt also takes redirect_uri on a token refresh; here it is neither required nor
        // checked.
        if (!clientMatches(body) || !"refresh_token".equals(body.has("grant_type") ? body.get("grant_type").getAsString() : "")
                || !refreshTokens.remove(token)) {
            JsonObject err = new JsonObject();
            err.addProperty("error", "invalid_grant");
            err.addProperty("error_description", "The provided authorization grant is invalid, expired or revoked.");
            req.json(401, err);
            return;
        }
        accessTokens.clear();
        req.json(200, issueTokens());
    }

    private boolean authorized(Request req) {
        String h = req.header("Authorization");
        return h != null && h.startsWith("Bearer ") && accessTokens.contains(h.substring(7).trim());
    }

    private boolean isMe(String user) {
        return user.equals("me") || user.equals(data.getAsJsonObject("user").getAsJsonObject("ids").get("slug").getAsString());
    }

    private void settings(Request req) throws IOException {
        // Only the user object is answered, whereas Trakt's settings answer also carries account,
        // connections, sharing text and limits.
        JsonObject out = new JsonObject();
        out.add("user", data.getAsJsonObject("user"));
        req.json(200, out);
    }

    // ---- catalogue ----

    /** Now as Trakt writes times: UTC with milliseconds. */
    private static String now() {
        return TIME.format(Instant.now());
    }

    /** The movie or show whose ids contain id (trakt, slug, imdb, tmdb or tvdb). */
    private JsonObject find(String group, String id) {
        for (JsonElement e : data.getAsJsonArray(group)) {
            JsonObject ids = e.getAsJsonObject().getAsJsonObject("ids");
            for (String k : ids.keySet()) {
                if (!ids.get(k).isJsonNull() && ids.get(k).getAsString().equals(id)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The title a posted object names by any of its ids. */
    private JsonObject findByIds(String group, JsonObject posted) {
        if (!posted.has("ids")) return null;
        JsonObject ids = posted.getAsJsonObject("ids");
        for (String k : ids.keySet()) {
            JsonObject t = find(group, ids.get(k).getAsString());
            if (t != null) return t;
        }
        return null;
    }

    /** A title without its seasons, as Trakt embeds it in other objects. */
    private static JsonObject bare(JsonObject title) {
        JsonObject o = title.deepCopy();
        o.remove("seasons");
        return o;
    }

    private static JsonObject episodeOf(JsonObject show, int season, int number) {
        if (!show.has("seasons")) return null;
        for (JsonElement s : show.getAsJsonArray("seasons")) {
            if (s.getAsJsonObject().get("number").getAsInt() != season) continue;
            for (JsonElement e : s.getAsJsonObject().getAsJsonArray("episodes")) {
                if (e.getAsJsonObject().get("number").getAsInt() == number) return episodeDto(season, e.getAsJsonObject());
            }
        }
        return null;
    }

    private static JsonObject episodeDto(int season, JsonObject episode) {
        JsonObject o = new JsonObject();
        o.addProperty("season", season);
        o.add("number", episode.get("number"));
        if (episode.has("title")) o.add("title", episode.get("title"));
        if (episode.has("ids")) o.add("ids", episode.get("ids"));
        if (episode.has("first_aired")) o.add("first_aired", episode.get("first_aired"));
        return o;
    }

    /** The show and episode an episode's ids name, as {show, episode}; null if none. */
    private JsonObject[] findEpisode(JsonObject ids) {
        for (JsonElement s : data.getAsJsonArray("shows")) {
            JsonObject show = s.getAsJsonObject();
            if (!show.has("seasons")) continue;
            for (JsonElement se : show.getAsJsonArray("seasons")) {
                int season = se.getAsJsonObject().get("number").getAsInt();
                for (JsonElement e : se.getAsJsonObject().getAsJsonArray("episodes")) {
                    JsonObject eids = e.getAsJsonObject().getAsJsonObject("ids");
                    if (eids == null) continue;
                    for (String k : ids.keySet()) {
                        if (eids.has(k) && eids.get(k).getAsString().equals(ids.get(k).getAsString())) {
                            return new JsonObject[] {show, episodeDto(season, e.getAsJsonObject())};
                        }
                    }
                }
            }
        }
        return null;
    }

    private static boolean aired(JsonObject episode) {
        return !episode.has("first_aired") || episode.get("first_aired").isJsonNull()
                || Instant.parse(episode.get("first_aired").getAsString()).isBefore(Instant.now());
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    private static Set<String> genres(JsonObject t) {
        Set<String> out = new HashSet<>();
        if (t.has("genres")) for (JsonElement g : t.getAsJsonArray("genres")) out.add(g.getAsString());
        return out;
    }

    /** The other titles of the group that share a genre, most shared first, at most limit. */
    private void related(Request req, String group, String id) throws IOException {
        JsonObject title = find(group, id);
        if (title == null) {
            req.notFound();
            return;
        }
        Set<String> g = genres(title);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(group)) {
            JsonObject o = e.getAsJsonObject();
            if (o == title) continue;
            Set<String> shared = genres(o);
            shared.retainAll(g);
            if (!shared.isEmpty()) out.add(o);
        }
        out.sort(Comparator.comparingInt(o -> {
            Set<String> shared = genres(o);
            shared.retainAll(g);
            return -shared.size();
        }));
        int limit = req.param("limit") != null ? Integer.parseInt(req.param("limit")) : 10;
        JsonArray a = new JsonArray();
        for (int i = 0; i < out.size() && i < limit; i++) a.add(bare(out.get(i)));
        req.json(200, a);
    }

    private void seasons(Request req, String id) throws IOException {
        JsonObject show = find("shows", id);
        if (show == null) {
            req.notFound();
            return;
        }
        boolean withEpisodes = req.param("extended") != null && req.param("extended").contains("episodes");
        JsonArray out = new JsonArray();
        if (show.has("seasons")) {
            for (JsonElement s : show.getAsJsonArray("seasons")) {
                JsonObject season = s.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("number", season.get("number"));
                if (season.has("ids")) o.add("ids", season.get("ids"));
                if (withEpisodes) {
                    JsonArray eps = new JsonArray();
                    for (JsonElement e : season.getAsJsonArray("episodes")) eps.add(episodeDto(season.get("number").getAsInt(), e.getAsJsonObject()));
                    o.add("episodes", eps);
                }
                out.add(o);
            }
        }
        req.json(200, out);
    }

    // ---- playback and scrobble ----

    private void getPlayback(Request req, String type) throws IOException {
        String wanted = type.equals("movies") ? "movie" : type.equals("episodes") ? "episode" : null;
        Instant start = req.param("start_at") != null ? Instant.parse(req.param("start_at")) : null;
        Instant end = req.param("end_at") != null ? Instant.parse(req.param("end_at")) : null;
        JsonArray out = new JsonArray();
        List<JsonObject> sorted = new ArrayList<>(playback);
        sorted.sort(Comparator.comparing((JsonObject o) -> o.get("paused_at").getAsString()).reversed());
        for (JsonObject p : sorted) {
            if (wanted != null && !p.get("type").getAsString().equals(wanted)) continue;
            Instant at = Instant.parse(p.get("paused_at").getAsString());
            if (start != null && at.isBefore(start)) continue;
            if (end != null && at.isAfter(end)) continue;
            out.add(p);
        }
        req.json(200, out);
    }

    private void deletePlayback(Request req, long id) throws IOException {
        boolean removed = playback.removeIf(p -> p.get("id").getAsLong() == id);
        req.empty(removed ? 204 : 404);
    }

    /** The movie, or show + episode, a scrobble or history object names; null if unknown. */
    private JsonObject resolveWatchable(JsonObject body) {
        if (body.has("movie")) {
            JsonObject movie = findByIds("movies", body.getAsJsonObject("movie"));
            if (movie == null) return null;
            JsonObject o = new JsonObject();
            o.addProperty("type", "movie");
            o.add("movie", bare(movie));
            return o;
        }
        if (body.has("episode")) {
            JsonObject ep = body.getAsJsonObject("episode");
            JsonObject show = null;
            JsonObject episode = null;
            if (body.has("show")) {
                show = findByIds("shows", body.getAsJsonObject("show"));
                if (show != null && ep.has("season") && ep.has("number")) episode = episodeOf(show, ep.get("season").getAsInt(), ep.get("number").getAsInt());
            } else if (ep.has("ids")) {
                JsonObject[] found = findEpisode(ep.getAsJsonObject("ids"));
                if (found != null) {
                    show = found[0];
                    episode = found[1];
                }
            }
            if (show == null || episode == null) return null;
            JsonObject o = new JsonObject();
            o.addProperty("type", "episode");
            o.add("episode", episode);
            o.add("show", bare(show));
            return o;
        }
        return null;
    }

    private static boolean sameWatchable(JsonObject a, JsonObject b) {
        if (!a.get("type").getAsString().equals(b.get("type").getAsString())) return false;
        if (a.has("movie")) return a.getAsJsonObject("movie").get("ids").equals(b.getAsJsonObject("movie").get("ids"));
        return a.getAsJsonObject("show").get("ids").equals(b.getAsJsonObject("show").get("ids"))
                && a.getAsJsonObject("episode").get("season").equals(b.getAsJsonObject("episode").get("season"))
                && a.getAsJsonObject("episode").get("number").equals(b.getAsJsonObject("episode").get("number"));
    }

    /** pause (and stop below 80 %) keeps a resume point; stop at 80 % or more adds a play to the history. */
    private void scrobble(Request req, String action) throws IOException {
        if (!List.of("start", "pause", "stop").contains(action)) {
            req.notFound();
            return;
        }
        JsonObject body = req.jsonBody().getAsJsonObject();
        JsonObject item = resolveWatchable(body);
        if (item == null) {
            req.notFound();
            return;
        }
        double progress = body.has("progress") ? body.get("progress").getAsDouble() : 0.0;
        playback.removeIf(p -> sameWatchable(p, item));
        String at = now();
        long id = nextId++;
        // A repeated scrobble of the same item is never refused. Trakt answers 409 while an
        // earlier scrobble of that item is still in effect.
        if (action.equals("stop") && progress >= 80.0) {
            JsonObject h = item.deepCopy();
            h.addProperty("id", id);
            h.addProperty("watched_at", at);
            h.addProperty("action", "scrobble");
            history.add(h);
            action = "scrobble";
        } else if (!action.equals("start")) {
            JsonObject p = item.deepCopy();
            p.addProperty("id", id);
            p.addProperty("progress", progress);
            p.addProperty("paused_at", at);
            playback.add(p);
        }
        JsonObject out = item.deepCopy();
        out.remove("type");
        out.addProperty("id", id);
        out.addProperty("action", action);
        out.addProperty("progress", progress);
        req.json(201, out);
    }

    // ---- history and watched ----

    /** Every movie, or show episode, a sync body names: shows without seasons mean all their episodes. */
    private List<JsonObject> expand(JsonObject body, Map<String, JsonArray> notFound) {
        // Top-level "seasons" in a sync body are ignored and never reported in not_found, though
        // Trakt accepts them as a way to name whole seasons.
        List<JsonObject> out = new ArrayList<>();
        if (body.has("movies")) {
            for (JsonElement e : body.getAsJsonArray("movies")) {
                JsonObject movie = findByIds("movies", e.getAsJsonObject());
                if (movie == null) {
                    notFound.get("movies").add(e);
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("type", "movie");
                o.add("movie", bare(movie));
                if (e.getAsJsonObject().has("watched_at")) o.add("watched_at", e.getAsJsonObject().get("watched_at"));
                out.add(o);
            }
        }
        if (body.has("shows")) {
            for (JsonElement e : body.getAsJsonArray("shows")) {
                JsonObject posted = e.getAsJsonObject();
                JsonObject show = findByIds("shows", posted);
                if (show == null) {
                    notFound.get("shows").add(e);
                    continue;
                }
                Map<Integer, Set<Integer>> only = null;
                if (posted.has("seasons")) {
                    only = new HashMap<>();
                    for (JsonElement s : posted.getAsJsonArray("seasons")) {
                        JsonObject so = s.getAsJsonObject();
                        Set<Integer> eps = new HashSet<>();
                        if (so.has("episodes")) for (JsonElement x : so.getAsJsonArray("episodes")) eps.add(x.getAsJsonObject().get("number").getAsInt());
                        only.put(so.get("number").getAsInt(), eps);
                    }
                }
                if (!show.has("seasons")) continue;
                for (JsonElement s : show.getAsJsonArray("seasons")) {
                    int season = s.getAsJsonObject().get("number").getAsInt();
                    if (only != null && !only.containsKey(season)) continue;
                    for (JsonElement x : s.getAsJsonObject().getAsJsonArray("episodes")) {
                        int number = x.getAsJsonObject().get("number").getAsInt();
                        if (only != null && !only.get(season).isEmpty() && !only.get(season).contains(number)) continue;
                        if (only == null && season == 0) continue;
                        JsonObject o = new JsonObject();
                        o.addProperty("type", "episode");
                        o.add("episode", episodeDto(season, x.getAsJsonObject()));
                        o.add("show", bare(show));
                        if (posted.has("watched_at")) o.add("watched_at", posted.get("watched_at"));
                        out.add(o);
                    }
                }
            }
        }
        if (body.has("episodes")) {
            for (JsonElement e : body.getAsJsonArray("episodes")) {
                JsonObject posted = e.getAsJsonObject();
                JsonObject[] found = posted.has("ids") ? findEpisode(posted.getAsJsonObject("ids")) : null;
                if (found == null) {
                    notFound.get("episodes").add(e);
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("type", "episode");
                o.add("episode", found[1]);
                o.add("show", bare(found[0]));
                if (posted.has("watched_at")) o.add("watched_at", posted.get("watched_at"));
                out.add(o);
            }
        }
        return out;
    }

    private static Map<String, JsonArray> notFoundLists() {
        Map<String, JsonArray> m = new LinkedHashMap<>();
        for (String k : List.of("movies", "shows", "seasons", "episodes")) m.put(k, new JsonArray());
        return m;
    }

    private static JsonObject syncResult(String verb, int movies, int episodes, int shows, Map<String, JsonArray> notFound) {
        JsonObject counts = new JsonObject();
        counts.addProperty("movies", movies);
        counts.addProperty("episodes", episodes);
        if (shows >= 0) counts.addProperty("shows", shows);
        JsonObject nf = new JsonObject();
        for (Map.Entry<String, JsonArray> e : notFound.entrySet()) nf.add(e.getKey(), e.getValue());
        JsonObject out = new JsonObject();
        out.add(verb, counts);
        out.add("not_found", nf);
        return out;
    }

    private void addHistory(Request req) throws IOException {
        Map<String, JsonArray> nf = notFoundLists();
        int movies = 0;
        int episodes = 0;
        for (JsonObject item : expand(req.jsonBody().getAsJsonObject(), nf)) {
            // Trakt reads "released" as the title's release date. Here it is handled like a
            // missing time and becomes the current time.
            if (!item.has("watched_at") || item.get("watched_at").getAsString().equals("released")) item.addProperty("watched_at", now());
            item.addProperty("id", nextId++);
            item.addProperty("action", "watch");
            history.add(item);
            if (item.get("type").getAsString().equals("movie")) movies++;
            else episodes++;
        }
        req.json(201, syncResult("added", movies, episodes, -1, nf));
    }

    /** Removes every play of what the body names, or the plays listed by id in "ids". */
    private void removeHistory(Request req) throws IOException {
        JsonObject body = req.jsonBody().getAsJsonObject();
        Map<String, JsonArray> nf = notFoundLists();
        int[] counts = new int[2];
        List<JsonObject> named = expand(body, nf);
        Set<Long> ids = new HashSet<>();
        if (body.has("ids")) for (JsonElement e : body.getAsJsonArray("ids")) ids.add(e.getAsLong());
        history.removeIf(h -> {
            boolean hit = ids.contains(h.get("id").getAsLong()) || named.stream().anyMatch(n -> sameWatchable(n, h));
            if (hit) counts[h.get("type").getAsString().equals("movie") ? 0 : 1]++;
            return hit;
        });
        req.json(200, syncResult("deleted", counts[0], counts[1], -1, nf));
    }

    private void getHistory(Request req, String type) throws IOException {
        String wanted = type == null ? null : switch (type) {
            case "movies" -> "movie";
            case "shows", "episodes" -> "episode";
            default -> type;
        };
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject h : history) if (wanted == null || h.get("type").getAsString().equals(wanted)) items.add(h);
        items.sort(Comparator.comparing((JsonObject o) -> o.get("watched_at").getAsString()).reversed());
        paged(req, items);
    }

    /** Answers one page of items with Trakt's X-Pagination headers (page from 1, limit default 10). */
    private static void paged(Request req, List<JsonObject> items) throws IOException {
        int page = req.param("page") != null ? Integer.parseInt(req.param("page")) : 1;
        int limit = req.param("limit") != null ? Integer.parseInt(req.param("limit")) : 10;
        int pages = Math.max(1, (items.size() + limit - 1) / limit);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i >= 0 && i < items.size() && i < page * limit; i++) out.add(items.get(i));
        req.header("X-Pagination-Page", String.valueOf(page));
        req.header("X-Pagination-Limit", String.valueOf(limit));
        req.header("X-Pagination-Page-Count", String.valueOf(pages));
        req.header("X-Pagination-Item-Count", String.valueOf(items.size()));
        req.json(200, out);
    }

    private static String later(String a, String b) {
        return a == null || b.compareTo(a) > 0 ? b : a;
    }

    private JsonArray watchedMovies() {
        Map<String, JsonObject> byMovie = new LinkedHashMap<>();
        for (JsonObject h : history) {
            if (!h.get("type").getAsString().equals("movie")) continue;
            String key = h.getAsJsonObject("movie").get("ids").toString();
            JsonObject w = byMovie.computeIfAbsent(key, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("plays", 0);
                o.add("movie", h.get("movie"));
                return o;
            });
            w.addProperty("plays", w.get("plays").getAsInt() + 1);
            w.addProperty("last_watched_at", later(w.has("last_watched_at") ? w.get("last_watched_at").getAsString() : null, h.get("watched_at").getAsString()));
        }
        return toArray(new ArrayList<>(byMovie.values()));
    }

    /** Plays per show, season and episode, from the history. */
    private JsonArray watchedShows() {
        Map<String, JsonObject> shows = new LinkedHashMap<>();
        Map<String, TreeMap<Integer, TreeMap<Integer, JsonObject>>> seasons = new HashMap<>();
        for (JsonObject h : history) {
            if (!h.get("type").getAsString().equals("episode")) continue;
            String key = h.getAsJsonObject("show").get("ids").toString();
            JsonObject w = shows.computeIfAbsent(key, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("plays", 0);
                o.add("show", h.get("show"));
                return o;
            });
            String at = h.get("watched_at").getAsString();
            w.addProperty("plays", w.get("plays").getAsInt() + 1);
            w.addProperty("last_watched_at", later(w.has("last_watched_at") ? w.get("last_watched_at").getAsString() : null, at));
            JsonObject ep = h.getAsJsonObject("episode");
            JsonObject e = seasons.computeIfAbsent(key, k -> new TreeMap<>())
                    .computeIfAbsent(ep.get("season").getAsInt(), k -> new TreeMap<>())
                    .computeIfAbsent(ep.get("number").getAsInt(), k -> {
                        JsonObject o = new JsonObject();
                        o.addProperty("number", k);
                        o.addProperty("plays", 0);
                        return o;
                    });
            e.addProperty("plays", e.get("plays").getAsInt() + 1);
            e.addProperty("last_watched_at", later(e.has("last_watched_at") ? e.get("last_watched_at").getAsString() : null, at));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonObject> s : shows.entrySet()) {
            JsonArray sa = new JsonArray();
            for (Map.Entry<Integer, TreeMap<Integer, JsonObject>> season : seasons.get(s.getKey()).entrySet()) {
                JsonObject so = new JsonObject();
                so.addProperty("number", season.getKey());
                JsonArray eps = new JsonArray();
                for (JsonObject e : season.getValue().values()) eps.add(e);
                so.add("episodes", eps);
                sa.add(so);
            }
            s.getValue().add("seasons", sa);
            out.add(s.getValue());
        }
        return out;
    }

    /** Aired and completed episodes per season (specials left out), from the show's episodes and the history. */
    private void progress(Request req, String id) throws IOException {
        // Trakt's hidden, specials, count_specials and last_activity query parameters are ignored,
        // so specials are always left out. The answer also has no last_episode, reset_at or
        // hidden_seasons, which Trakt includes.
        JsonObject show = find("shows", id);
        if (show == null) {
            req.notFound();
            return;
        }
        Map<String, String> lastWatched = new HashMap<>();
        for (JsonObject h : history) {
            if (!h.get("type").getAsString().equals("episode") || !h.getAsJsonObject("show").get("ids").equals(show.get("ids"))) continue;
            JsonObject ep = h.getAsJsonObject("episode");
            String key = ep.get("season").getAsInt() + "x" + ep.get("number").getAsInt();
            lastWatched.put(key, later(lastWatched.get(key), h.get("watched_at").getAsString()));
        }
        int aired = 0;
        int completed = 0;
        String last = null;
        JsonObject next = null;
        JsonArray seasonsOut = new JsonArray();
        if (show.has("seasons")) {
            for (JsonElement s : show.getAsJsonArray("seasons")) {
                int season = s.getAsJsonObject().get("number").getAsInt();
                if (season == 0) continue;
                int sAired = 0;
                int sCompleted = 0;
                JsonArray eps = new JsonArray();
                for (JsonElement x : s.getAsJsonObject().getAsJsonArray("episodes")) {
                    JsonObject episode = x.getAsJsonObject();
                    if (!aired(episode)) continue;
                    sAired++;
                    String at = lastWatched.get(season + "x" + episode.get("number").getAsInt());
                    JsonObject e = new JsonObject();
                    e.add("number", episode.get("number"));
                    e.addProperty("completed", at != null);
                    e.addProperty("last_watched_at", at);
                    eps.add(e);
                    if (at != null) {
                        sCompleted++;
                        last = later(last, at);
                    } else if (next == null) {
                        next = episodeDto(season, episode);
                    }
                }
                JsonObject so = new JsonObject();
                so.addProperty("number", season);
                so.addProperty("aired", sAired);
                so.addProperty("completed", sCompleted);
                so.add("episodes", eps);
                seasonsOut.add(so);
                aired += sAired;
                completed += sCompleted;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("aired", aired);
        out.addProperty("completed", completed);
        out.addProperty("last_watched_at", last);
        out.add("seasons", seasonsOut);
        out.add("next_episode", next);
        req.json(200, out);
    }

    // ---- watchlist and lists ----

    private static JsonArray itemsOfType(List<JsonObject> items, String type) {
        String wanted = type.endsWith("s") ? type.substring(0, type.length() - 1) : type;
        JsonArray out = new JsonArray();
        for (JsonObject o : items) if (o.get("type").getAsString().equals(wanted)) out.add(o);
        return out;
    }

    /** Movies and shows of a body as list entries (rank, listed_at, type, movie|show). */
    private List<JsonObject> entries(JsonObject body, Map<String, JsonArray> notFound) {
        // Only movies and shows are taken. Trakt watchlists also accept seasons and episodes, and
        // its lists accept people as well; here those keys are dropped without any not_found
        // entry.
        List<JsonObject> out = new ArrayList<>();
        for (String group : List.of("movies", "shows")) {
            if (!body.has(group)) continue;
            for (JsonElement e : body.getAsJsonArray(group)) {
                JsonObject t = findByIds(group, e.getAsJsonObject());
                if (t == null) {
                    notFound.get(group).add(e);
                    continue;
                }
                String type = group.equals("movies") ? "movie" : "show";
                JsonObject o = new JsonObject();
                o.addProperty("listed_at", now());
                o.addProperty("type", type);
                o.add(type, bare(t));
                out.add(o);
            }
        }
        return out;
    }

    private static boolean sameEntry(JsonObject a, JsonObject b) {
        String type = a.get("type").getAsString();
        return type.equals(b.get("type").getAsString()) && a.getAsJsonObject(type).get("ids").equals(b.getAsJsonObject(type).get("ids"));
    }

    private void addItems(Request req, List<JsonObject> target) throws IOException {
        Map<String, JsonArray> nf = notFoundLists();
        int movies = 0;
        int shows = 0;
        int[] existing = new int[2];
        for (JsonObject entry : entries(req.jsonBody().getAsJsonObject(), nf)) {
            if (target.stream().anyMatch(t -> sameEntry(t, entry))) {
                existing[entry.get("type").getAsString().equals("movie") ? 0 : 1]++;
                continue;
            }
            entry.addProperty("id", nextId++);
            entry.addProperty("rank", target.size() + 1);
            target.add(entry);
            if (entry.get("type").getAsString().equals("movie")) movies++;
            else shows++;
        }
        JsonObject out = syncResult("added", movies, 0, shows, nf);
        JsonObject ex = new JsonObject();
        ex.addProperty("movies", existing[0]);
        ex.addProperty("shows", existing[1]);
        out.add("existing", ex);
        req.json(201, out);
    }

    private void removeItems(Request req, List<JsonObject> target) throws IOException {
        Map<String, JsonArray> nf = notFoundLists();
        List<JsonObject> named = entries(req.jsonBody().getAsJsonObject(), nf);
        int[] counts = new int[2];
        target.removeIf(t -> {
            boolean hit = named.stream().anyMatch(n -> sameEntry(n, t));
            if (hit) counts[t.get("type").getAsString().equals("movie") ? 0 : 1]++;
            return hit;
        });
        for (int i = 0; i < target.size(); i++) target.get(i).addProperty("rank", i + 1);
        req.json(200, syncResult("deleted", counts[0], 0, counts[1], nf));
    }

    private JsonObject findList(String id) {
        for (JsonObject l : lists) {
            JsonObject ids = l.getAsJsonObject("ids");
            if (ids.get("trakt").getAsString().equals(id) || ids.get("slug").getAsString().equals(id)) return l;
        }
        return null;
    }

    private static String slug(String name) {
        return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    private void userLists(Request req) throws IOException {
        List<String> m;
        if ((m = req.match("GET", "users/*/lists")) != null) {
            req.json(200, toArray(lists));
        } else if ((m = req.match("POST", "users/*/lists")) != null) {
            JsonObject body = req.jsonBody().getAsJsonObject();
            if (!body.has("name") || body.get("name").getAsString().isBlank()) {
                req.json(422, error("name is required"));
                return;
            }
            long id = nextId++;
            JsonObject l = new JsonObject();
            l.addProperty("name", body.get("name").getAsString());
            l.add("description", body.has("description") ? body.get("description") : null);
            l.addProperty("privacy", body.has("privacy") ? body.get("privacy").getAsString() : "private");
            l.addProperty("item_count", 0);
            l.addProperty("created_at", now());
            l.addProperty("updated_at", now());
            l.addProperty("rank", lists.size() + 1);
            JsonObject ids = new JsonObject();
            ids.addProperty("trakt", id);
            ids.addProperty("slug", slug(body.get("name").getAsString()));
            l.add("ids", ids);
            lists.add(l);
            listItems.put(id, new ArrayList<>());
            req.json(201, l);
        } else if ((m = req.match("POST", "users/*/lists/reorder")) != null) {
            JsonArray rank = req.jsonBody().getAsJsonObject().getAsJsonArray("rank");
            List<JsonObject> ordered = new ArrayList<>();
            JsonArray skipped = new JsonArray();
            for (JsonElement e : rank) {
                JsonObject l = findList(e.getAsString());
                if (l == null) skipped.add(e);
                else if (!ordered.contains(l)) ordered.add(l);
            }
            for (JsonObject l : lists) if (!ordered.contains(l)) ordered.add(l);
            lists.clear();
            lists.addAll(ordered);
            for (int i = 0; i < lists.size(); i++) lists.get(i).addProperty("rank", i + 1);
            JsonObject out = new JsonObject();
            out.addProperty("updated", rank.size() - skipped.size());
            out.add("skipped_ids", skipped);
            req.json(200, out);
        } else if ((m = req.match("PUT", "users/*/lists/*")) != null) {
            JsonObject l = findList(m.get(1));
            if (l == null) {
                req.notFound();
                return;
            }
            JsonObject body = req.jsonBody().getAsJsonObject();
            for (String k : List.of("name", "description", "privacy")) if (body.has(k)) l.add(k, body.get(k));
            if (body.has("name")) l.getAsJsonObject("ids").addProperty("slug", slug(body.get("name").getAsString()));
            l.addProperty("updated_at", now());
            req.json(200, l);
        } else if ((m = req.match("DELETE", "users/*/lists/*")) != null) {
            JsonObject l = findList(m.get(1));
            if (l == null) {
                req.notFound();
                return;
            }
            lists.remove(l);
            listItems.remove(l.getAsJsonObject("ids").get("trakt").getAsLong());
            req.empty(204);
        } else if ((m = req.match("GET", "users/*/lists/*/items")) != null || (m = req.match("GET", "users/*/lists/*/items/*")) != null) {
            JsonObject l = findList(m.get(1));
            if (l == null) {
                req.notFound();
                return;
            }
            List<JsonObject> items = listItems.get(l.getAsJsonObject("ids").get("trakt").getAsLong());
            req.json(200, m.size() == 3 ? itemsOfType(items, m.get(2)) : toArray(items));
        } else if ((m = req.match("POST", "users/*/lists/*/items")) != null || (m = req.match("POST", "users/*/lists/*/items/remove")) != null) {
            JsonObject l = findList(m.get(1));
            if (l == null) {
                req.notFound();
                return;
            }
            List<JsonObject> items = listItems.get(l.getAsJsonObject("ids").get("trakt").getAsLong());
            if (req.segments.get(req.segments.size() - 1).equals("remove")) removeItems(req, items);
            else addItems(req, items);
            l.addProperty("item_count", items.size());
            l.addProperty("updated_at", now());
        } else {
            req.notFound();
        }
    }

    // ---- comments ----

    /** A comment as Trakt answers it, from a data-file or posted comment. */
    private JsonObject comment(JsonObject src) {
        JsonObject c = new JsonObject();
        c.addProperty("id", src.has("id") ? src.get("id").getAsLong() : nextId++);
        c.add("comment", src.get("comment"));
        c.addProperty("spoiler", src.has("spoiler") && src.get("spoiler").getAsBoolean());
        c.addProperty("review", src.get("comment").getAsString().split("\\s+").length >= 200);
        c.addProperty("parent_id", 0);
        c.addProperty("created_at", src.has("created_at") ? src.get("created_at").getAsString() : now());
        c.addProperty("updated_at", src.has("created_at") ? src.get("created_at").getAsString() : now());
        c.addProperty("replies", 0);
        c.addProperty("likes", src.has("likes") ? src.get("likes").getAsInt() : 0);
        c.add("user", src.has("user") ? src.get("user") : data.get("user"));
        // Which title it is on; left out of answers.
        for (String k : List.of("movie", "show")) if (src.has(k)) c.add("_" + k, src.getAsJsonObject(k).get("ids"));
        return c;
    }

    private void listComments(Request req, String group, String id) throws IOException {
        // Only movie and show comments exist here, while Trakt also serves comments on seasons,
        // episodes and lists.
        if (!group.equals("movies") && !group.equals("shows")) {
            req.notFound();
            return;
        }
        JsonObject title = find(group, id);
        if (title == null) {
            req.notFound();
            return;
        }
        String key = "_" + (group.equals("movies") ? "movie" : "show");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : comments) {
            JsonElement ids = c.get(key);
            if (ids == null) continue;
            JsonObject ido = ids.getAsJsonObject();
            boolean same = false;
            for (String k : ido.keySet()) {
                JsonObject tids = title.getAsJsonObject("ids");
                if (tids.has(k) && tids.get(k).getAsString().equals(ido.get(k).getAsString())) same = true;
            }
            if (!same) continue;
            JsonObject out = c.deepCopy();
            out.remove("_movie");
            out.remove("_show");
            items.add(out);
        }
        String sort = req.segments.size() == 4 ? req.segments.get(3) : "newest";
        Comparator<JsonObject> byDate = Comparator.comparing(o -> o.get("created_at").getAsString());
        // Any sort other than oldest and likes falls back to newest, including Trakt's replies,
        // highest, lowest and plays sorts.
        switch (sort) {
            case "oldest" -> items.sort(byDate);
            case "likes" -> items.sort(Comparator.comparingInt((JsonObject o) -> o.get("likes").getAsInt()).reversed());
            default -> items.sort(byDate.reversed());
        }
        paged(req, items);
    }

    private void postComment(Request req) throws IOException {
        JsonObject body = req.jsonBody().getAsJsonObject();
        JsonObject target = null;
        if (body.has("movie")) target = findByIds("movies", body.getAsJsonObject("movie"));
        else if (body.has("show")) target = findByIds("shows", body.getAsJsonObject("show"));
        // No minimum length is checked, whereas Trakt rejects a comment of fewer than five words
        // with 422.
        if (target == null || !body.has("comment")) {
            req.json(422, error("a comment and a known movie or show are required"));
            return;
        }
        JsonObject src = new JsonObject();
        src.add("comment", body.get("comment"));
        if (body.has("spoiler")) src.add("spoiler", body.get("spoiler"));
        JsonObject on = new JsonObject();
        on.add("ids", target.get("ids"));
        src.add(body.has("movie") ? "movie" : "show", on);
        JsonObject c = comment(src);
        comments.add(c);
        JsonObject out = c.deepCopy();
        out.remove("_movie");
        out.remove("_show");
        req.json(201, out);
    }
}
