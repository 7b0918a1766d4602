/*
 * Stand-in for the catering server the app talks to through com.zendero.user.util.ApiClient (paths in
 * com.zendero.user.constant.ApiUrls and the request classes). That server cannot be had, so this plain HTTP
 * server answers the same paths on loopback, in the envelope ApiClient parses, from a small data set
 * (stubs/server/data/*.json), and keeps a log of the requests it got.
 *
 * Envelope: {"code":0,"msg":null,"data":...} for success (ApiClient treats code 0 and 200 as success and
 * parses "data" into the caller's type); {"code":1,"msg":"...","data":null} for a refused request (the app
 * shows msg). The token endpoints (auth/oauth/token, auth/mobile/token/sms) answer the bare OAuth token
 * object with no code, which ApiClient parses as a whole into NewUserEntity. A missing or unknown/expired
 * Bearer token gets HTTP 401 with "data" set to the token sent: that is the case in which ApiClient refreshes
 * the token (auth/oauth/token, grant_type=refresh_token) and, when the refresh is refused too, sends the user
 * back to the login screen. A path the stand-in does not know gets HTTP 404 with the error envelope.
 *
 * Point the app at it with ApiClient.getDefaultInstance().setBaseUrl(stub.baseUrl()) (ApiClient joins
 * baseUrl + "/" + path). Payment by a third party (WeChat, Alipay) gets its pay parameters and stays unpaid (no
 * payment service confirms it here); a payment code is paid only when a test calls chargePayCode (the shop's till). The user reads the SMS code with smsCode(phone), and
 * it is printed on standard output.
 *
 * Uses only the JDK (com.sun.net.httpserver) and fastjson. The android build of fastjson looks for
 * android.os.Build when it first parses: run the stand-in in its own JVM (main), or inside the Robolectric
 * sandbox, not in a plain JVM that has android-all on its class path.
 */
