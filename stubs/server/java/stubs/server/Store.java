// Store.java is part of stubs/server, the stand-in for the app's backend server: what users do, kept in memory.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * What users do, kept in memory: accounts, tokens, SMS codes, follows, likes, comments, votes,
 * survey answers, points, reading, steps, messages and the requests they send.
 */
class Store {

    static final class User {
        String id, phone, password, name, userImg, gender, birthday, email, userInfo, backImg, orgKey;
        boolean initPwd;
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final byte[] AES_KEY = "weaponReadAesKey".getBytes(StandardCharsets.UTF_8);
    private final SecureRandom random = new SecureRandom();
    private int seq = 100;

    final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, LocalDateTime> smsTimes = new HashMap<>();
    /** follow records: userId, type (as sent), kind, id, date */
    final List<JsonObject> follows = new ArrayList<>();
    private final Set<String> likes = new HashSet<>();
    /** comments and replies (replies carry "_parent") */
    final List<JsonObject> comments = new ArrayList<>();
    private final Map<String, Integer> views = new HashMap<>();
    final Set<String> reservations = new HashSet<>();
    /** userId|itemId of every vote cast */
    final Set<String> votes = new HashSet<>();
    /** userId|surveyId -> the scored answer */
    final Map<String, JsonObject> surveyResults = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> scores = new HashMap<>();
    final Map<String, TreeSet<LocalDate>> signs = new HashMap<>();
    /** userId|keyword (rewards claimed) and userId|keyword|date (daily tasks done) */
    final Set<String> done = new HashSet<>();
    final Map<String, Long> readSeconds = new HashMap<>();
    /** userId -> kind|id read or heard, most recent last */
    final Map<String, LinkedHashMap<String, String>> readRecords = new HashMap<>();
    /** kind|id -> when each read was reported (or seeded), for the rankings */
    final Map<String, List<LocalDateTime>> reads = new HashMap<>();
    /** userId|sourceId -> reading position or lesson play position */
    final Map<String, JsonObject> progress = new HashMap<>();
    final List<JsonObject> bookmarks = new ArrayList<>();
    final Map<String, List<JsonObject>> messages = new HashMap<>();
    final Map<String, TreeMap<LocalDate, Integer>> steps = new HashMap<>();
    final List<JsonObject> paperRequests = new ArrayList<>(), feedback = new ArrayList<>(), scans = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, Integer> searches = new HashMap<>();

    Store(Catalogue cat) {
        for (JsonObject u : cat.list("users")) {
            User x = register(Catalogue.s(u, "phone"), Catalogue.s(u, "password"), Catalogue.s(u, "name"));
            users.remove(x.id);
            x.id = Catalogue.s(u, "id");
            users.put(x.id, x);
            x.userImg = Catalogue.s(u, "userImg");
            x.gender = Catalogue.s(u, "gender");
            x.birthday = Catalogue.s(u, "birthday");
            x.email = Catalogue.s(u, "email");
            x.userInfo = Catalogue.s(u, "userInfo");
            x.orgKey = Catalogue.s(u, "orgKey");
        }
        for (JsonObject c : cat.list("comments")) comments.add(c.deepCopy());
        LocalDate today = LocalDate.now();
        for (JsonObject s : cat.list("seedScores")) {
            score(Catalogue.s(s, "userId"), Catalogue.s(s, "reason"), Catalogue.n(s, "score"), Catalogue.n(s, "type"),
                    today.minusDays(Catalogue.n(s, "daysAgo")).atTime(9, 0));
        }
        for (JsonObject s : cat.list("seedSigns")) {
            signs.computeIfAbsent(Catalogue.s(s, "userId"), k -> new TreeSet<>()).add(today.minusDays(Catalogue.n(s, "daysAgo")));
        }
        for (JsonObject s : cat.list("seedReads")) {
            reads.computeIfAbsent(Catalogue.s(s, "kind") + "|" + Catalogue.s(s, "id"), k -> new ArrayList<>())
                    .add(today.minusDays(Catalogue.n(s, "daysAgo")).atTime(9, 0));
        }
        for (JsonObject s : cat.list("seedSteps")) {
            steps.computeIfAbsent(Catalogue.s(s, "userId"), k -> new TreeMap<>())
                    .put(today.minusDays(Catalogue.n(s, "daysAgo")), Catalogue.n(s, "steps"));
        }
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    // ------------------------------------------------------------------ accounts

    User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    User register(String phone, String password, String name) {
        User u = new User();
        u.id = nextId("u");
        u.phone = phone;
        u.password = password;
        u.initPwd = password == null || password.isEmpty();
        u.name = name == null || name.isEmpty() ? "用户" + phone.substring(Math.max(0, phone.length() - 4)) : name;
        u.userImg = u.gender = u.birthday = u.email = u.userInfo = u.backImg = u.orgKey = "";
        users.put(u.id, u);
        return u;
    }

    String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    User byToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    void dropToken(String token) {
        tokens.remove(token);
    }

    String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        smsTimes.put(phone, LocalDateTime.now());
        return code;
    }

