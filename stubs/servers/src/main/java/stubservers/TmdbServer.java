/*
 * Stand-in for TMDB API v3 (the endpoints TmdbApi calls). Answers from a JSON data file; not the
 * app's code.
 */
package stubservers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Data file (tmdb.json): "apiKey", "movies" and "tv" (id to details, each with optional
 * "credits", "images", "videos", "release_dates", "content_ratings", a show also "external_ids"), "collections" (id to
 * id/name), "companies" and "networks" (id to details) and "people" (id to person details). Parts,
 * recommendations, discover pages and combined credits are worked out from the titles.
 */
final class TmdbServer extends StubServer {
    /** Keys of a title that are its sub-resources, not part of its details answer. */
    private static final Set<String> SUB_KEYS = Set.of("credits", "images", "videos", "release_dates", "content_ratings", "external_ids");

    private final JsonObject data;

    TmdbServer(JsonObject data) {
        this.data = data;
    }

    @Override
    String name() {
        return "tmdb";
    }

    @Override
    List<String> routes() {
        return List.of("every route takes ?api_key= (the data file's apiKey, else 401)",
                "GET movie/{id}?language=   GET tv/{id}?language=",
                "GET movie/{id}/credits   GET tv/{id}/credits",
                "GET movie/{id}/images?include_image_language=   GET tv/{id}/images?include_image_language=",
                "GET tv/{id}/content_ratings   GET movie/{id}/release_dates",
                "GET movie/{id}/videos?language=   GET tv/{id}/videos?language=",
                "GET movie/{id}/recommendations   GET tv/{id}/recommendations",
                "GET collection/{id}   GET company/{id}   GET network/{id}",
                "GET discover/{movie|tv}?with_companies=&with_networks=&sort_by=&page=",
                "GET person/{id}   GET person/{id}/combined_credits",
                "GET find/{imdb id}?external_source=imdb_id");
    }

    @Override
    void handle(Request req) throws IOException {
        // Only the api_key query parameter is checked; TMDB also accepts a bearer token in the
        // Authorization header, which this stub answers with 401.
        if (!data.get("apiKey").getAsString().equals(req.param("api_key"))) {
            JsonObject err = new JsonObject();
            err.addProperty("status_code", 7);
            err.addProperty("status_message", "Invalid API key: You must be granted a valid key.");
            err.addProperty("success", false);
            req.json(401, err);
            return;
        }
        List<String> m;
        if ((m = req.match("GET", "*/*")) != null) {
            if (m.get(0).equals("find")) {
                // The external_source parameter is ignored, so every id is matched as an IMDb id.
                // Only movie_results and tv_results come back, whereas TMDB also returns person,
                // episode and season result lists.
                req.json(200, find(m.get(1)));
            } else if (m.get(0).equals("collection")) {
                collection(req, m.get(1));
            } else if (m.get(0).equals("company") || m.get(0).equals("network")) {
                JsonObject entity = lookup(m.get(0).equals("company") ? "companies" : "networks", m.get(1));
                if (entity == null) missing(req);
                else req.json(200, entity);
            } else if (m.get(0).equals("discover") && (m.get(1).equals("movie") || m.get(1).equals("tv"))) {
                req.json(200, discover(m.get(1), req));
            } else if (m.get(0).equals("person")) {
                JsonObject person = lookup("people", m.get(1));
                if (person == null) missing(req);
                else req.json(200, person);
            } else {
                JsonObject title = title(m.get(0), m.get(1));
                if (title == null) {
                    missing(req);
                    return;
                }
                // The language parameter is ignored and details come back as stored, unlike TMDB,
                // which gives names and overviews in the requested language.
                JsonObject details = new JsonObject();
                for (String k : title.keySet()) if (!SUB_KEYS.contains(k)) details.add(k, title.get(k));
                req.json(200, details);
            }
        } else if ((m = req.match("GET", "person/*/combined_credits")) != null) {
            if (lookup("people", m.get(0)) == null) missing(req);
            else req.json(200, combinedCredits(Integer.parseInt(m.get(0))));
        } else if ((m = req.match("GET", "*/*/*")) != null) {
            JsonObject title = title(m.get(0), m.get(1));
            if (title == null) {
                missing(req);
                return;
            }
            int id = Integer.parseInt(m.get(1));
            switch (m.get(2)) {
                case "credits" -> req.json(200, withId(id, title.has("credits") ? title.getAsJsonObject("credits").deepCopy() : emptyCredits()));
                case "images" -> req.json(200, images(id, title, req.param("include_image_language")));
                case "videos" -> req.json(200, videos(id, title, req.param("language")));
                case "recommendations" -> req.json(200, recommendations(m.get(0), title));
                case "release_dates" -> sub(req, id, title, "release_dates", m.get(0).equals("movie"));
                case "content_ratings" -> sub(req, id, title, "content_ratings", m.get(0).equals("tv"));
                default -> req.notFound();
            }
        } else {
            req.notFound();
        }
    }