package com.zendero.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BackendStub {

    /** One request as the stand-in received it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;
        public final Map<String, String> headers;

        Request(String method, String path, String query, String body, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null || query.isEmpty() ? "" : "?" + query)
                    + (body == null || body.isEmpty() ? "" : " " + body);
        }
    }

    /** A refused request: HTTP status, message and data of the error envelope. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Object data;

        Fail(int status, String msg, Object data) {
            super(msg);
            this.status = status;
            this.data = data;
        }

        Fail(String msg) {
            this(200, msg, null);
        }
    }

    /** An answer sent as it is, outside the envelope. */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;

        Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** The parsed request handed to a handler. */
    static final class Call {
        String method;
        String path;
        String tail = "";
        final Map<String, String> params = new LinkedHashMap<>();
        JSONObject json = new JSONObject();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();
        String bearer;
        JSONObject user;

        /** A parameter from the query, the form or the top level of a JSON body ("" when absent). */
        String s(String name) {
            Object v = json.get(name);
            if (v == null) {
                v = params.get(name);
            }
            return v == null ? "" : String.valueOf(v).trim();
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(s(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String name) {
            try {
                return Double.parseDouble(s(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    private static final class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final Path dataDir;
    private final List<Request> log = Collections.synchronizedList(new ArrayList<Request>());
    private final Map<String, Route> exact = new LinkedHashMap<>();
    private final Map<String, Route> prefixed = new TreeMap<>(Collections.reverseOrder());
    private HttpServer server;
    private CateringApi api;

    public BackendStub(Path dataDir) {
        this.dataDir = dataDir != null ? dataDir : Paths.get("stubs", "server", "data");
    }

    /** Starts on 127.0.0.1 at the port given (0: any free port) and returns the port. */
    public synchronized int start(int port) throws IOException {
        exact.clear();
        prefixed.clear();
        JSONObject data = loadData();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        api = new CateringApi(this, data);
        server.createContext("/", this::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The value to give ApiClient.setBaseUrl: http://127.0.0.1:port, no trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<Request> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The last SMS code the stand-in issued for a phone (what the user would read on the phone), or null. */
    public String smsCode(String phone) {
        return api == null ? null : api.smsCode(phone);
    }

    /** The newest message the stand-in pushed to the user with this phone (title, content, msgtypeCode, orderId), or null. */
    public JSONObject lastMessage(String phone) {
        if (api == null) {
            return null;
        }
        synchronized (api) {
            return api.lastMessage(phone);
        }
    }

    /**
     * Stands in for a shop's till that scans the user's payment code (payservice/apppay/qrCode/getPayCode) and
     * charges it: the code's account pays, an order of type "0" is made, and getPayStatus then answers paid.
     * Nothing in the stand-in calls this; only a test does. Returns the order id; throws when the account
     * cannot pay.
     */
    public String chargePayCode(String codeNo, double amount, String shopWindowId) {
        synchronized (api) {
            return api.tillCharge(codeNo, amount, shopWindowId);
        }
    }

    /** Registers the handler of a path; a path registered twice is refused (the second would hide the first). */
    void route(String path, boolean auth, Handler handler) {
        Map<String, Route> routes = path.endsWith("/") ? prefixed : exact;
        if (routes.put(path, new Route(auth, handler)) != null) {
            throw new IllegalStateException("route registered twice: " + path);
        }
    }

    private JSONObject loadData() throws IOException {
        JSONObject data = new JSONObject();
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(dataDir, "*.json")) {
            for (Path p : dir) {
                files.add(p);
            }
        }
        Collections.sort(files);
        for (Path p : files) {
            data.putAll(JSON.parseObject(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)));
        }
        return data;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Call c = new Call();
            c.method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            c.path = path.trim();
            String query = ex.getRequestURI().getRawQuery();
            parseForm(query, c.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String bodyText = parseBody(body, type, c);
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), String.join(",", h.getValue()));
            }
            log.add(new Request(c.method, c.path, query == null ? "" : decode(query), bodyText, headers));

            String auth = headers.get("authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                c.bearer = auth.substring(7).trim();
            }
            Object result;
            int status = 200;
            try {
                Route r = find(c);
                if (r == null) {
                    throw new Fail(404, "Not Found: " + c.path, null);
                }
                synchronized (api) {
                    if (r.auth) {
                        c.user = api.userByToken(c.bearer);
                        if (c.user == null) {
                            throw c.bearer == null ? new Fail(401, "请先登录", null)
                                    : new Fail(401, "登录已过期，请重新登录", c.bearer);
                        }
                    }
                    result = r.handler.handle(c);
                }
            } catch (Fail f) {
                status = f.status;
                result = envelope(1, f.getMessage(), f.data);
            }
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                send(ex, raw.status, raw.contentType, raw.bytes);
            } else {
                Object out = result instanceof Envelope ? result : envelope(0, null, result);
                String text = JSON.toJSONString(((Envelope) out).map, SerializerFeature.WriteMapNullValue,
                        SerializerFeature.DisableCircularReferenceDetect);
                send(ex, status, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            String text = JSON.toJSONString(envelope(1, "stub error: " + e, null).map, SerializerFeature.WriteMapNullValue);
            send(ex, 500, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Route find(Call c) {
        Route r = exact.get(c.path);
        if (r != null) {
            return r;
        }
        for (Map.Entry<String, Route> e : prefixed.entrySet()) {
            if (c.path.startsWith(e.getKey())) {
                c.tail = c.path.substring(e.getKey().length());
                return e.getValue();
            }
        }
        return null;
    }

    static final class Envelope {
        final Map<String, Object> map = new LinkedHashMap<>();
    }

    static Envelope envelope(int code, String msg, Object data) {
        Envelope e = new Envelope();
        e.map.put("code", code);
        e.map.put("msg", msg);
        e.map.put("data", data);
        return e;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                into.put(decode(pair), "");
            } else {
                into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    /** Fills the call from the body (JSON, form or multipart) and returns the body text for the log. */
    private static String parseBody(byte[] body, String type, Call c) {
        if (body.length == 0) {
            return "";
        }
        if (type.startsWith("multipart/")) {
            return parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).trim(), c);
        }
        String text = new String(body, StandardCharsets.UTF_8);
        String t = text.trim();
        if (type.contains("json") || t.startsWith("{") || t.startsWith("[")) {
            try {
                Object json = JSON.parse(t);
                if (json instanceof JSONObject) {
                    c.json = (JSONObject) json;
                }
                return text;
            } catch (Exception ignored) {
                // not JSON after all: read it as a form below
            }
        }
        parseForm(t, c.params);
        return decode(text);
    }

    private static String parseMultipart(byte[] body, String boundary, Call c) {
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder summary = new StringBuilder("multipart:");
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, Math.max(0, headEnd - start), StandardCharsets.UTF_8);
            int contentStart = headEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2); // CRLF before the delimiter
            byte[] content = new byte[contentEnd - contentStart];
            System.arraycopy(body, contentStart, content, 0, content.length);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                c.files.put(name, content);
                c.fileNames.put(name, fileName);
                summary.append(' ').append(name).append("=<file ").append(fileName).append(", ")
                        .append(content.length).append(" bytes>");
            } else {
                String value = new String(content, StandardCharsets.UTF_8);
                c.params.put(name, value);
                summary.append(' ').append(name).append('=').append(value);
            }
            pos = next;
        }
        return summary.toString();
    }

    private static String attr(String head, String name) {
        String key = " " + name + "=\"";
        int i = head.indexOf(key);
        if (i < 0) {
            key = ";" + name + "=\"";
            i = head.indexOf(key);
        }
        if (i < 0) {
            return null;
        }
        int start = i + key.length();
        return head.substring(start, head.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Starts the stand-in: args[0] = port (default 0), args[1] = data directory (default stubs/server/data). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = args.length > 1 ? Paths.get(args[1]) : null;
        BackendStub stub = new BackendStub(data);
        stub.start(port);
        System.out.println(stub.baseUrl());
        System.out.flush();
    }

    static JSONArray array(Object... items) {
        JSONArray a = new JSONArray();
        Collections.addAll(a, items);
        return a;
    }
}
