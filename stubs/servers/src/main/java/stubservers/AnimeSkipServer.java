/*
 * Stand-in for the AnimeSkip GraphQL API. Runs the queries it is sent (a small subset of GraphQL:
 * fields, string/enum/number arguments, selection sets) against a JSON data file; not the app's
 * code.
 */
package stubservers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data file (animeskip.json): "clientIds" (accepted X-Client-ID values) and "shows", each with id,
 * name, "externalLinks" (service, serviceId) and "episodes" (id, season, number, name,
 * "timestamps" of at and type). Top-level fields: findShowsByExternalId(service, serviceId),
 * findShow(showId), findEpisodesByShowId(showId).
 */
final class AnimeSkipServer extends StubServer {
    private final JsonObject data;

    AnimeSkipServer(JsonObject data) {
        this.data = data;
    }

    @Override
    String name() {
        return "animeskip";
    }

    @Override
    List<String> routes() {
        return List.of("POST graphql {query} with header X-Client-ID (401 without data for an unknown id)",
                "  query fields: findShowsByExternalId(service: ANILIST, serviceId: \"1\"), findShow(showId:), findEpisodesByShowId(showId:)");
    }

    @Override
    void handle(Request req) throws IOException {
        if (req.match("POST", "graphql") == null) {
            req.notFound();
            return;
        }
        String clientId = req.header("X-Client-ID");
        boolean known = false;
        for (JsonElement e : data.getAsJsonArray("clientIds")) if (e.getAsString().equals(clientId)) known = true;
        if (!known) {
            req.json(401, errors("Invalid client id: " + clientId));
            return;
        }
        String query = req.jsonBody().getAsJsonObject().get("query").getAsString();
        try {
            Parser p = new Parser(query);
            List<Field> fields = p.document();
            JsonObject result = new JsonObject();
            for (Field f : fields) result.add(f.alias, select(resolve(f), f.selection));
            JsonObject out = new JsonObject();
            out.add("data", result);
            req.json(200, out);
        } catch (IllegalArgumentException e) {
            req.json(400, errors(e.getMessage()));
        }
    }

    private static JsonObject errors(String message) {
        JsonObject err = new JsonObject();
        err.addProperty("message", message);
        JsonArray list = new JsonArray();
        list.add(err);
        JsonObject out = new JsonObject();
        out.add("errors", list);
        return out;
    }

    private JsonElement resolve(Field f) {
        JsonArray shows = data.getAsJsonArray("shows");
        switch (f.name) {
            case "findShowsByExternalId": {
                JsonArray out = new JsonArray();
                for (JsonElement s : shows) {
                    for (JsonElement l : s.getAsJsonObject().getAsJsonArray("externalLinks")) {
                        JsonObject link = l.getAsJsonObject();
                        if (link.get("service").getAsString().equals(f.args.get("service"))
                                && link.get("serviceId").getAsString().equals(f.args.get("serviceId"))) {
                            out.add(s);
                            break;
                        }
                    }
                }
                return out;
            }
            case "findShow":
                for (JsonElement s : shows) if (s.getAsJsonObject().get("id").getAsString().equals(f.args.get("showId"))) return s;
                throw new IllegalArgumentException("Show not found: " + f.args.get("showId"));
            case "findEpisodesByShowId":
                for (JsonElement s : shows) {
                    if (s.getAsJsonObject().get("id").getAsString().equals(f.args.get("showId"))) {
                        JsonArray out = new JsonArray();
                        for (JsonElement ep : s.getAsJsonObject().getAsJsonArray("episodes")) {
                            JsonObject copy = ep.getAsJsonObject().deepCopy();
                            JsonObject show = s.getAsJsonObject().deepCopy();
                            show.remove("episodes");
                            copy.add("show", show);
                            out.add(copy);
                        }
                        return out;
                    }
                }
                return new JsonArray();
            default:
                throw new IllegalArgumentException("Cannot query field \"" + f.name + "\" on type \"Query\".");
        }
    }

