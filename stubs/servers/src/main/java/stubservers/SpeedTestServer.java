/*
 * Stand-in for the network test's two services: Cloudflare's trace endpoint (the latency
 * requests) and the Fast.com speed-test API with its download targets. Answers from a JSON data
 * file; not the app's code.
 */
package stubservers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Data file (speedtest.json): "token" (the API token the speed-test API asks for), "targetBytes"
 * (the size of each target's download), "location" (city, country of the client and the targets)
 * and "colo" (the trace's data-centre code).
 */
final class SpeedTestServer extends StubServer {
    private final JsonObject data;
    private String baseUrl = "";

    SpeedTestServer(JsonObject data) {
        this.data = data;
    }

    @Override
    String name() {
        return "speedtest";
    }

    @Override
    String start(int port) throws IOException {
        baseUrl = super.start(port);
        return baseUrl;
    }

    @Override
    List<String> routes() {
        return List.of("GET cdn-cgi/trace   (key=value lines)",
                "GET netflix/speedtest/v2?https=&token=&urlCount=N   (client and N targets; 403 on a wrong token)",
                "GET speedtest/{n}   (targetBytes bytes)");
    }

    @Override
    void handle(Request req) throws IOException {
        if (req.match("GET", "cdn-cgi/trace") != null) {
            String trace = "fl=1\nh=127.0.0.1\nip=127.0.0.1\nts=" + System.currentTimeMillis() / 1000.0
                    + "\nvisit_scheme=http\ncolo=" + data.get("colo").getAsString() + "\nhttp=http/1.1\ntls=off\n";
            req.bytes(200, "text/plain", trace.getBytes(StandardCharsets.UTF_8));
        } else if (req.match("GET", "netflix/speedtest/v2") != null) {
            if (!data.get("token").getAsString().equals(req.param("token"))) {
                req.json(403, error("invalid token"));
                return;
            }
            String count = req.param("urlCount");
            int n = count == null ? 5 : Integer.parseInt(count);
            JsonObject client = new JsonObject();
            client.addProperty("ip", "127.0.0.1");
            client.add("location", data.get("location"));
            JsonArray targets = new JsonArray();
            for (int i = 0; i < n; i++) {
                JsonObject t = new JsonObject();
                t.addProperty("name", baseUrl + "speedtest/" + i);
                t.addProperty("url", baseUrl + "speedtest/" + i);
                t.add("location", data.get("location"));
                targets.add(t);
            }
            JsonObject out = new JsonObject();
            out.add("client", client);
            out.add("targets", targets);
            req.json(200, out);
        } else if (req.match("GET", "speedtest/*") != null) {
            req.bytes(200, "application/octet-stream", new byte[data.get("targetBytes").getAsInt()]);
        } else {
            req.notFound();
        }
    }
}
