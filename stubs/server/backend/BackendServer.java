// Backend stand-in: plays the app's backend server (which cannot be had here) on 127.0.0.1.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One in-memory server for every base URL of the app: a request path is answered by the registered
 * route it ends with (the longest one wins), so the /MZ/, /api/ and root bases all land here. State
 * comes from /seed.json and changes with the app's requests; every reply is computed from it.
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final State state;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private BackendServer() throws IOException {
        state = State.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    /** Binds 127.0.0.1 on a free port, registers every area and serves. */
    public static BackendServer start() {
        try {
            BackendServer s = new BackendServer();
            AccountRoutes.register(s);
            MoneyRoutes.register(s);
            CashierRoutes.register(s);
            MarketingRoutes.register(s);
            RedRoutes.register(s);
            GoodsRoutes.register(s);
            VipRoutes.register(s);
            LeagueRoutes.register(s);
            MineRoutes.register(s);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "http://127.0.0.1:PORT", the value for the app's api.host setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Registers the handler of a path as it follows the base URL, e.g. "dealer/Login". */
    void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** Keeps an uploaded file and returns the URL it is served back at. */
    public String storeFile(String name, byte[] bytes) {
        synchronized (state) {
            String key = state.nextId() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
            state.files.put(key, bytes);
            return url() + "/files/" + key;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                synchronized (state) {
                    out = state.files.get(path.substring(7));
                }
                if (out == null) {
                    status = 404;
                    type = "text/plain; charset=utf-8";
                    out = ("No such file: " + path).getBytes(StandardCharsets.UTF_8);
                } else {
                    type = "image/jpeg";
                }
            } else {
                Handler h = null;
                int best = -1;
                for (Map.Entry<String, Handler> e : routes.entrySet()) {
                    if (path.endsWith("/" + e.getKey()) && e.getKey().length() > best) {
                        best = e.getKey().length();
                        h = e.getValue();
                    }
                }
                if (h == null) {
                    status = 404;
                    type = "text/plain; charset=utf-8";
                    out = ("The backend stand-in has no endpoint " + ex.getRequestMethod() + " " + path)
                            .getBytes(StandardCharsets.UTF_8);
                } else {
                    Req r = parse(ex, path);
                    Object body;
                    synchronized (state) {
                        body = h.handle(r);
                    }
                    out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            type = "text/plain; charset=utf-8";
            out = ("Backend stand-in failed: " + e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req();
        r.path = path;
        form(ex.getRequestURI().getRawQuery(), r.params);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct == null || buf.size() == 0) {
            return r;
        }
        if (ct.startsWith("multipart/")) {
            multipart(buf.toByteArray(), ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            form(new String(buf.toByteArray(), StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Multipart parts: a part with a file name goes to files (its name to params), the rest to params. */
    private static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                r.files.put(name, bytes);
                r.params.put(name, headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                r.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
