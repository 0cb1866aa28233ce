/*
 * Stands in for the app's backend: the server behind every "…/eservice/callservice.do" and
 * "…/backservice.do" URL the app names (BuildConfig.serverURL and the literal hosts), the OSS bucket
 * the app uploads pictures to, and every other host the app GETs from (pictures, web pages, the
 * time host whose Date header an order reads). It is reached through the JVM proxy setting only:
 * plain requests arrive as proxied absolute URIs, https ones as CONNECT followed by TLS with the key
 * pair that the build makes in target/. In memory, seeded from stubs/server/seed.json.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class BackendServer {
    public static final String KEY_STORE = "target/backend-tls.p12";
    public static final String KEY_STORE_PASSWORD = "changeit";
    /** A small grey PNG, served for any picture nobody uploaded. */
    private static final byte[] PLACEHOLDER_PNG = placeholder();

    private final ServerSocket serverSocket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, byte[]> uploads = new HashMap<>();
    final Ops ops;
    private SSLContext tls;

    private BackendServer(int port) throws IOException {
        ops = new Ops(Store.load());
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "backend-accept");
        t.setDaemon(true);
        t.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /** Points the JVM's http and https proxies at this server and trusts its key pair. */
    public static void useAsProxy(int port) {
        String p = String.valueOf(port);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", p);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", p);
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("javax.net.ssl.trustStore", new File(KEY_STORE).getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", KEY_STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("listening on " + s.port());
        System.out.flush();
        Thread.currentThread().join();
    }

    private static byte[] placeholder() {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, 0xB0B0B0);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", b);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return b.toByteArray();
    }

    static void log(String msg) {
        System.out.println("[backend] " + msg);
        System.out.flush();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket s = serverSocket.accept();
                pool.execute(() -> serve(s, false));
            } catch (IOException e) {
                return;
            } catch (Exception e) {
                log("accept: " + e);
            }
        }
    }

    private synchronized SSLContext tls() throws Exception {
        if (tls == null) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(KEY_STORE)) {
                ks.load(in, KEY_STORE_PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, KEY_STORE_PASSWORD.toCharArray());
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
        }
        return tls;
    }

    /** One connection: HTTP/1.1 requests with keep-alive; a CONNECT turns it into a TLS tunnel. */
    private void serve(Socket s, boolean secure) {
        try (Socket sock = s) {
            InputStream in = sock.getInputStream();
            OutputStream out = sock.getOutputStream();
            while (true) {
                String line = readLine(in);
                if (line == null) return;
                if (line.isEmpty()) continue;
                String[] parts = line.split(" ");
                if (parts.length < 2) return;
                String method = parts[0];
                String target = parts[1];
                Map<String, String> headers = new HashMap<>();
                for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
                    int c = h.indexOf(':');
                    if (c > 0) headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
                }
                if ("CONNECT".equals(method)) {
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                    String host = target.contains(":") ? target.substring(0, target.indexOf(':')) : target;
                    SSLSocket ssl = (SSLSocket) tls().getSocketFactory().createSocket(sock, host, sock.getPort(), true);
                    ssl.setUseClientMode(false);
                    ssl.startHandshake();
                    serve(ssl, true);
                    return;
                }
                byte[] body = readBody(in, headers);
                String host = headers.getOrDefault("host", "");
                String path = target;
                if (target.startsWith("http://") || target.startsWith("https://")) {
                    int slash = target.indexOf('/', target.indexOf("//") + 2);
                    host = slash < 0 ? target.substring(target.indexOf("//") + 2) : target.substring(target.indexOf("//") + 2, slash);
                    path = slash < 0 ? "/" : target.substring(slash);
                }
                if (host.contains(":")) host = host.substring(0, host.indexOf(':'));
                int q = path.indexOf('?');
                if (q >= 0) path = path.substring(0, q);
                boolean close = "close".equalsIgnoreCase(headers.get("connection"));
                handle(method, host, path, body, out, close);
                if (close) return;
            }
        } catch (Exception e) {
            if (!(e instanceof java.net.SocketException) && !(e instanceof javax.net.ssl.SSLException)) log("connection: " + e);
        }
    }

    private void handle(String method, String host, String path, byte[] body, OutputStream out, boolean close) throws IOException {
        String type;
        byte[] reply;
        Map<String, String> extra = new HashMap<>();
        if ("POST".equals(method) && (path.endsWith("callservice.do") || path.endsWith("backservice.do"))) {
            JsonObject answer;
            try {
                JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                answer = ops.call(req);
            } catch (RuntimeException e) {
                answer = Ops.fail("请求格式错误");
            }
            type = "application/json;charset=UTF-8";
            reply = answer.toString().getBytes(StandardCharsets.UTF_8);
        } else if ("PUT".equals(method)) {
            synchronized (uploads) {
                uploads.put(path, body);
            }
            log("stored upload " + host + path + " (" + body.length + " bytes)");
            type = "text/plain";
            reply = new byte[0];
            // A real OSS bucket answers a simple PUT with an ETag holding the upper-case hex MD5
            // of the object, but this stub sends the upper-case hex of Arrays.hashCode of the
            // body, so the value will not match an MD5 the client computes itself.
            extra.put("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)).toUpperCase(Locale.ROOT) + "\"");
            extra.put("x-oss-request-id", Long.toHexString(System.nanoTime()));
        } else {
            byte[] stored;
            synchronized (uploads) {
                stored = uploads.get(path);
            }
            String p = path.toLowerCase(Locale.ROOT);
            if (stored != null) {
                reply = stored;
                type = p.endsWith(".png") ? "image/png" : p.endsWith(".mp3") || p.endsWith(".amr") ? "audio/mpeg" : "image/jpeg";
            } else if (p.matches(".*\\.(png|jpg|jpeg|gif|webp|bmp)$")) {
                reply = PLACEHOLDER_PNG;
                type = "image/png";
            } else if (p.endsWith(".html") || p.endsWith(".htm") || p.equals("/") || p.isEmpty()) {
                type = "text/html;charset=UTF-8";
                reply = ("<html><head><meta charset=\"utf-8\"><title>" + host + "</title></head><body><p>" + host + path
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            } else {
                type = "text/plain;charset=UTF-8";
                reply = "ok".getBytes(StandardCharsets.UTF_8);
            }
        }
        SimpleDateFormat fmt = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        fmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        StringBuilder h = new StringBuilder("HTTP/1.1 200 OK\r\n");
        h.append("Date: ").append(fmt.format(new Date())).append("\r\n");
        h.append("Content-Type: ").append(type).append("\r\n");
        h.append("Content-Length: ").append(reply.length).append("\r\n");
        if (close) h.append("Connection: close\r\n");
        for (Map.Entry<String, String> e : extra.entrySet()) h.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
        h.append("\r\n");
        out.write(h.toString().getBytes(StandardCharsets.UTF_8));
        if (!"HEAD".equals(method)) out.write(reply);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') b.write(c);
        }
        if (c == -1 && b.size() == 0) return null;
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            while (true) {
                String size = readLine(in);
                if (size == null) break;
                int n = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    while (true) {
                        String t = readLine(in);
                        if (t == null || t.isEmpty()) break;
                    }
                    break;
                }
                copy(in, b, n);
                readLine(in);
            }
        } else if (headers.containsKey("content-length")) {
            copy(in, b, Integer.parseInt(headers.get("content-length")));
        }
        return b.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream b, int n) throws IOException {
        byte[] buf = new byte[8192];
        while (n > 0) {
            int r = in.read(buf, 0, Math.min(buf.length, n));
            if (r < 0) throw new IOException("short body");
            b.write(buf, 0, r);
            n -= r;
        }
    }
}
