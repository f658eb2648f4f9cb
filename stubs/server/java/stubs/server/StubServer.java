// StubServer.java is part of stubs/server, the stand-in for the app's backend server: its HTTP routes.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.server.Catalogue.n;
import static stubs.server.Catalogue.s;

/**
 * Stands in for the app's backend server: every path of network/ApiServer.java that the app calls
 * (POST with a JSON body, multipart upload, GET download) and of com.welveto.reader.network.ApiServer,
 * answered in the envelope {code,msg,data} that BaseObserver reads ("200" success, "7777" not logged in).
 * The catalogue comes from /server/catalogue.json, the files from /server/files/ (both on the
 * class path, copied there from stubs/server/data); what users do is kept in memory. SMS codes
 * are printed to the log. Demo account: 13800000000 / 123456.
 * Start: java -Dport=8080 -cp <test classes>:<gson jar> stubs.server.StubServer, then run the app
 * with -Dapp.baseUrl=http://127.0.0.1:8080/ ; tests call StubServer.start(0) and getPort().
 */
public class StubServer {

    static final String OK = "200", UN_LOGIN = "7777", FAIL = "500";
    private static final String[] ID_KEYS = {"firstCateId", "category1Id", "category1_id", "categoryId", "lastCateId",
            "category2Id", "category2_id", "companyId", "sourceId", "barId", "caseId", "themeId"};
    private static final String[] ITEM_ID_FIELDS = {"firstCateId", "lastCateId", "category1Id", "category2Id",
            "categoryId", "companyId", "sourceId", "barId", "caseId", "themeId"};
    private static final String[] NAME_KEYS = {"ebookName", "audioName", "videoName", "liveName", "name", "articleTitle",
            "topicName", "caseName", "goodsName", "playerName", "libraryName", "postTitle", "activityName"};

    private final HttpServer http;
    private final Catalogue cat = new Catalogue();
    private final Store store = new Store(cat);
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, JsonObject> lastBodies = new HashMap<>();

    /** One request: its body (JSON, form or multipart fields), uploaded files and the caller. */
    static final class Req {
        final JsonObject body = new JsonObject();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String token = "", orgKey = "";
        Store.User user;

        /** The first of the keys with a non-empty value, as text ("" when none). */
        String s(String... keys) {
            for (String k : keys) {
                JsonElement e = body.get(k);
                if (e != null && e.isJsonPrimitive() && !e.getAsString().trim().isEmpty()) return e.getAsString().trim();
            }
            return "";
        }