    /** Keeps only the selected fields, down through objects and lists. */
    private static JsonElement select(JsonElement value, List<Field> selection) {
        if (value == null || value.isJsonNull()) return JsonNull.INSTANCE;
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) out.add(select(e, selection));
            return out;
        }
        // An object field asked for without a selection set comes back whole in this stub, whereas
        // GraphQL rejects such a query as invalid.
        if (!value.isJsonObject() || selection.isEmpty()) return value;
        JsonObject src = value.getAsJsonObject();
        JsonObject out = new JsonObject();
        for (Field f : selection) {
            // __typename gives "Object" for every object in this stub, whereas GraphQL gives the
            // concrete type name of the object.
            if (f.name.equals("__typename")) {
                out.addProperty(f.alias, "Object");
                continue;
            }
            if (!src.has(f.name)) throw new IllegalArgumentException("Cannot query field \"" + f.name + "\"");
            out.add(f.alias, select(src.get(f.name), f.selection));
        }
        return out;
    }

    static final class Field {
        String alias;
        String name;
        final Map<String, String> args = new LinkedHashMap<>();
        List<Field> selection = new ArrayList<>();
    }

    /** Reads "[query [Name]] { field(arg: value) { ... } ... }". */
    static final class Parser {
        private final String s;
        private int i;

        Parser(String s) {
            this.s = s;
        }

        List<Field> document() {
            skip();
            if (peekWord().equals("query")) {
                word();
                skip();
                if (i < s.length() && s.charAt(i) != '{') word();
            }
            return selectionSet();
        }

        private List<Field> selectionSet() {
            expect('{');
            List<Field> out = new ArrayList<>();
            while (true) {
                skip();
                if (i >= s.length()) throw new IllegalArgumentException("Syntax Error: unexpected end of query");
                if (s.charAt(i) == '}') {
                    i++;
                    return out;
                }
                Field f = new Field();
                f.name = word();
                f.alias = f.name;
                skip();
                if (i < s.length() && s.charAt(i) == ':') {
                    i++;
                    skip();
                    f.name = word();
                }
                skip();
                if (i < s.length() && s.charAt(i) == '(') {
                    i++;
                    while (true) {
                        skip();
                        if (s.charAt(i) == ')') {
                            i++;
                            break;
                        }
                        String arg = word();
                        expect(':');
                        skip();
                        f.args.put(arg, value());
                        skip();
                        if (s.charAt(i) == ',') i++;
                    }
                }
                skip();
                if (i < s.length() && s.charAt(i) == '{') f.selection = selectionSet();
                out.add(f);
                skip();
                if (i < s.length() && s.charAt(i) == ',') i++;
            }
        }

        /**
         * Only quoted strings and bare words are read here, so a variable such as $showId is a
         * syntax error in this stub, whereas GraphQL accepts variables passed alongside the query.
         */
        private String value() {
            if (s.charAt(i) == '"') {
                StringBuilder sb = new StringBuilder();
                i++;
                while (s.charAt(i) != '"') {
                    if (s.charAt(i) == '\\') i++;
                    sb.append(s.charAt(i++));
                }
                i++;
                return sb.toString();
            }
            return word();
        }

        /**
         * Only whitespace is skipped, so a # comment in the query is a syntax error in this stub,
         * while GraphQL ignores comments.
         */
        private void skip() {
            while (i < s.length() && (Character.isWhitespace(s.charAt(i)))) i++;
        }

        private void expect(char c) {
            skip();
            if (i >= s.length() || s.charAt(i) != c) throw new IllegalArgumentException("Syntax Error: expected " + c + " at " + i);
            i++;
        }

        private String peekWord() {
            int save = i;
            String w = i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_') ? word() : "";
            i = save;
            return w;
        }

        private String word() {
            int start = i;
            while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_' || s.charAt(i) == '-' || s.charAt(i) == '.')) i++;
            if (start == i) throw new IllegalArgumentException("Syntax Error: unexpected character at " + i);
            return s.substring(start, i);
        }
    }
}
