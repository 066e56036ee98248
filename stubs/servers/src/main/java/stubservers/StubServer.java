/*
 * Stand-in support: the shared HTTP plumbing of the local stand-in servers (addon server, TMDB,
 * Trakt, MDBList, AnimeSkip, AniSkip, IntroDB, release feed, account backend). Not the app's code.
 */
package stubservers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/** One stand-in server on 127.0.0.1; subclasses answer the requests in {@link #handle}. */
abstract class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private HttpServer server;

    /** The name printed at start and taken by --only. */
    abstract String name();

    /** Answers one request; a request no route matches gets {@link Request#notFound()}. */
    abstract void handle(Request req) throws IOException;

    /** Routes listed at start, one per line. */
    abstract List<String> routes();

    /** Starts listening on 127.0.0.1:port and returns the base URL. */
    String start(int port) throws IOException {
        // This binds to the loopback address only, so unlike the services it stands in for, it can
        // be reached only from the same machine. Port 0 takes any free port, which is why the base
        // URL reads the bound port back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            Request req = new Request(exchange);
            try {
                // The lock makes each server run its requests one at a time, even though the pool
                // has many threads. Races that a real, parallel service could show cannot happen
                // here.
                synchronized (this) {
                    handle(req);
                }
            } catch (JsonParseException | IllegalStateException | NumberFormatException | DateTimeParseException e) {
                // A body or parameter of the wrong shape.
                req.json(400, error(String.valueOf(e)));
            } catch (RuntimeException e) {
                // Any other runtime error answers 500. Like the 400 above, its body is this stub's
                // own error object holding the exception text, not the error shape of the service
                // being imitated.
                req.json(500, error(String.valueOf(e)));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    static JsonObject readJsonFile(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    /** One exchange: decoded path segments, query parameters, headers and the body. */
    static final class Request {
        final HttpExchange ex;
        final String method;
        final String rawPath;
        final List<String> segments = new ArrayList<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        private byte[] body;
        private boolean answered;

        Request(HttpExchange ex) {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            this.rawPath = ex.getRequestURI().getRawPath();
            for (String s : rawPath.split("/")) {
                if (!s.isEmpty()) segments.add(decodePath(s));
            }
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = decodeQuery(eq < 0 ? pair : pair.substring(0, eq));
                    String v = eq < 0 ? "" : decodeQuery(pair.substring(eq + 1));
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
        }

        static String decodePath(String s) {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        }

        static String decodeQuery(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        /** The path segments, or the pattern's wildcards ("*") matched against them; null if no match. */
        List<String> match(String httpMethod, String pattern) {
            if (!method.equals(httpMethod)) return null;
            String[] parts = pattern.split("/");
            List<String> p = new ArrayList<>();
            for (String s : parts) if (!s.isEmpty()) p.add(s);
            if (p.size() != segments.size()) return null;
            List<String> out = new ArrayList<>();
            for (int i = 0; i < p.size(); i++) {
                if (p.get(i).equals("*")) out.add(segments.get(i));
                else if (!p.get(i).equals(segments.get(i))) return null;
            }
            return out;
        }

        String param(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        byte[] bodyBytes() throws IOException {
            if (body == null) {
                try (InputStream in = ex.getRequestBody()) {
                    body = in.readAllBytes();
                }
            }
            return body;
        }

        /** The body parsed as JSON; JSON null when the body is empty. */
        JsonElement jsonBody() throws IOException {
            String s = new String(bodyBytes(), StandardCharsets.UTF_8).trim();
            return s.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(s);
        }

        void header(String name, String value) {
            ex.getResponseHeaders().set(name, value);
        }

        void json(int status, JsonElement body) throws IOException {
            bytes(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        void bytes(int status, String contentType, byte[] data) throws IOException {
            if (answered) return;
            answered = true;
            ex.getResponseHeaders().set("Content-Type", contentType);
            if (method.equals("HEAD")) {
                // The length a GET would give, which clients read to learn a file's size.
                ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
                ex.sendResponseHeaders(status, -1);
                return;
            }
            ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
            if (data.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(data);
                }
            }
        }

        void empty(int status) throws IOException {
            if (answered) return;
            answered = true;
            ex.sendResponseHeaders(status, -1);
        }

        void notFound() throws IOException {
            json(404, error("not found: " + method + " " + rawPath));
        }

        boolean answered() {
            return answered;
        }
    }
}
