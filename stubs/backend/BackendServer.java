/** Stand-in for the app maker's backend (the real zsxf server is not available): a small local HTTP server for tests and manual runs. */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the JSON POST endpoints of the contract (/config, /ad, /video/list, /video/ext, /user/login,
 * /user/info, /user/logoff, /version, /device, /products, /feedback, /bilibili/playurl) and GETs of
 * /article/n, /page/x, any .../images/... (a 1x1 PNG) and /media/... (a few bytes).
 * Every answer is computed from /backend/backend-data.json (with "${base}" replaced by url()) and
 * the request. Users, tokens, VIP grants, devices and feedback live in memory only.
 */
public class BackendServer {
    private static final String[] VIDEO_FIELDS = {"videoId", "categoryId", "title", "coverImage", "link",
            "description", "upVote", "duration", "keywords", "author", "sourceLink", "params1", "tags"};
    private static final String[] AD_FIELDS = {"adType", "adPlatform", "adAppId", "adKey", "remark",
            "adCodeId", "adPosition", "adSetting"};
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;
    private final JsonObject data;
    /** Every video of the data file, expanded; "_collection" marks a collection's episodes. */
    private final List<JsonObject> videos = new ArrayList<>();

    private final Map<String, JsonObject> users = new LinkedHashMap<>();   // openId -> user record
    private final Map<String, String> tokens = new HashMap<>();            // token -> openId
    private final Map<String, String> vipGrants = new HashMap<>();         // userName or openId -> endDate
    private final List<JsonObject> devices = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, Integer> hits = new HashMap<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://localhost:" + http.getAddress().getPort();
        String text;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/backend-data.json")) {
            if (in == null) throw new IOException("/backend/backend-data.json is not on the class path");
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        data = JsonParser.parseString(text.replace("${base}", url)).getAsJsonObject();
        for (JsonElement g : data.getAsJsonArray("videoGroups")) expand(g.getAsJsonObject());
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts a server on the loopback interface; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start on port " + port, e);
        }
    }

    /** "http://localhost:port", the value for System property "rubikscube.backend". */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /**
     * The only way to make a user VIP. userName is matched against the user's name (the login
     * nickName) or openId, now and for later logins, until that user logs off.
     */
    public synchronized void makeVip(String userName, String endDate) {
        LocalDate.parse(endDate); // yyyy-MM-dd, or DateTimeParseException
        vipGrants.put(userName, endDate);
    }

    /** Sets the configValue of a config key, for a test's own call (e.g. another app.ad.switch). */
    public synchronized void setConfigValue(String key, String value) {
        for (JsonElement e : data.getAsJsonArray("config")) {
            if (str(e.getAsJsonObject(), "configKey").equals(key)) e.getAsJsonObject().addProperty("configValue", value);
        }
    }

    /** How many requests reached this path (e.g. "/feedback", "/article/3"), for tests. */
    public synchronized int requestCount(String path) {
        Integer n = hits.get(path);
        return n == null ? 0 : n;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println(s.url());
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- data

    private void expand(JsonObject g) {
        int count = g.get("count").getAsInt();
        String collection = str(g, "collectionOf");
        JsonObject fields = g.getAsJsonObject("fields");
        JsonObject items = g.has("items") ? g.getAsJsonObject("items") : new JsonObject();
        for (int n = 1; n <= count; n++) {
            String nn = n < 10 ? "0" + n : String.valueOf(n);
            JsonObject v = new JsonObject();
            v.addProperty("videoId", str(g, "idBase") + nn);
            v.addProperty("categoryId", collection.isEmpty() ? str(g, "categoryId") : collection);
            for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
                JsonElement e = f.getValue();
                if (e.isJsonArray()) {
                    if (e.getAsJsonArray().size() != count) throw new IllegalStateException("size of " + f.getKey() + " in group " + v);
                    e = e.getAsJsonArray().get(n - 1);
                }
                v.addProperty(f.getKey(), e.getAsString().replace("{nn}", nn).replace("{n}", String.valueOf(n)));
            }
            v.addProperty("upVote", String.valueOf(g.get("upVote").getAsInt() - 97 * (n - 1)));
            int sec = g.get("seconds").getAsInt();
            if (sec > 0) {
                sec += (n * 53) % 120;
                v.addProperty("duration", String.format("%02d:%02d", sec / 60, sec % 60));
            }
            if (items.has(String.valueOf(n))) {
                for (Map.Entry<String, JsonElement> o : items.getAsJsonObject(String.valueOf(n)).entrySet()) v.add(o.getKey(), o.getValue());
            }
            if (!collection.isEmpty()) v.addProperty("_collection", collection);
            videos.add(v);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                hits.merge(path, 1, Integer::sum);
            }
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject req;
            try {
                JsonElement e = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
                req = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException bad) {
                send(ex, 400, "text/plain", "bad json".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject reply = api(path, req);
            if (reply == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private synchronized JsonObject api(String path, JsonObject req) {
        switch (path) {
            case "/config": return config(req);
            case "/ad": return ad(req);
            case "/video/list": return videoList(req);
            case "/video/ext": return videoExt(req);
            case "/user/login": return login(req);
            case "/user/info": return userInfo(req);
            case "/user/logoff": return logoff(req);
            case "/version": return version(req);
            case "/device":
                devices.add(req);
                return reply("0", "success");
            case "/products": {
                JsonObject r = reply("0", "success");
                r.add("data", data.getAsJsonArray("products").deepCopy());
                return r;
            }
            case "/feedback":
                if (str(req, "content").trim().isEmpty()) return reply("1", "请输入反馈内容");
                feedback.add(req);
                return reply("0", "感谢您的反馈");
            case "/bilibili/playurl": return playUrl(req);
            default: return null;
        }
    }

    private JsonObject config(JsonObject req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("config")) {
            if (str(e.getAsJsonObject(), "configKey").equals(str(req, "keyword"))) list.add(e.deepCopy());
        }
        JsonObject r = reply("0", "success");
        r.add("data", list);
        return r;
    }

    private JsonObject ad(JsonObject req) {
        String type = str(req, "adType");
        String position = str(req, "adPosition");
        for (JsonElement e : data.getAsJsonArray("ads")) {
            JsonObject a = e.getAsJsonObject();
            if (!str(a, "adType").equals(type) || !str(a, "adPosition").equals(position)) continue;
            JsonObject bean = new JsonObject();
            for (String f : AD_FIELDS) bean.addProperty(f, str(a, f));
            bean.addProperty("downloadPopup", false);
            bean.addProperty("reqPermission", false);
            boolean own = a.has("own") && a.get("own").getAsBoolean();
            JsonObject r = own ? reply("77", "自有广告") : reply("0", "success");
            r.add("data", bean);
            return r;
        }
        return reply("66", "暂无广告");
    }

    private JsonObject videoList(JsonObject req) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject v : videos) {
            if (str(v, "categoryId").equals(str(req, "categoryId"))) all.add(v);
        }
        int size = positive(str(req, "pageSize"), 10);
        int index = positive(str(req, "pageIndex"), 1);
        long from = (long) (index - 1) * size;
        List<JsonObject> page = from >= all.size() ? new ArrayList<>()
                : all.subList((int) from, (int) Math.min(all.size(), from + size));
        return rows(page, all.size());
    }

    private JsonObject videoExt(JsonObject req) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject v : videos) {
            if (str(v, "_collection").equals(str(req, "videoId"))) all.add(v);
        }
        if (all.isEmpty()) return reply("1", "合集不存在");
        return rows(all, all.size());
    }

    private JsonObject rows(List<JsonObject> list, int total) {
        JsonArray rows = new JsonArray();
        for (JsonObject v : list) {
            JsonObject o = new JsonObject();
            for (String f : VIDEO_FIELDS) o.addProperty(f, str(v, f));
            rows.add(o);
        }
        JsonObject r = reply("0", "success");
        r.addProperty("total", String.valueOf(total));
        r.add("rows", rows);
        return r;
    }

    private JsonObject login(JsonObject req) {
        String openId = str(req, "openId").trim();
        if (openId.isEmpty()) return reply("1", "登录信息不完整，请重新授权");
        JsonObject banned = data.getAsJsonObject("bannedOpenIds");
        if (banned.has(openId)) return reply("1", banned.get(openId).getAsString());
        JsonObject user = users.get(openId);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("openId", openId);
            users.put(openId, user);
        }
        String name = str(req, "nickName");
        user.addProperty("userName", name.isEmpty() ? "魔方用户" + openId.substring(Math.max(0, openId.length() - 4)) : name);
        user.addProperty("avatar", str(req, "avatar"));
        user.addProperty("loginType", str(req, "loginType"));
        String token = "tk-" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, openId);
        JsonObject r = reply("0", "登录成功");
        r.addProperty("data", token);
        return r;
    }

    private JsonObject userInfo(JsonObject req) {
        JsonObject user = users.get(tokens.get(str(req, "token")));
        if (user == null) return reply("401", "登录已失效");
        String endDate = vipGrants.get(str(user, "userName"));
        if (endDate == null) endDate = vipGrants.get(str(user, "openId"));
        boolean vip = endDate != null && !LocalDate.parse(endDate).isBefore(LocalDate.now());
        JsonObject info = new JsonObject();
        info.addProperty("userName", str(user, "userName"));
        info.addProperty("avatar", str(user, "avatar"));
        info.addProperty("userType", vip ? "1" : "0");
        info.addProperty("endDate", endDate == null ? "" : endDate);
        JsonObject r = reply("0", "success");
        r.add("data", info);
        return r;
    }

    private JsonObject logoff(JsonObject req) {
        String openId = tokens.get(str(req, "token"));
        if (openId == null) return reply("401", "登录已失效");
        JsonObject user = users.remove(openId);
        tokens.values().removeIf(openId::equals);
        vipGrants.remove(openId);
        if (user != null) vipGrants.remove(str(user, "userName"));
        return reply("0", "注销成功");
    }

    private JsonObject version(JsonObject req) {
        JsonObject versions = data.getAsJsonObject("versions");
        JsonObject newest = null;
        if (versions.has(str(req, "appId"))) {
            for (JsonElement e : versions.getAsJsonArray(str(req, "appId"))) {
                JsonObject v = e.getAsJsonObject();
                if (newest == null || Integer.parseInt(str(v, "versionCode")) > Integer.parseInt(str(newest, "versionCode"))) newest = v;
            }
        }
        JsonObject r = reply("0", "success");
        r.add("data", newest == null ? JsonNull.INSTANCE : newest.deepCopy());
        return r;
    }

    private JsonObject playUrl(JsonObject req) {
        String bvid = str(req, "bvid");
        for (JsonObject v : videos) {
            if (!bvid.isEmpty() && "bilibili".equals(str(v, "author")) && bvid.equals(str(v, "sourceLink"))) {
                JsonObject r = reply("0", "success");
                r.addProperty("data", url + "/media/" + bvid + ".mp4");
                return r;
            }
        }
        return reply("1", "视频不存在");
    }

    private void get(HttpExchange ex, String path) throws IOException {
        if (path.contains("/images/")) {
            send(ex, 200, "image/png", PNG);
            return;
        }
        if (path.startsWith("/media/")) {
            send(ex, 200, "application/octet-stream", ("stand-in media " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = null;
        if (path.startsWith("/article/")) html = article(path.substring("/article/".length()));
        if (path.startsWith("/page/")) {
            JsonObject pages = data.getAsJsonObject("pages");
            String key = path.substring("/page/".length());
            if (pages.has(key)) {
                JsonArray p = pages.getAsJsonArray(key);
                html = page(p.get(0).getAsString(), "<div class=\"page_content\"><p>" + p.get(1).getAsString() + "</p></div>");
            }
        }
        if (html == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The page of article n of category "565", or null. */
    private String article(String n) {
        JsonObject a = null;
        for (JsonObject v : videos) {
            if ("565".equals(str(v, "categoryId")) && (url + "/article/" + n).equals(str(v, "link"))) a = v;
        }
        if (a == null) return null;
        String body = "<div class=\"article_detail\">"
                + "<h2>" + str(a, "title") + "</h2>"
                + "<p>" + str(a, "description") + "：" + str(a, "title") + "。多练习、多思考，你的还原速度一定会越来越快。</p>"
                + "<p>延伸阅读：<a href=\"" + url + "/article/" + n + "?more=1\">查看更多魔方技巧</a></p>"
                + "<img src=\"images/" + n + ".png\" alt=\"" + str(a, "title") + "\">"
                + "</div>";
        return page(str(a, "title"), body);
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject reply(String code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        return r;
    }

    /** A string member, "" when missing or null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int positive(String s, int dflt) {
        try {
            int n = Integer.parseInt(s.trim());
            return n > 0 ? n : dflt;
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
