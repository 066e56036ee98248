/*
 * Stand-in for IntroDB (intro / recap / outro segments of an episode by IMDb id). Answers from a
 * JSON data file; not the app's code.
 */
package stubservers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.List;

/**
 * Data file (introdb.json): "segments", each with imdb_id, season, episode and intro / recap /
 * outro given as start_sec and end_sec (start_ms and end_ms are worked out from them).
 */
final class IntroDbServer extends StubServer {
    private final JsonObject data;

    IntroDbServer(JsonObject data) {
        this.data = data;
    }

    @Override
    String name() {
        return "introdb";
    }

    @Override
    List<String> routes() {
        return List.of("GET segments?imdb_id=&season=&episode=");
    }

    @Override
    void handle(Request req) throws IOException {
        if (req.match("GET", "segments") == null) {
            req.notFound();
            return;
        }
        String imdb = req.param("imdb_id");
        String season = req.param("season");
        String episode = req.param("episode");
        if (imdb == null || season == null || episode == null) {
            req.json(400, error("imdb_id, season and episode are required"));
            return;
        }
        for (JsonElement e : data.getAsJsonArray("segments")) {
            JsonObject s = e.getAsJsonObject();
            if (!s.get("imdb_id").getAsString().equals(imdb) || !s.get("season").getAsString().equals(season)
                    || !s.get("episode").getAsString().equals(episode)) continue;
            JsonObject out = new JsonObject();
            out.addProperty("imdb_id", imdb);
            out.addProperty("season", Integer.parseInt(season));
            out.addProperty("episode", Integer.parseInt(episode));
            for (String kind : List.of("intro", "recap", "outro")) {
                if (!s.has(kind)) {
                    out.add(kind, null);
                    continue;
                }
                JsonObject seg = s.getAsJsonObject(kind).deepCopy();
                seg.addProperty("start_ms", Math.round(seg.get("start_sec").getAsDouble() * 1000));
                seg.addProperty("end_ms", Math.round(seg.get("end_sec").getAsDouble() * 1000));
                out.add(kind, seg);
            }
            req.json(200, out);
            return;
        }
        req.json(404, error("no segments for " + imdb + " S" + season + "E" + episode));
    }
}
