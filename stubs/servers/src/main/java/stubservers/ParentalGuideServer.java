/*
 * Stand-in for the parental-guide service (content warnings of a title or an episode by IMDb id).
 * Answers from a JSON data file; not the app's code.
 */
package stubservers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.List;

/**
 * Data file (parentalguide.json): "guides", each with imdb_id, season and episode for an episode
 * (absent for a title) and "parentalGuide": nudity, violence, profanity, alcohol, frightening, each
 * none, mild, moderate or severe.
 */
final class ParentalGuideServer extends StubServer {
    private final JsonObject data;

    ParentalGuideServer(JsonObject data) {
        this.data = data;
    }

    @Override
    String name() {
        return "parentalguide";
    }

    @Override
    List<String> routes() {
        return List.of("GET movie/{imdbId}", "GET tv/{imdbId}/{season}/{episode}");
    }

    @Override
    void handle(Request req) throws IOException {
        List<String> m = req.match("GET", "movie/*");
        if (m == null) m = req.match("GET", "tv/*/*/*");
        if (m == null) {
            req.notFound();
            return;
        }
        JsonObject out = new JsonObject();
        out.addProperty("imdbId", m.get(0));
        if (m.size() == 3) {
            out.addProperty("seriesId", m.get(0));
            out.addProperty("season", Integer.parseInt(m.get(1)));
            out.addProperty("episode", Integer.parseInt(m.get(2)));
        }
        // A title or episode the data does not hold answers with hasData false.
        out.addProperty("hasData", false);
        for (JsonElement e : data.getAsJsonArray("guides")) {
            JsonObject g = e.getAsJsonObject();
            boolean episode = g.has("season");
            if (!g.get("imdb_id").getAsString().equals(m.get(0)) || episode != (m.size() == 3)) continue;
            if (episode && (!g.get("season").getAsString().equals(m.get(1)) || !g.get("episode").getAsString().equals(m.get(2)))) continue;
            out.add("parentalGuide", g.get("parentalGuide"));
            out.addProperty("hasData", true);
        }
        out.addProperty("cached", false);
        req.json(200, out);
    }
}
