// Stand-in for the app's backend server: HTTP API on driver.host:driver.port (NanoHTTPD), push socket on 6666, console.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class Backend {
    public final Store store;
    public final Push push;
    private final NanoHTTPD http;
    static boolean verbose;

    private Backend(String host, int port) throws IOException {
        store = new Store("http://" + host + ":" + port + "/");
        push = new Push(host, 6666);
        http = new NanoHTTPD(host, port) {
            @Override
            public Response serve(IHTTPSession session) {
                return Backend.this.serve(session);
            }
        };
        try {
            http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        } catch (IOException e) {
            push.close();
            throw e;
        }
    }

    public static Backend start(int port) throws IOException {
        return new Backend(System.getProperty("driver.host", "127.0.0.1"), port);
    }

    public void stop() {
        http.stop();
        push.close();
    }

    public String code(String phone) {
        return store.codes.get(phone);
    }

    public boolean assign(String driverId, String orderId) {
        return push.send(driverId, 0, store.assign(driverId, orderId));
    }

    public int advance(String orderId) {
        JSONObject o = store.advance(orderId);
        push.send(o.getString("driverId"), o.getIntValue("indentType"), o);
        return o.getIntValue("indentType");
    }

    public void audit(String driverId, int type) {
        store.audit(driverId, type);
    }

    NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession s) {
        String path = s.getUri().substring(1);
        if (path.startsWith("upload/")) {
            byte[] b = store.files.get(path.substring(7));
            if (b == null) return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, "text/plain", "");
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, path.endsWith(".png") ? "image/png" : "image/jpeg", new ByteArrayInputStream(b), b.length);
        }
        Map<String, String> p = new HashMap<>();
        JSONObject r;
        try {
            String type = s.getHeaders().get("content-type");
            if (type != null && !type.contains("charset")) s.getHeaders().put("content-type", type + "; charset=UTF-8");
            Map<String, String> tmp = new HashMap<>();
            s.parseBody(tmp);
            s.getParameters().forEach((k, v) -> p.put(k, v.get(0)));
            Map<String, byte[]> files = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : tmp.entrySet()) {
                byte[] b = Files.readAllBytes(Paths.get(e.getValue()));
                String fileName = p.remove(e.getKey());
                if (fileName == null || fileName.isEmpty()) p.put(e.getKey(), new String(b, StandardCharsets.UTF_8));
                else files.put(e.getKey().replaceFirst("\\d+$", ""), b);
            }
            String auth = s.getHeaders().get("authorization");
            r = store.handle(path, p, files, auth == null ? "" : auth.replaceFirst("^Bearer\\s*", ""));
        } catch (Store.Fail f) {
            r = Store.envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            r = Store.envelope(500, String.valueOf(e), null);
        }
        if (verbose) System.out.println(path + " " + p.keySet() + " -> " + r.get("return_code") + " " + r.get("return_message"));
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json; charset=UTF-8", r.toJSONString());
    }

    public static void main(String[] args) throws Exception {
        verbose = true;
        Backend b = start(Integer.getInteger("driver.port", 8080));
        System.out.println("backend on " + b.store.base + ", push on port 6666; accounts 13800138000 and 13900139000, password a123456");
        System.out.println("commands: assign <driverId> <orderId> | advance <orderId> | audit <driverId> <2|3> | quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            String[] a = line.trim().split("\\s+");
            try {
                if (a[0].equals("assign")) System.out.println(b.assign(a[1], a[2]) ? "pushed" : "assigned; driver not connected");
                else if (a[0].equals("advance")) System.out.println("order " + a[1] + " -> " + b.advance(a[1]));
                else if (a[0].equals("audit")) b.audit(a[1], Integer.parseInt(a[2]));
                else if (!a[0].isEmpty()) System.out.println("?");
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
        if (line == null) Thread.currentThread().join();
        b.stop();
    }
}
