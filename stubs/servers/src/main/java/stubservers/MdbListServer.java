/*
 * Stand-in for the MDBList API (key check and ratings, as MDBListApi calls them). Answers from a
 * JSON data file; not the app's code.
 */
package stubservers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.List;

/**
 * Data file (mdblist.json): "apiKeys" (key to user), "titles" (each with "mediatype" movie or
 * show, "ids" by provider and "ratings" by rating type: imdb, tmdb, trakt, letterboxd, tomatoes,
 * audience, metacritic).
 */
final class MdbListServer extends StubServer {
    private final JsonObject data;

    MdbListServer(JsonObject data) {
        this.data = data;
    }

    @Override
    String name() {
        return "mdblist";
    }

    @Override
    List<String> routes() {
        return List.of("GET user?apikey=   (200 with the key's user, 403 for an unknown key)",
                "POST rating/{movie|show}/{ratingType}?apikey= {ids: [...], provider}");
    }

    @Override
    void handle(Request req) throws IOException {
        String key = req.param("apikey");
        JsonObject keys = data.getAsJsonObject("apiKeys");
        if (key == null || !keys.has(key)) {
            req.json(403, error("Invalid API key!"));
            return;
        }
        List<String> m;
        if ((m = req.match("GET", "user")) != null) {
            req.json(200, keys.getAsJsonObject(key));
        } else if ((m = req.match("POST", "rating/*/*")) != null) {
            rating(req, m.get(0), m.get(1));
        } else {
            req.notFound();
        }
    }

    /** One entry per requested id; an id with no title or no rating of the type gets a null rating. */
    private void rating(Request req, String mediaType, String ratingType) throws IOException {
        JsonObject body = req.jsonBody().getAsJsonObject();
        String provider = body.get("provider").getAsString();
        JsonArray ratings = new JsonArray();
        for (JsonElement idElement : body.getAsJsonArray("ids")) {
            String id = idElement.getAsString();
            JsonObject entry = new JsonObject();
            entry.addProperty("id", id);
            entry.add("rating", null);
            for (JsonElement t : data.getAsJsonArray("titles")) {
                JsonObject title = t.getAsJsonObject();
                JsonObject ids = title.getAsJsonObject("ids");
                if (!title.get("mediatype").getAsString().equals(mediaType) || !ids.has(provider)
                        || !ids.get(provider).getAsString().equals(id)) continue;
                JsonObject r = title.getAsJsonObject("ratings");
                if (r.has(ratingType)) entry.add("rating", r.get(ratingType));
            }
            ratings.add(entry);
        }
        JsonObject out = new JsonObject();
        out.add("ratings", ratings);
        req.json(200, out);
    }
}
