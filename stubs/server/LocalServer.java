// Stand-in for the app's backend (/kxk/..., /v1/..., the album list) and the collect server (log
// upload, AB list): a plain HTTP server on 127.0.0.1 answering each path with a JSON file from a data
// folder, and recording what it was sent.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The answer to /a/b/c is the file a_b_c.json in the data folder (stubs/server/data by default), an
 * answer set with {@link #answer}, or the status set with {@link #fail}; an unknown path gets 404.
 * Each request's form params are kept, in order, for {@link #requests}. The app reaches it when the
 * system property kxk.server holds its address (http://127.0.0.1:port), which the test build sets.
 */
public class LocalServer {

    public static final File DEFAULT_DATA = new File("stubs/server/data");

    /** One request as the server got it. */
    public static class Received {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers = new LinkedHashMap<>();

        Received(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }
    }

    private final HttpServer http;
    private final File data;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();
    private final List<Received> received = new CopyOnWriteArrayList<>();

    private LocalServer(int port, File data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the port given (0: any free one), answering from the data folder given. */
    public static LocalServer start(int port, File data) throws IOException {
        return new LocalServer(port, data);
    }

    /** Starts where kxk.server points, answering from the default data. */
    public static LocalServer start() throws IOException {
        return start(URI.create(System.getProperty("kxk.server")).getPort(), DEFAULT_DATA);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** From now on, path is answered with this JSON. */
    public void answer(String path, String json) {
        answers.put(path, json);
    }

    /** From now on, path is answered with this HTTP status and no body. */
    public void fail(String path, int status) {
        failures.put(path, status);
    }

    /** The requests received for path, oldest first. */
    public List<Received> requests(String path) {
        List<Received> list = new ArrayList<>();
        for (Received r : received) if (r.path.equals(path)) list.add(r);
        return list;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Received r = new Received(path, parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        for (String name : new String[]{"token", "x-token-id"}) r.headers.put(name, ex.getRequestHeaders().getFirst(name));
        received.add(r);
        Integer status = failures.get(path);
        String json = answers.get(path);
        File file = new File(data, path.substring(1).replace('/', '_') + ".json");
        if (status == null && json == null && file.isFile()) json = Files.readString(file.toPath());
        if (status == null && json == null) status = 404;
        byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status == null ? 200 : status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    /** java -cp target/classes server.LocalServer [port [dataFolder]] */
    public static void main(String[] args) throws IOException {
        LocalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? new File(args[1]) : DEFAULT_DATA);
        System.out.println("LocalServer at " + server.url() + "; run the app with -Dkxk.server=" + server.url());
    }
}
