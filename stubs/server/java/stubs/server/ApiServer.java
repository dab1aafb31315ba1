/*
 * Stand-in for the app's API server (the real one can't be had here): a small HTTP server on
 * loopback doing the real work over its own data file (../../data.json): users with phone, name,
 * password and departments; session tokens from login; SMS codes sent per phone (printed to its log,
 * where a run reads them); the config with the agreement URLs and version info; the start data;
 * and files and pages to download. Answers are the app's NetResponse JSON: ret, errorcode, msg, data.
 * State (sessions, codes, changed passwords, read messages) lives in memory for the server's life.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiServer {
    /** errorcode the app reads as "login expired". */
    public static final int LOGIN_EXPIRED = 800401;
    private static final Gson GSON = new Gson();

    private final Path dir;
    private final JsonObject data;
    private final Map<String, JsonObject> usersByPhone = new LinkedHashMap<>();
    private final Map<String, String> phoneByToken = new ConcurrentHashMap<>();
    private final Map<String, String> codeByPhone = new ConcurrentHashMap<>();
    private final Set<String> readMessages = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private String baseUrl;

    /** A server over the data file and the files/ and pages/ folders in {@code dir}. */
    public ApiServer(Path dir) throws IOException {
        this.dir = dir;
        this.data = JsonParser.parseString(new String(Files.readAllBytes(dir.resolve("data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : data.getAsJsonArray("users")) {
            usersByPhone.put(user.getAsJsonObject().get("phone").getAsString(), user.getAsJsonObject());
        }
    }

    /** The server over stubs/server, found from the working directory (the project or app/). */
    public static ApiServer standard() throws IOException {
        Path dir = Paths.get("stubs/server");
        return new ApiServer(Files.isDirectory(dir) ? dir : Paths.get("../stubs/server"));
    }

    private static ApiServer shared;

    /** The one server of this JVM, started on first use; the setting `gov.host` then points the app at it. */
    public static synchronized ApiServer shared() {
        if (shared == null) {
            try {
                shared = standard();
                System.setProperty("gov.host", shared.start());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return shared;
    }

    /** Starts on a free loopback port and returns the base URL, "http://127.0.0.1:PORT/". */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The last SMS code sent to {@code phone}, as the user would read it on the phone. */
    public String lastCode(String phone) {
        return codeByPhone.get(phone);
    }

    public boolean isRead(String messageId) {
        return readMessages.contains(messageId);
    }

    public boolean hasPassword(String phone, String password) {
        JsonObject user = usersByPhone.get(phone);
        return user != null && user.get("password").getAsString().equals(password);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = form(exchange);
        try {
            if (path.startsWith("/files/") || path.startsWith("/pages/")) {
                file(exchange, path.substring(1));
                return;
            }
            JsonObject answer;
            switch (path) {
                case "/api/login":
                    answer = login(form.get("account"), form.get("password"));
                    break;
                case "/api/sms/send":
                    answer = sendCode(form.get("phone"));
                    break;
                case "/api/login/sms":
                    answer = checkCode(form.get("phone"), form.get("code")) ? session(form.get("phone"))
                            : failure("验证码错误");
                    break;
                case "/api/password/reset":
                    answer = checkCode(form.get("phone"), form.get("vcode"))
                            ? setPassword(form.get("phone"), form.get("password")) : failure("验证码错误");
                    break;
                case "/api/password/update":
                    answer = setPassword(phoneByToken.get(String.valueOf(form.get("token"))), form.get("password"));
                    break;
                case "/api/config":
                    answer = success(absolute(data.get("config")));
                    break;
                case "/api/start":
                case "/api/mine":
                case "/api/message/read":
                    answer = signedIn(exchange, path, form);
                    break;
                default:
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
            log(exchange.getRequestMethod() + " " + path + " -> ret " + answer.get("ret"));
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            log(path + " failed: " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject login(String phone, String password) {
        return password != null && hasPassword(phone, password) ? session(phone) : failure("账号或密码错误");
    }

    /** A new session for {@code phone}: the login answer's data, with its token. */
    private JsonObject session(String phone) {
        JsonObject user = usersByPhone.get(phone);
        if (user == null) {
            return failure("账号不存在");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        phoneByToken.put(token, phone);
        JsonObject login = new JsonObject();
        login.addProperty("token", token);
        login.addProperty("phone", phone);
        login.addProperty("name", user.get("name").getAsString());
        return success(login);
    }

    private JsonObject sendCode(String phone) {
        if (phone == null || !usersByPhone.containsKey(phone)) {
            return failure("手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codeByPhone.put(phone, code);
        log("sms code for " + phone + ": " + code);
        return success(null);
    }

    /** A code is good once: the one last sent to that phone. */
    private boolean checkCode(String phone, String code) {
        return phone != null && code != null && codeByPhone.remove(phone, code);
    }

    private JsonObject setPassword(String phone, String password) {
        JsonObject user = phone == null ? null : usersByPhone.get(phone);
        if (user == null || password == null || password.length() < 8) {
            return failure(user == null ? "账号不存在" : "密码不能少于8位");
        }
        user.addProperty("password", password);
        return success(null);
    }

    /** Requests that need the session cookie, "X-Token=TOKEN", that the app sends once logged in. */
    private JsonObject signedIn(HttpExchange exchange, String path, Map<String, String> form) {
        String phone = null;
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals("X-Token")) {
                    phone = phoneByToken.get(pair[1]);
                }
            }
        }
        if (phone == null) {
            JsonObject expired = failure("登录已过期，请重新登录");
            expired.addProperty("errorcode", LOGIN_EXPIRED);
            return expired;
        }
        switch (path) {
            case "/api/start":
                return success(absolute(data.get("start")));
            case "/api/mine":
                JsonObject user = usersByPhone.get(phone);
                JsonObject personal = new JsonObject();
                personal.addProperty("name", user.get("name").getAsString());
                personal.addProperty("mobile", phone);
                personal.add("depts", user.getAsJsonArray("depts"));
                return success(personal);
            default:
                String messageId = form.get("messageId");
                if (messageId == null) {
                    return failure("缺少消息编号");
                }
                readMessages.add(messageId);
                return success(null);
        }
    }

    /** A copy of {@code value} where each path of this server ("/pages/...", "/files/...") is a full URL. */
    private JsonElement absolute(JsonElement value) {
        if (value.isJsonObject()) {
            JsonObject copy = new JsonObject();
            value.getAsJsonObject().entrySet().forEach(e -> copy.add(e.getKey(), absolute(e.getValue())));
            return copy;
        }
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
            String text = value.getAsString();
            if (text.startsWith("/pages/") || text.startsWith("/files/")) {
                return new JsonPrimitive(baseUrl + text.substring(1));
            }
        }
        return value;
    }

    private static JsonObject success(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", 0);
        answer.addProperty("errorcode", 0);
        answer.addProperty("msg", "成功");
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    private static JsonObject failure(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", 1);
        answer.addProperty("errorcode", 1);
        answer.addProperty("msg", msg);
        return answer;
    }

    private void file(HttpExchange exchange, String name) throws IOException {
        Path file = dir.resolve(name).normalize();
        if (!file.startsWith(dir.normalize()) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        log("GET /" + name);
        send(exchange, 200, type, Files.readAllBytes(file));
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String text : new String[] {query, body}) {
            if (text == null || text.isEmpty()) {
                continue;
            }
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void log(String line) {
        System.out.println("[api-server] " + line);
    }

    /** Runs the server alone: prints its base URL, stops on Ctrl-C. */
    public static void main(String[] args) throws Exception {
        System.out.println(standard().start());
        Thread.currentThread().join();
    }
}
