/*
 * Stand-in for YouTube, for the tests and the start command: the Data API v3 host
 * (www.googleapis.com) and the site host (www.youtube.com) in one small HTTP server on this
 * machine. It computes each answer from stubs/youtube/data.json and the request's parameters, in
 * the API's own shapes, and ignores the key. The app reaches it through the youtube.host setting.
 */
package youtube;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class YouTubeStandIn {

    static class Data {
        List<Category> categories;
        List<Channel> channels;
        List<Video> videos;
    }

    static class Category {
        String id;
        String title;
    }

    static class Channel {
        String id;
        String title;
        String description;
        List<Playlist> playlists;
    }

    static class Playlist {
        String id;
        String title;
        String description;
        List<String> videos;
    }

    static class Video {
        String id;
        String title;
        String description;
        long viewCount;
        String categoryId;
        String channelId;
    }

    /** A search result before filtering: its type, its views for order=viewCount, its text for q. */
    static class Hit {
        final String type;
        final long views;
        final String text;
        final Map<String, Object> item;

        Hit(String type, String idKey, String id, long views, Map<String, Object> snippet) {
            this.type = type;
            this.views = views;
            this.text = (snippet.get("title") + " " + snippet.get("description")).toLowerCase();
            this.item = map("kind", "youtube#searchResult", "id", map("kind", "youtube#" + type, idKey, id), "snippet", snippet);
        }
    }

    /** An answer other than 200: the API's error shape. */
    static class Status extends Exception {
        final int code;

        Status(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Data data;
    private final HttpServer server;
    private final String url;

    /** Starts the stand-in on a free port of this machine, over the given data file. */
    public YouTubeStandIn(Path dataFile) throws IOException {
        data = new Gson().fromJson(new String(Files.readAllBytes(dataFile), UTF_8), Data.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The value for the youtube.host setting. */
    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Never checks the part parameter, which the Data API requires on every list call, and ignores
     * pageToken.
     */
    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        String path = exchange.getRequestURI().getPath();
        try {
            switch (path) {
                case "/youtube/v3/videoCategories":
                    // Lists every category, whatever regionCode or id asks for; the Data API
                    // filters by them.
                    json(exchange, "videoCategory", data.categories.stream()
                            .map(c -> map("kind", "youtube#videoCategory", "id", c.id, "snippet", map("title", c.title))));
                    break;
                case "/youtube/v3/videos":
                    // The Data API also answers requests for videos by id; here only the chart
                    // form is served.
                    if (!"mostPopular".equals(required(q, "chart"))) {
                        throw new Status(400, "Only chart=mostPopular is served here");
                    }
                    String categoryId = q.get("videoCategoryId");
                    json(exchange, "video", data.videos.stream()
                            .filter(v -> categoryId == null || categoryId.equals(v.categoryId))
                            .sorted(Comparator.comparingLong(v -> -v.viewCount))
                            .limit(maxResults(q))
                            .map(v -> map("kind", "youtube#video", "id", v.id, "snippet", snippet(v))));
                    break;
                case "/youtube/v3/search":
                    json(exchange, "search", search(q));
                    break;
                case "/youtube/v3/channels":
                    // Looks channels up by id only; the Data API also finds them by forUsername or
                    // mine.
                    List<String> ids = Arrays.asList(required(q, "id").split(","));
                    json(exchange, "channel", data.channels.stream().filter(c -> ids.contains(c.id))
                            .map(c -> map("kind", "youtube#channel", "id", c.id, "contentDetails",
                                    map("relatedPlaylists", map("uploads", "UU" + c.id.substring(2))))));
                    break;
                case "/youtube/v3/playlists":
                    String channelId = required(q, "channelId");
                    json(exchange, "playlist", data.channels.stream().filter(c -> c.id.equals(channelId))
                            .flatMap(c -> c.playlists.stream().map(p -> map("kind", "youtube#playlist", "id", p.id,
                                    "snippet", snippet(p.videos.get(0), p.title, p.description, c.id))))
                            .limit(maxResults(q)));
                    break;
                case "/youtube/v3/playlistItems":
                    String playlistId = required(q, "playlistId");
                    List<Video> videos = playlistVideos(playlistId);
                    List<Object> items = new ArrayList<>();
                    for (int position = 0; position < Math.min(videos.size(), maxResults(q)); position++) {
                        Video v = videos.get(position);
                        Map<String, Object> snippet = snippet(v);
                        snippet.put("playlistId", playlistId);
                        snippet.put("position", position);
                        snippet.put("resourceId", map("kind", "youtube#video", "videoId", v.id));
                        items.add(map("kind", "youtube#playlistItem", "id", playlistId + "." + v.id, "snippet", snippet));
                    }
                    json(exchange, "playlistItem", items.stream());
                    break;
                case "/get_video_info":
                    Video v = video(q.get("video_id"));
                    send(exchange, 200, "application/x-www-form-urlencoded", v == null
                            ? form("status", "fail", "errorcode", "2", "reason", "This video is unavailable.")
                            : form("status", "ok", "video_id", v.id, "title", v.title, "url_encoded_fmt_stream_map",
                                    stream(v, "18", "video/mp4", "medium") + "," + stream(v, "17", "video/3gpp", "small")));
                    break;
                case "/videoplayback":
                    if (video(q.get("id")) == null) {
                        throw new Status(404, "No such video");
                    }
                    send(exchange, 200, "video/mp4", "stream " + q.get("itag") + " of " + q.get("id"));
                    break;
                default:
                    // The Data API points default thumbnails at 120x90 JPEG frames of the video;
                    // here any id gets a generated PNG.
                    if (!path.matches("/vi/[^/]+/default\\.png")) {
                        throw new Status(404, "Not found: " + path);
                    }
                    thumbnail(exchange, path.split("/")[2]);
            }
        } catch (Status status) {
            // The Data API's error object also holds an errors array; this one has code and
            // message only.
            send(exchange, status.code, "application/json", new Gson().toJson(
                    map("error", map("code", status.code, "message", status.getMessage()))));
        }
    }

    private List<Video> playlistVideos(String playlistId) throws Status {
        if (playlistId.startsWith("UU")) {
            return uploads("UC" + playlistId.substring(2));
        }
        for (Channel c : data.channels) {
            for (Playlist p : c.playlists) {
                if (p.id.equals(playlistId)) {
                    return videos(p);
                }
            }
        }
        throw new Status(404, "The playlist identified with the request's playlistId parameter cannot be found.");
    }

    private Stream<Map<String, Object>> search(Map<String, String> q) {
        List<Hit> hits = new ArrayList<>();
        for (Video v : data.videos) {
            hits.add(new Hit("video", "videoId", v.id, v.viewCount, snippet(v)));
        }
        for (Channel c : data.channels) {
            hits.add(new Hit("channel", "channelId", c.id, views(uploads(c.id)),
                    snippet(c.id, c.title, c.description, c.id)));
            for (Playlist p : c.playlists) {
                hits.add(new Hit("playlist", "playlistId", p.id, views(videos(p)),
                        snippet(p.videos.get(0), p.title, p.description, c.id)));
            }
        }
        List<String> types = Arrays.asList(q.getOrDefault("type", "video,channel,playlist").split(","));
        List<String> words = Arrays.asList(q.getOrDefault("q", "").toLowerCase().split("\\s+"));
        // The Data API ranks q by relevance; here every word must occur in the title or
        // description. With no q, the split gives one empty word, which every text contains, so
        // every hit of the requested types passes.
        Stream<Hit> found = hits.stream().filter(h -> types.contains(h.type) && words.stream().allMatch(h.text::contains));
        // Without order=viewCount the hits keep data order: all videos first, then each channel
        // followed by its playlists. The Data API's default order is relevance.
        if ("viewCount".equals(q.get("order"))) {
            found = found.sorted(Comparator.comparingLong(h -> -h.views));
        }
        return found.limit(maxResults(q)).map(h -> h.item);
    }

    /** A channel's uploads playlist: its videos in the data's order. */
    private List<Video> uploads(String channelId) {
        return data.videos.stream().filter(v -> v.channelId.equals(channelId)).collect(Collectors.toList());
    }

    private List<Video> videos(Playlist p) {
        return p.videos.stream().map(this::video).collect(Collectors.toList());
    }

    private static long views(List<Video> videos) {
        return videos.stream().mapToLong(v -> v.viewCount).sum();
    }

    private Video video(String id) {
        return data.videos.stream().filter(v -> v.id.equals(id)).findFirst().orElse(null);
    }

    private Map<String, Object> snippet(Video v) {
        return snippet(v.id, v.title, v.description, v.channelId);
    }

    private Map<String, Object> snippet(String thumbnailId, String title, String description, String channelId) {
        return map("title", title, "description", description, "channelId", channelId, "thumbnails",
                map("default", map("url", url + "/vi/" + thumbnailId + "/default.png", "width", 120, "height", 90)));
    }

    private String stream(Video v, String itag, String type, String quality) {
        return form("url", url + "/videoplayback?id=" + v.id + "&itag=" + itag, "type", type, "quality", quality);
    }

    private static String required(Map<String, String> q, String name) throws Status {
        if (q.get(name) == null) {
            throw new Status(400, "Required parameter: " + name);
        }
        return q.get(name);
    }

    /** maxResults, with the API's default of 5. */
    private static int maxResults(Map<String, String> q) {
        // The Data API limits maxResults to 0 through 50; any integer passes here.
        return Integer.parseInt(q.getOrDefault("maxResults", "5"));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String form(String... keysAndValues) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], UTF_8));
        }
        return form.toString();
    }

    /**
     * Responses hold only kind and items; the Data API adds etag and pageInfo, plus nextPageToken
     * when more results exist, so no paging is ever offered.
     */
    private static void json(HttpExchange exchange, String kind, Stream<?> items) throws IOException {
        send(exchange, 200, "application/json", new Gson().toJson(
                map("kind", "youtube#" + kind + "ListResponse", "items", items.collect(Collectors.toList()))));
    }

    /** A solid thumbnail in a colour of the id's own. */
    private static void thumbnail(HttpExchange exchange, String id) throws IOException {
        BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(id.hashCode()));
        graphics.fillRect(0, 0, 120, 90);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type, body.getBytes(UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