    /** The movies whose imdb_id and the shows whose external_ids.imdb_id is [imdbId]. */
    private JsonObject find(String imdbId) {
        JsonObject out = new JsonObject();
        for (String group : List.of("movies", "tv")) {
            JsonArray results = new JsonArray();
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject(group).entrySet()) {
                JsonObject title = e.getValue().getAsJsonObject();
                JsonObject ids = title.has("external_ids") ? title.getAsJsonObject("external_ids") : title;
                if (ids.has("imdb_id") && imdbId.equals(ids.get("imdb_id").getAsString())) {
                    JsonObject result = new JsonObject();
                    result.add("id", title.get("id"));
                    result.add(group.equals("movies") ? "title" : "name", title.get(group.equals("movies") ? "title" : "name"));
                    results.add(result);
                }
            }
            out.add(group.equals("movies") ? "movie_results" : "tv_results", results);
        }
        return out;
    }

    private static void missing(Request req) throws IOException {
        JsonObject err = new JsonObject();
        err.addProperty("status_code", 34);
        err.addProperty("status_message", "The resource you requested could not be found.");
        err.addProperty("success", false);
        req.json(404, err);
    }

    private JsonObject lookup(String group, String id) {
        JsonObject g = data.getAsJsonObject(group);
        return g != null && g.has(id) ? g.getAsJsonObject(id) : null;
    }

    private JsonObject title(String kind, String id) {
        if (!kind.equals("movie") && !kind.equals("tv")) return null;
        return lookup(kind.equals("movie") ? "movies" : "tv", id);
    }

    private static JsonObject withId(int id, JsonObject o) {
        o.addProperty("id", id);
        return o;
    }

    private static JsonObject emptyCredits() {
        JsonObject o = new JsonObject();
        o.add("cast", new JsonArray());
        o.add("crew", new JsonArray());
        return o;
    }

    private static void sub(Request req, int id, JsonObject title, String key, boolean allowed) throws IOException {
        if (!allowed) {
            req.notFound();
            return;
        }
        JsonArray results = title.has(key) ? title.getAsJsonArray(key) : new JsonArray();
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.add("results", results);
        req.json(200, out);
    }

    /** Images whose iso_639_1 is among the comma-separated languages ("null" for none); all without the parameter. */
    private static JsonObject images(int id, JsonObject title, String includeLanguages) {
        Set<String> langs = null;
        if (includeLanguages != null) {
            langs = new HashSet<>();
            for (String l : includeLanguages.split(",")) langs.add(l.trim());
        }
        JsonObject src = title.has("images") ? title.getAsJsonObject("images") : new JsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        for (String kind : List.of("backdrops", "logos", "posters")) {
            JsonArray list = new JsonArray();
            if (src.has(kind)) {
                for (JsonElement e : src.getAsJsonArray(kind)) {
                    JsonElement lang = e.getAsJsonObject().get("iso_639_1");
                    String l = lang == null || lang.isJsonNull() ? "null" : lang.getAsString();
                    if (langs == null || langs.contains(l)) list.add(e);
                }
            }
            out.add(kind, list);
        }
        return out;
    }

    /** Videos in the request's language (its part before "-"); all without the parameter. */
    private static JsonObject videos(int id, JsonObject title, String language) {
        String lang = language == null ? null : language.split("-")[0];
        JsonArray list = new JsonArray();
        if (title.has("videos")) {
            for (JsonElement e : title.getAsJsonArray("videos")) {
                JsonElement l = e.getAsJsonObject().get("iso_639_1");
                if (lang == null || l == null || l.getAsString().equals(lang)) list.add(e);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.add("results", list);
        return out;
    }

    private static Set<Integer> genreIds(JsonObject title) {
        Set<Integer> out = new HashSet<>();
        if (title.has("genres")) for (JsonElement g : title.getAsJsonArray("genres")) out.add(g.getAsJsonObject().get("id").getAsInt());
        return out;
    }

    private static double vote(JsonObject title) {
        return title.has("vote_average") ? title.get("vote_average").getAsDouble() : 0.0;
    }

    /** The other titles of the same kind that share a genre, most shared genres first, then by vote. */
    private JsonObject recommendations(String kind, JsonObject title) {
        Set<Integer> genres = genreIds(title);
        JsonObject all = data.getAsJsonObject(kind.equals("movie") ? "movies" : "tv");
        List<JsonObject> candidates = new ArrayList<>();
        for (String key : all.keySet()) {
            JsonObject other = all.getAsJsonObject(key);
            if (other.get("id").getAsInt() == title.get("id").getAsInt()) continue;
            Set<Integer> shared = genreIds(other);
            shared.retainAll(genres);
            if (!shared.isEmpty()) candidates.add(other);
        }
        candidates.sort(Comparator.<JsonObject>comparingInt(o -> {
            Set<Integer> shared = genreIds(o);
            shared.retainAll(genres);
            return -shared.size();
        }).thenComparingDouble(o -> -vote(o)));
        JsonArray results = new JsonArray();
        for (JsonObject o : candidates) results.add(summary(kind, o));
        // Every match goes into a single page with total_pages 1, and a page parameter is ignored,
        // whereas TMDB pages recommendations by 20.
        return page(results);
    }

    /** Page size of discover answers, as TMDB's. */
    private static final int PAGE_SIZE = 20;

    /**
     * The titles of the kind made by every company of with_companies and shown on every network
     * of with_networks (ids joined by ',' = all of them, by '|' = any), ordered by sort_by
     * (popularity, vote_average, primary_release_date or first_air_date; .asc or .desc), one page
     * of 20.
     */
    private JsonObject discover(String kind, Request req) {
        boolean movie = kind.equals("movie");
        JsonObject all = data.getAsJsonObject(movie ? "movies" : "tv");
        List<JsonObject> matched = new ArrayList<>();
        for (String key : all.keySet()) {
            JsonObject t = all.getAsJsonObject(key);
            // Only with_companies and with_networks filter here; TMDB's other discover filters,
            // such as genres or dates, are accepted but change nothing.
            if (linked(t, "production_companies", req.param("with_companies")) && linked(t, "networks", req.param("with_networks"))) matched.add(t);
        }
        String sortBy = req.param("sort_by") == null ? "popularity.desc" : req.param("sort_by");
        String field = sortBy.substring(0, sortBy.lastIndexOf('.') < 0 ? sortBy.length() : sortBy.lastIndexOf('.'));
        Comparator<JsonObject> order = switch (field) {
            case "vote_average" -> Comparator.comparingDouble(TmdbServer::vote);
            case "primary_release_date", "release_date", "first_air_date" ->
                    Comparator.comparing(o -> o.has(movie ? "release_date" : "first_air_date") ? o.get(movie ? "release_date" : "first_air_date").getAsString() : "");
            // The data has no popularity: the vote count stands in for it, then the vote.
            default -> Comparator.<JsonObject>comparingInt(o -> o.has("vote_count") ? o.get("vote_count").getAsInt() : 0).thenComparingDouble(TmdbServer::vote);
        };
        matched.sort(sortBy.endsWith(".asc") ? order : order.reversed());
        int page = req.param("page") == null ? 1 : Integer.parseInt(req.param("page"));
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matched.size(), page * PAGE_SIZE); i++) results.add(summary(kind, matched.get(i)));
        JsonObject out = new JsonObject();
        out.addProperty("page", page);
        out.add("results", results);
        out.addProperty("total_pages", Math.max(1, (matched.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        out.addProperty("total_results", matched.size());
        return out;
    }

    /** Whether the title's list under key names the ids of filter (null: no filter). */
    private static boolean linked(JsonObject title, String key, String filter) {
        if (filter == null || filter.isEmpty()) return true;
        Set<String> ids = new HashSet<>();
        if (title.has(key)) for (JsonElement e : title.getAsJsonArray(key)) ids.add(e.getAsJsonObject().get("id").getAsString());
        boolean any = filter.contains("|");
        for (String id : filter.split(any ? "\\|" : ",")) {
            boolean has = ids.contains(id.trim());
            if (any && has) return true;
            if (!any && !has) return false;
        }
        return !any;
    }

    private static JsonObject page(JsonArray results) {
        JsonObject out = new JsonObject();
        out.addProperty("page", 1);
        out.add("results", results);
        out.addProperty("total_pages", 1);
        out.addProperty("total_results", results.size());
        return out;
    }

    /** A title as it appears in lists: the keys of TmdbRecommendationResult. */
    private static JsonObject summary(String kind, JsonObject t) {
        JsonObject o = new JsonObject();
        o.add("id", t.get("id"));
        o.addProperty("media_type", kind);
        boolean movie = kind.equals("movie");
        copy(t, o, movie ? "title" : "name");
        copy(t, o, movie ? "original_title" : "original_name");
        copy(t, o, "original_language");
        copy(t, o, "overview");
        copy(t, o, "poster_path");
        copy(t, o, "backdrop_path");
        copy(t, o, movie ? "release_date" : "first_air_date");
        copy(t, o, "vote_average");
        return o;
    }

    private static void copy(JsonObject from, JsonObject to, String key) {
        if (from.has(key)) to.add(key, from.get(key));
    }

    /** The collection's parts: every movie whose belongs_to_collection names it. */
    private void collection(Request req, String id) throws IOException {
        JsonObject c = lookup("collections", id);
        if (c == null) {
            missing(req);
            return;
        }
        JsonObject out = c.deepCopy();
        JsonArray parts = new JsonArray();
        JsonObject movies = data.getAsJsonObject("movies");
        for (String key : movies.keySet()) {
            JsonObject m = movies.getAsJsonObject(key);
            JsonElement ref = m.get("belongs_to_collection");
            if (ref != null && ref.isJsonObject() && ref.getAsJsonObject().get("id").getAsString().equals(id)) {
                JsonObject part = new JsonObject();
                for (String k : List.of("id", "title", "overview", "poster_path", "backdrop_path", "release_date", "vote_average")) copy(m, part, k);
                parts.add(part);
            }
        }
        out.add("parts", parts);
        req.json(200, out);
    }

    /** Every cast and crew entry of the person across all movies and shows. */
    private JsonObject combinedCredits(int personId) {
        JsonArray cast = new JsonArray();
        JsonArray crew = new JsonArray();
        for (String kind : List.of("movie", "tv")) {
            JsonObject all = data.getAsJsonObject(kind.equals("movie") ? "movies" : "tv");
            if (all == null) continue;
            for (String key : all.keySet()) {
                JsonObject t = all.getAsJsonObject(key);
                if (!t.has("credits")) continue;
                JsonObject credits = t.getAsJsonObject("credits");
                for (String part : List.of("cast", "crew")) {
                    if (!credits.has(part)) continue;
                    for (JsonElement e : credits.getAsJsonArray(part)) {
                        JsonObject c = e.getAsJsonObject();
                        if (c.get("id").getAsInt() != personId) continue;
                        JsonObject entry = summary(kind, t);
                        // TMDB's combined credits entries keep the overview and original titles
                        // and carry a credit_id; this stub strips the former and adds only
                        // character or job.
                        entry.remove("original_title");
                        entry.remove("original_name");
                        entry.remove("original_language");
                        entry.remove("overview");
                        if (part.equals("cast")) {
                            copy(c, entry, "character");
                            cast.add(entry);
                        } else {
                            copy(c, entry, "job");
                            crew.add(entry);
                        }
                    }
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", personId);
        out.add("cast", cast);
        out.add("crew", crew);
        return out;
    }
}
