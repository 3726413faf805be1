// Stand-in for the movie API server (TMDB v3 style) that the app's Retrofit client talks to: a small
// HTTP server on this machine, built on the JDK's com.sun.net.httpserver, serving the made-up
// catalogue in movies.json beside this file. It filters (genre, cast, query, release date), sorts
// and pages for real. Point the app at it with api.ApiClientHolder.setBaseUrl(server.getBaseUrl()).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MovieServer {
    private static final Pattern MOVIE_PART = Pattern.compile("/3/movie/(\\d+)(/videos|/credits|/similar)?");
    private static final Pattern PERSON = Pattern.compile("/3/person/(\\d+)");

    private final JsonObject data;
    private final int pageSize;
    private final String today;
    private final HttpServer http;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /** Serves the given catalogue on the given port (0 picks a free one). */
    public MovieServer(JsonObject data, int port) throws IOException {
        this.data = data;
        this.pageSize = data.get("page_size").getAsInt();
        this.today = data.get("today").getAsString();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** The server on the bundled movies.json. */
    public static MovieServer create(int port) throws IOException {
        return new MovieServer(loadDefaultData(), port);
    }

    public MovieServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Base URL for the Retrofit client, ending in the API version path. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/3/";
    }

    /** Every request served so far, as "path?query". */
    public List<String> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** stubs/server/movies.json, looked for from the working directory up. */
    public static JsonObject loadDefaultData() throws IOException {
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/server/movies.json");
            if (Files.isRegularFile(candidate)) {
                try (Reader r = Files.newBufferedReader(candidate, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
        }
        throw new IOException("stubs/server/movies.json not found above " + Paths.get("").toAbsolutePath());
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        Map<String, String> query = parseQuery(uri.getRawQuery());
        requests.add(uri.getRawQuery() == null ? path : path + "?" + uri.getRawQuery());
        int status = 200;
        JsonObject body;
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                status = 405;
                body = error(405, "Only GET is served here.");
            } else if (query.getOrDefault("api_key", "").isEmpty()) {
                status = 401;
                body = error(7, "Invalid API key: You must be granted a valid key.");
            } else {
                body = route(path, query);
                if (body == null) {
                    status = 404;
                    body = error(34, "The resource you requested could not be found.");
                }
            }
        } catch (IllegalArgumentException e) {
            status = 400;
            body = error(22, e.getMessage());
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject route(String path, Map<String, String> query) {
        // The language and region parameters are ignored here, so every text comes back as stored,
        // while TMDB localises titles and overviews by language.
        int page = page(query);
        switch (path) {
            case "/3/discover/movie":
                return page(discover(query), page);
            case "/3/search/movie":
                String text = query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
                if (text.isEmpty()) {
                    return page(new ArrayList<>(), page);
                }
                return page(sorted(movies(m -> title(m).contains(text)), "popularity", true), page);
            case "/3/movie/popular":
                return page(sorted(movies(m -> true), "popularity", true), page);
            case "/3/movie/top_rated":
                return page(sorted(movies(m -> true), "vote_average", true), page);
            case "/3/movie/now_playing":
                // now_playing and upcoming here split the whole catalogue at today, with no region
                // or date window, and the responses lack the dates object TMDB adds to these two
                // lists.
                return page(sorted(movies(m -> released(m)), "release_date", true), page);
            case "/3/movie/upcoming":
                return page(sorted(movies(m -> !released(m)), "release_date", false), page);
            default:
                break;
        }
        Matcher person = PERSON.matcher(path);
        if (person.matches()) {
            JsonObject p = byId(data.getAsJsonArray("people"), Integer.parseInt(person.group(1)));
            return p == null ? null : p.deepCopy();
        }
        Matcher part = MOVIE_PART.matcher(path);
        if (!part.matches()) {
            return null;
        }
        int id = Integer.parseInt(part.group(1));
        JsonObject movie = byId(data.getAsJsonArray("movies"), id);
        if (movie == null) {
            return null;
        }
        if (part.group(2) == null) {
            // The detail keeps genre_ids from the list form, whereas TMDB's movie detail carries a
            // genres array of id and name objects instead.
            JsonObject detail = listEntry(movie);
            detail.add("runtime", movie.get("runtime"));
            return detail;
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        switch (part.group(2)) {
            case "/videos":
                out.add("results", movie.getAsJsonArray("videos").deepCopy());
                return out;
            case "/credits":
                out.add("cast", cast(movie));
                out.add("crew", movie.getAsJsonArray("crew").deepCopy());
                return out;
            default:
                return page(similar(movie), page);
        }
    }

    /** with_genres: "a,b" needs every genre, "a|b" any of them; with_cast: a person id. */
    private List<JsonObject> discover(Map<String, String> query) {
        // sort_by is not read here, so results always come sorted by popularity, descending,
        // whereas TMDB discover honours sort_by.
        String genres = query.get("with_genres");
        String cast = query.get("with_cast");
        Predicate<JsonObject> filter = m -> true;
        if (genres != null && !genres.isEmpty()) {
            boolean any = genres.contains("|");
            List<Integer> wanted = new ArrayList<>();
            for (String g : genres.split("[,|]")) {
                wanted.add(Integer.parseInt(g.trim()));
            }
            filter = filter.and(m -> {
                List<Integer> have = ints(m.getAsJsonArray("genre_ids"));
                return any ? wanted.stream().anyMatch(have::contains) : have.containsAll(wanted);
            });
        }
        if (cast != null && !cast.isEmpty()) {
            // Only one person id is read here; a comma or pipe list, which TMDB accepts, fails
            // parseInt, and the request gets a 400.
            int personId = Integer.parseInt(cast.trim());
            filter = filter.and(m -> {
                for (JsonElement c : m.getAsJsonArray("cast")) {
                    if (c.getAsJsonObject().get("id").getAsInt() == personId) {
                        return true;
                    }
                }
                return false;
            });
        }
        return sorted(movies(filter), "popularity", true);
    }

    /** Movies sharing a genre with the given one: most shared genres first, then popularity. */
    private List<JsonObject> similar(JsonObject movie) {
        int id = movie.get("id").getAsInt();
        List<Integer> genres = ints(movie.getAsJsonArray("genre_ids"));
        Map<JsonObject, Integer> shared = new HashMap<>();
        List<JsonObject> found = movies(m -> {
            if (m.get("id").getAsInt() == id) {
                return false;
            }
            int n = 0;
            for (int g : ints(m.getAsJsonArray("genre_ids"))) {
                n += genres.contains(g) ? 1 : 0;
            }
            shared.put(m, n);
            return n > 0;
        });
        found.sort(Comparator.comparing((JsonObject m) -> shared.get(m)).reversed()
                .thenComparing(Comparator.comparing((JsonObject m) -> m.get("popularity").getAsDouble()).reversed()));
        return found;
    }

    private JsonArray cast(JsonObject movie) {
        JsonArray out = new JsonArray();
        for (JsonElement c : movie.getAsJsonArray("cast")) {
            JsonObject role = c.getAsJsonObject();
            JsonObject person = byId(data.getAsJsonArray("people"), role.get("id").getAsInt());
            // Cast entries here carry only id, name, original_name, character and profile_path;
            // TMDB adds fields such as order, credit_id and known_for_department.
            JsonObject entry = new JsonObject();
            entry.add("id", role.get("id"));
            entry.add("name", person.get("name"));
            entry.add("original_name", person.get("name"));
            entry.add("character", role.get("character"));
            entry.add("profile_path", person.get("profile_path"));
            out.add(entry);
        }
        return out;
    }

    private JsonObject page(List<JsonObject> all, int page) {
        int totalPages = (all.size() + pageSize - 1) / pageSize;
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) {
            results.add(listEntry(all.get(i)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("page", page);
        out.add("results", results);
        out.addProperty("total_pages", totalPages);
        out.addProperty("total_results", all.size());
        return out;
    }

    /** A movie as list endpoints return it: without the credits, videos and runtime it carries here. */
    private static JsonObject listEntry(JsonObject movie) {
        JsonObject out = movie.deepCopy();
        out.remove("cast");
        out.remove("crew");
        out.remove("videos");
        out.remove("runtime");
        return out;
    }


    private List<JsonObject> movies(Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("movies")) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<JsonObject> sorted(List<JsonObject> list, String key, boolean descending) {
        Comparator<JsonObject> c = key.equals("release_date")
                ? Comparator.comparing((JsonObject m) -> m.get(key).getAsString())
                : Comparator.comparing((JsonObject m) -> m.get(key).getAsDouble());
        list.sort(descending ? c.reversed() : c);
        return list;
    }

    private boolean released(JsonObject movie) {
        return movie.get("release_date").getAsString().compareTo(today) <= 0;
    }

    private static String title(JsonObject movie) {
        return (movie.get("title").getAsString() + "\n" + movie.get("original_title").getAsString()).toLowerCase(Locale.ROOT);
    }

    private static JsonObject byId(JsonArray items, int id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<Integer> ints(JsonArray array) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsInt());
        }
        return out;
    }

    private static int page(Map<String, String> query) {
        String value = query.getOrDefault("page", "1");
        int page;
        try {
            page = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (page < 1 || page > 500) {
            throw new IllegalArgumentException("Invalid page: Pages start at 1 and max at 500. They are expected to be an integer.");
        }
        return page;
    }

    private static JsonObject error(int code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("success", false);
        out.addProperty("status_code", code);
        out.addProperty("status_message", message);
        return out;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.put(key, value);
        }
        return out;
    }
}
