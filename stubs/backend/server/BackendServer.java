// Stands in for the app's backend: the HTTP server behind ApiService, its web pages and files, KS3 uploads and QQ's union id.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Serves on 127.0.0.1: POST API calls (form fields Data/R, reply {Code,Msg,Data,R}, Data DES-encrypted),
 * GET /domain.html, GET /page/Name (the /Init web pages), GET /res/key (uploads and the update APK; the data
 * file's /res/img/ pictures as placeholders),
 * PUT /bucket/key (KS3 uploads) and GET /oauth2.0/me (QQ's union id, JSONP).
 * main takes the port from the system property pptdj.backend.port (default 8080); tests call start(0).
 * The data file is stubs/backend/data.json, or the system property pptdj.backend.data.
 */
public class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Backend backend;
    private final Random random = new Random();

    public static void main(String[] args) throws Exception {
        BackendServer server = start(Integer.getInteger("pptdj.backend.port", 8080));
        System.out.println("Backend listening on " + server.url());
        Thread.currentThread().join();
    }

    /** Starts a server with fresh state; port 0 takes a free port, see port(). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend = new Backend(Paths.get(System.getProperty("pptdj.backend.data", "stubs/backend/data.json")), url() + "res/");
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        http.setExecutor(pool);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The code the SMS stand-in last sent to this phone and is not used yet, or null. */
    public String lastSmsCode(String phone) {
        synchronized (backend) {
            String[] code = backend.codes.get(phone);
            return code == null ? null : code[0];
        }
    }

    /** Changes what /VersionUpdate answers (the data file gives the first version). */
    public void publishVersion(String innerVersion, int updateType) {
        synchronized (backend) {
            backend.publishVersion(innerVersion, updateType);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] body = read(ex.getRequestBody());
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        String host = ex.getRequestHeaders().getFirst("Host");
        // the app is told about the host it asked
        String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        synchronized (backend) {
            if (method.equals("POST")) {
                api(ex, path, form(new String(body, StandardCharsets.UTF_8)), base);
            } else if (method.equals("PUT")) {
                upload(ex, path, body);
            } else if (path.equals("/domain.html")) {
                JsonObject o = new JsonObject();
                o.addProperty("InterfaceUrl", base);
                o.addProperty("ResourcesUrl", base + "res/");
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/res/") && backend.files.containsKey(path.substring(5))) {
                send(ex, 200, type(path), backend.files.get(path.substring(5)));
            } else if (path.startsWith("/res/img/")) {
                send(ex, 200, "image/png", placeholder(path));
            } else if (path.startsWith("/page/")) {
                page(ex, path.substring(6), query);
            } else if (path.equals("/oauth2.0/me")) {
                qqMe(ex, query);
            } else {
                send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private void api(HttpExchange ex, String path, Map<String, String> form, String base) throws IOException {
        int code = 200;
        String msg = "成功";
        JsonElement data;
        try {
            JsonObject q;
            try {
                q = JsonParser.parseString(Des.decrypt(form.get("Data"), Integer.parseInt(form.get("R")))).getAsJsonObject();
            } catch (Exception e) {
                throw new Backend.Fail("请求数据有误");
            }
            data = backend.call(path, q, base);
        } catch (Backend.Fail f) {
            code = f.code;
            msg = f.getMessage();
            data = JsonNull.INSTANCE;
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            msg = "服务器错误";
            data = JsonNull.INSTANCE;
        }
        int r = random.nextInt(Des.KEYS.length);
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Msg", msg);
        try {
            o.addProperty("Data", Des.encrypt(GSON.toJson(data), r));
        } catch (Exception e) {
            throw new IOException(e);
        }
        o.addProperty("R", r);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /** A web page named in /Init: shows its decrypted Data and what the backend did with it. */
    private void page(HttpExchange ex, String name, Map<String, String> query) throws IOException {
        String json = "";
        JsonObject q = new JsonObject();
        if (query.containsKey("Data") && query.containsKey("R")) {
            try {
                json = Des.decrypt(query.get("Data"), Integer.parseInt(query.get("R")));
                q = JsonParser.parseString(json).getAsJsonObject();
            } catch (Exception e) {
                // Data that is no JSON object is only shown
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>"
                + "<h3>" + name + "</h3><pre>" + escape(backend.webPage(name, q)) + "</pre><pre>" + escape(json)
                + "</pre></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** KS3's PUT /bucket/key: keeps the body, served at /res/key. */
    private void upload(HttpExchange ex, String path, byte[] body) throws IOException {
        String bucket = Backend.s(backend.data.getAsJsonObject("AppInit"), "KsYunBucketName");
        if (!path.startsWith("/" + bucket + "/")) {
            send(ex, 404, "text/plain", "NoSuchBucket".getBytes(StandardCharsets.UTF_8));
            return;
        }
        backend.files.put(path.substring(bucket.length() + 2), body);
        send(ex, 200, "text/plain", new byte[0]);
    }

    /** QQ's token check: token QQTOKEN_u belongs to openid QQOPENID_u and unionid QQUNION_u. */
    private void qqMe(HttpExchange ex, Map<String, String> query) throws IOException {
        String token = String.valueOf(query.get("access_token"));
        JsonObject o = new JsonObject();
        if (token.startsWith("QQTOKEN_")) {
            String u = token.substring("QQTOKEN_".length());
            o.addProperty("openid", "QQOPENID_" + u);
            if ("1".equals(query.get("unionid"))) o.addProperty("unionid", "QQUNION_" + u);
        } else {
            o.addProperty("error", 100016);
            o.addProperty("error_description", "access token check failed");
        }
        send(ex, 200, "text/plain; charset=utf-8", ("callback( " + GSON.toJson(o) + " );\n").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    /** The data file's pictures are not held: each is served as one solid colour, picked by its name. */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String type(String path) {
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static Map<String, String> form(String text) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (text == null) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
