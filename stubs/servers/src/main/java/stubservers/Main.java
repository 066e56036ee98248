/*
 * Stand-in launcher: starts the local stand-ins for the outside servers the app talks to, each on
 * 127.0.0.1. Not the app's code.
 */
package stubservers;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * java -jar stub-servers.jar [--port-base 18080] [--data stubs/servers/data] [--only name[,name]]
 * [--routes]. Servers start on consecutive ports from the base, in the order below, and print their
 * base URLs; --only starts the named ones (still on their own port of the sequence).
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws IOException {
        int portBase = 18080;
        Path data = Path.of("stubs/servers/data");
        List<String> only = null;
        boolean routes = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port-base" -> portBase = Integer.parseInt(args[++i]);
                case "--data" -> data = Path.of(args[++i]);
                case "--only" -> only = List.of(args[++i].split(","));
                case "--routes" -> routes = true;
                default -> {
                    System.err.println("usage: java -jar stub-servers.jar [--port-base N] [--data DIR] [--only addon,tmdb,...] [--routes]");
                    System.exit(2);
                }
            }
        }
        List<StubServer> servers = new ArrayList<>();
        servers.add(new AddonServer(StubServer.readJsonFile(data.resolve("addon.json")), data));
        servers.add(new TmdbServer(StubServer.readJsonFile(data.resolve("tmdb.json"))));
        servers.add(new TraktServer(StubServer.readJsonFile(data.resolve("trakt.json"))));
        servers.add(new MdbListServer(StubServer.readJsonFile(data.resolve("mdblist.json"))));
        servers.add(new AnimeSkipServer(StubServer.readJsonFile(data.resolve("animeskip.json"))));
        servers.add(new AniSkipServer(StubServer.readJsonFile(data.resolve("aniskip.json"))));
        servers.add(new IntroDbServer(StubServer.readJsonFile(data.resolve("introdb.json"))));
        servers.add(new ReleaseFeedServer(StubServer.readJsonFile(data.resolve("releases.json")), data));
        servers.add(new SupabaseServer(StubServer.readJsonFile(data.resolve("supabase.json")), data));
        servers.add(new ParentalGuideServer(StubServer.readJsonFile(data.resolve("parentalguide.json"))));
        servers.add(new TrailerServer(StubServer.readJsonFile(data.resolve("trailer.json"))));
        servers.add(new SpeedTestServer(StubServer.readJsonFile(data.resolve("speedtest.json"))));
        for (int i = 0; i < servers.size(); i++) {
            StubServer server = servers.get(i);
            if (only != null && !only.contains(server.name())) continue;
            String url = server.start(portBase + i);
            System.out.printf("%-10s %s%n", server.name(), url);
            if (routes) for (String r : server.routes()) System.out.println("           " + r);
        }
        System.out.flush();
    }
}