    String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A code is good for five minutes and for one use. */
    boolean useSms(String phone, String code) {
        String c = smsCodes.get(phone);
        if (c == null || !c.equals(code) || smsTimes.get(phone).plusMinutes(5).isBefore(LocalDateTime.now())) return false;
        smsCodes.remove(phone);
        return true;
    }

    /** Reverses utils.AES.encrypt: Base64 of AES/ECB/PKCS5Padding with the app's key; null if it is not such a text. */
    static String decrypt(String text) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY, "AES"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ follows, likes, views

    boolean followed(User u, String kind, String id) {
        if (u == null) return false;
        for (JsonObject f : follows) {
            if (u.id.equals(Catalogue.s(f, "userId")) && kind.equals(Catalogue.s(f, "kind")) && id.equals(Catalogue.s(f, "id"))) return true;
        }
        return false;
    }

    int followers(String kind, String id) {
        int n = 0;
        for (JsonObject f : follows) if (kind.equals(Catalogue.s(f, "kind")) && id.equals(Catalogue.s(f, "id"))) n++;
        return n;
    }

    void follow(User u, String type, String kind, String id, boolean on) {
        follows.removeIf(f -> u.id.equals(Catalogue.s(f, "userId")) && kind.equals(Catalogue.s(f, "kind")) && id.equals(Catalogue.s(f, "id")));
        if (!on) return;
        JsonObject f = new JsonObject();
        f.addProperty("userId", u.id);
        f.addProperty("type", type);
        f.addProperty("kind", kind);
        f.addProperty("id", id);
        f.addProperty("date", now());
        follows.add(f);
    }

    boolean liked(User u, String key) {
        return u != null && likes.contains(u.id + "|" + key);
    }

    int likes(String key) {
        int n = 0;
        for (String l : likes) if (l.endsWith("|" + key) && l.indexOf('|') == l.length() - key.length() - 1) n++;
        return n;
    }

    void like(User u, String key, boolean on) {
        if (on) likes.add(u.id + "|" + key);
        else likes.remove(u.id + "|" + key);
    }

    int views(String key) {
        return views.getOrDefault(key, 0);
    }

    void view(String key) {
        views.merge(key, 1, Integer::sum);
    }

    // ------------------------------------------------------------------ points, reading, messages

    void score(String userId, String reason, int score, int type, LocalDateTime when) {
        JsonObject r = new JsonObject();
        r.addProperty("reason", reason);
        r.addProperty("recordDate", when.format(TIME));
        r.addProperty("score", score);
        r.addProperty("type", type);
        scores.computeIfAbsent(userId, k -> new ArrayList<>()).add(r);
    }

    int total(String userId, String year) {
        int t = 0;
        for (JsonObject r : scores.getOrDefault(userId, new ArrayList<>())) {
            if (year != null && !year.isEmpty() && !Catalogue.s(r, "recordDate").startsWith(year)) continue;
            t += Catalogue.n(r, "type") == 1 ? -Catalogue.n(r, "score") : Catalogue.n(r, "score");
        }
        return t;
    }

    /** Days signed in a row up to today (or up to yesterday when today is not signed yet). */
    int streak(String userId) {
        TreeSet<LocalDate> s = signs.getOrDefault(userId, new TreeSet<>());
        LocalDate d = s.contains(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int n = 0;
        while (s.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    void read(User u, String kind, String id, long seconds) {
        readSeconds.merge(u.id, seconds, Long::sum);
        LinkedHashMap<String, String> m = readRecords.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
        m.remove(kind + "|" + id);
        m.put(kind + "|" + id, now());
        reads.computeIfAbsent(kind + "|" + id, k -> new ArrayList<>()).add(LocalDateTime.now());
    }

    JsonObject progress(User u, String sourceId) {
        return progress.computeIfAbsent(u.id + "|" + sourceId, k -> new JsonObject());
    }

    void message(String userId, JsonObject m) {
        messages.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, m);
    }

    static void put(JsonObject o, String k, Object v) {
        if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, v == null ? null : String.valueOf(v));
    }
}
