// Catalogue.java is part of stubs/server, the stand-in for the app's backend server: the catalogue it answers from.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The catalogue the lists page through, read from /server/catalogue.json on the class path and
 * kept in memory. Posts, vote entries and questions that users write are appended to it. Keys
 * starting with "_" are internal links and never leave the server.
 */
class Catalogue {

    /** One kind of item: its list and the fields that give its name, picture, author and text. */
    static final class Kind {
        final String key, type, name, img, author, info, flag;

        Kind(String key, String type, String name, String img, String author, String info, String flag) {
            this.key = key;
            this.type = type;
            this.name = name;
            this.img = img;
            this.author = author;
            this.info = info;
            this.flag = flag;
        }
    }

    private static final Map<String, Kind> KINDS = new HashMap<>(), BY_KEY = new HashMap<>();

    private static void kind(Kind k, String... types) {
        for (String t : types) KINDS.put(t, k);
        BY_KEY.put(k.key, k);
    }

    static {
        // types as the app sends them, lower case without "_" (see norm)
        kind(new Kind("ebooks", "ebook", "ebookName", "ebookImg", "author", "ebookDesc", "hasCollect"), "ebook", "zyebook");
        kind(new Kind("audios", "abook", "audioName", "audioImg", "author", "audioDesc", "hasCollect"), "abook", "audio", "zyabook");
        kind(new Kind("videos", "video", "videoName", "videoImg", "teacherName", "videoInfo", "hasFollowed"), "video");
        kind(new Kind("lessons", "videoSource", "sourceName", "videoImg", "teacherName", "sourceInfo", "hasFollowed"), "videosource");
        kind(new Kind("lives", "live", "liveName", "liveImg", "teacherName", "liveInfo", "hasFollowed"), "live");
        kind(new Kind("articles", "article", "articleTitle", "articleImg", "authorName", "content", "hasCollect"), "article", "writing", "notice");
        kind(new Kind("companies", "experts", "name", "logoUrl", "title", "content", "hasFollow"), "experts", "organ", "company");
        kind(new Kind("goods", "goods", "goodsName", "goodsImg", "", "goodsInfo", null), "goods", "companygoods");
        kind(new Kind("bars", "bar", "name", "barImg", "", "", "hasCollect"), "bar", "postbar");
        kind(new Kind("posts", "post", "postTitle", "", "authorName", "content", "hasCollect"), "post");
        kind(new Kind("smallVideos", "shortVideo", "title", "image", "sourceName", "", "hasFollowed"), "shortvideo", "smallvideo");
        kind(new Kind("cases", "pic", "caseName", "caseImg", "", "", null), "pic");
        kind(new Kind("libraries", "library", "libraryName", "libraryImg", "", "libraryInfo", null), "library");
        kind(new Kind("topics", "column", "topicName", "topicImg", "", "topicContent", null), "column", "booktopic");
        kind(new Kind("voteItems", "vote", "itemName", "itemImg", "playerName", "itemContent", null), "vote", "study", "topic");
        kind(new Kind("issues", "issue", "title", "", "publishUserName", "content", null), "issue");
        kind(new Kind("activities", "activity", "activityName", "activityImg", "", "activityContent", null), "activity", "survey", "questionnaire");
        kind(new Kind("deviceBooks", "book", "name", "cover", "author", "description", null), "book", "devicebook");
    }

    private final JsonObject root;
    private final Map<String, List<JsonObject>> lists = new HashMap<>();

    Catalogue() {
        try (InputStream in = Catalogue.class.getResourceAsStream("/server/catalogue.json")) {
            if (in == null) throw new IllegalStateException("/server/catalogue.json is not on the class path");
            root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement x : e.getValue().getAsJsonArray()) if (x.isJsonObject()) l.add(x.getAsJsonObject());
            lists.put(e.getKey(), l);
        }
        // lessons and bookcase books are nested in the data; they get their own lists with a link back
        List<JsonObject> lessons = new ArrayList<>(), books = new ArrayList<>();
        for (JsonObject v : list("videos")) {
            for (JsonElement x : v.getAsJsonArray("_lessons")) {
                JsonObject l = x.getAsJsonObject();
                for (String f : new String[]{"videoName", "videoImg", "teacherName", "teacherImg", "handoutName",
                        "handoutUrl", "createDate", "category1Id", "companyId"}) {
                    if (v.has(f) && !l.has(f)) l.add(f, v.get(f));
                }
                if (!l.has("platType")) l.addProperty("platType", "cc");
                l.addProperty("_videoId", s(v, "id"));
                lessons.add(l);
            }
        }
        for (JsonObject d : list("devices")) {
            for (JsonElement x : d.getAsJsonArray("_books")) {
                JsonObject b = x.getAsJsonObject();
                b.addProperty("ebookName", s(b, "name"));
                b.addProperty("address", s(d, "address"));
                b.addProperty("_deviceId", s(d, "id"));
                books.add(b);
            }
        }
        for (JsonObject e : list("ebooks")) {
            if (!e.has("ebookCatalogue")) e.add("ebookCatalogue", root.get("ebookCatalogue"));
        }
        lists.put("lessons", lessons);
        lists.put("deviceBooks", books);
    }

    /** Normalises a type the app sends: lower case, no "_" ("SHORT_VIDEO" and "shortVideo" agree). */
    static String norm(String type) {
        return type == null ? "" : type.trim().toLowerCase().replace("_", "");
    }

    static Kind kind(String type) {
        return KINDS.get(norm(type));
    }

    static Kind byKey(String key) {
        return BY_KEY.get(key);
    }

    /** The live list of one kind (appending to it adds to the catalogue). */
    List<JsonObject> list(String key) {
        return lists.computeIfAbsent(key, k -> new ArrayList<>());
    }

    JsonElement get(String key) {
        return root.get(key);
    }

    JsonObject find(String key, String id) {
        if (id == null || id.isEmpty()) return null;
        for (JsonObject o : list(key)) if (id.equals(s(o, "id"))) return o;
        return null;
    }

    JsonObject find(Kind k, String id) {
        return k == null ? null : find(k.key, id);
    }

    String name(Kind k, JsonObject o) {
        return s(o, k.name);
    }

    String img(Kind k, JsonObject o) {
        if (k.img.isEmpty()) {
            JsonArray imgs = o.has("imgList") ? o.getAsJsonArray("imgList") : null;
            return imgs != null && imgs.size() > 0 ? imgs.get(0).getAsString() : "";
        }
        return s(o, k.img);
    }

    String author(Kind k, JsonObject o) {
        return k.author.isEmpty() ? "" : s(o, k.author);
    }

    /** The item's text without markup, cut to 60 characters. */
    String info(Kind k, JsonObject o) {
        String t = k.info.isEmpty() ? "" : s(o, k.info).replaceAll("<[^>]*>", "").trim();
        return t.length() > 60 ? t.substring(0, 60) + "…" : t;
    }

    static String s(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static int n(JsonObject o, String f) {
        try {
            return (int) Double.parseDouble(s(o, f));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
