// Stand-in for the app server's push socket (TCP 6666): one JSON object per line; OPEN registers a driver by clientName.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Push extends Thread {
    private final ServerSocket server = new ServerSocket();
    private final Map<String, Socket> clients = new ConcurrentHashMap<>();
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();

    Push(String host, int port) throws IOException {
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(host, port));
        setDaemon(true);
        start();
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                sockets.add(s);
                Thread t = new Thread(() -> serve(s));
                t.setDaemon(true);
                t.start();
            } catch (IOException ignored) {
            }
        }
    }

    private void serve(Socket s) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.trim().isEmpty()) continue;
                JSONObject m = JSON.parseObject(line);
                String type = m.getString("type");
                if ("CLOSE".equals(type)) break;
                if ("OPEN".equals(type)) clients.put(m.getString("clientName"), s);
                JSONObject reply = new JSONObject();
                reply.put("type", type);
                reply.put("message", "");
                write(s, reply);
            }
        } catch (Exception ignored) {
        }
        clients.values().remove(s);
        sockets.remove(s);
        close(s);
    }

    public boolean send(String driverId, int orderType, JSONObject order) {
        Socket s = clients.get(driverId);
        if (s == null) return false;
        JSONObject m = new JSONObject();
        m.put("type", "MESSAGE");
        m.put("orderType", orderType);
        m.put("message", order.toJSONString());
        return write(s, m);
    }

    public boolean connected(String driverId) {
        return clients.containsKey(driverId);
    }

    private static boolean write(Socket s, JSONObject m) {
        try {
            OutputStream out = s.getOutputStream();
            synchronized (s) {
                out.write((m.toJSONString() + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    void close() {
        close(server);
        for (Socket s : sockets) close(s);
    }

    private static void close(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
