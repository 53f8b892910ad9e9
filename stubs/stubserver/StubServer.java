/*
 * Stand-in server. Stands in, on this machine, for the servers the app talks to:
 *  - the directory XML API (form field xml=<document> POSTed to /api/ClientRequest/),
 *  - the per-application addresses the group list hands out (/app/<id>/?app=<id>&gid&uid&timestamp&hash),
 *    XML for feed, calendar, check-in, upload, comments, contact update and profile update, and the
 *    JSON home-page feeds (hierarchy and user config, &uwectype=json),
 *  - the status (maintenance) service (/site/status),
 * plus contact photos (/photos/<id>.png) and the outbox of activation codes it "sent" (/stub/outbox).
 * Own code on the JDK's com.sun.net.httpserver; its data comes from seed.xml and is kept in memory.
 * Run alone: java stubserver.StubServer [port] [seed.xml]; from tests: StubServer.start() ... stop().
 * The app is pointed at it with the system property vc.server=<base url>.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {
    private static HttpServer server;
    private static Store store;

    private StubServer() {
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println(start(port, args.length > 1 ? args[1] : null));
    }

    /** Starts on a free port with the default seed; returns the base URL (scheme, host and port). */
    public static String start() throws Exception {
        return start(0, null);
    }

    public static synchronized String start(int port, String seedPath) throws Exception {
        stop();
        store = Store.load(seedPath);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://" + System.getProperty("stubserver.host", "127.0.0.1") + ":" + server.getAddress().getPort();
        DirectoryApi api = new DirectoryApi(store, base);
        AppEndpoints apps = new AppEndpoints(store, base);
        Store s = store;
        server.createContext("/", ex -> {
            try {
                synchronized (s) {
                    route(ex, s, api, apps);
                }
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e));
            }
        });
        server.start();
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The activation codes sent so far, one line each ("email to x: activation code 123456"). */
    public static synchronized List<String> outbox() {
        synchronized (store) {
            return new ArrayList<>(store.outbox);
        }
    }

    /** The push tokens registered for a contact (notificationToken). */
    public static synchronized List<String> pushTokens(long contactId) {
        synchronized (store) {
            Store.Contact c = store.contacts.get(contactId);
            return c == null ? new ArrayList<>() : new ArrayList<>(c.pushTokens);
        }
    }

    /** A contact's last login time (sign-in, or the one contact_update sends). */
    public static synchronized String lastLogin(long contactId) {
        synchronized (store) {
            Store.Contact c = store.contacts.get(contactId);
            return c == null ? null : c.lastLogin;
        }
    }

    /** Takes a contact off a check-in shift, as leaving it on the server's site does. */
    public static synchronized void leaveShift(long contactId, long registration) {
        synchronized (store) {
            for (Store.CheckIn ci : store.checkIns.values()) if (ci.registration == registration) ci.state.remove(contactId);
        }
    }

    /** Turns the status service's maintenance flag on or off. */
    public static synchronized void setMaintenance(boolean on, String message) {
        synchronized (store) {
            store.maintenance = on;
            store.maintenanceMessage = message == null ? "" : message;
        }
    }

    private static void route(HttpExchange ex, Store s, DirectoryApi api, AppEndpoints apps) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] raw = ex.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        Map<String, String> p = params(ex.getRequestURI().getRawQuery());
        String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!body.isEmpty() && !body.trim().startsWith("<") && !ctype.contains("xml")) p.putAll(params(body));
        if (path.startsWith("/api/ClientRequest")) {
            String doc = p.get("xml") != null ? p.get("xml") : body.trim().startsWith("<") ? body : null;
            if (doc == null) {
                send(ex, 400, "text/xml; charset=utf-8", new Xml().open("response").status(false, "No xml field").close("response").toString());
            } else {
                send(ex, 200, "text/xml; charset=utf-8", api.answer(doc));
            }
        } else if (path.equals("/site/status")) {
            if (ex.getRequestMethod().equals("POST") && p.containsKey("maintenance")) {
                s.maintenance = Boolean.parseBoolean(p.get("maintenance"));
                s.maintenanceMessage = p.getOrDefault("message", "");
            }
            send(ex, 200, "application/json", "{\"maintenance\":" + s.maintenance + ",\"message\":\""
                    + s.maintenanceMessage.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
        } else if (path.matches("/app/[0-9]+/?")) {
            AppEndpoints.Answer a = apps.handle(Long.parseLong(path.replaceAll("[^0-9]", "")), p);
            send(ex, 200, a.type, a.body);
        } else if (path.matches("/photos/[0-9]+\\.png") && s.contacts.containsKey(Long.parseLong(path.replaceAll("[^0-9]", "")))) {
            byte[] png = png(Long.parseLong(path.replaceAll("[^0-9]", "")));
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(png);
            }
        } else if (path.equals("/stub/outbox")) {
            send(ex, 200, "text/plain; charset=utf-8", String.join("\n", s.outbox) + "\n");
        } else {
            send(ex, 404, "text/plain", "Not found: " + path);
        }
    }

    private static Map<String, String> params(String query) {
        Map<String, String> out = new LinkedHashMap<>();
        if (query == null) return out;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    /** A 48x48 one-colour PNG, the colour taken from the contact id. */
    private static byte[] png(long id) throws IOException {
        int size = 48;
        int rgb = (int) ((id * 2654435761L) & 0x7f7f7f) + 0x404040;
        byte[] rows = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            rows[i++] = 0;
            for (int x = 0; x < size; x++) {
                rows[i++] = (byte) (rgb >> 16);
                rows[i++] = (byte) (rgb >> 8);
                rows[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(rows);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0)
                .put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
