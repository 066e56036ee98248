/*
 * Stand-in for an addon server (the manifest / catalog / meta / stream / subtitles protocol the
 * app's AddonApi reads). Serves the titles of a JSON data file; not the app's code.
 */
package stubservers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Data file (addon.json): "manifest" (id, name, version, description, logo, resources, idPrefixes,
 * and "catalogs" each with type, id, name, pageSize, extras: names among search/genre/skip,
 * optional "genres" to restrict it; the manifest gives genre options from the titles and skip
 * options in steps of pageSize), "metas" (full meta objects), "streams" (video id to streams)
 * and "subtitles" (id to subtitles, each may carry videoHash/videoSize/filename to match on).
 * Files the streams and subtitles point at are served from the data directory's media/ folder;
 * the plugins/ folder is served as a plugin repository (its manifest and scraper scripts).
 */
final class AddonServer extends StubServer {
    /** Keys of a meta that a catalog entry carries (MetaPreviewDto). */
    private static final List<String> PREVIEW_KEYS = List.of("id", "type", "name", "poster", "posterShape",
            "background", "logo", "description", "releaseInfo", "imdbRating", "genres", "runtime", "released");

    private final JsonObject data;
    private final Path mediaDir;
    private final Path pluginsDir;

    AddonServer(JsonObject data, Path dataDir) {
        this.data = data;
        this.mediaDir = dataDir.resolve("media").normalize();
        this.pluginsDir = dataDir.resolve("plugins").normalize();
    }

    @Override
    String name() {
        return "addon";
    }

    @Override
    List<String> routes() {
        return List.of("GET manifest.json",
                "GET catalog/{type}/{id}.json",
                "GET catalog/{type}/{id}/{extra}.json   extra: skip=N, search=Q, genre=G joined with &",
                "GET meta/{type}/{id}.json",
                "GET stream/{type}/{videoId}.json",
                "GET subtitles/{type}/{id}.json",
                "GET subtitles/{type}/{id}/{extra}.json   extra: videoHash=H&videoSize=N&filename=F",
                "GET media/{file}   (files under data/media; honours Range: bytes=a-b)",
                "GET plugins/{file}   (a plugin repository: data/plugins' manifest.json and scrapers)");
    }

    @Override
    void handle(Request req) throws IOException {
        if (!req.method.equals("GET") && !req.method.equals("HEAD")) {
            req.notFound();
            return;
        }
        List<String> s = req.segments;
        if (s.size() == 2 && s.get(0).equals("media")) {
            media(req, s.get(1));
            return;
        }
        if (s.size() == 2 && s.get(0).equals("plugins")) {
            plugin(req, s.get(1));
            return;
        }
        if (s.isEmpty()) {
            req.notFound();
            return;
        }
        // The last segment carries the ".json" suffix.
        String last = s.get(s.size() - 1);
        if (!last.endsWith(".json")) {
            req.notFound();
            return;
        }
        List<String> p = new ArrayList<>(s);
        p.set(p.size() - 1, last.substring(0, last.length() - 5));
        String resource = p.get(0);
        if (p.size() == 1 && resource.equals("manifest")) {
            req.json(200, manifest());
        } else if (resource.equals("catalog") && (p.size() == 3 || p.size() == 4)) {
            catalog(req, p.get(1), p.get(2), p.size() == 4 ? parseExtra(p.get(3)) : Map.of());
        } else if (resource.equals("meta") && p.size() == 3) {
            JsonObject meta = findMeta(p.get(1), p.get(2));
            JsonObject out = new JsonObject();
            out.add("meta", meta);
            req.json(meta == null ? 404 : 200, out);
        } else if (resource.equals("stream") && p.size() == 3) {
            JsonObject out = new JsonObject();
            out.add("streams", streams(p.get(1), p.get(2), "http://" + req.header("Host") + "/"));
            req.json(200, out);
        } else if (resource.equals("subtitles") && (p.size() == 3 || p.size() == 4)) {
            JsonObject out = new JsonObject();
            out.add("subtitles", subtitles(p.get(2), p.size() == 4 ? parseExtra(p.get(3)) : Map.of(),
                    "http://127.0.0.1:" + req.ex.getLocalAddress().getPort() + "/"));
            req.json(200, out);
        } else {
            req.notFound();
        }
    }

