// Stand-in for the app's server, which cannot be had: a small HTTP server on the JDK's
// com.sun.net.httpserver with its data in memory. It serves /youtube/ files from a folder (with
// ${server} replaced by its own address), the form-encoded API calls the app makes under
// /tiktok/booster/boostertik/index.php/api/, and for any other path a channel or video page whose
// Open Graph tags are derived from that path.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StubServer {
    public static final String API = "/tiktok/booster/boostertik/index.php/api/";

    private final HttpServer http;
    private final File folder;
    private final Gson gson = new Gson();
    private final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> videos = new LinkedHashMap<>();
    private final Set<String> follows = new HashSet<>();
    private final Set<String> views = new HashSet<>();

    private StubServer(int port, File folder) throws IOException {
        this.folder = folder;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Starts on the given port (0: any free one), serving /youtube/ from folder.
     */
    public static StubServer start(int port, File folder) throws IOException {
        return new StubServer(port, folder);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        int status = 200;
        String type = "text/html; charset=utf-8";
        byte[] body;
        if (path.startsWith(API)) {
            type = "application/json; charset=utf-8";
            body = gson.toJson(api(path.substring(API.length()), form(read(exchange.getRequestBody())))).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/youtube/")) {
            File file = new File(folder, path);
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
                if (path.endsWith(".png")) {
                    type = "image/png";
                } else {
                    if (path.endsWith(".json")) type = "application/json; charset=utf-8";
                    body = new String(body, StandardCharsets.UTF_8).replace("${server}", url()).getBytes(StandardCharsets.UTF_8);
                }
            } else {
                status = 404;
                body = "Not found".getBytes(StandardCharsets.UTF_8);
            }
        } else {
            String video = query == null ? null : form(query).get("v");
            String name = video != null ? video : new File(path).getName();
            if (name.isEmpty()) {
                status = 404;
                body = "Not found".getBytes(StandardCharsets.UTF_8);
            } else {
                body = page(video != null ? "Video " + video : name,
                        (video != null ? "A video: " : "A channel: ") + name).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String page(String title, String description) {
        return "<html><head><meta property=\"og:title\" content=\"" + title + "\">"
                + "<meta property=\"og:description\" content=\"" + description + "\">"
                + "<meta property=\"og:image\" content=\"" + url() + "/youtube/image.png\">"
                + "<title>" + title + "</title></head><body>" + description + "</body></html>";
    }

    /**
     * Answers one API call from what earlier calls stored.
     */
    synchronized Map<String, Object> api(String call, Map<String, String> fields) {
        switch (call) {
            case "Users/RagisterUser": {
                if (missing(fields, "uuid", "name", "username")) return reply(false, "uuid, name and username are required", null);
                Map<String, String> user = new LinkedHashMap<>();
                user.put("userid", fields.get("username"));
                user.put("uuid", fields.get("uuid"));
                user.put("name", fields.get("name"));
                user.put("image", fields.get("image"));
                users.put(fields.get("username"), user);
                return reply(true, "User registered", Collections.singletonList(user));
            }
            case "Users/GetUserList":
                if (missing(fields, "uuid")) return reply(false, "uuid is required", null);
                return reply(true, users.size() + " users", new ArrayList<>(users.values()));
            case "Users/followuser":
                if (missing(fields, "userid", "followuserid")) return reply(false, "userid and followuserid are required", null);
                if (!users.containsKey(fields.get("userid")) || !users.containsKey(fields.get("followuserid"))) return reply(false, "User not found", null);
                follows.add(fields.get("userid") + ">" + fields.get("followuserid"));
                return reply(true, "Subscribed", null);
            case "Users/allowUserForFollow":
                if (missing(fields, "userid", "count")) return reply(false, "userid and count are required", null);
                if (done(follows, fields.get("userid")) < Integer.parseInt(fields.get("count"))) return reply(false, "Subscribe every user first", null);
                return reply(true, "Task complete", null);
            case "Video/AddVideo": {
                if (missing(fields, "userid", "videoid", "count")) return reply(false, "userid, videoid and count are required", null);
                Map<String, String> owner = users.get(fields.get("userid"));
                if (owner == null) return reply(false, "User not found", null);
                if (done(views, fields.get("userid")) < Integer.parseInt(fields.get("count"))) return reply(false, "View every video first", null);
                Map<String, String> video = new LinkedHashMap<>();
                video.put("userid", fields.get("userid"));
                video.put("name", owner.get("name"));
                video.put("image", fields.get("image"));
                video.put("videoid", fields.get("videoid"));
                video.put("linktouserid", fields.get("userid"));
                videos.put(fields.get("videoid"), video);
                return reply(true, "Video added", Collections.singletonList(video));
            }
            case "Video/GetVideoList": {
                if (missing(fields, "userid")) return reply(false, "userid is required", null);
                List<Map<String, String>> others = new ArrayList<>();
                for (Map<String, String> video : videos.values()) {
                    if (!video.get("userid").equals(fields.get("userid"))) others.add(video);
                }
                return reply(true, others.size() + " videos", others);
            }
            case "Video/LikeVideo":
                if (missing(fields, "userid", "videoid")) return reply(false, "userid and videoid are required", null);
                if (!videos.containsKey(fields.get("videoid"))) return reply(false, "Video not found", null);
                views.add(fields.get("userid") + ">" + fields.get("videoid"));
                return reply(true, "Video viewed", null);
            default:
                return reply(false, "Unknown call " + call, null);
        }
    }

    private static boolean missing(Map<String, String> fields, String... names) {
        for (String name : names) {
            if (fields.get(name) == null || fields.get(name).isEmpty()) return true;
        }
        return false;
    }

    /**
     * How many follows or views userid has made.
     */
    private static int done(Set<String> pairs, String userid) {
        int count = 0;
        for (String pair : pairs) {
            if (pair.startsWith(userid + ">")) count++;
        }
        return count;
    }

    private static Map<String, Object> reply(boolean status, String massage, List<?> data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("massage", massage);
        reply.put("data", data == null ? new ArrayList<>() : new ArrayList<>(data));
        return reply;
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