        int i(String key, int def) {
            try {
                return (int) Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        Store.User user() {
            if (user == null) throw new Fail(UN_LOGIN, "请先登录");
            return user;
        }
    }

    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(FAIL, msg);
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        accountRoutes();
        contentRoutes();
        socialRoutes();
        activityRoutes();
        // messages for the seeded replies and quotes
        for (JsonObject c : store.comments) {
            JsonObject to = findComment(c.has("_parent") ? s(c, "_parent") : s(c, "quoteId"));
            if (to != null) notify(s(to, "userId"), store.users.get(s(c, "userId")), c.has("_parent") ? "reply" : "comment",
                    "回复了你的评论", s(c, "content"), to);
        }
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The last SMS code sent to a phone (the log prints it too); for tests. */
    public synchronized String smsCode(String phone) {
        return store.smsCode(phone);
    }

    /** The body of the last request to a route, e.g. "feedback/save"; for tests. */
    public synchronized JsonObject lastBody(String route) {
        return lastBodies.get(route);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(Integer.getInteger("port", 8080));
        System.out.println("[stub-server] listening on http://127.0.0.1:" + s.getPort() + "/ (demo user 13800000000 / 123456)");
        new CountDownLatch(1).await();
    }

    // ================================================================== HTTP

    private void on(String path, Function<Req, Object> h) {
        routes.put(path, h);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null ? "127.0.0.1:" + getPort() : host);
        try {
            int f = path.indexOf("/files/");
            if (f >= 0 && "GET".equals(ex.getRequestMethod())) {
                serve(ex, path.substring(f + 7));
                return;
            }
            String[] seg = path.replaceAll("^/+|/+$", "").split("/");
            String route = seg.length < 2 ? path : seg[seg.length - 2] + "/" + seg[seg.length - 1];
            Function<Req, Object> h = routes.get(route);
            Req r = parse(ex);
            synchronized (this) {
                lastBodies.put(route, r.body);
            }
            JsonObject env;
            int status = 200;
            if (h == null) {
                status = 404;
                env = envelope("404", "接口不存在: " + route, null);
            } else {
                synchronized (this) {
                    try {
                        env = envelope(OK, "成功", h.apply(r));
                    } catch (Fail e) {
                        env = envelope(e.code, e.getMessage(), null);
                    }
                }
            }
            System.out.println("[stub-server] " + route + " -> " + env.get("code").getAsString()
                    + (OK.equals(env.get("code").getAsString()) ? "" : " " + env.get("msg").getAsString()));
            String json = gson.toJson(env).replaceAll("(\\\\?\")/files/", "$1" + Matcher.quoteReplacement(base) + "/files/");
            send(ex, status, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8",
                    gson.toJson(envelope(FAIL, "服务器错误: " + e, null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject envelope(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", gson.toJsonTree(data));
        return o;
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (type != null && type.startsWith("multipart/")) {
            multipart(raw, type, r);
        } else if (!text.isEmpty()) {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) r.body.add(x.getKey(), x.getValue());
        }
        r.token = ex.getRequestHeaders().getFirst("token");
        String org = ex.getRequestHeaders().getFirst("org-key");
        r.orgKey = org == null ? "" : org;
        synchronized (this) {
            r.user = store.byToken(r.token);
        }
        return r;
    }

    private static void multipart(byte[] raw, String type, Req r) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                r.files.put(name.group(1), bytes);
                r.fileNames.put(name.group(1), file.group(1));
            } else {
                r.body.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private void serve(HttpExchange ex, String name) throws IOException {
        byte[] data;
        JsonObject book;
        synchronized (this) {
            data = store.uploads.get(name);
            // an e-book's page for the web reader (book/getUrl): book.html filled in with the book's name, author and description
            book = name.matches("ebook/[^/]+\\.html") ? cat.find("ebooks", name.substring(6, name.length() - 5)) : null;
        }
        if (data == null && !name.contains("..")) {
            try (InputStream in = StubServer.class.getResourceAsStream("/server/files/" + (book == null ? name : "book.html"))) {
                if (in != null) data = in.readAllBytes();
            }
        }
        if (book != null && data != null) {
            data = String.format(new String(data, StandardCharsets.UTF_8), s(book, "ebookName"), s(book, "author"), s(book, "ebookDesc"))
                    .getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[stub-server] GET files/" + name + (data == null ? " -> 404" : ""));
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = Map.of("epub", "application/epub+zip", "pdf", "application/pdf", "png", "image/png",
                "jpg", "image/jpeg", "jpeg", "image/jpeg", "wav", "audio/wav", "html", "text/html;charset=utf-8")
                .getOrDefault(ext, "application/octet-stream");
        send(ex, 200, type, data);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(data);
        }
    }

    // ================================================================== helpers

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) Store.put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(x instanceof JsonElement ? (JsonElement) x : new Gson().toJsonTree(x));
        return a;
    }

    /** A copy without the internal "_" keys. */
    static JsonObject clean(JsonObject in) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            JsonElement v = e.getValue();
            if (v.isJsonObject()) v = clean(v.getAsJsonObject());
            else if (v.isJsonArray()) {
                JsonArray a = new JsonArray();
                for (JsonElement x : v.getAsJsonArray()) a.add(x.isJsonObject() ? clean(x.getAsJsonObject()) : x);
                v = a;
            }
            o.add(e.getKey(), v);
        }
        return o;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String date(JsonObject o) {
        for (String f : new String[]{"createDate", "createTime", "publishDate", "dateTime"}) if (!s(o, f).isEmpty()) return s(o, f);
        return "";
    }

    private static int page(Req r) {
        return Math.max(1, r.i("page", 1));
    }

    private static int limit(Req r) {
        return Math.min(1000, Math.max(1, r.i("limit", r.i("size", 10))));
    }

    private static List<JsonObject> slice(List<JsonObject> items, Req r) {
        int limit = limit(r), from = (page(r) - 1) * limit;
        return from >= items.size() ? new ArrayList<>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + limit)));
    }

    /** A page bean: the page's list plus totalCount and totalPage. */
    private static JsonObject page(List<JsonObject> items, Req r) {
        int limit = limit(r);
        return o("list", arr(slice(items, r)), "totalCount", items.size(), "totalPage", (items.size() + limit - 1) / limit);
    }

    /** The items of a kind the caller may see: org-only items need the matching org-key. */
    private List<JsonObject> all(String key, Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : cat.list(key)) if (s(o, "orgKey").isEmpty() || s(o, "orgKey").equals(r.orgKey)) l.add(o);
        return l;
    }

    private static Catalogue.Kind kind(String key) {
        return Catalogue.byKey(key);
    }

    private Catalogue.Kind need(String type) {
        Catalogue.Kind k = Catalogue.kind(type);
        if (k == null) throw fail("不支持的类型: " + type);
        return k;
    }

    private JsonObject item(String key, String id) {
        JsonObject o = cat.find(key, id);
        if (o == null) throw fail("内容不存在或已下架");
        return o;
    }

    private int viewNum(Catalogue.Kind k, JsonObject it) {
        return n(it, "viewNum") + store.views(k.key + "|" + s(it, "id"));
    }

    /** The filters the list requests share: ids, names, recommend/hot/new, flags, status and types. */
    private List<JsonObject> filter(List<JsonObject> in, Req r, Catalogue.Kind k) {
        String rec = r.s("recommendFlag", "recommendType", "order");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : in) {
            boolean ok = true;
            for (String key : ID_KEYS) {
                String v = r.s(key);
                if (v.isEmpty()) continue;
                boolean m = false;
                for (String f : ITEM_ID_FIELDS) m |= v.equals(s(o, f));
                // the resource categories (type res) span the kinds: an item lists those it is filed under in _res
                m |= o.has("_res") && o.getAsJsonArray("_res").contains(new JsonPrimitive(v));
                ok &= m;
            }
            for (String key : NAME_KEYS) {
                String v = r.s(key);
                if (!v.isEmpty() && !(cat.name(k, o) + " " + cat.author(k, o)).contains(v)) ok = false;
            }
            if ("1".equals(rec) && !"1".equals(s(o, "recommendFlag"))) ok = false;
            if ("related".equals(rec) && s(o, "companyId").isEmpty()) ok = false;
            for (String f : new String[]{"topFlag", "trainFlag"}) if ("1".equals(r.s(f)) && !"1".equals(s(o, f))) ok = false;
            if (!r.s("status").isEmpty() && k.key.equals("lives") && !r.s("status").equals(s(o, "status"))) ok = false;
            if (!r.s("courseType").isEmpty() && !r.s("courseType").equals(s(o, "courseType"))) ok = false;
            String t = Catalogue.norm(r.s("audioCategory", "sourceType"));
            if (k.key.equals("audios") && (t.equals("abook") || t.equals("audio")) && !t.equals(s(o, "audioCategory"))) ok = false;
            if (k.key.equals("smallVideos") && (t.equals("experts") || t.equals("organ")) && !t.equals(s(o, "sourceType"))) ok = false;
            // ExpertMainActivity and OrganHomeActivity send companyType as a number: 0 experts, 1 organs
            t = Map.of("0", "experts", "1", "organ").getOrDefault(r.s("companyType"), Catalogue.norm(r.s("companyType")));
            if (k.key.equals("companies") && (t.equals("experts") || t.equals("organ")) && !t.equals(s(o, "companyType"))) ok = false;
            // the expert pages ask for videoType 1, the organisation pages for 2: the videos of experts or of organisations
            t = Map.of("1", "experts", "2", "organ").getOrDefault(r.s("videoType"), "");
            if (k.key.equals("videos") && !t.isEmpty() && !t.equals(s(cat.find("companies", s(o, "companyId")), "companyType"))) ok = false;
            if (k.key.equals("articles")) {
                t = Catalogue.norm(r.s("articleType"));
                if (t.isEmpty() || t.matches("\\d+")) ok &= !s(o, "articleType").equals("notice");
                else ok &= t.equals(Catalogue.norm(s(o, "articleType")));
            }
            if ("true".equals(r.s("mine")) && (r.user == null || !r.user.id.equals(s(o, "userId")))) ok = false;
            if (ok) out.add(o);
        }
        if ("hot".equals(rec)) out.sort(Comparator.comparingInt((JsonObject o) -> viewNum(k, o)).reversed());
        if ("new".equals(rec)) out.sort(Comparator.comparing(StubServer::date).reversed());
        return out;
    }

    private List<JsonObject> lessonsOf(String videoId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : cat.list("lessons")) if (videoId.equals(s(x, "_videoId"))) l.add(x);
        return l;
    }

    private long position(Store.User u, String sourceId) {
        JsonObject p = u == null ? null : store.progress.get(u.id + "|" + sourceId);
        return p == null || !p.has("position") ? 0 : p.get("position").getAsLong();
    }

    private String kindOfComment(JsonObject c) {
        Catalogue.Kind k = Catalogue.kind(s(c, "type"));
        return k == null ? Catalogue.norm(s(c, "type")) : k.key;
    }

    private List<JsonObject> commentsOn(String kindKey, String id) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : store.comments) {
            if (!c.has("_parent") && id.equals(s(c, "linkId")) && kindKey.equals(kindOfComment(c))) l.add(c);
        }
        return l;
    }

    private int count(String key, String field, String value) {
        int n = 0;
        for (JsonObject o : cat.list(key)) if (value.equals(s(o, field))) n++;
        return n;
    }

    private int votesFor(String itemId) {
        int n = 0;
        for (String v : store.votes) if (v.endsWith("|" + itemId)) n++;
        return n;
    }

    private JsonArray experts(String companyId, Store.User u) {
        JsonArray a = new JsonArray();
        JsonObject c = cat.find("companies", companyId);
        if (c != null) a.add(out(kind("companies"), c, u));
        return a;
    }

    /** An item as the app's beans read it, with the caller's flags and the live counts. */
    private JsonObject out(Catalogue.Kind k, JsonObject it, Store.User u) {
        JsonObject o = clean(it);
        String id = s(it, "id");
        if (k.flag != null) o.addProperty(k.flag, store.followed(u, k.key, id));
        if (it.has("viewNum")) o.addProperty("viewNum", viewNum(k, it));
        if (it.has("followNum")) o.addProperty("followNum", n(it, "followNum") + store.followers(k.key, id));
        switch (k.key) {
            case "ebooks":
                o.addProperty("type", "ebook");
                break;
            case "audios":
                o.addProperty("chapterNum", it.getAsJsonArray("sourceList").size());
                o.addProperty("type", s(it, "audioCategory"));
                break;
            case "videos": {
                List<JsonObject> ls = lessonsOf(id);
                int seen = 0;
                for (JsonObject l : ls) if (position(u, s(l, "id")) > 0) seen++;
                o.addProperty("sourceNum", ls.size());
                o.addProperty("userViewDesc", seen == 0 ? "未学习" : seen == ls.size() ? "已学完" : "学习中 " + seen + "/" + ls.size() + "节");
                break;
            }
            case "lessons": {
                long pos = position(u, id);
                o.addProperty("userViewLongSec", pos);
                long sec = n(it, "longSec");
                o.addProperty("userViewDesc", pos == 0 ? "未学习" : pos >= sec * 1000 ? "已学完" : "学习中 " + pos / 10 / sec + "%");
                o.addProperty("hasFollowed", store.followed(u, "videos", s(it, "_videoId")));
                break;
            }
            case "lives":
                o.addProperty("hasApp", u != null && store.reservations.contains(u.id + "|" + id));
                break;
            case "libraries":
                // the library list opens a document by libraryId
                o.addProperty("libraryId", id);
                break;
            case "articles":
            case "smallVideos":
                o.addProperty("commentNum", commentsOn(k.key, id).size());
                // ArticleActivity reads an article's collect flag as hasFollow
                if (k.key.equals("articles")) o.addProperty("hasFollow", store.followed(u, k.key, id));
                break;
            case "bars":
                o.addProperty("postNum", count("posts", "barId", id));
                break;
            case "posts": {
                o.addProperty("likeNum", n(it, "likeNum") + store.likes("posts|" + id));
                o.addProperty("hasLike", store.liked(u, "posts|" + id));
                o.addProperty("commentNum", commentsOn(k.key, id).size());
                JsonObject bar = cat.find("bars", s(it, "barId"));
                if (bar != null) {
                    o.addProperty("barName", s(bar, "name"));
                    o.addProperty("barImg", s(bar, "barImg"));
                    o.addProperty("barFollowNum", n(bar, "followNum") + store.followers("bars", s(bar, "id")));
                    o.addProperty("barPostNum", count("posts", "barId", s(bar, "id")));
                }
                break;
            }
            case "companies":
                o.addProperty("articleNum", count("articles", "sourceId", id));
                o.addProperty("ebookNum", count("ebooks", "companyId", id));
                o.addProperty("audioNum", count("audios", "companyId", id));
                o.addProperty("videoNum", count("videos", "companyId", id));
                o.addProperty("liveNum", count("lives", "companyId", id));
                o.addProperty("shortVideoNum", count("smallVideos", "sourceId", id));
                o.addProperty("goodsNum", count("goods", "companyId", id));
                break;
            case "topics": {
                JsonObject items = it.getAsJsonObject("_items");
                JsonArray sources = new JsonArray();
                int total = 0, learnable = 0, learned = 0;
                for (String t : new String[]{"video", "ebook", "abook", "article"}) {
                    JsonArray ids = items.getAsJsonArray(t);
                    o.addProperty(t + "Num", ids.size());
                    Catalogue.Kind ik = Catalogue.kind(t);
                    for (JsonElement x : ids) {
                        JsonObject src = cat.find(ik, x.getAsString());
                        if (src == null) continue;
                        total++;
                        if (t.equals("article")) continue;
                        learnable++;
                        boolean seen = store.readRecords.getOrDefault(u == null ? "" : u.id, new LinkedHashMap<>()).containsKey(ik.key + "|" + x.getAsString());
                        if (t.equals("video")) for (JsonObject l : lessonsOf(x.getAsString())) seen |= position(u, s(l, "id")) > 0;
                        if (seen) learned++;
                        if (t.equals("ebook") || t.equals("abook")) {
                            // TopicMainListAdapter opens a book or audio book by its sourceId
                            JsonObject c = card(ik, src, u, null);
                            c.addProperty("sourceId", x.getAsString());
                            sources.add(c);
                        }
                    }
                }
                o.addProperty("itemNum", total);
                o.add("sourceList", sources);
                o.addProperty("trainStatus", learned == 0 ? "" : learned >= learnable ? "completed" : "learning");
                o.addProperty("userViewDesc", "已学" + learned + "/" + learnable);
                break;
            }
            case "voteItems": {
                int votes = n(it, "votes") + votesFor(id);
                o.addProperty("votes", votes);
                o.addProperty("voteNum", votes);
                o.addProperty("voted", u != null && store.votes.contains(u.id + "|" + id));
                o.addProperty("name", s(it, "itemName"));
                o.addProperty("author", s(it, "playerName"));
                o.addProperty("voteItemId", id);
                break;
            }
            case "issues":
                o.addProperty("likeNum", n(it, "likeNum") + store.likes("issues|" + id));
                o.addProperty("hasLike", store.liked(u, "issues|" + id));
                o.addProperty("replyNum", it.getAsJsonArray("_replies").size());
                o.addProperty("hasReply", it.getAsJsonArray("_replies").size() > 0);
                break;
            default:
        }
        return o;
    }

    private List<JsonObject> outAll(Catalogue.Kind k, List<JsonObject> items, Store.User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject it : items) l.add(out(k, it, u));
        return l;
    }

    /** The type the app files an item under (audio books and audio, experts and organs, articles and writings). */
    private static String typeOf(Catalogue.Kind k, JsonObject it) {
        switch (k.key) {
            case "audios":
                return s(it, "audioCategory");
            case "companies":
                return s(it, "companyType");
            case "articles":
                return s(it, "articleType").equals("experts") || s(it, "articleType").equals("organ") ? "writing" : "article";
            default:
                return k.type;
        }
    }

    /** An item with the generic name/img/author/info fields the shared beans (EbookBean, SearchBean, CompanyBean) read. */
    private JsonObject card(Catalogue.Kind k, JsonObject it, Store.User u, String type) {
        JsonObject o = out(k, it, u);
        o.addProperty("name", cat.name(k, it));
        o.addProperty("img", cat.img(k, it));
        o.addProperty("author", cat.author(k, it));
        o.addProperty("info", cat.info(k, it));
        o.addProperty("type", type == null ? typeOf(k, it) : type);
        if (!o.has("sourceType")) o.addProperty("sourceType", typeOf(k, it));
        if (!o.has("sourceName")) o.addProperty("sourceName", cat.name(k, it));
        if (!o.has("sourceImg")) o.addProperty("sourceImg", cat.img(k, it));
        if (!o.has("authorName")) o.addProperty("authorName", cat.author(k, it));
        return o;
    }

    private List<JsonObject> cards(Catalogue.Kind k, List<JsonObject> items, Store.User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject it : items) l.add(card(k, it, u, null));
        return l;
    }

    /** Awards a task's points once a day (once ever for "improve"). */
    private void task(Store.User u, String keyword) {
        for (JsonElement e : cat.get("scoreTasks").getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            if (!keyword.equals(s(t, "keyword"))) continue;
            String key = u.id + "|" + keyword + ("improve".equals(keyword) ? "" : "|" + today());
            if (store.done.add(key)) store.score(u.id, s(t, "name"), n(t, "score"), 0, LocalDateTime.now());
        }
    }

    private static String phone(Req r) {
        String p = r.s("mobile");
        if (!p.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return p;
    }

    /** Passwords come AES-encrypted (login, change) or plain (register); either is accepted where the app may send both. */
    private static String password(String text) {
        String p = Store.decrypt(text);
        return p != null ? p : text;
    }

    // ================================================================== account, user, config, points

    private void accountRoutes() {
        on("login/sendValidateSms", r -> {
            String phone = phone(r);
            boolean known = store.byPhone(phone) != null;
            if ("register".equals(r.s("validateType")) && known) throw fail("该手机号已注册");
            if (!"register".equals(r.s("validateType")) && !known) throw fail("该手机号未注册");
            System.out.println("[stub-server] SMS code for " + phone + ": " + store.sendSms(phone));
            return "验证码已发送";
        });
        on("login/register", r -> {
            String phone = phone(r), pwd = password(r.s("password"));
            if (store.byPhone(phone) != null) throw fail("该手机号已注册");
            if (pwd.length() < 6) throw fail("密码至少6位");
            if (!store.useSms(phone, r.s("code"))) throw fail("验证码错误或已过期");
            store.register(phone, pwd, "");
            return "注册成功";
        });
        on("login/login", r -> {
            String phone = phone(r);
            Store.User u = store.byPhone(phone);
            if (u == null) throw fail("该手机号未注册");
            if (!r.s("password").isEmpty()) {
                if (!u.password.equals(Store.decrypt(r.s("password")))) throw fail("密码错误");
            } else if (r.s("code").isEmpty()) {
                throw fail("请输入密码或验证码");
            } else if (!store.useSms(phone, r.s("code"))) {
                throw fail("验证码错误或已过期");
            }
            JsonObject org = org(u.orgKey);
            return o("token", store.newToken(u), "userId", u.id, "userName", u.name, "orgKey", u.orgKey,
                    "orgName", s(org, "orgName"), "orgLogo", s(org, "orgLogo"), "isInitPwd", u.initPwd, "updatePwdFlag", false);
        });
        on("login/initSDK", r -> {
            Store.User u = store.users.get(r.s("userId"));
            if (u == null) u = store.byPhone(r.s("userId"));
            if (u == null) throw fail("用户不存在");
            return store.newToken(u);
        });
        on("login/logout", r -> {
            store.dropToken(r.token);
            return "已退出登录";
        });
        on("login/forgetPassword", r -> {
            String phone = phone(r), pwd = password(r.s("password"));
            Store.User u = store.byPhone(phone);
            if (u == null) throw fail("该手机号未注册");
            if (pwd.length() < 6) throw fail("新密码至少6位");
            if (!r.s("code").isEmpty()) {
                if (!store.useSms(phone, r.s("code"))) throw fail("验证码错误或已过期");
            } else if (!r.s("oldPassword").isEmpty()) {
                if (!u.password.equals(password(r.s("oldPassword")))) throw fail("原密码错误");
            } else if (r.user != u) {
                throw new Fail(UN_LOGIN, "请先登录");
            }
            u.password = pwd;
            u.initPwd = false;
            return "密码修改成功";
        });
        on("login/upload", r -> {
            r.user();
            if (r.files.isEmpty()) throw fail("请选择文件");
            String field = r.files.containsKey("file") ? "file" : r.files.keySet().iterator().next();
            String fn = r.fileNames.get(field), ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : "";
            String name = "upload/" + store.nextId("f") + ext.toLowerCase();
            store.uploads.put(name, r.files.get(field));
            return "/files/" + name;
        });
        on("user/index", r -> {
            Store.User u = r.user();
            int follow = 0, collect = 0, comments = 0;
            for (JsonObject f : store.follows) {
                if (!u.id.equals(s(f, "userId"))) continue;
                if (s(f, "kind").equals("companies") || s(f, "kind").equals("bars")) follow++;
                else collect++;
            }
            for (JsonObject c : store.comments) if (u.id.equals(s(c, "userId"))) comments++;
            long min = store.readSeconds.getOrDefault(u.id, 0L) / 60;
            int age = u.birthday.matches("\\d{4}.*") ? LocalDate.now().getYear() - Integer.parseInt(u.birthday.substring(0, 4)) : 0;
            JsonObject org = org(u.orgKey);
            return o("id", u.id, "name", u.name, "userImg", u.userImg, "gender", u.gender, "age", age, "birthday", u.birthday,
                    "email", u.email, "userInfo", u.userInfo, "backImg", u.backImg, "mobile", u.phone,
                    "score", store.total(u.id, null), "readTimeDesc", min >= 60 ? min / 60 + "小时" + min % 60 + "分钟" : min + "分钟",
                    "followNum", follow, "collectNum", collect, "commentNum", comments, "orgName", s(org, "orgName"));
        });
        on("user/updateInfo", r -> {
            Store.User u = r.user();
            if (r.body.has("name") && r.s("name").isEmpty()) throw fail("昵称不能为空");
            if (r.body.has("name")) u.name = r.s("name");
            if (r.body.has("userImg")) u.userImg = r.s("userImg");
            if (r.body.has("backImg")) u.backImg = r.s("backImg");
            if (r.body.has("birthday")) u.birthday = r.s("birthday");
            if (r.body.has("gender")) u.gender = r.s("gender");
            if (r.body.has("email")) u.email = r.s("email");
            if (r.body.has("userInfo")) u.userInfo = r.s("userInfo");
            if (!u.name.isEmpty() && !u.userImg.isEmpty()) task(u, "improve");
            return "保存成功";
        });
        on("user/getUserCertPage", r -> {
            Store.User u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : cat.list("certificates")) if (u.id.equals(s(c, "userId"))) l.add(clean(c));
            return page(l, r);
        });
        on("index/getConfig", r -> clean(cat.get("config").getAsJsonObject()));
        on("index/getGateway", r -> {
            JsonObject g = cat.get("gateways").getAsJsonObject();
            if (s(g, r.s("type")).isEmpty()) throw fail("暂未开通该服务");
            return s(g, r.s("type"));
        });
        on("index/getOrgConfig", r -> clean(org(r.orgKey)));
        on("help/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : cat.list("help")) {
                if (r.s("type").isEmpty() || r.s("type").equals(s(h, "type"))) l.add(clean(h));
            }
            return l;
        });
        on("banner/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : all("banners", r)) if (r.s("showFlag").equals(s(b, "showFlag"))) l.add(clean(b));
            return l;
        });
        on("score/getMyScore", r -> {
            Store.User u = r.user();
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonElement e : cat.get("scoreTasks").getAsJsonArray()) {
                JsonObject t = clean(e.getAsJsonObject());
                String kw = s(t, "keyword");
                t.addProperty("finished", "sign".equals(kw) ? signs(u).contains(LocalDate.now())
                        : store.done.contains(u.id + "|" + kw + ("improve".equals(kw) ? "" : "|" + today())));
                tasks.add(t);
            }
            return o("score", store.total(u.id, r.s("year")), "scoreTemplates", arr(tasks));
        });
        on("score/recored", r -> {
            Store.User u = r.user();
            List<JsonObject> l = new ArrayList<>();
            int type = r.i("type", -1);
            for (JsonObject x : store.scores.getOrDefault(u.id, new ArrayList<>())) if (type < 0 || type == n(x, "type")) l.add(x);
            l.sort(Comparator.comparing((JsonObject x) -> s(x, "recordDate")).reversed());
            return page(l, r);
        });
        on("score/sign", r -> {
            Store.User u = r.user();
            if (!signs(u).add(LocalDate.now())) throw fail("今天已经签到过了");
            int day = store.streak(u.id), score = signScore(day);
            store.score(u.id, "每日签到", score, 0, LocalDateTime.now());
            store.done.add(u.id + "|sign|" + today());
            return o("score", score, "signCount", day);
        });
        on("score/getSignList", r -> {
            Store.User u = r.user();
            boolean has = signs(u).contains(LocalDate.now());
            int streak = store.streak(u.id);
            int pos = streak == 0 || (!has && streak % 7 == 0) ? 0 : (streak - 1) % 7 + 1;
            List<JsonObject> days = new ArrayList<>(), rewards = new ArrayList<>();
            JsonArray scores = cat.get("signDays").getAsJsonArray();
            for (int i = 1; i <= scores.size(); i++) days.add(o("day", i, "score", scores.get(i - 1).getAsInt(), "sign", i <= pos));
            for (JsonObject w : cat.list("signRewards")) {
                String flag = store.done.contains(u.id + "|" + s(w, "keyword")) ? "2" : streak >= n(w, "days") ? "1" : "0";
                rewards.add(o("keyword", s(w, "keyword"), "name", s(w, "scoreDesc"), "score", n(w, "score"),
                        "scoreDesc", s(w, "scoreDesc"), "signFlag", flag));
            }
            return o("hasSign", has, "signCount", streak, "todaySignScore", signScore(has ? streak : streak + 1),
                    "days", arr(days), "scoreTemplates", arr(rewards), "score", store.total(u.id, null));
        });
        on("score/receive", r -> {
            Store.User u = r.user();
            for (JsonObject w : cat.list("signRewards")) {
                if (!s(w, "keyword").equals(r.s("keyword"))) continue;
                if (store.done.contains(u.id + "|" + s(w, "keyword"))) throw fail("奖励已领取");
                if (store.streak(u.id) < n(w, "days")) throw fail("连续签到天数不足");
                store.done.add(u.id + "|" + s(w, "keyword"));
                store.score(u.id, s(w, "scoreDesc") + "奖励", n(w, "score"), 0, LocalDateTime.now());
                return o("score", n(w, "score"));
            }
            throw fail("奖励不存在");
        });
        on("step/reportSteps", r -> {
            Store.User u = r.user();
            LocalDate d;
            try {
                d = r.s("date").isEmpty() ? LocalDate.now() : LocalDate.parse(r.s("date"));
            } catch (RuntimeException e) {
                throw fail("日期格式应为 yyyy-MM-dd");
            }
            int steps = r.i("steps", -1);
            if (steps < 0) throw fail("步数无效");
            store.steps.computeIfAbsent(u.id, k -> new TreeMap<>()).put(d, steps);
            return o("steps", steps, "date", d.toString());
        });
        on("step/ranking", r -> {
            Store.User me = r.user();
            LocalDate from = from(r.s("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (Store.User u : store.users.values()) {
                int sum = stepSum(u, from);
                if (sum > 0) rows.add(o("userName", u.name, "name", u.name, "userImg", u.userImg, "steps", sum, "id", u.id));
            }
            rows.sort(Comparator.comparingInt((JsonObject x) -> n(x, "steps")).reversed());
            JsonObject mine = null;
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).addProperty("index", i + 1);
                if (me.id.equals(s(rows.get(i), "id"))) mine = rows.get(i);
            }
            return o("rankingList", arr(rows), "totalRanking", arr(rows), "myRanking", mine, "totalPeopleNum", rows.size());
        });
        on("step/getUserStepsList", r -> {
            Store.User u = r.user();
            LocalDate from = from(r.s("type"));
            List<Map<String, String>> list = new ArrayList<>();
            int total = 0, days = 0;
            for (LocalDate d = from; !d.isAfter(LocalDate.now()); d = d.plusDays(1), days++) {
                int n = store.steps.getOrDefault(u.id, new TreeMap<>()).getOrDefault(d, 0);
                total += n;
                list.add(Map.of(d.format(DateTimeFormatter.ofPattern("MM-dd")), String.valueOf(n)));
            }
            return o("date", from + " ~ " + LocalDate.now(), "total", total, "avg", String.valueOf(total / Math.max(1, days)), "list", arr(list));
        });
    }

    private TreeSet<LocalDate> signs(Store.User u) {
        return store.signs.computeIfAbsent(u.id, k -> new TreeSet<>());
    }

    private int signScore(int day) {
        JsonArray a = cat.get("signDays").getAsJsonArray();
        return a.get((Math.max(1, day) - 1) % a.size()).getAsInt();
    }

    private JsonObject org(String key) {
        for (JsonObject o : cat.list("orgs")) if (s(o, "orgKey").equals(key == null ? "" : key)) return o;
        return cat.list("orgs").get(0);
    }

    private static LocalDate from(String type) {
        LocalDate t = LocalDate.now();
        return "month".equals(type) ? t.withDayOfMonth(1) : "week".equals(type) ? t.minusDays(6) : t;
    }

    private int stepSum(Store.User u, LocalDate from) {
        int sum = 0;
        for (Map.Entry<LocalDate, Integer> e : store.steps.getOrDefault(u.id, new TreeMap<>()).entrySet()) {
            if (!e.getKey().isBefore(from) && !e.getKey().isAfter(LocalDate.now())) sum += e.getValue();
        }
        return sum;
    }

    // ================================================================== catalogue lists and details

    private void contentRoutes() {
        on("category/getList", r -> categories(r.s("type"), "1".equals(r.s("recommendFlag"))));
        on("book/getEbookPage", r -> page(outAll(kind("ebooks"), filter(all("ebooks", r), r, kind("ebooks")), r.user), r));
        on("book/getAudioPage", r -> page(outAll(kind("audios"), filter(all("audios", r), r, kind("audios")), r.user), r));
        on("book/getEbook", r -> {
            JsonObject b = item("ebooks", r.s("id"));
            store.view("ebooks|" + s(b, "id"));
            JsonObject o = out(kind("ebooks"), b, r.user);
            String c = s(b, "companyId");
            o.add("relatedExperts", experts(c, r.user));
            o.addProperty("relatedAbookNum", c.isEmpty() ? 0 : count("audios", "companyId", c));
            o.addProperty("relatedVideoNum", c.isEmpty() ? 0 : count("videos", "companyId", c));
            return o;
        });
        on("book/getAudio", r -> {
            JsonObject a = item("audios", r.s("id"));
            store.view("audios|" + s(a, "id"));
            JsonObject o = out(kind("audios"), a, r.user);
            o.add("relatedExperts", experts(s(a, "companyId"), r.user));
            return o;
        });
        on("book/getUrl", r -> {
            Catalogue.Kind k = need(r.s("type").isEmpty() ? "ebook" : r.s("type"));
            JsonObject it = item(k.key, r.s("id"));
            if (k.key.equals("ebooks")) return "/files/ebook/" + s(it, "id") + ".html";
            if (k.key.equals("audios")) return s(it.getAsJsonArray("sourceList").get(0).getAsJsonObject(), "localUrl");
            throw fail("该资源不支持在线阅读");
        });
        on("book/getAssociatedEbooks", r -> associated("ebooks", r));
        on("book/getAssociatedAudios", r -> associated("audios", r));
        on("book/getEbookLikeList", r -> {
            List<JsonObject> l = new ArrayList<>(all("ebooks", r));
            Map<String, String> read = r.user == null ? new HashMap<>() : store.readRecords.getOrDefault(r.user.id, new LinkedHashMap<>());
            l.removeIf(b -> read.containsKey("ebooks|" + s(b, "id")));
            l.sort(Comparator.comparingInt((JsonObject b) -> viewNum(kind("ebooks"), b)).reversed());
            return cards(kind("ebooks"), l.subList(0, Math.min(6, l.size())), r.user);
        });
        on("statistics/read", r -> {
            String t = r.s("sourceType");
            Catalogue.Kind k = Catalogue.kind(t) != null ? Catalogue.kind(t) : kind("ebooks");
            // type as RankTypePopup sends it: 0 日榜 (today), 1 周榜 (the last 7 days), 2 月榜 (the last 30 days)
            LocalDate from = LocalDate.now().minusDays(r.i("type", 0) == 0 ? 0 : r.i("type", 0) == 1 ? 6 : 29);
            Map<String, Integer> reads = new HashMap<>();
            store.reads.forEach((key, times) -> {
                String[] p = key.split("\\|");
                // a lesson's reads count for its course
                JsonObject lesson = p[0].equals("lessons") ? cat.find("lessons", p[1]) : null;
                if (!(lesson != null ? "videos" : p[0]).equals(k.key)) return;
                for (LocalDateTime at : times) {
                    if (!at.toLocalDate().isBefore(from)) reads.merge(lesson != null ? s(lesson, "_videoId") : p[1], 1, Integer::sum);
                }
            });
            List<JsonObject> l = new ArrayList<>(all(k.key, r));
            // most read in the window first, the rest by views
            l.sort(Comparator.comparingInt((JsonObject b) -> reads.getOrDefault(s(b, "id"), 0))
                    .thenComparingInt(b -> viewNum(k, b)).reversed());
            return page(cards(k, l, r.user), r);
        });
        on("readCount/userReadRecords", r -> {
            Store.User u = r.user();
            List<String> keys = new ArrayList<>(store.readRecords.getOrDefault(u.id, new LinkedHashMap<>()).keySet());
            List<JsonObject> l = new ArrayList<>();
            for (int i = keys.size() - 1; i >= 0 && l.size() < 10; i--) {
                String[] k = keys.get(i).split("\\|");
                JsonObject it = cat.find(k[0], k[1]);
                if (it != null && (k[0].equals("ebooks") || k[0].equals("audios"))) l.add(card(kind(k[0]), it, u, null));
            }
            return l;
        });
        on("relatedResource/getList", r -> {
            JsonObject b = cat.find("ebooks", r.s("id"));
            if (b == null) b = item("audios", r.s("id"));
            String c = s(b, "companyId");
            List<JsonObject> l = new ArrayList<>();
            for (String t : r.s("type").split(",")) {
                Catalogue.Kind k = Catalogue.kind(t);
                if (k == null || c.isEmpty()) continue;
                for (JsonObject it : all(k.key, r)) {
                    if (!c.equals(s(it, "companyId")) || it == b) continue;
                    if (k.key.equals("audios") && !Catalogue.norm(t).equals(s(it, "audioCategory"))) continue;
                    l.add(card(k, it, r.user, t));
                }
            }
            return l;
        });
        on("library/getLibraryPage", r -> page(outAll(kind("libraries"), filter(all("libraries", r), r, kind("libraries")), r.user), r));
        on("library/getLibrary", r -> {
            JsonObject l = item("libraries", r.s("id"));
            store.view("libraries|" + s(l, "id"));
            return card(kind("libraries"), l, r.user, null);
        });
        on("article/getPage", r -> page(outAll(kind("articles"), filter(all("articles", r), r, kind("articles")), r.user), r));
        on("article/get", r -> {
            JsonObject a = item("articles", r.s("id"));
            store.view("articles|" + s(a, "id"));
            return out(kind("articles"), a, r.user);
        });
        // book-talk (聊书) articles are the issues of a topic activity: the app comments on and collects them as "issue"
        on("topic/getTopicArticle", r -> talkArticle(item("issues", r.s("id")), r.user));
        on("topic/getTopicArticlePage", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : all("issues", r)) if (r.s("topicId").equals(s(a, "topicId"))) l.add(talkArticle(a, r.user));
            return page(l, r);
        });
        on("video/getPage", r -> page(outAll(kind("videos"), filter(all("videos", r), r, kind("videos")), r.user), r));
        on("video/getList", r -> {
            List<JsonObject> l = filter(all("videos", r), r, kind("videos"));
            l.removeIf(v -> s(v, "id").equals(r.s("id")));
            return outAll(kind("videos"), l.subList(0, Math.min(l.size(), limit(r))), r.user);
        });
        on("video/get", r -> {
            JsonObject v = item("videos", r.s("id"));
            store.view("videos|" + s(v, "id"));
            JsonObject o = out(kind("videos"), v, r.user);
            o.add("relatedExperts", experts(s(v, "companyId"), r.user));
            return o;
        });
        on("video/getSourcePage", r -> page(outAll(kind("lessons"), lessonsOf(r.s("baseId")), r.user), r));
        on("video/getSource", r -> {
            JsonObject l = item("lessons", r.s("id"));
            store.view("lessons|" + s(l, "id"));
            JsonObject o = out(kind("lessons"), l, r.user);
            o.add("relatedExperts", experts(s(l, "companyId"), r.user));
            return o;
        });
        on("video/index", r -> {
            Catalogue.Kind k = kind("videos");
            List<JsonObject> vs = all("videos", r), newest = new ArrayList<>(vs), like = new ArrayList<>(), top = new ArrayList<>();
            newest.sort(Comparator.comparing(StubServer::date).reversed());
            for (JsonObject v : vs) if ("1".equals(s(v, "recommendFlag")) && like.size() < 6) like.add(v);
            List<JsonObject> ex = filter(all("companies", r), r, kind("companies"));
            ex.removeIf(c -> !"experts".equals(s(c, "companyType")));
            ex.sort(Comparator.comparingInt((JsonObject c) -> n(c, "followNum") + store.followers("companies", s(c, "id"))).reversed());
            for (JsonObject c : ex.subList(0, Math.min(5, ex.size()))) top.add(card(kind("companies"), c, r.user, null));
            List<JsonObject> banners = new ArrayList<>();
            for (JsonObject b : all("banners", r)) if ("video".equals(s(b, "showFlag"))) banners.add(clean(b));
            return o("like", arr(outAll(k, like, r.user)), "top", arr(top), "banner", arr(banners),
                    "newest", arr(outAll(k, newest.subList(0, Math.min(6, newest.size())), r.user)), "publish", new JsonArray());
        });
        on("live/getPage", r -> page(outAll(kind("lives"), filter(all("lives", r), r, kind("lives")), r.user), r));
        on("live/get", r -> {
            JsonObject l = item("lives", r.s("id"));
            store.view("lives|" + s(l, "id"));
            return out(kind("lives"), l, r.user);
        });
        on("live/getLiveSourcePage", r -> {
            List<JsonObject> l = new ArrayList<>();
            // with the source name and picture the activity's list shows
            for (JsonObject x : all("lives", r)) if (r.s("baseId").equals(s(x, "_baseId"))) l.add(card(kind("lives"), x, r.user, null));
            return page(l, r);
        });
        on("smallVideo/getPage", r -> page(outAll(kind("smallVideos"), filter(all("smallVideos", r), r, kind("smallVideos")), r.user), r));
        on("smallVideo/getList", r -> {
            JsonObject first = cat.find("smallVideos", r.s("id"));
            String src = first != null ? s(first, "sourceId") : r.s("sourceId");
            List<JsonObject> l = new ArrayList<>();
            if (first != null) l.add(first);
            for (JsonObject v : all("smallVideos", r)) if (v != first && src.equals(s(v, "sourceId"))) l.add(v);
            return outAll(kind("smallVideos"), l, r.user);
        });
        on("smallVideo/get", r -> {
            JsonObject v = item("smallVideos", r.s("id"));
            store.view("smallVideos|" + s(v, "id"));
            return out(kind("smallVideos"), v, r.user);
        });
        on("eduPicCase/getPage", r -> page(outAll(kind("cases"), filter(all("cases", r), r, kind("cases")), r.user), r));
        on("eduPic/getPage", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : all("pics", r)) if (r.s("caseId").equals(s(p, "caseId"))) l.add(clean(p));
            return page(l, r);
        });
        on("company/getPage", r -> page(outAll(kind("companies"), filter(all("companies", r), r, kind("companies")), r.user), r));
        on("company/getList", r -> outAll(kind("companies"), filter(all("companies", r), r, kind("companies")), r.user));
        on("company/get", r -> {
            JsonObject c = item("companies", r.s("id"));
            store.view("companies|" + s(c, "id"));
            return out(kind("companies"), c, r.user);
        });
        on("company/getExpert", r -> {
            for (JsonObject c : all("companies", r)) {
                if (!"experts".equals(s(c, "companyType")) || !"1".equals(s(c, "recommendFlag"))) continue;
                List<JsonObject> books = new ArrayList<>(), videos = new ArrayList<>();
                for (JsonObject b : all("ebooks", r)) if (s(c, "id").equals(s(b, "companyId"))) books.add(card(kind("ebooks"), b, r.user, null));
                for (JsonObject v : all("videos", r)) if (s(c, "id").equals(s(v, "companyId"))) videos.add(out(kind("videos"), v, r.user));
                return o("id", s(c, "id"), "name", s(c, "name"), "img", s(c, "logoUrl"), "books", arr(books), "videos", arr(videos));
            }
            throw fail("暂无推荐专家");
        });
        on("companyGoods/getPage", r -> page(outAll(kind("goods"), filter(all("goods", r), r, kind("goods")), r.user), r));
        on("companyGoods/get", r -> {
            JsonObject g = item("goods", r.s("id"));
            store.view("goods|" + s(g, "id"));
            JsonObject o = card(kind("goods"), g, r.user, null);
            JsonObject c = cat.find("companies", s(g, "companyId"));
            if (c != null) o.addProperty("title", s(c, "name"));
            return o;
        });
        on("bookTopic/getPage", r -> {
            List<JsonObject> l = filter(all("topics", r), r, kind("topics"));
            if (!r.s("type").isEmpty()) l.removeIf(t -> !Catalogue.norm(r.s("type")).equals(Catalogue.norm(s(t, "type"))));
            return page(outAll(kind("topics"), l, r.user), r);
        });
        on("bookTopic/getList", r -> {
            String type = r.s("type").isEmpty() ? "topic" : r.s("type");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : all("topics", r)) if (Catalogue.norm(type).equals(Catalogue.norm(s(t, "type")))) l.add(out(kind("topics"), t, r.user));
            return l;
        });
        on("bookTopic/get", r -> topic(r));
        on("bookTopic/getBookTopic", r -> topic(r));
        on("bookTopic/getItemList", r -> slice(topicItems(r, r.s("sourceType")), r));
        on("bookTopic/getTopicCateSourceList", r -> topicItems(r, r.s("sourceType").isEmpty() ? "ebook,abook" : r.s("sourceType")));
        on("bookTopic/getTopicCateList", r -> {
            JsonObject t = cat.find("topics", r.s("topicId"));
            if (t == null) return categories("ebook", false);
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject x : topicItems(r, "ebook,abook,video")) {
                ids.add(s(x, "firstCateId"));
                ids.add(s(x, "category1Id"));
            }
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : cat.list("categories")) if (ids.contains(s(c, "id"))) l.add(clean(c));
            return l;
        });
        on("index/searchHotword", r -> {
            List<String> words = new ArrayList<>(store.searches.keySet());
            words.sort(Comparator.comparingInt((String w) -> store.searches.get(w)).reversed());
            for (JsonElement e : cat.get("hotwords").getAsJsonArray()) if (!words.contains(e.getAsString())) words.add(e.getAsString());
            return words.subList(0, Math.min(10, words.size()));
        });
        on("index/search", this::search);
        on("index/allInOne", r -> {
            List<JsonObject> top = new ArrayList<>(), notices = new ArrayList<>(), books = new ArrayList<>(), cats = new ArrayList<>();
            for (JsonObject b : all("banners", r)) if ("top".equals(s(b, "showFlag"))) top.add(clean(b));
            for (JsonObject a : all("articles", r)) if ("notice".equals(s(a, "articleType")) && notices.size() < 5) notices.add(out(kind("articles"), a, r.user));
            List<JsonObject> eb = new ArrayList<>(all("ebooks", r));
            eb.sort(Comparator.comparing(StubServer::date).reversed());
            for (JsonObject b : eb.subList(0, Math.min(6, eb.size()))) books.add(card(kind("ebooks"), b, r.user, null));
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject t : all("topics", r)) {
                if ("topic".equals(s(t, "type"))) topics.add(out(kind("topics"), t, r.user));
                else if (cats.size() < 4) cats.add(o("topicImg", s(t, "topicImg")));
            }
            return o("topBannerList", arr(top), "middleBanner", top.isEmpty() ? null : top.get(0), "bottomBanner",
                    top.isEmpty() ? null : top.get(top.size() - 1), "articleCate", arr(categories("article", false)),
                    "noticeList", arr(notices), "newBookList", arr(books), "recoTopicList", arr(topics), "cateTopicList", arr(cats));
        });
        on("index/totalSourceCount", r -> {
            int organ = 0, experts = 0;
            for (JsonObject c : all("companies", r)) if ("organ".equals(s(c, "companyType"))) organ++; else experts++;
            return o("article", all("articles", r).size(), "organ", organ, "company", experts, "library", all("libraries", r).size(),
                    "tool", all("libraries", r).size(), "video", all("videos", r).size(), "pic", all("pics", r).size(),
                    "bar", all("bars", r).size(), "topic", all("topics", r).size());
        });
        on("bookshare/getBookList", r -> slice(outAll(kind("deviceBooks"), filter(all("deviceBooks", r), r, kind("deviceBooks")), r.user), r));
        on("bookshare/getDevicePage", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : all("devices", r)) l.add(clean(d));
            return page(l, r);
        });
        on("bookshare/getDeviceBookList", r -> {
            item("devices", r.s("deviceId"));
            int floor = r.i("floor", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : all("deviceBooks", r)) {
                if (r.s("deviceId").equals(s(b, "_deviceId")) && (floor <= 0 || floor == n(b, "floor"))) l.add(out(kind("deviceBooks"), b, r.user));
            }
            return l;
        });
        on("bookshare/getDeviceBookDetail", r -> {
            JsonObject b = item("deviceBooks", r.s("id"));
            store.view("deviceBooks|" + s(b, "id"));
            return out(kind("deviceBooks"), b, r.user);
        });
        on("bookshare/getBookOrderPage", r -> {
            Store.User u = r.user();
            // type 1 asks for the books on loan (status 0), type 2 for the returned ones (status 1)
            int type = r.i("type", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : cat.list("borrowOrders")) {
                if (u.id.equals(s(x, "userId")) && (type <= 0 || type == n(x, "status") + 1)) l.add(clean(x));
            }
            l.sort(Comparator.comparing((JsonObject x) -> s(x, "borrowTime")).reversed());
            return page(l, r);
        });
        on("bookshare/qrCode", r -> {
            Store.User u = r.user();
            for (JsonObject d : cat.list("devices")) {
                if (r.s("qrCode").equals(s(d, "qrCode")) || r.s("qrCode").equals(s(d, "id"))) {
                    store.scans.add(o("userId", u.id, "deviceId", s(d, "id"), "date", Store.now()));
                    return "扫码成功：" + s(d, "name") + "（" + s(d, "address") + "）已开门";
                }
            }
            throw fail("无效的书柜二维码");
        });
    }

    private List<JsonObject> categories(String type, boolean recommended) {
        String t = Map.of("0", "video", "5", "ebook", "6", "abook", "7", "library", "8", "issue").getOrDefault(type, Catalogue.norm(type));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : cat.list("categories")) {
            if (t.equals(Catalogue.norm(s(c, "type"))) && (!recommended || "1".equals(s(c, "recommendFlag")))) l.add(clean(c));
        }
        return l;
    }

    private List<JsonObject> associated(String key, Req r) {
        Catalogue.Kind k = kind(key);
        JsonObject self = cat.find(key, r.s("id"));
        String c = r.s("firstCateId").isEmpty() ? s(self, "firstCateId") : r.s("firstCateId");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject it : all(key, r)) {
            if (it != self && c.equals(s(it, "firstCateId")) && l.size() < 6) l.add(card(k, it, r.user, null));
        }
        return l;
    }

    /** A book-talk issue in the article fields TalkArticleActivity and TalkArticleAdapter read. */
    private JsonObject talkArticle(JsonObject q, Store.User u) {
        JsonObject o = out(kind("issues"), q, u);
        String id = s(q, "id");
        o.addProperty("articleName", s(q, "title"));
        o.addProperty("articleContent", s(q, "content"));
        o.addProperty("author", s(q, "publishUserName"));
        o.addProperty("authorImg", s(q, "publishUserImg"));
        o.addProperty("updateDate", s(q, "createDate"));
        o.addProperty("commentNum", commentsOn("issues", id).size());
        o.addProperty("followNum", store.followers("issues", id));
        o.addProperty("hasFollow", store.followed(u, "issues", id));
        return o;
    }

    private JsonObject topic(Req r) {
        JsonObject t = item("topics", r.s("id"));
        store.view("topics|" + s(t, "id"));
        return out(kind("topics"), t, r.user);
    }

    /** The items of a topic of the given types ("ebook,abook", "video", ...), filtered by category and name. */
    private List<JsonObject> topicItems(Req r, String types) {
        JsonObject t = item("topics", r.s("topicId"));
        JsonObject items = t.getAsJsonObject("_items");
        List<JsonObject> l = new ArrayList<>();
        for (String type : types.split(",")) {
            Catalogue.Kind k = Catalogue.kind(type);
            if (k == null) continue;
            String key = items.has(Catalogue.norm(type)) ? Catalogue.norm(type) : k.type;
            if (!items.has(key)) continue;
            List<JsonObject> src = new ArrayList<>();
            for (JsonElement id : items.getAsJsonArray(key)) {
                JsonObject it = cat.find(k, id.getAsString());
                if (it != null) src.add(it);
            }
            for (JsonObject it : filter(src, r, k)) l.add(k.key.equals("ebooks") || k.key.equals("audios") ? card(k, it, r.user, null) : out(k, it, r.user));
        }
        return l;
    }

    private JsonObject search(Req r) {
        String key = r.s("searchKey");
        if (!key.isEmpty()) store.searches.merge(key, 1, Integer::sum);
        String types = r.s("type").isEmpty() ? "ebook,abook,audio,video,live,article,experts,organ,bar,post,goods,pic" : r.s("type");
        List<JsonObject> found = new ArrayList<>();
        JsonObject res = new JsonObject();
        for (String t : types.split(",")) {
            Catalogue.Kind k = Catalogue.kind(t);
            if (t.trim().isEmpty() || k == null) continue;
            String nt = Catalogue.norm(t);
            JsonArray per = new JsonArray();
            for (JsonObject it : all(k.key, r)) {
                if ((k.key.equals("audios") || k.key.equals("companies") || k.key.equals("articles")) && !nt.equals(Catalogue.norm(typeOf(k, it)))) continue;
                if (!(cat.name(k, it) + " " + cat.author(k, it) + " " + cat.info(k, it)).contains(key)) continue;
                JsonObject b = card(k, it, r.user, t.trim());
                b.addProperty("linkId", s(it, k.key.equals("lives") ? "liveId" : "id"));
                b.addProperty("addTime", date(it));
                b.addProperty("hasFollow", store.followed(r.user, k.key, s(it, "id")));
                b.addProperty("authorImg", s(it, it.has("authorImg") ? "authorImg" : it.has("teacherImg") ? "teacherImg" : "sourceImg"));
                if (k.key.equals("lives")) b.addProperty("sourceType", s(it, "courseType"));
                per.add(b);
                found.add(b);
            }
            res.add(t.trim(), per);
        }
        JsonObject p = page(found, r);
        for (Map.Entry<String, JsonElement> e : p.entrySet()) res.add(e.getKey(), e.getValue());
        return res;
    }

    // ================================================================== follows, likes, comments, messages, posts

    private void socialRoutes() {
        on("act/follow", r -> {
            Store.User u = r.user();
            String type = r.s("targetType"), id = r.s("targetId", "targetCode");
            if (id.isEmpty()) throw fail("缺少关注对象");
            Catalogue.Kind k = Catalogue.kind(type);
            boolean zy = Catalogue.norm(type).startsWith("zy");
            JsonObject it = k == null || zy ? null : item(k.key, id);
            boolean on = !"1".equals(r.s("flag"));
            String kindKey = k == null ? Catalogue.norm(type) : k.key;
            store.follow(u, type, kindKey, id, on);
            return o("hasFollow", on, "followNum", n(it, "followNum") + store.followers(kindKey, id));
        });
        on("act/like", r -> {
            Store.User u = r.user();
            String type = Catalogue.norm(r.s("targetType")), id = r.s("targetId");
            boolean on = !"1".equals(r.s("flag"));
            String key;
            if (type.equals("comment")) {
                JsonObject c = comment(id);
                key = "comment|" + id;
                if (on && !store.liked(u, key)) notify(s(c, "userId"), u, "like", "赞了你的评论", "", c);
            } else if (type.equals("6")) {
                // Q&A: targetType 6 is an answer to a question
                answer(id);
                key = "issueReply|" + id;
            } else {
                Catalogue.Kind k = need(type);
                item(k.key, id);
                key = k.key + "|" + id;
            }
            store.like(u, key, on);
            return o("hasLike", on, "likeNum", store.likes(key));
        });
        on("act/saveApp", r -> {
            Store.User u = r.user();
            JsonObject l = item("lives", r.s("liveId"));
            if (n(l, "status") != 0) throw fail("直播已开始或已结束，无需预约");
            if (!store.reservations.add(u.id + "|" + s(l, "id"))) throw fail("您已预约过该直播");
            return "预约成功";
        });
        on("act/getMyFollowPage", r -> {
            Store.User u = r.user();
            String type = Catalogue.norm(r.s("targetType"));
            List<JsonObject> l = new ArrayList<>();
            for (int i = store.follows.size() - 1; i >= 0; i--) {
                JsonObject f = store.follows.get(i);
                if (!u.id.equals(s(f, "userId")) || !type.equals(Catalogue.norm(s(f, "type")))) continue;
                JsonObject b = followBean(f, u);
                if (!r.s("categoryId").isEmpty() && !r.s("categoryId").equals(s(b, "_cate"))) continue;
                b.remove("_cate");
                l.add(b);
            }
            return page(l, r);
        });
        on("act/getCommentPage", r -> {
            List<JsonObject> l = new ArrayList<>();
            if ("true".equals(r.s("mine"))) {
                Store.User u = r.user();
                for (JsonObject c : store.comments) if (u.id.equals(s(c, "userId"))) l.add(c);
            } else {
                Catalogue.Kind k = Catalogue.kind(r.s("type"));
                l.addAll(commentsOn(k == null ? Catalogue.norm(r.s("type")) : k.key, r.s("linkId")));
            }
            l.sort(Comparator.comparing((JsonObject c) -> s(c, "createDate")).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : l) out.add(commentOut(c, r.user));
            return page(out, r);
        });
        on("act/saveComment", r -> {
            Store.User u = r.user();
            String content = r.s("content"), type = r.s("type"), linkId = r.s("linkId");
            if (content.isEmpty()) throw fail("评论内容不能为空");
            // Q&A: type 8 is a comment on an answer to a question
            Catalogue.Kind k = type.equals("8") ? null : need(type);
            JsonObject target = k == null ? answer(linkId) : item(k.key, linkId);
            JsonObject c = o("id", store.nextId("cm"), "linkId", linkId, "type", type, "content", content, "userId", u.id,
                    "quoteId", r.s("quoteId"), "createDate", Store.now());
            store.comments.add(c);
            JsonObject quoted = r.s("quoteId").isEmpty() ? null : findComment(r.s("quoteId"));
            if (quoted != null) notify(s(quoted, "userId"), u, "comment", "回复了你的评论", content, quoted);
            task(u, "comment");
            return o("id", s(c, "id"), "commentNum", commentsOn(k == null ? type : k.key, s(target, "id")).size());
        });
        on("act/getReplyPage", r -> {
            comment(r.s("commentId"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : store.comments) if (r.s("commentId").equals(s(c, "_parent"))) l.add(commentOut(c, r.user));
            return page(l, r);
        });
        on("act/reply", r -> {
            Store.User u = r.user();
            JsonObject parent = comment(r.s("commentId"));
            if (r.s("content").isEmpty()) throw fail("回复内容不能为空");
            JsonObject c = o("id", store.nextId("cm"), "_parent", s(parent, "id"), "linkId", s(parent, "linkId"),
                    "type", s(parent, "type"), "content", r.s("content"), "userId", u.id, "replyUserId", r.s("replyUserId"),
                    "createDate", Store.now());
            store.comments.add(c);
            notify(s(parent, "userId"), u, "reply", "回复了你的评论", r.s("content"), parent);
            task(u, "comment");
            return o("id", s(c, "id"));
        });
        on("message/getPage", r -> {
            List<JsonObject> l = new ArrayList<>();
            if (Catalogue.norm(r.s("msgType")).equals("system")) {
                for (JsonObject m : cat.list("messages")) l.add(clean(m));
            } else {
                l.addAll(store.messages.getOrDefault(r.user().id, new ArrayList<>()));
            }
            return page(l, r);
        });
        on("post/getPostPage", r -> {
            List<JsonObject> l = filter(all("posts", r), r, kind("posts"));
            l.sort(Comparator.comparing(StubServer::date).reversed());
            return page(outAll(kind("posts"), l, r.user), r);
        });
        on("post/getPost", r -> {
            JsonObject p = item("posts", r.s("id"));
            store.view("posts|" + s(p, "id"));
            return out(kind("posts"), p, r.user);
        });
        on("post/savePost", r -> {
            Store.User u = r.user();
            item("bars", r.s("barId"));
            if (r.s("postTitle").isEmpty()) throw fail("标题不能为空");
            if (r.s("content").isEmpty()) throw fail("内容不能为空");
            JsonArray imgs = new JsonArray();
            Matcher m = Pattern.compile("<img[^>]*src=\"([^\"]+)\"").matcher(r.s("content"));
            while (m.find()) imgs.add(m.group(1));
            JsonObject p = o("id", store.nextId("ps"), "postTitle", r.s("postTitle"), "content", r.s("content"), "imgList", imgs,
                    "authorName", u.name, "authorImg", u.userImg, "userId", u.id, "createDate", Store.now(), "dateTime", today(),
                    "barId", r.s("barId"), "likeNum", 0, "viewNum", 0, "topFlag", "0", "recommendFlag", "0");
            cat.list("posts").add(p);
            return o("id", s(p, "id"));
        });
        on("postBar/getPostBarPage", r -> page(outAll(kind("bars"), filter(all("bars", r), r, kind("bars")), r.user), r));
        on("postBar/getPostBar", r -> out(kind("bars"), item("bars", r.s("id")), r.user));
        on("paperBook/save", r -> {
            Store.User u = r.user();
            String id = r.s("goodsId");
            Catalogue.Kind k = Catalogue.kind(r.s("type"));
            if (id.isEmpty()) throw fail("缺少图书");
            if (k != null) item(k.key, id);
            store.paperRequests.add(o("id", store.nextId("pb"), "userId", u.id, "sourceId", id, "type", r.s("type"),
                    "content", r.s("content"), "sourceName", r.s("sourceName"), "createDate", Store.now()));
            return "提交成功";
        });
        on("feedback/save", r -> {
            if (r.s("content").isEmpty()) throw fail("请填写内容");
            store.feedback.add(o("id", store.nextId("fb"), "userId", r.user == null ? "" : r.user.id, "type", r.s("type"),
                    "phone", r.s("phone"), "content", r.s("content"), "createDate", Store.now()));
            return "提交成功";
        });
        on("readCount/save", r -> {
            Store.User u = r.user();
            Catalogue.Kind k = need(r.s("sourceType"));
            // books and audio books are not looked up: the reader plug-in's (ZYReaderActivity) carry the plug-in's own ids
            JsonObject it = k.key.equals("ebooks") || k.key.equals("audios") ? o("id", r.s("sourceId")) : item(k.key, r.s("sourceId"));
            int secs = Math.max(0, r.i("readTimeTotal", 0));
            store.read(u, k.key, s(it, "id"), secs);
            if (k.key.equals("lessons")) {
                JsonObject p = store.progress(u, s(it, "id"));
                // the players report and seek in milliseconds although the field is called userViewLongSec
                long pos = r.s("playPosition").isEmpty() ? position(u, s(it, "id")) + secs * 1000L : r.i("playPosition", 0);
                p.addProperty("position", Math.min(pos, n(it, "longSec") * 1000L));
            }
            String task = Map.of("ebooks", "ebook", "audios", "abook", "lessons", "videoSource", "videos", "videoSource", "lives", "live")
                    .get(k.key);
            if (task != null && secs > 0) task(u, task);
            return "已记录";
        });
        on("progress/save", r -> {
            Store.User u = r.user();
            if (r.s("sourceId").isEmpty()) throw fail("缺少图书");
            JsonObject p = store.progress(u, r.s("sourceId"));
            for (String f : new String[]{"paragraphIndex", "elementIndex", "charIndex"}) if (r.body.has(f)) p.addProperty(f, r.i(f, 0));
            // the app saves the position as androidColumn and reads it back as androidMarks
            if (r.body.has("androidColumn")) p.addProperty("androidMarks", r.s("androidColumn"));
            return "保存成功";
        });
        on("progress/get", r -> {
            Store.User u = r.user();
            JsonObject p = store.progress.getOrDefault(u.id + "|" + r.s("sourceId"), new JsonObject());
            return o("paragraphIndex", n(p, "paragraphIndex"), "elementIndex", n(p, "elementIndex"), "charIndex", n(p, "charIndex"),
                    "androidMarks", s(p, "androidMarks"));
        });
        on("ebookTag/save", r -> {
            Store.User u = r.user();
            if (r.s("sourceId").isEmpty()) throw fail("缺少图书");
            store.bookmarks.add(o("id", store.nextId("bm"), "userId", u.id, "sourceId", r.s("sourceId"), "type", r.s("type"),
                    "title", r.s("title"), "pageTitle", r.s("pageTitle"), "pageNum", r.s("pageNum"), "time", r.s("time"),
                    "pageContext", r.s("pageContext"), "createDate", Store.now()));
            return "保存成功";
        });
        on("ebookTag/getPage", r -> {
            Store.User u = r.user();
            List<JsonObject> l = new ArrayList<>();
            for (int i = store.bookmarks.size() - 1; i >= 0; i--) {
                JsonObject b = store.bookmarks.get(i);
                if (u.id.equals(s(b, "userId")) && r.s("sourceId").equals(s(b, "sourceId"))) l.add(b);
            }
            return page(l, r);
        });
        on("ebookTag/delete", r -> {
            Store.User u = r.user();
            if (!store.bookmarks.removeIf(b -> r.s("id").equals(s(b, "id")) && u.id.equals(s(b, "userId")))) throw fail("书签不存在");
            return "删除成功";
        });
        on("issue/getPage", r -> page(outAll(kind("issues"), filter(all("issues", r), r, kind("issues")), r.user), r));
        on("issue/get", r -> out(kind("issues"), item("issues", r.s("id")), r.user));
        on("issue/save", r -> {
            Store.User u = r.user();
            if (r.s("title").isEmpty()) throw fail("请填写问题");
            JsonObject q = o("id", store.nextId("is"), "title", r.s("title"), "content", r.s("content"),
                    "publishUserName", u.name, "publishUserImg", u.userImg, "categoryId", r.s("categoryId"), "likeNum", 0,
                    "createDate", Store.now(), "_replies", new JsonArray());
            cat.list("issues").add(0, q);
            return o("id", s(q, "id"));
        });
        on("issueReply/getPage", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : item("issues", r.s("issueId")).getAsJsonArray("_replies")) {
                JsonObject x = clean(e.getAsJsonObject());
                x.addProperty("likeNum", n(x, "likeNum") + store.likes("issueReply|" + s(x, "id")));
                x.addProperty("commentNum", String.valueOf(commentsOn("8", s(x, "id")).size()));
                l.add(x);
            }
            return page(l, r);
        });
        on("issueReply/save", r -> {
            Store.User u = r.user();
            JsonObject q = item("issues", r.s("issueId"));
            if (r.s("content").isEmpty()) throw fail("请填写回答");
            q.getAsJsonArray("_replies").add(o("id", store.nextId("ir"), "content", r.s("content"), "answerUserName", u.name,
                    "answerUserImg", u.userImg, "answerDate", today(), "likeNum", 0));
            return "回答成功";
        });
    }

    /** An answer to a question, from the replies of all questions. */
    private JsonObject answer(String id) {
        for (JsonObject q : cat.list("issues")) {
            for (JsonElement e : q.getAsJsonArray("_replies")) if (id.equals(s(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        throw fail("回答不存在");
    }

    private JsonObject findComment(String id) {
        for (JsonObject c : store.comments) if (id.equals(s(c, "id"))) return c;
        return null;
    }

    private JsonObject comment(String id) {
        JsonObject c = findComment(id);
        if (c == null) throw fail("评论不存在");
        return c;
    }

    private JsonObject commentOut(JsonObject c, Store.User u) {
        JsonObject o = clean(c);
        Store.User a = store.users.get(s(c, "userId"));
        o.addProperty("userName", a == null ? "" : a.name);
        o.addProperty("userImg", a == null ? "" : a.userImg);
        o.addProperty("dateTime", s(c, "createDate").length() >= 16 ? s(c, "createDate").substring(0, 16) : s(c, "createDate"));
        o.addProperty("likesNum", store.likes("comment|" + s(c, "id")));
        o.addProperty("hasLike", store.liked(u, "comment|" + s(c, "id")));
        int replies = 0;
        for (JsonObject x : store.comments) if (s(c, "id").equals(s(x, "_parent"))) replies++;
        o.addProperty("replyNum", replies);
        Catalogue.Kind k = Catalogue.kind(s(c, "type"));
        JsonObject it = k == null ? null : cat.find(k, s(c, "linkId"));
        if (it != null) {
            o.addProperty("sourceName", cat.name(k, it));
            o.addProperty("sourceImg", cat.img(k, it));
        }
        JsonObject q = s(c, "quoteId").isEmpty() ? null : findComment(s(c, "quoteId"));
        if (q != null && q != c) {
            JsonObject qo = clean(q);
            Store.User qa = store.users.get(s(q, "userId"));
            qo.addProperty("userName", qa == null ? "" : qa.name);
            o.add("quote", qo);
        }
        return o;
    }

    /** An interaction message to the author of a comment (none to oneself). */
    private void notify(String toUserId, Store.User from, String flag, String title, String content, JsonObject comment) {
        if (toUserId.isEmpty() || toUserId.equals(from.id)) return;
        Catalogue.Kind k = Catalogue.kind(s(comment, "type"));
        JsonObject it = k == null ? null : cat.find(k, s(comment, "linkId"));
        Store.User to = store.users.get(toUserId);
        store.message(toUserId, o("id", store.nextId("ms"), "msgFlag", flag, "title", title, "content", content,
                "sendUserName", from.name, "sendUserImg", from.userImg, "sourceId", s(comment, "linkId"),
                "sourceType", s(comment, "type"), "sourceName", it == null ? "" : cat.name(k, it),
                "sourceImg", it == null ? "" : cat.img(k, it), "sourceInfo", it == null ? "" : cat.info(k, it),
                "targetId", s(comment, "id"), "targetType", s(comment, "type"), "targetName", s(comment, "content"),
                "targetUserName", to == null ? "" : to.name, "createDate", Store.now(), "updateDate", Store.now()));
    }

    private JsonObject followBean(JsonObject f, Store.User u) {
        String id = s(f, "id");
        Catalogue.Kind k = Catalogue.kind(s(f, "type"));
        JsonObject it = k == null ? null : cat.find(k, id);
        JsonObject b = o("targetId", id, "targetType", s(f, "type"), "dateTime", s(f, "date").substring(0, 10),
                "updateDate", s(f, "date"), "status", it == null ? 1 : 0, "hasFollow", true);
        if (it == null) return b;
        JsonObject x = out(k, it, u);
        b.addProperty("targetName", cat.name(k, it));
        b.addProperty("targetImg", cat.img(k, it));
        b.addProperty("targetAuthor", cat.author(k, it));
        b.addProperty("targetAuthorImg", s(it, it.has("authorImg") ? "authorImg" : it.has("teacherImg") ? "teacherImg" : "sourceImg"));
        b.addProperty("targetSourceType", k.key.equals("lives") ? s(it, "courseType") : typeOf(k, it));
        b.addProperty("content", cat.info(k, it));
        b.addProperty("followNum", n(x, "followNum"));
        b.addProperty("commentNum", n(x, "commentNum"));
        b.addProperty("likeNum", n(x, "likeNum"));
        b.addProperty("hasLike", x.has("hasLike") && x.get("hasLike").getAsBoolean());
        if (it.has("imgList")) b.add("imgList", it.get("imgList"));
        if (it.has("localUrl")) b.addProperty("ebookUrl", s(it, "localUrl"));
        if (it.has("viewUrl")) b.addProperty("viewUrl", s(it, "viewUrl"));
        if (k.key.equals("ebooks")) b.add("ebookProgress", o("androidMarks", s(store.progress.get(u.id + "|" + id), "androidMarks")));
        b.addProperty("_cate", s(it, it.has("firstCateId") ? "firstCateId" : "category1Id"));
        return b;
    }

    // ================================================================== activities: votes, surveys, essays

    private void activityRoutes() {
        on("topic/getTopicPage", this::activityPage);
        on("topic/getTopic", r -> out(kind("activities"), item("activities", r.s("id")), r.user));
        on("activity/getActivity", r -> {
            JsonObject a = item("activities", r.s("id"));
            store.view("activities|" + s(a, "id"));
            Store.User u = r.user;
            JsonObject o = out(kind("activities"), a, u);
            List<JsonObject> items = entries(s(a, "id"));
            int votes = 0;
            String mine = "";
            for (JsonObject e : items) {
                votes += n(e, "votes") + votesFor(s(e, "id"));
                if (u != null && u.id.equals(s(e, "userId"))) mine = s(e, "id");
            }
            boolean survey = a.has("_questions");
            o.addProperty("activityType", s(a, "type"));
            o.addProperty("themeImg", s(a, "activityImg"));
            o.addProperty("themeContent", s(a, "activityContent"));
            o.addProperty("itemNum", items.size());
            o.addProperty("totalVotes", votes);
            o.addProperty("voteItemId", mine);
            o.addProperty("filled", survey ? u != null && store.surveyResults.containsKey(u.id + "|" + s(a, "id")) : !mine.isEmpty());
            if (survey) {
                o.addProperty("questionNum", a.getAsJsonArray("_questions").size());
                o.add("questionList", questions(a, null));
            }
            return o;
        });
        on("vote/getVoteItemPage", r -> {
            item("activities", r.s("themeId"));
            return page(outAll(kind("voteItems"), filter(cat.list("voteItems"), r, kind("voteItems")), r.user), r);
        });
        on("vote/getVoteItem", r -> {
            JsonObject e = item("voteItems", r.s("id"));
            store.view("voteItems|" + s(e, "id"));
            return out(kind("voteItems"), e, r.user);
        });
        on("vote/ranking", r -> {
            JsonObject a = item("activities", r.s("themeId"));
            List<JsonObject> rows = outAll(kind("voteItems"), entries(s(a, "id")), r.user);
            rows.sort(Comparator.comparingInt((JsonObject x) -> n(x, "votes")).reversed());
            JsonObject mine = null;
            int total = 0;
            Set<String> voters = new LinkedHashSet<>();
            for (int i = 0; i < rows.size(); i++) {
                JsonObject x = rows.get(i);
                x.addProperty("index", i + 1);
                total += n(x, "votes");
                JsonObject e = cat.find("voteItems", s(x, "id"));
                if (r.user != null && r.user.id.equals(s(e, "userId"))) mine = x;
                for (String v : store.votes) if (v.endsWith("|" + s(x, "id"))) voters.add(v.substring(0, v.indexOf('|')));
            }
            return o("rankingList", arr(rows), "totalRanking", arr(rows), "myRanking", mine, "totalVoteNum", total,
                    "totalPeopleNum", rows.size() + voters.size());
        });
        on("vote/saveVoteMember", r -> {
            Store.User u = r.user();
            JsonObject e = item("voteItems", r.s("itemId"));
            JsonObject a = item("activities", s(e, "themeId"));
            if (n(a, "isFinished") != 3) throw fail(n(a, "isFinished") < 3 ? "投票尚未开始" : "投票已结束");
            if (!store.votes.add(u.id + "|" + s(e, "id"))) throw fail("您已经为该作品投过票了");
            return o("votes", n(e, "votes") + votesFor(s(e, "id")));
        });
        on("vote/saveVoteItem", r -> {
            Store.User u = r.user();
            JsonObject a = item("activities", r.s("themeId"));
            if (n(a, "isFinished") != 1) throw fail("当前不在投稿阶段");
            if (r.s("itemName").isEmpty() || r.s("itemContent").isEmpty()) throw fail("请填写标题和内容");
            JsonObject e = cat.find("voteItems", r.s("id"));
            for (JsonObject x : entries(s(a, "id"))) if (e == null && u.id.equals(s(x, "userId"))) e = x;
            if (e != null && !u.id.equals(s(e, "userId"))) throw fail("只能修改自己的作品");
            if (e == null) {
                e = o("id", store.nextId("vi"), "themeId", s(a, "id"), "playerName", u.name, "itemImg", u.userImg, "votes", 0,
                        "type", s(a, "type"), "userId", u.id, "createDate", Store.now());
                cat.list("voteItems").add(e);
            }
            e.addProperty("itemName", r.s("itemName"));
            e.addProperty("itemContent", r.s("itemContent"));
            return o("id", s(e, "id"));
        });
        on("survey/getList", r -> questions(survey(r), null));
        on("survey/commitSurvey", r -> {
            Store.User u = r.user();
            JsonObject a = survey(r);
            if (n(a, "activityStatus") != 3) throw fail(n(a, "activityStatus") < 3 ? "活动尚未开始" : "活动已结束");
            String key = u.id + "|" + s(a, "id");
            if (store.surveyResults.containsKey(key)) throw fail("您已经参与过了");
            Map<String, Set<String>> chosen = new HashMap<>();
            JsonElement sel = r.body.get("selectedList");
            if (sel != null && sel.isJsonArray()) {
                for (JsonElement e : sel.getAsJsonArray()) {
                    JsonObject x = e.getAsJsonObject();
                    chosen.computeIfAbsent(s(x, "questionId"), q -> new TreeSet<>()).add(s(x, "optionId"));
                }
            }
            int score = 0, errors = 0;
            for (JsonElement e : a.getAsJsonArray("_questions")) {
                JsonObject q = e.getAsJsonObject();
                if (q.getAsJsonArray("_answer").size() == 0) continue;
                if (correct(q, chosen.get(s(q, "id")))) score += n(q, "score");
                else errors++;
            }
            JsonObject res = o("userId", u.id, "score", score, "errorNum", errors, "longSec", Math.max(0, r.i("longSec", 0)),
                    "endTime", Store.now(), "selected", new Gson().toJsonTree(chosen));
            store.surveyResults.put(key, res);
            return o("correctScore", score, "errorNum", errors);
        });
        on("survey/getUserSelectedResult", r -> {
            Store.User u = r.user();
            JsonObject a = survey(r);
            JsonObject res = store.surveyResults.get(u.id + "|" + s(a, "id"));
            if (res == null) throw fail("您还没有参与");
            return o("filled", true, "activityName", s(a, "activityName"), "activityStatus", n(a, "activityStatus"),
                    "longSec", n(res, "longSec"), "questionNum", a.getAsJsonArray("_questions").size(), "endTime", s(res, "endTime"),
                    "errorNum", n(res, "errorNum"), "correctScore", n(res, "score"), "surveyQuestion", questions(a, res.getAsJsonObject("selected")));
        });
        on("survey/ranking", r -> {
            JsonObject a = survey(r);
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, JsonObject> e : store.surveyResults.entrySet()) {
                if (!e.getKey().endsWith("|" + s(a, "id"))) continue;
                Store.User u = store.users.get(s(e.getValue(), "userId"));
                int sec = n(e.getValue(), "longSec");
                rows.add(o("id", u.id, "userName", u.name, "name", u.name, "userImg", u.userImg, "correctScore", n(e.getValue(), "score"),
                        "questionScore", n(e.getValue(), "score"), "longSec", sec / 60 + "分" + sec % 60 + "秒", "_sec", sec));
            }
            rows.sort(Comparator.comparingInt((JsonObject x) -> -n(x, "correctScore")).thenComparingInt(x -> n(x, "_sec")));
            JsonObject mine = null;
            for (int i = 0; i < rows.size(); i++) {
                rows.set(i, clean(rows.get(i)));
                rows.get(i).addProperty("index", i + 1);
                if (r.user != null && r.user.id.equals(s(rows.get(i), "id"))) mine = rows.get(i);
            }
            return o("totalRanking", arr(rows), "rankingList", arr(rows), "myRanking", mine, "totalPeopleNum", rows.size());
        });
    }

    private JsonObject activityPage(Req r) {
        List<JsonObject> l = filter(all("activities", r), r, kind("activities"));
        // the old three-tab list (activity.ActivityListActivity) sends 0 topic, 1 vote, 2 questionnaire
        String type = Map.of("0", "topic", "1", "vote", "2", "questionnaire").getOrDefault(r.s("type"), r.s("type"));
        if (!type.isEmpty()) l.removeIf(a -> !Catalogue.norm(type).equals(Catalogue.norm(s(a, "type"))));
        return page(outAll(kind("activities"), l, r.user), r);
    }

    private List<JsonObject> entries(String themeId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : cat.list("voteItems")) if (themeId.equals(s(e, "themeId"))) l.add(e);
        return l;
    }

    private JsonObject survey(Req r) {
        JsonObject a = item("activities", r.s("surveyId"));
        if (!a.has("_questions")) throw fail("该活动没有题目");
        return a;
    }

    private static boolean correct(JsonObject q, Set<String> chosen) {
        Set<String> answer = new TreeSet<>();
        for (JsonElement e : q.getAsJsonArray("_answer")) answer.add(e.getAsString());
        return answer.equals(chosen == null ? new TreeSet<>() : chosen);
    }

    /** The questions without their answers; with a user's answer, each option's chooseId and the question's correctFlag. */
    private static JsonArray questions(JsonObject a, JsonObject selected) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("_questions")) {
            JsonObject q = e.getAsJsonObject(), o = clean(q);
            if (selected != null) {
                Set<String> chosen = new TreeSet<>();
                JsonElement c = selected.get(s(q, "id"));
                if (c != null) for (JsonElement x : c.getAsJsonArray()) chosen.add(x.getAsString());
                o.addProperty("correctFlag", q.getAsJsonArray("_answer").size() == 0 || correct(q, chosen));
                for (JsonElement x : o.getAsJsonArray("optionList")) {
                    JsonObject opt = x.getAsJsonObject();
                    if (chosen.contains(s(opt, "id"))) opt.addProperty("chooseId", s(opt, "id"));
                }
            }
            out.add(o);
        }
        return out;
    }
}