    /** "a=1&b=x%20y" as a map of decoded values. */
    static Map<String, String> parseExtra(String extra) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : extra.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(pair.substring(0, eq), Request.decodeQuery(pair.substring(eq + 1)));
        }
        return out;
    }

    private JsonObject manifest() {
        JsonObject src = data.getAsJsonObject("manifest");
        JsonObject m = new JsonObject();
        for (String k : List.of("id", "name", "version", "description", "logo", "resources", "idPrefixes", "behaviorHints")) {
            if (src.has(k)) m.add(k, src.get(k));
        }
        Set<String> types = new LinkedHashSet<>();
        JsonArray catalogs = new JsonArray();
        for (JsonElement e : src.getAsJsonArray("catalogs")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("type", c.get("type").getAsString());
            out.addProperty("id", c.get("id").getAsString());
            if (c.has("name")) out.add("name", c.get("name"));
            JsonArray extra = new JsonArray();
            for (JsonElement x : c.getAsJsonArray("extras")) {
                JsonObject ex = new JsonObject();
                String name = x.getAsString();
                ex.addProperty("name", name);
                if (name.equals("genre")) {
                    JsonArray options = new JsonArray();
                    for (String g : genresOf(c)) options.add(g);
                    ex.add("options", options);
                } else if (name.equals("skip")) {
                    // The skip values of the pages after the first; a client takes the smallest as its page size.
                    JsonArray options = new JsonArray();
                    int size = pageSize(c);
                    int count = catalogItems(c).size();
                    for (int skip = size; skip == size || skip < count; skip += size) options.add(String.valueOf(skip));
                    ex.add("options", options);
                }
                extra.add(ex);
            }
            out.add("extra", extra);
            catalogs.add(out);
        }
        for (JsonElement e : data.getAsJsonArray("metas")) types.add(e.getAsJsonObject().get("type").getAsString());
        JsonArray typeArray = new JsonArray();
        for (String t : types) typeArray.add(t);
        m.add("types", typeArray);
        m.add("catalogs", catalogs);
        return m;
    }

    private static int pageSize(JsonObject catalog) {
        return catalog.has("pageSize") ? catalog.get("pageSize").getAsInt() : 100;
    }

    private JsonObject catalogDef(String type, String id) {
        for (JsonElement e : data.getAsJsonObject("manifest").getAsJsonArray("catalogs")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("type").getAsString().equals(type) && c.get("id").getAsString().equals(id)) return c;
        }
        return null;
    }

    /** The metas a catalog lists: every meta of its type, or those with one of its "genres". */
    private List<JsonObject> catalogItems(JsonObject catalog) {
        String type = catalog.get("type").getAsString();
        Set<String> only = new LinkedHashSet<>();
        if (catalog.has("genres")) for (JsonElement g : catalog.getAsJsonArray("genres")) only.add(g.getAsString());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("metas")) {
            JsonObject m = e.getAsJsonObject();
            if (!m.get("type").getAsString().equals(type)) continue;
            if (!only.isEmpty() && genres(m).stream().noneMatch(only::contains)) continue;
            out.add(m);
        }
        return out;
    }

    private Set<String> genresOf(JsonObject catalog) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject m : catalogItems(catalog)) out.addAll(genres(m));
        return out;
    }

    private static List<String> genres(JsonObject meta) {
        List<String> out = new ArrayList<>();
        if (meta.has("genres")) for (JsonElement g : meta.getAsJsonArray("genres")) out.add(g.getAsString());
        return out;
    }

    private void catalog(Request req, String type, String id, Map<String, String> extra) throws IOException {
        JsonObject def = catalogDef(type, id);
        if (def == null) {
            req.json(404, error("no catalog " + type + "/" + id));
            return;
        }
        Set<String> accepted = new LinkedHashSet<>();
        for (JsonElement x : def.getAsJsonArray("extras")) accepted.add(x.getAsString());
        for (String k : extra.keySet()) {
            if (!accepted.contains(k)) {
                req.json(400, error("catalog " + id + " takes no " + k + " extra"));
                return;
            }
        }
        List<JsonObject> items = catalogItems(def);
        String search = extra.get("search");
        if (search != null) {
            String q = search.toLowerCase(Locale.ROOT);
            items.removeIf(m -> !m.has("name") || !m.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q));
        }
        String genre = extra.get("genre");
        if (genre != null) items.removeIf(m -> !genres(m).contains(genre));
        int skip = extra.containsKey("skip") ? Integer.parseInt(extra.get("skip")) : 0;
        int size = pageSize(def);
        JsonArray metas = new JsonArray();
        for (int i = skip; i < items.size() && i < skip + size; i++) metas.add(preview(items.get(i)));
        JsonObject out = new JsonObject();
        out.add("metas", metas);
        req.json(200, out);
    }

    private static JsonObject preview(JsonObject meta) {
        JsonObject p = new JsonObject();
        for (String k : PREVIEW_KEYS) if (meta.has(k)) p.add(k, meta.get(k));
        return p;
    }

    private JsonObject findMeta(String type, String id) {
        for (JsonElement e : data.getAsJsonArray("metas")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("type").getAsString().equals(type) && m.get("id").getAsString().equals(id)) return m;
        }
        return null;
    }

    /**
     * The streams kept under videoId; URLs the data file gives on the default base
     * (http://127.0.0.1:18080/) point at {@code base}, the address the request came to.
     */
    private JsonArray streams(String type, String videoId, String base) {
        JsonObject all = data.getAsJsonObject("streams");
        if (all != null && all.has(videoId)) {
            return JsonParser.parseString(all.get(videoId).toString().replace("http://127.0.0.1:18080/", base)).getAsJsonArray();
        }
        return new JsonArray();
    }

    /**
     * The subtitles kept under id. An entry that names a videoHash, videoSize or filename is
     * returned only when the request gives the same value (hash-matched results). URLs written for
     * the default port base point at this server's own base.
     */
    private JsonArray subtitles(String id, Map<String, String> extra, String base) {
        JsonArray out = new JsonArray();
        JsonObject all = data.getAsJsonObject("subtitles");
        if (all == null || !all.has(id)) return out;
        for (JsonElement e : all.getAsJsonArray(id)) {
            JsonObject sub = e.getAsJsonObject();
            boolean matches = true;
            for (String k : List.of("videoHash", "videoSize", "filename")) {
                if (sub.has(k) && !sub.get(k).getAsString().equals(extra.get(k))) matches = false;
            }
            if (!matches) continue;
            JsonObject o = new JsonObject();
            for (String k : List.of("id", "url", "lang")) if (sub.has(k)) o.add(k, sub.get(k));
            if (o.has("url")) o.addProperty("url", o.get("url").getAsString().replace("http://127.0.0.1:18080/", base));
            out.add(o);
        }
        return out;
    }

    /**
     * A file of the plugins folder; URLs it gives on the default base (http://127.0.0.1:18080/)
     * point at the address the request came to.
     */
    private void plugin(Request req, String name) throws IOException {
        Path file = pluginsDir.resolve(name).normalize();
        if (!file.startsWith(pluginsDir) || !Files.isRegularFile(file)) {
            req.notFound();
            return;
        }
        String text = Files.readString(file).replace("http://127.0.0.1:18080/", "http://" + req.header("Host") + "/");
        req.bytes(200, name.endsWith(".js") ? "application/javascript" : "application/json",
                text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A file of the media folder, whole or the one byte range asked for. */
    private void media(Request req, String name) throws IOException {
        Path file = mediaDir.resolve(name).normalize();
        if (!file.startsWith(mediaDir) || !Files.isRegularFile(file)) {
            req.notFound();
            return;
        }
        byte[] all = Files.readAllBytes(file);
        String type = URLConnection.guessContentTypeFromName(name);
        if (type == null) type = name.endsWith(".srt") ? "application/x-subrip" : "application/octet-stream";
        req.header("Accept-Ranges", "bytes");
        String range = req.header("Range");
        if (range == null || !range.startsWith("bytes=")) {
            req.bytes(200, type, all);
            return;
        }
        String[] r = range.substring(6).split("-", 2);
        long start;
        long end;
        if (r[0].isEmpty()) {
            start = Math.max(0, all.length - Long.parseLong(r[1]));
            end = all.length - 1;
        } else {
            start = Long.parseLong(r[0]);
            end = r[1].isEmpty() ? all.length - 1 : Math.min(Long.parseLong(r[1]), all.length - 1);
        }
        if (start >= all.length || start > end) {
            req.header("Content-Range", "bytes */" + all.length);
            req.empty(416);
            return;
        }
        req.header("Content-Range", "bytes " + start + "-" + end + "/" + all.length);
        byte[] part = new byte[(int) (end - start + 1)];
        System.arraycopy(all, (int) start, part, 0, part.length);
        req.bytes(206, type, part);
    }
}
