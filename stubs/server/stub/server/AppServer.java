/*
 * Stand-in for the app's server, which can't be had here: a small in-memory HTTP server on
 * loopback, written from the app's calls. Each endpoint takes the form fields the app posts, with
 * the business parameters as Base64 JSON in "req", and answers a Base64 JSON result
 * {code, message, data}, data being JSON text (a plain string, such as an uploaded image's URL, as
 * it is). Start it alone with
 * `java -cp ... stub.server.AppServer [port]`; tests start it on a free port.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import javax.imageio.ImageIO;

public class AppServer {
    public static final int SUCCESS = 200;
    static final Gson GSON = new Gson();

    /** One call: the plain form fields and the decoded "req" JSON. */
    public static class Call {
        public final Map<String, String> form;
        public final JsonObject req;

        Call(Map<String, String> form, JsonObject req) {
            this.form = form;
            this.req = req;
        }

        public String str(String name) {
            return req.has(name) && !req.get(name).isJsonNull() ? req.get(name).getAsString() : form.get(name);
        }

        public long num(String name, long fallback) {
            String value = str(name);
            return value == null || value.isEmpty() || value.equals("null") ? fallback : Long.parseLong(value);
        }
    }

    /** A refused call: its code and message go back to the app. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final Map<String, Function<Call, Object>> routes = new HashMap<>();
    final AtomicLong ids = new AtomicLong(100);
    public final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
    public final Map<String, Long> tokens = new HashMap<>();
    public final List<Map<String, Object>> topics = new ArrayList<>();
    /** Circle posts, newest first: id, userId, content, likes (user ids), comments, images. */
    public final List<Map<String, Object>> circles = new ArrayList<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    /** Lists of choices by their code: 4 is films. */
    public final Map<Integer, List<String>> dataLists = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** The video feed: each a videoVo with imageUrl, videoUrl and title. */
    public final List<Map<String, Object>> videos = new ArrayList<>();

    public AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        seed();
        routes.put("/api/user/get", call -> user(call.num("toUserId", -1)));
        routes.put("/api/match/topic/add", call -> {
            Map<String, Object> topic = new LinkedHashMap<>();
            topic.put("id", ids.incrementAndGet());
            topic.put("userId", signedIn(call));
            topic.put("topic", call.str("topic"));
            topics.add(0, topic);
            return topic;
        });
        routes.put("/api/match/topic/list", call -> page(topics, call));
        circleRoutes();
        routes.put("/api/user/login", call -> login(1));
        routes.put("/api/user/feedback", call -> {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("userId", signedIn(call));
            entry.put("contact", call.str("contact"));
            entry.put("content", call.str("content"));
            feedback.add(entry);
            return null;
        });
        routes.put("/api/user/cancel", call -> {
            long me = signedIn(call);
            users.remove(me);
            tokens.values().remove(me);
            return null;
        });
        routes.put("/api/user/update", call -> {
            Map<String, Object> user = user(signedIn(call));
            // Only the profile fields the app sends are taken; the VIP state stays the server's own.
            for (String[] field : new String[][]{{"userName", "nick"}, {"face", "face"}, {"occupation", "occupation"}, {"film", "film"}}) {
                if (call.req.has(field[0])) {
                    user.put(field[1], call.str(field[0]));
                }
            }
            for (String[] field : new String[][]{{"birthTime", "birth"}, {"height", "height"}}) {
                if (call.req.has(field[0])) {
                    user.put(field[1], call.num(field[0], 0));
                }
            }
            place(user, call, "proCode", "cityCode", "pro", "city");
            place(user, call, "workProCode", "workCityCode", "workPro", "workCity");
            return user;
        });
        routes.put("/api/data/list", call -> {
            signedIn(call);
            List<String> data = dataLists.get((int) call.num("dataCode", 0));
            if (data == null) {
                throw new Refusal(404, "没有这类数据");
            }
            return data;
        });
        routes.put("/api/video/list", call -> {
            signedIn(call);
            return page(videos, call);
        });
    }

    /** Stores a province and a city by their codes and by the names that the area data file gives them. */
    private void place(Map<String, Object> user, Call call, String proKey, String cityKey, String proName, String cityName) {
        if (!call.req.has(proKey)) {
            return;
        }
        long proCode = call.num(proKey, 0);
        long cityCode = call.num(cityKey, 0);
        user.put(proKey, proCode);
        user.put(cityKey, cityCode);
        user.put(proName, "");
        user.put(cityName, "");
        for (JsonElement province : JsonParser.parseString(new String(files.get("area.json"), StandardCharsets.UTF_8)).getAsJsonArray()) {
            if (province.getAsJsonObject().get("code").getAsLong() == proCode) {
                user.put(proName, province.getAsJsonObject().get("name").getAsString());
                for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cityList")) {
                    if (city.getAsJsonObject().get("code").getAsLong() == cityCode) {
                        user.put(cityName, city.getAsJsonObject().get("name").getAsString());
                    }
                }
            }
        }
    }

    /** What sign-in answers: the user, a token and the app's switches and configuration. */
    public Map<String, Object> login(long userId) {
        String token = null;
        for (Map.Entry<String, Long> entry : tokens.entrySet()) {
            if (entry.getValue() == userId) {
                token = entry.getKey();
            }
        }
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("complaintTitle", "投诉与建议");
        config.put("complaintContent", "客服微信：weiyi_service");
        config.put("locationDataUrl", "http://127.0.0.1:" + port() + "/files/area.json");
        config.put("occupationDataUrl", "http://127.0.0.1:" + port() + "/files/occupation.json");
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("userVo", user(userId));
        login.put("userTokenVo", java.util.Collections.singletonMap("token", token));
        login.put("switchVo", java.util.Collections.singletonMap("hasVipEntrance", true));
        login.put("configVo", config);
        return login;
    }

    public void addVideo(String title) {
        Map<String, Object> video = new LinkedHashMap<>();
        long id = ids.incrementAndGet();
        video.put("title", title);
        video.put("imageUrl", "http://127.0.0.1:" + port() + "/files/cover.png");
        video.put("videoUrl", "http://127.0.0.1:" + port() + "/files/video-" + id + ".mp4");
        videos.add(java.util.Collections.singletonMap("videoVo", video));
    }

    private void circleRoutes() {
        routes.put("/api/circle/list", call -> {
            long me = signedIn(call);
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> circle : page(circles, call)) {
                page.add(circleJson(circle, me));
            }
            return page;
        });
        routes.put("/api/circle/get", call -> circleJson(circle(call.num("circleId", -1)), signedIn(call)));
        routes.put("/api/circle/like", call -> {
            long me = signedIn(call);
            List<Long> likes = likes(circle(call.num("circleId", -1)));
            likes.remove(me);
            if (call.num("type", 1) == 1) {
                likes.add(me);
            }
            return likes.size();
        });
        routes.put("/api/circle/comment/add", call -> {
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("userId", signedIn(call));
            comment.put("content", call.str("content"));
            comment.put("createTimeStr", new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date()));
            comments(circle(call.num("circleId", -1))).add(comment);
            return comment;
        });
        routes.put("/api/circle/comment/list", call -> {
            signedIn(call);
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> comment : page(comments(circle(call.num("circleId", -1))), call)) {
                Map<String, Object> json = new LinkedHashMap<>(comment);
                json.put("userVo", user((Long) comment.get("userId")));
                page.add(json);
            }
            return page;
        });
        routes.put("/api/user/report", call -> {
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("userId", signedIn(call));
            report.put("toUserId", user(call.num("toUserId", -1)).get("userId"));
            report.put("pos", call.num("pos", 0));
            report.put("detail", call.str("detail"));
            reports.add(report);
            return null;
        });
        routes.put("/api/upload/image", call -> {
            signedIn(call);
            String name = ids.incrementAndGet() + "-" + call.str("name");
            files.put(name, Base64.getDecoder().decode(call.str("image")));
            return "http://127.0.0.1:" + port() + "/files/" + name;
        });
        routes.put("/api/circle/add", call -> {
            String image = call.str("imageUrl");
            return addCircle(signedIn(call), call.str("content"), image == null ? new String[0] : new String[]{image});
        });
    }

    public Map<String, Object> addCircle(long userId, String content, String... images) {
        Map<String, Object> circle = new LinkedHashMap<>();
        circle.put("id", ids.incrementAndGet());
        circle.put("userId", userId);
        circle.put("content", content);
        circle.put("likes", new ArrayList<Long>());
        circle.put("comments", new ArrayList<Map<String, Object>>());
        circle.put("images", java.util.Arrays.asList(images));
        circles.add(0, circle);
        return circle;
    }

    public Map<String, Object> circle(long id) {
        for (Map<String, Object> circle : circles) {
            if ((Long) circle.get("id") == id) {
                return circle;
            }
        }
        throw new Refusal(404, "动态不存在");
    }

    @SuppressWarnings("unchecked")
    public static List<Long> likes(Map<String, Object> circle) {
        return (List<Long>) circle.get("likes");
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> comments(Map<String, Object> circle) {
        return (List<Map<String, Object>>) circle.get("comments");
    }

    /** A circle as the app reads it, seen by the given user. */
    private Map<String, Object> circleJson(Map<String, Object> circle, long me) {
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("id", circle.get("id"));
        vo.put("content", circle.get("content"));
        vo.put("likes", likes(circle).size());
        vo.put("comments", comments(circle).size());
        vo.put("hasLaud", likes(circle).contains(me));
        List<Object> resources = new ArrayList<>();
        for (Object url : (List<?>) circle.get("images")) {
            resources.add(java.util.Collections.singletonMap("url", url));
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("userVo", user((Long) circle.get("userId")));
        json.put("circleVo", vo);
        json.put("circleResourceVos", resources);
        return json;
    }

    private void seed() throws IOException {
        // Every video's cover: one plain grey placeholder image.
        BufferedImage cover = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = cover.getGraphics();
        graphics.setColor(Color.GRAY);
        graphics.fillRect(0, 0, 160, 90);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(cover, "png", png);
        files.put("cover.png", png.toByteArray());
        addUser(1, "token-1", "小雨", 2);
        addUser(2, "token-2", "阿树", 1);
        addUser(3, "token-3", "晚风", 2);
        addCircle(2, "周末去爬山，山顶的风很舒服。");
        addCircle(3, "有人一起看今晚的流星雨吗？");
        addCircle(2, "新学了一道菜，味道还不错。");
        dataLists.put(4, java.util.Arrays.asList("海上钢琴师", "千与千寻", "霸王别姬", "星际穿越", "触不可及", "寻梦环游记"));
        files.put("area.json", ("[{\"name\":\"浙江\",\"code\":33,\"cityList\":[{\"name\":\"杭州\",\"code\":3301},{\"name\":\"宁波\",\"code\":3302}]},"
                + "{\"name\":\"四川\",\"code\":51,\"cityList\":[{\"name\":\"成都\",\"code\":5101}]},{\"name\":\"北京\",\"code\":11,\"cityList\":[]}]")
                .getBytes(StandardCharsets.UTF_8));
        files.put("occupation.json", ("{\"campus\":[{\"互联网\":[\"产品经理\",\"程序员\",\"设计师\"]},{\"教育\":[\"教师\",\"研究员\"]},{\"自由职业\":[]}]}")
                .getBytes(StandardCharsets.UTF_8));
        String[] titles = {"海边日落", "城市夜景", "山间小路", "雨后街角"};
        for (int i = 0; i < 100; i++) {
            addVideo(titles[i % titles.length] + " " + (i + 1));
        }
    }

    private void addUser(long id, String token, String nick, int sex) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", id);
        user.put("nick", nick);
        user.put("sex", sex);
        user.put("age", 20 + id);
        user.put("face", "");
        user.put("photoList", new ArrayList<String>());
        users.put(id, user);
        tokens.put(token, id);
    }

    public void route(String path, Function<Call, Object> handler) {
        routes.put(path, handler);
    }

    public Map<String, Object> user(long id) {
        Map<String, Object> user = users.get(id);
        if (user == null) {
            throw new Refusal(404, "用户不存在");
        }
        return user;
    }

    /** The id of the user whose token came with the call. */
    public long signedIn(Call call) {
        Long id = tokens.get(call.form.get("token"));
        if (id == null) {
            throw new Refusal(401, "请先登录");
        }
        return id;
    }

    /** The page "page" (from 1) of "size" rows. */
    public <T> List<T> page(List<T> rows, Call call) {
        int size = (int) call.num("size", 10);
        int from = (int) (call.num("page", 1) - 1) * size;
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            byte[] file = files.get(path.substring("/files/".length()));
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (file != null) {
                    out.write(file);
                }
            }
            return;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        try {
            Function<Call, Object> route = routes.get(path);
            if (route == null) {
                throw new Refusal(404, "no such endpoint");
            }
            Map<String, String> form = parseForm(read(exchange.getRequestBody()));
            String req = form.get("req");
            JsonObject json = req == null ? new JsonObject()
                    : GSON.fromJson(new String(Base64.getDecoder().decode(req), StandardCharsets.UTF_8), JsonObject.class);
            Object data;
            synchronized (this) {
                data = route.apply(new Call(form, json));
            }
            result.put("code", SUCCESS);
            result.put("message", "ok");
            result.put("data", data == null || data instanceof String ? data : GSON.toJson(data));
        } catch (Refusal refusal) {
            result.put("code", refusal.code);
            result.put("message", refusal.getMessage());
        } catch (RuntimeException e) {
            result.put("code", 500);
            result.put("message", String.valueOf(e));
        }
        byte[] body = Base64.getEncoder().encode(GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(byte[] body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        server.start();
        System.out.println("server stand-in on http://127.0.0.1:" + server.port() + "/");
    }
}
