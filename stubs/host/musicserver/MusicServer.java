// Stand-in for the music server the app calls (its addresses stay as written in the app): a small
// HTTP server on this machine, reached through the JVM's http.proxyHost/http.proxyPort settings.
// It answers from songs.txt beside it: chart lists (op=22), searches (op=7), song addresses (op=12)
// and the songs' bytes.
package musicserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class MusicServer {

    /** One song of the data file. */
    public static final class Song {
        final List<String> charts;
        public final String title;
        public final String singer;
        final int size;

        Song(String line) {
            String[] parts = line.split("\t");
            charts = Arrays.asList(parts[0].split(","));
            title = parts[1];
            singer = parts[2];
            size = Integer.parseInt(parts[3]);
        }

        /** The name as the server lists it: title and singer joined by "$$". */
        String fullName() {
            return title + "$$" + singer;
        }
    }

    private static final Charset GBK = Charset.forName("GBK");

    public final List<Song> songs = new ArrayList<Song>();
    private final HttpServer server;
    /** Every request's path and query, in the order they came. */
    public final List<String> requests = new ArrayList<String>();

    public MusicServer(int port) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                MusicServer.class.getResourceAsStream("songs.txt"), StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null;) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) {
                songs.add(new Song(line));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        // Each request on its own thread: the app opens a song twice and never reads the first body.
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r);
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The bytes served for a song: its full name repeated up to its size. */
    public static byte[] bytesOf(Song song) {
        byte[] name = (song.fullName() + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[song.size];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = name[i % name.length];
        }
        return bytes;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        synchronized (requests) {
            requests.add(query == null ? path : path + "?" + query);
        }
        try {
            if (path.startsWith("/song/")) {
                int index = Integer.parseInt(path.substring(6, path.indexOf(".mp3")));
                // The body labeled audio/mpeg holds no MP3 frames: it is the song's full name and
                // a newline, repeated byte by byte up to the song's size from songs.txt, so only
                // its length and content type match a song file.
                send(exchange, "audio/mpeg", bytesOf(songs.get(index)));
                return;
            }
            Map<String, String> params = params(query);
            String op = String.valueOf(params.get("op"));
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"GBK\"?><result>");
            if (op.equals("22") || op.equals("7")) {
                String listId = params.get("listid");
                String words = String.valueOf(params.get("title"));
                for (Song song : songs) {
                    boolean wanted = op.equals("22") ? song.charts.contains(listId)
                            : !words.isEmpty() && (song.title.contains(words) || song.singer.contains(words));
                    if (wanted) {
                        xml.append("<data><name>").append(escape(song.fullName())).append("</name></data>");
                    }
                }
            } else if (op.equals("12")) {
                for (int i = 0; i < songs.size(); i++) {
                    if (songs.get(i).fullName().equals(params.get("title"))) {
                        // The app joins encode up to its last "/" with "/" and decode.
                        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/song/";
                        xml.append("<count>1</count><url><encode>").append(base).append("x").append(i)
                                .append("</encode><decode>").append(i).append(".mp3</decode><type>8</type><lrcid>")
                                .append(i).append("</lrcid><flag>").append(songs.get(i).size).append("</flag></url>");
                    }
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            send(exchange, "text/xml; charset=GBK", xml.append("</result>").toString().getBytes(GBK));
        } catch (RuntimeException e) {
            exchange.sendResponseHeaders(400, -1);
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<String, String>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;");
    }

    /** Runs on its own: java -cp target/test-classes musicserver.MusicServer [port] */
    public static void main(String[] args) throws IOException {
        MusicServer server = new MusicServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("music-server stand-in on 127.0.0.1:" + server.port()
                + " (point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port() + ")");
    }
}
