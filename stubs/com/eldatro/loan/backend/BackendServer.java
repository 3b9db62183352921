// Stand-in for the app's HTTP backend: a small in-memory server (JDK com.sun.net.httpserver) on the loopback address.
package com.eldatro.loan.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** Path prefix of the service base url; paths outside it are matched from the host root. */
    private static final String BASE_PATH = "/api/";

    public static final int OK = 200;
    /** Code for a refused business request: the client shows its msg. */
    public static final int FAIL = 400;

    /** One endpoint: returns the envelope's data (maps, lists, strings...) or throws Fail. */
    public interface Handler {
        Object handle(Request request);
    }

    /** A business error: answered as {code, msg}. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(FAIL, msg);
        }
    }

    /** An uploaded file of a multipart request. */
    public static class Part {
        public final String fileName;
        public final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** A parsed request: query, form, multipart text fields and top-level JSON values all land in params. */
    public class Request {
        public final Map<String, String> headers = new HashMap<String, String>();
        public final Map<String, String> params = new LinkedHashMap<String, String>();
        public final Map<String, Part> files = new LinkedHashMap<String, Part>();
        String msg = "操作成功";
        Map<String, Object> page;

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int def) {
            String v = params.get(name);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** Non-empty param, else Fail with msg. */
        public String require(String name, String msg) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(msg);
            }
            return v.trim();
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** The message sent with a successful answer. */
        public void setMsg(String msg) {
            this.msg = msg;
        }

        /** The caller's user from the token header; 412 without one, 411 expired, 410 logged in elsewhere. */
        public BackendState.User user() {
            return state.userForToken(header("token"));
        }

        /** One page of the list, by param currentPage (from 1); fills the envelope's page. */
        public <T> List<T> page(List<T> all, int pageSize) {
            int current = Math.max(1, intParam("currentPage", 1));
            int total = all.size();
            int pages = (total + pageSize - 1) / pageSize;
            page = new LinkedHashMap<String, Object>();
            page.put("current", current);
            page.put("pages", pages);
            page.put("pageSize", pageSize);
            page.put("total", total);
            int from = Math.min(total, (current - 1) * pageSize);
            return new ArrayList<T>(all.subList(from, Math.min(total, from + pageSize)));
        }
    }

    private final HttpServer server;
    private final BackendState state = new BackendState();
    private final Map<String, Handler> routes = new HashMap<String, Handler>();
    private final Map<String, Request> lastRequests = new HashMap<String, Request>();
    final Gson gson = new Gson();

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }
        }));
    }

    /** Starts a server on a free port with every endpoint registered. */
    public static BackendServer start() {
        try {
            BackendServer backend = new BackendServer();
            UserApi.register(backend);
            MallApi.register(backend);
            OrderApi.register(backend);
            // credit centre, bank card, contacts, Zhima, accumulation fund
            CreditCentreApi.register(backend);
            // personal info, work info, phone operator
            CreditProfileApi.register(backend);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base url of the services, ending in "/". */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    public BackendState state() {
        return state;
    }

    /** Registers a handler for a path relative to the base ("user/login.htm") or from the root ("/pay/..."). */
    public void route(String path, Handler handler) {
        synchronized (routes) {
            routes.put(path, handler);
        }
    }

    /** The latest request seen on a path, or null. */
    public Request lastRequest(String path) {
        synchronized (lastRequests) {
            return lastRequests.get(path);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String raw = exchange.getRequestURI().getRawPath();
        String path = raw.startsWith(BASE_PATH) ? raw.substring(BASE_PATH.length()) : raw;
        Map<String, Object> envelope = new LinkedHashMap<String, Object>();
        Handler handler;
        synchronized (routes) {
            handler = routes.get(path);
        }
        try {
            Request request = parse(exchange);
            synchronized (lastRequests) {
                lastRequests.put(path, request);
            }
            if (handler == null) {
                throw new Fail(404, "not found: " + path);
            }
            Object data;
            // one request at a time against the state
            synchronized (state) {
                data = handler.handle(request);
            }
            envelope.put("code", OK);
            envelope.put("msg", request.msg);
            envelope.put("data", data);
            envelope.put("page", request.page);
        } catch (Fail fail) {
            envelope.put("code", fail.code);
            envelope.put("msg", fail.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.put("code", 500);
            envelope.put("msg", String.valueOf(e));
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) {
                request.headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().get(0));
            }
        }
        parseUrlEncoded(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = request.header("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type, request);
        } else if (body.length > 0 && type.contains("json")) {
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                JsonObject obj = json.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        request.params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        }
        return request;
    }

    private static void parseUrlEncoded(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    private static void parseMultipart(byte[] body, String type, Request request) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        byte[] delimiter = ("--" + (semi < 0 ? boundary : boundary.substring(0, semi))).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int h = indexOf(body, headerEnd, start);
            if (h < 0 || h > next) {
                break;
            }
            String headers = new String(body, start, h - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, h + 4, next - 2); // CRLF before the delimiter
            String name = find(NAME, headers);
            String fileName = find(FILE_NAME, headers);
            if (fileName != null) {
                request.files.put(name, new Part(fileName, content));
            } else if (name != null) {
                request.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static String find(Pattern pattern, String text) {
        Matcher m = pattern.matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = from; i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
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
}
