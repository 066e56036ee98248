/*
 * Stand-in for the AniSkip API v2 (skip times by MyAnimeList id and episode). Answers from a JSON
 * data file; not the app's code.
 */
package stubservers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.List;

/**
 * Data file (aniskip.json): "skipTimes", each with malId, episode, skipType (op, ed, mixed-op,
 * mixed-ed, recap), startTime, endTime (seconds) and episodeLength.
 */
final class AniSkipServer extends StubServer {
    private final JsonObject data;

    AniSkipServer(JsonObject data) {
        this.data = data;
    }

    @Override
    String name() {
        return "aniskip";
    }

    @Override
    List<String> routes() {
        return List.of("GET v2/skip-times/{malId}/{episode}?types[]=op&types[]=ed...&episodeLength=   (0 accepts every length)");
    }

    @Override
    void handle(Request req) throws IOException {
        List<String> m = req.match("GET", "v2/skip-times/*/*");
        if (m == null) {
            req.notFound();
            return;
        }
        List<String> types = req.query.get("types[]");
        if (types == null || types.isEmpty()) {
            req.json(400, error("types[] is required"));
            return;
        }
        double length = req.param("episodeLength") != null ? Double.parseDouble(req.param("episodeLength")) : 0.0;
        JsonArray results = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("skipTimes")) {
            JsonObject s = e.getAsJsonObject();
            if (!s.get("malId").getAsString().equals(m.get(0)) || !s.get("episode").getAsString().equals(m.get(1))) continue;
            if (!types.contains(s.get("skipType").getAsString())) continue;
            // A submission counts for an episode of about the same length (within a second).
            if (length != 0.0 && Math.abs(s.get("episodeLength").getAsDouble() - length) > 1.0) continue;
            JsonObject interval = new JsonObject();
            interval.add("startTime", s.get("startTime"));
            interval.add("endTime", s.get("endTime"));
            JsonObject r = new JsonObject();
            r.add("interval", interval);
            r.add("skipType", s.get("skipType"));
            r.addProperty("skipId", s.get("malId").getAsString() + "-" + s.get("episode").getAsString() + "-" + s.get("skipType").getAsString());
            r.add("episodeLength", s.get("episodeLength"));
            results.add(r);
        }
        JsonObject out = new JsonObject();
        out.addProperty("found", results.size() > 0);
        out.add("results", results);
        out.addProperty("message", results.size() > 0 ? "Successfully found skip times" : "No skip times found");
        out.addProperty("statusCode", results.size() > 0 ? 200 : 404);
        req.json(results.size() > 0 ? 200 : 404, out);
    }
}
