// Stands in for the app's server (AppConfig.BASE_URL), which can't be had here: a small working replacement
// on the JDK's HTTP server, state in memory, seeded from seed.json beside this class.
package fitserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Serves POST (or GET) {@code <base><Module>/<method>} with the reply envelope
 * {"status":"1"|"0","message":"...","data":...}; GET {@code <base>files/<name>} serves uploads and
 * GET {@code <base>img/<name>} the seed's pictures.
 */
public class FitServer {

    private final HttpServer http;
    private final Db db;
    private final Map<String, Module> modules = new HashMap<>();

    private FitServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        db = new Db("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        for (Module m : new Module[]{new Register(), new User(), new Index(), new Balance(), new Life(), new Wxpay()}) {
            m.db = db;
            modules.put(m.getClass().getSimpleName(), m);
        }
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newSingleThreadExecutor());
    }

    /** Starts on 127.0.0.1 at the port (0 = any free port). */
    public static FitServer start(int port) {
        try {
            FitServer s = new FitServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value for AppConfig.BASE_URL, ending in "/". */
    public String baseUrl() {
        return db.base;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The last SMS code "sent" to this phone (null if none), for tests. */
    public String lastCode(String tel) {
        synchronized (db) {
            return db.codes.get(tel);
        }
    }

    /** The server's state, for tests that look inside. */
    public Db db() {
        return db;
    }

    public static void main(String[] args) {
        FitServer s = start(Integer.parseInt(System.getProperty("fitserver.port", "8090")));
        System.out.println(s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String[] parts = ex.getRequestURI().getPath().replaceAll("^/+", "").split("/");
            if (parts.length == 2 && ex.getRequestMethod().equals("GET") && (parts[0].equals("files") || parts[0].equals("img"))) {
                byte[] body = parts[0].equals("files") ? db.file(parts[1]) : Db.png(parts[1]);
                send(ex, body == null ? 404 : 200, parts[0].equals("files") ? "application/octet-stream" : "image/png",
                        body == null ? new byte[0] : body);
                return;
            }
            Req req = new Req(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody());
            Module m = parts.length == 2 ? modules.get(parts[0]) : null;
            Method method = null;
            if (m != null) {
                try {
                    method = m.getClass().getMethod(parts[1], Req.class);
                } catch (NoSuchMethodException ignored) {
                    // answered below
                }
            }
            JSONObject reply = new JSONObject(true);
            if (method == null) {
                reply.put("status", "0");
                reply.put("message", "接口不存在");
                reply.put("data", new JSONObject());
            } else {
                try {
                    Object out;
                    synchronized (db) {
                        out = method.invoke(m, req);
                    }
                    Module.Ok ok = out instanceof Module.Ok ? (Module.Ok) out : new Module.Ok("请求成功", out);
                    reply.put("status", "1");
                    reply.put("message", ok.message);
                    reply.put("data", ok.data == null ? new JSONObject() : ok.data);
                } catch (InvocationTargetException e) {
                    if (!(e.getCause() instanceof Fail)) {
                        throw e.getCause();
                    }
                    Fail f = (Fail) e.getCause();
                    reply.put("status", "0");
                    reply.put("message", f.getMessage());
                    reply.put("data", f.data);
                }
            }
            String json = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect);
            System.out.println("fitserver " + ex.getRequestURI().getPath() + " " + req.fields + " -> "
                    + (json.length() > 300 ? json.substring(0, 300) + "..." : json));
            send(ex, method == null ? 404 : 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    "{\"status\":\"0\",\"message\":\"服务器错误\",\"data\":{}}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
