/*
 * Stand-in for the release feed the update check reads (GitHub-releases shaped: tag_name, name,
 * body, assets[].browser_download_url / size / content_type), and for the asset downloads. Answers
 * from a JSON data file and the files beside it; not the app's code.
 */
package stubservers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Data file (releases.json): "owner", "repo" and "releases", each with tag_name, name, body,
 * published_at, draft, prerelease and "assets" (name, file relative to the data directory,
 * content_type). Asset size and download URL are worked out from the file and the base URL.
 */
final class ReleaseFeedServer extends StubServer {
    private final JsonObject data;
    private final Path dataDir;
    private String baseUrl = "";

    ReleaseFeedServer(JsonObject data, Path dataDir) {
        this.data = data;
        this.dataDir = dataDir;
    }

    @Override
    String name() {
        return "releases";
    }

    @Override
    String start(int port) throws IOException {
        baseUrl = super.start(port);
        return baseUrl;
    }

    @Override
    List<String> routes() {
        String r = "repos/" + data.get("owner").getAsString() + "/" + data.get("repo").getAsString();
        return List.of("GET " + r + "/releases/latest   (newest published, not draft or prerelease)",
                "GET " + r + "/releases   GET " + r + "/releases/tags/{tag}",
                "GET download/{tag}/{asset name}   (the asset's bytes)");
    }

    @Override
    void handle(Request req) throws IOException {
        List<String> m;
        String owner = data.get("owner").getAsString();
        String repo = data.get("repo").getAsString();
        if ((m = req.match("GET", "download/*/*")) != null || (m = req.match("HEAD", "download/*/*")) != null) {
            download(req, m.get(0), m.get(1));
            return;
        }
        if (req.segments.size() < 4 || !req.segments.get(0).equals("repos") || !req.segments.get(1).equals(owner)
                || !req.segments.get(2).equals(repo)) {
            req.notFound();
            return;
        }
        List<JsonObject> published = published();
        // GitHub's list endpoint pages its answer through per_page and page, but this stub ignores
        // both and returns every published release in one array.
        if ((m = req.match("GET", "repos/*/*/releases")) != null) {
            JsonArray out = new JsonArray();
            for (JsonObject r : published) out.add(release(r));
            req.json(200, out);
        } else if ((m = req.match("GET", "repos/*/*/releases/latest")) != null) {
            for (JsonObject r : published) {
                if (!flag(r, "prerelease")) {
                    req.json(200, release(r));
                    return;
                }
            }
            req.json(404, notFound());
        } else if ((m = req.match("GET", "repos/*/*/releases/tags/*")) != null) {
            for (JsonObject r : published) {
                if (r.get("tag_name").getAsString().equals(m.get(2))) {
                    req.json(200, release(r));
                    return;
                }
            }
            req.json(404, notFound());
        } else {
            req.notFound();
        }
    }

    private static JsonObject notFound() {
        JsonObject o = new JsonObject();
        o.addProperty("message", "Not Found");
        return o;
    }

    private static boolean flag(JsonObject r, String key) {
        return r.has(key) && r.get(key).getAsBoolean();
    }

    /** Releases that are not drafts, newest published first. */
    private List<JsonObject> published() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("releases")) if (!flag(e.getAsJsonObject(), "draft")) out.add(e.getAsJsonObject());
        out.sort(Comparator.comparing((JsonObject r) -> r.get("published_at").getAsString()).reversed());
        return out;
    }

    private JsonObject release(JsonObject r) throws IOException {
        JsonObject out = new JsonObject();
        // Releases here carry only these fields, and assets carry only name, download URL, size
        // and content type. GitHub's release and asset objects also have ids, html_url, the author
        // and per-asset download counts.
        for (String k : List.of("tag_name", "name", "body", "draft", "prerelease", "published_at")) if (r.has(k)) out.add(k, r.get(k));
        String tag = r.get("tag_name").getAsString();
        JsonArray assets = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("assets")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            String name = a.get("name").getAsString();
            o.addProperty("name", name);
            o.addProperty("browser_download_url", baseUrl + "download/" + tag + "/" + name);
            o.addProperty("size", Files.size(dataDir.resolve(a.get("file").getAsString())));
            o.add("content_type", a.get("content_type"));
            assets.add(o);
        }
        out.add("assets", assets);
        return out;
    }

    private void download(Request req, String tag, String name) throws IOException {
        for (JsonElement e : data.getAsJsonArray("releases")) {
            JsonObject r = e.getAsJsonObject();
            if (!r.get("tag_name").getAsString().equals(tag)) continue;
            for (JsonElement a : r.getAsJsonArray("assets")) {
                JsonObject asset = a.getAsJsonObject();
                if (asset.get("name").getAsString().equals(name)) {
                    req.bytes(200, asset.get("content_type").getAsString(), Files.readAllBytes(dataDir.resolve(asset.get("file").getAsString())));
                    return;
                }
            }
        }
        req.json(404, notFound());
    }
}
