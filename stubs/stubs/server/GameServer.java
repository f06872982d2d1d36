/*
 * Routes every request on one loopback HttpServer, which runs its handlers on a cached thread
 * pool: handle splits the raw path into URL-decoded segments, reads the query, the Authorization
 * and Accept-Language headers and the body into a Request, and route picks an API handler by the
 * first segment. Requests that match no handler are answered from content files, but only for GET
 * and HEAD; anything else gets a 404. A GameState.ApiError thrown anywhere becomes a failure
 * envelope, and any other RuntimeException, such as a bad number in a path, becomes a 400 text
 * reply. The config and dashboard maps are shared with test threads and are copied under their own
 * locks before they are serialized, and the user handler changes users while holding the GameState
 * lock. JSON goes through one Moshi adapter, and wholeNumbers turns its Doubles into Long so that
 * num and id comparisons hold. Build the server, call start(), and call stop() when done, which
 * also shuts down the handler threads.
 */
package stubs.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the game's servers on this machine, all on one HTTP port of 127.0.0.1:
 * the config file (https://app.example/appconfig/appconfig.json), the REST API
 * (https://api.site.example, backed by GameState), the content host (https://content.site.example),
 * the news feed (https://rss.site.example/json-leghe) and the web pages (https://www.site.example).
 * The app reaches it by replacing scheme, host and port of those URLs with baseUrl(), keeping path
 * and query; the config it serves already points every URL key at baseUrl().
 *
 * API answers read through apiCall are envelopes {"data", "timestamp", "success", "hasErrors",
 * "errors": [{"code", "message"}]}; a refused request still answers HTTP 200 with success false.
 * The dashboard (content URL "dashboard/{lang}/dashboard.json") is live: dashboard() starts from the
 * content file and answers what a test puts in it.
 * The predictions feeds (init, actual, actual_active, one match) carry the results GameState holds
 * (setMatchResult, setPredictionResult), and played predictions come back scored against them.
 * Content files come from stubs/server/content (a directory, or the same path on the class path);
 * "{base}" in them is replaced by baseUrl(). A missing image answers a placeholder PNG (a plain square):
 * so do the avatars that content/resources/avatars/avatars.json lists.
 */
public final class GameServer {

    /** A 16x16 square of one colour. */
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mOwr99PEmIY1TCqYfhqAAANOX0QszVpOgAAAABJRU5ErkJggg==");

    private final HttpServer http;
    private final Path contentDir;
    private final String baseUrl;
    private final GameState state;
    private final Map<String, String> config = Collections.synchronizedMap(new LinkedHashMap<>());
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private volatile long fixedTime;
    private Map<String, Object> dashboard;

    /** Binds 127.0.0.1:port at once (0 picks a free port); start() begins serving. */
    public GameServer(int port) {
        this(port, defaultContentDir());
    }

    public GameServer(int port, Path contentDir) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        this.contentDir = contentDir;
        this.baseUrl = "http://127.0.0.1:" + port();
        this.state = new GameState(baseUrl);
        resetConfig();
    }

    public GameServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>", no trailing slash. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The live config map (ConfigKey key to value); e.g. config().put("maintenance", "true"). */
    public Map<String, String> config() {
        return config;
    }

    public GameState state() {
        return state;
    }

    /** The live dashboard (DashboardItemDto keys), first read from content/dashboard; e.g. dashboard().put("showPlayButton", false). */
    public synchronized Map<String, Object> dashboard() {
        if (dashboard == null) {
            dashboard = Collections.synchronizedMap(map(map(contentJson("dashboard/it-IT/dashboard.json")).get("data")));
        }
        return dashboard;
    }

    /** Fixes the server time (epoch ms) answered by GET /time; 0 goes back to the clock. */
    public void setTime(long epochMillis) {
        fixedTime = epochMillis;
    }

    /** Every ConfigKey of the app, the gates open, the URLs on this server. */
    public void resetConfig() {
        String b = baseUrl;
        Map<String, String> c = new LinkedHashMap<>();
        c.put("avatars", b + "/resources/avatars/avatars.json");
        c.put("competitionName", "Willy Cup");
        c.put("daily_active", b + "/predictions/{lang}/actual_active.json");
        c.put("daily", b + "/predictions/{lang}/actual.json");
        c.put("dashboardUrl", b + "/dashboard/{lang}/dashboard.json");
        c.put("deleteacc", b + "/elimina-profilo");
        c.put("endSeasonUrl", b + "/resources/season/{lang}/endSeasonUrl.json");
        c.put("endSeason", "false");
        c.put("eventsUrl", b + "/events/{lang}/events.json");
        c.put("favoriteTeams", b + "/resources/fc/favorite-teams.json");
        c.put("headers", b + "/headers/{lang}/headers.json");
        c.put("apiHost", b + "/");
        c.put("initial", b + "/predictions/{lang}/init.json");
        c.put("maintenance", "false");
        c.put("menu", b + "/menu/{lang}/menu.json");
        c.put("androidVersionCode", "1");
        c.put("news", b + "/json-leghe");
        c.put("privacy", b + "/resources/page/{lang}/privacy.html");
        c.put("counties", b + "/resources/fc/counties.json");
        c.put("ranking", b + "/ranking/{lang}/ranking.json");
        c.put("rulebook", b + "/resources/page/{lang}/rulebook.html");
        c.put("scoreMenuUrl", b + "/menu/{lang}/score_menu.json");
        c.put("scoreCompetitionMenuUrl", b + "/menu/{lang}/score_competition_menu.json");
        c.put("splashFrequency", "14400000");
        c.put("splashTimeout", "4000");
        c.put("splashUrl", b + "/resources/splashes/01.json");
        c.put("langs", "it-IT");
        c.put("talents", b + "/talents/{lang}/talents.json");
        c.put("talentBackground", b + "/talents/sblocca-calciatore.jpg");
        c.put("talentsPlayers", b + "/predictions-talents/{id}/{lang}/players-talents.json");
        c.put("terms", b + "/resources/pages/{lang}/terms.html");
        c.put("privacyFantacalcio", b + "/privacy");
        synchronized (config) {
            config.clear();
            config.putAll(c);
        }
    }

    // ---- HTTP

    private record Reply(int status, String contentType, byte[] body) {
    }

    private record Request(String method, String[] path, Map<String, String> query, String auth, String lang, String body) {
        String seg(int i) {
            return i < path.length ? path[i] : "";
        }

        long id(int i) {
            return Long.parseLong(seg(i));
        }

        int intQuery(String name, int fallback) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String[] path = rawPath.replaceAll("^/+|/+$", "").split("/");
            for (int i = 0; i < path.length; i++) path[i] = URLDecoder.decode(path[i], StandardCharsets.UTF_8);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Request r = new Request(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders().getFirst("Authorization"), ex.getRequestHeaders().getFirst("Accept-Language"), body);
            reply = route(r, rawPath);
        } catch (GameState.ApiError e) {
            reply = envelopeError(e);
        } catch (RuntimeException e) {
            reply = text(400, "text/plain", "Bad request: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType());
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        boolean noBody = reply.body().length == 0 || ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(reply.status(), noBody ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!noBody) out.write(reply.body());
        }
    }

    private Reply route(Request r, String rawPath) {
        String get = "GET";
        String m = r.method();
        switch (r.seg(0)) {
            case "appconfig":
                if (rawPath.equals("/appconfig/appconfig.json")) {
                    synchronized (config) {
                        return ok(new LinkedHashMap<>(config));
                    }
                }
                break;
            case "time":
                return envelope(fixedTime != 0 ? fixedTime : System.currentTimeMillis());
            case "user":
                return user(r);
            case "notifications":
                return notifications(r);
            case "garvivik":
                return garviVik(r);
            case "league":
                if (m.equals(get) && r.seg(2).equals("ranking"))
                    return envelope(state.ranking(r.id(1), r.intQuery("page", 1), r.intQuery("pageSize", 50)));
                break;
            case "dashboard":
                if (m.equals(get) && r.seg(2).equals("dashboard.json")) {
                    Map<String, Object> d = dashboard();
                    synchronized (d) {
                        return envelope(new LinkedHashMap<>(d));
                    }
                }
                break;
            case "ranking":
                // the general ranking (content URL "ranking/{lang}/ranking.json") is live
                if (m.equals(get) && r.seg(2).equals("ranking.json")) return envelope(state.ranking(0, 1, 1000));
                break;
            case "competition":
                return competition(r);
            case "prediction":
                return prediction(r);
            default:
                break;
        }
        if (!m.equals(get) && !m.equals("HEAD")) return text(404, "text/plain", "Not found");
        return content(rawPath);
    }

    private Reply user(Request r) {
        String m = r.method();
        String op = String.join("/", r.path()).substring("user".length());
        Map<String, Object> b = r.body().isEmpty() ? Map.of() : map(parse(r.body()));
        GameState.User u;
        switch (m + " " + op) {
            case "POST /login":
                return envelope(state.userDto(state.login(str(b, "usernameOrEmail"), str(b, "password"))));
            case "POST /signup":
                return envelope(state.userDto(state.signup(str(b, "email"), str(b, "password"), (int) num(b, "marketing"))));
            case "POST /password/recover":
                state.recoverPassword(str(b, "usernameOrPassword"));
                return envelope(true);
            case "POST /password/reset":
                state.resetPassword(str(b, "userName"), str(b, "code"), str(b, "password"));
                return envelope(true);
            default:
                break;
        }
        u = state.byToken(r.auth());
        synchronized (state) {
            switch (m + " " + op) {
                case "GET /profile":
                    break;
                case "POST /activate":
                    state.activate(u, (long) num(b, "userId"), str(b, "code"));
                    break;
                case "POST /email/confirm":
                    state.confirmEmailChange(u, str(b, "email"), str(b, "code"));
                    break;
                case "PUT /gamer/avatar":
                    u.gamerName = str(b, "gamer");
                    u.avatar = str(b, "avatar");
                    break;
                case "PUT /account":
                    state.editAccount(u, str(b, "username"), str(b, "email"));
                    break;
                case "PUT /preferences":
                    u.favoriteTeam = str(b, "favoriteTeam");
                    u.yearOfBirth = (int) num(b, "yearOfBirth");
                    u.county = str(b, "county");
                    u.marketing = (int) num(b, "marketing");
                    break;
                case "PUT /gamer":
                    u.name = str(b, "name");
                    u.surname = str(b, "surname");
                    u.fiscalCode = str(b, "cf");
                    u.resident = Boolean.TRUE.equals(b.get("resident"));
                    break;
                case "PUT /password":
                    state.editPassword(u, str(b, "oldPassword"), str(b, "newPassword"));
                    break;
                case "PUT /talent":
                    u.talentId = (long) num(b, "talentId");
                    break;
                default:
                    if (m.equals("POST") && r.seg(2).equals("confirmation-email")) return envelope(u.userId == r.id(1));
                    return text(404, "text/plain", "Not found");
            }
            return envelope(state.userDto(u));
        }
    }

    /** Raw bodies (the app reads them through call): a bad token is HTTP 401. */
    private Reply notifications(Request r) {
        GameState.User u;
        try {
            u = state.byToken(r.auth());
        } catch (GameState.ApiError e) {
            return text(401, "text/plain", e.getMessage());
        }
        String op = r.method() + " " + r.seg(1);
        switch (op) {
            case "GET ":
                return ok(state.notifications(u, r.intQuery("limit", 50), r.query().get("paginationToken")));
            case "POST read":
                return ok(state.readNotification(u, r.query().get("id")));
            case "POST read-all":
                state.readAll(u);
                return ok(true);
            case "GET count":
                return ok(state.unreadCount(u));
            default:
                return text(404, "text/plain", "Not found");
        }
    }

    private Reply garviVik(Request r) {
        GameState.User u = state.byToken(r.auth());
        String m = r.method();
        if (r.path().length == 1) {
            if (m.equals("POST")) state.addLeague(u, str(map(parse(r.body())), "name"));
            return envelope(state.leagues(u));
        }
        long id = r.id(1);
        if (r.path().length == 2) {
            if (m.equals("DELETE")) {
                state.deleteLeague(u, id);
                return envelope(true);
            }
            return envelope(state.leagueDetail(u, id));
        }
        if (r.seg(2).equals("join")) {
            state.join(u, id);
            return envelope(state.leagues(u));
        }
        long playerId = r.id(3);
        switch (r.seg(4)) {
            case "abandon" -> state.abandon(u, id, playerId);
            case "block" -> state.setBlocked(u, id, playerId, true);
            case "unblock" -> state.setBlocked(u, id, playerId, false);
            default -> {
                return text(404, "text/plain", "Not found");
            }
        }
        return envelope(true);
    }

    /**
     * The competition API answers from content/competition/*.json (raw DTOs); matches carry the results
     * the state holds and the group tables are counted from them.
     */
    private Reply competition(Request r) {
        switch (r.seg(1)) {
            case "structure":
                return envelope(contentJson("competition/structure.json"));
            case "scorers":
                return envelope(contentJson("competition/scorers.json"));
            case "ranking":
                List<Object> teams = list(contentJson("competition/ranking.json"));
                state.rankGroups(teams, list(contentJson("competition/matches.json")));
                return envelope(teams);
            case "matches":
                List<Object> matches = list(contentJson("competition/matches.json"));
                state.applyMatchResults(matches);
                if (r.path().length == 2) {
                    int stage = r.intQuery("stage", -1), day = r.intQuery("matchDay", -1);
                    matches.removeIf(o -> num(map(o), "stageType") != stage || num(map(o), "matchDay") != day);
                    return envelope(matches);
                }
                for (Object o : list(contentJson("competition/match-details.json")))
                    if (num(map(o), "id") == r.id(2)) return envelope(o);
                throw new GameState.ApiError("3001", "Match not found");
            default:
                return text(404, "text/plain", "Not found");
        }
    }

    private Reply prediction(Request r) {
        // the app puts the player's token in the {username} segment
        String username = state.byToken(r.seg(1)).username;
        if (r.method().equals("POST") && r.seg(2).equals("round")) {
            state.savePredictions(state.byUsername(username), list(parse(r.body())));
            return envelope(true);
        }
        switch (r.seg(2)) {
            case "played": {
                // scored against the results the feeds carry
                List<Object> predictions = new ArrayList<>();
                List<Object> players = new ArrayList<>();
                for (String feed : List.of("init", "actual")) {
                    Map<String, Object> data = feed(lang(r), feed);
                    predictions.addAll(list(data.get("predictions")));
                    players.addAll(list(map(data.get("metaData")).get("soccerPlayers")));
                }
                return envelope(state.played(username, r.path().length > 3 ? r.id(3) : 0, predictions, players));
            }
            case "match": {
                // the daily feed narrowed to one match
                Map<String, Object> feed = feed(lang(r), "actual");
                long matchId = r.id(3);
                list(map(feed.get("metaData")).get("matches")).removeIf(o -> num(map(o), "id") != matchId);
                list(feed.get("predictions")).removeIf(o -> num(map(o), "calendarId") != matchId);
                return envelope(feed);
            }
            default:
                return text(404, "text/plain", "Not found");
        }
    }

    /** A predictions feed's "data" (init, actual or actual_active) with the results the state holds. */
    private Map<String, Object> feed(String lang, String name) {
        Map<String, Object> data = map(map(contentJson("predictions/" + lang + "/" + name + ".json")).get("data"));
        state.applyResults(data);
        return data;
    }

    // ---- content host

    private Reply content(String rawPath) {
        String rel = URLDecoder.decode(rawPath, StandardCharsets.UTF_8).replaceAll("^/+", "");
        if (rel.contains("..")) return text(404, "text/plain", "Not found");
        Matcher predictionsFeed = Pattern.compile("predictions/([^/]+)/(init|actual|actual_active)\\.json").matcher(rel);
        if (predictionsFeed.matches()) {
            Map<String, Object> body = new LinkedHashMap<>(map(contentJson(rel)));
            body.put("data", feed(predictionsFeed.group(1), predictionsFeed.group(2)));
            return ok(body);
        }
        for (String candidate : List.of(rel, rel + ".json", rel + ".html", normalized(rel))) {
            byte[] bytes = readContent(candidate);
            if (bytes == null) continue;
            String type = candidate.endsWith(".html") ? "text/html; charset=utf-8"
                    : candidate.endsWith(".json") ? "application/json; charset=utf-8"
                    : candidate.endsWith(".png") ? "image/png"
                    : candidate.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
            if (type.contains("charset"))
                bytes = new String(bytes, StandardCharsets.UTF_8).replace("{base}", baseUrl).getBytes(StandardCharsets.UTF_8);
            return new Reply(200, type, bytes);
        }
        if (rel.matches(".*\\.(png|jpg|jpeg|webp)")) return new Reply(200, "image/png", PLACEHOLDER_PNG);
        return text(404, "text/plain", "Not found: /" + rel);
    }

    /** Files are kept under it-IT and 0: any language segment maps to it-IT, any number to 0. */
    private static String normalized(String rel) {
        return rel.replaceAll("(^|/)[a-z]{2}([-_][A-Za-z]{2})?(?=/)", "$1it-IT").replaceAll("(^|/)\\d+(?=/)", "$10");
    }

    private static String lang(Request r) {
        return r.lang() == null || r.lang().isEmpty() ? "it-IT" : r.lang();
    }

    private byte[] readContent(String rel) {
        try {
            Path file = contentDir == null ? null : contentDir.resolve(rel);
            if (file != null && Files.isRegularFile(file)) return Files.readAllBytes(file);
            try (InputStream in = GameServer.class.getResourceAsStream("content/" + rel)) {
                return in == null ? null : in.readAllBytes();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A content file parsed into Map/List (whole numbers as Long), after the same path fallback. */
    private Object contentJson(String rel) {
        byte[] bytes = readContent(rel);
        if (bytes == null) bytes = readContent(normalized(rel));
        if (bytes == null) throw new GameState.ApiError("3000", "No content " + rel);
        return parse(new String(bytes, StandardCharsets.UTF_8).replace("{base}", baseUrl));
    }

    private static Path defaultContentDir() {
        String dir = System.getProperty("stubs.server.content");
        if (dir != null) return Path.of(dir);
        Path p = Path.of("stubs", "stubs", "server", "content");
        return Files.isDirectory(p) ? p : null;
    }

    // ---- JSON

    /** JSON text into Map/List, whole numbers as Long. */
    private Object parse(String text) {
        try {
            return wholeNumbers(json.fromJson(text));
        } catch (IOException e) {
            throw new IllegalArgumentException("Bad JSON: " + e.getMessage());
        }
    }

    private Reply envelope(Object data) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("data", data);
        e.put("timestamp", System.currentTimeMillis());
        e.put("success", true);
        e.put("hasErrors", false);
        return ok(e);
    }

    private Reply envelopeError(GameState.ApiError error) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("timestamp", System.currentTimeMillis());
        e.put("success", false);
        e.put("hasErrors", true);
        e.put("errors", List.of(Map.of("code", error.code, "message", error.getMessage())));
        return ok(e);
    }

    private Reply ok(Object body) {
        return text(200, "application/json; charset=utf-8", json.toJson(body));
    }

    private static Reply text(int status, String type, String body) {
        return new Reply(status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        if (!(o instanceof Map)) throw new IllegalArgumentException("JSON object expected");
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        if (!(o instanceof List)) throw new IllegalArgumentException("JSON array expected");
        return (List<Object>) o;
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v == null) throw new IllegalArgumentException("missing " + key);
        return v.toString();
    }

    private static double num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof Number n ? n.doubleValue() : 0;
    }

    /** Moshi reads every number as Double; whole ones go back out as integers. */
    private static Object wholeNumbers(Object o) {
        if (o instanceof Double d && d == Math.rint(d) && Math.abs(d) < 1e15) return d.longValue();
        if (o instanceof Map<?, ?> m) {
            Map<String, Object> copy = new LinkedHashMap<>();
            m.forEach((k, v) -> copy.put((String) k, wholeNumbers(v)));
            return copy;
        }
        if (o instanceof List<?> l) {
            List<Object> copy = new ArrayList<>();
            l.forEach(v -> copy.add(wholeNumbers(v)));
            return copy;
        }
        return o;
    }

    /** Runs the stand-in alone: java stubs.server.GameServer [port]. */
    public static void main(String[] args) {
        GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("Game server stand-in on " + server.baseUrl());
    }
}
