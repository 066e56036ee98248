/*
 * Stand-in for the backend trailer resolver (a YouTube video id to a playable URL), which the app
 * asks when its in-app extraction finds no stream. Answers from a JSON data file; not the app's
 * code.
 */
package stubservers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.List;

/**
 * Data file (trailer.json): "trailers", each a YouTube "videoId" and the "file" its URL names under
 * media/ of this server (the files are not there: the URLs resolve but do not play).
 */
final class TrailerServer extends StubServer {
    private final JsonObject data;
    private String baseUrl = "";

    TrailerServer(JsonObject data) {
        this.data = data;
    }

    @Override
    String name() {
        return "trailer";
    }

    @Override
    List<String> routes() {
        return List.of("GET trailer?videoId=&title=&year=");
    }

    @Override
    String start(int port) throws IOException {
        baseUrl = super.start(port);
        return baseUrl;
    }

    @Override
    void handle(Request req) throws IOException {
        if (req.match("GET", "trailer") == null) {
            req.notFound();
            return;
        }
        String videoId = req.param("videoId");
        if (videoId == null) {
            req.json(400, error("videoId is required"));
            return;
        }
        for (JsonElement e : data.getAsJsonArray("trailers")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.get("videoId").getAsString().equals(videoId)) continue;
            JsonObject out = new JsonObject();
            out.addProperty("url", baseUrl + "media/" + t.get("file").getAsString());
            req.json(200, out);
            return;
        }
        req.json(404, error("no trailer for " + videoId));
    }
}
