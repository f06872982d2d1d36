package stubs.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the data behind the game's API host (https://api.site.example): accounts with
 * passwords and bearer tokens, gamer profiles, mini leagues ("GarviVik"), notifications, played
 * predictions and the results they are scored against (setMatchResult, setPredictionResult), all in memory. Answers are plain Map/List trees whose keys are the JSON names of the
 * app's DTOs (UserDto, GarviVikDto, GarviVikDetailDto, RankingPageDto, NotificationPageDto,
 * PredictionPlayedDto). A refused request throws ApiError; GameServer turns it into an error
 * envelope. Every public method is synchronized on this object.
 */
public final class GameState {

    /** The app's USER_NOT_FOUND (HandledErrorTypes): an unknown token or user. */
    public static final String USER_NOT_FOUND = "1001";
    public static final String WRONG_CREDENTIALS = "1002";
    public static final String EMAIL_TAKEN = "1003";
    public static final String WRONG_CODE = "1004";
    public static final String WRONG_PASSWORD = "1005";
    public static final String LEAGUE_NOT_FOUND = "2001";
    public static final String NOT_LEAGUE_ADMIN = "2002";
    public static final String PLAYER_BLOCKED = "2003";
    public static final String BAD_REQUEST = "4000";

    /** GarviVikPartecipantState codes. */
    public static final int ADMIN = 1;
    public static final int ACTIVE = 2;
    public static final int BLOCKED = 3;

    public static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static final class User {
        public long userId;
        public long gamerId;
        public String username;
        public String email;
        public String password;
        public String token;
        public long registration;
        public long talentId;
        public String gamerName;
        public String name;
        public String surname;
        public String avatar;
        public String fiscalCode;
        public double points;
        public boolean resident;
        public int active;
        public String favoriteTeam = "";
        public int yearOfBirth;
        public String county = "";
        public int marketing;
        public String activationCode;
        public String recoveryCode;
        public String pendingEmail;
        public String emailCode;
        /** setupId to value, as saved by the prediction wizard. */
        public final Map<Integer, String> predictions = new LinkedHashMap<>();
        public final List<Notification> notifications = new ArrayList<>();
    }

    public static final class League {
        public long id;
        public String name;
        public long adminGamerId;
        /** gamerId to ADMIN, ACTIVE or BLOCKED, in joining order. */
        public final Map<Long, Integer> members = new LinkedHashMap<>();
    }

    public static final class Notification {
        public String id;
        public String title;
        public String message;
        public long date;
        public boolean read;
        public int type;
        /** The RoutingItemIdEnum id a tap opens; 0 for none. */
        public int routingId;
    }

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<Long, League> leagues = new LinkedHashMap<>();
    /** matchId to {home, away, half-time home, half-time away}. */
    private final Map<Integer, int[]> matchResults = new LinkedHashMap<>();
    /** setupId to the result values of predictions no match score decides. */
    private final Map<Integer, List<String>> predictionResults = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final String baseUrl;
    private long nextUserId = 1;
    private long nextLeagueId = 1;
    private long nextNotificationId = 1;

    public GameState(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    // ---- accounts

    public synchronized User signup(String email, String password, int marketing) {
        if (email == null || email.isBlank() || !email.contains("@") || password == null || password.isEmpty())
            throw new ApiError(BAD_REQUEST, "E-mail and password are required");
        if (find(email) != null) throw new ApiError(EMAIL_TAKEN, "E-mail already registered");
        User u = new User();
        u.userId = nextUserId++;
        u.gamerId = 1000 + u.userId;
        u.email = email.trim();
        u.username = uniqueUsername(u.email.substring(0, u.email.indexOf('@')));
        u.gamerName = u.username;
        u.avatar = baseUrl + "/resources/avatars/avatar_01.png";
        u.password = password;
        u.token = UUID.randomUUID().toString();
        u.registration = System.currentTimeMillis();
        u.marketing = marketing;
        u.activationCode = code();
        users.put(u.userId, u);
        return u;
    }

    public synchronized User login(String usernameOrEmail, String password) {
        User u = find(usernameOrEmail);
        if (u == null || !u.password.equals(password))
            throw new ApiError(WRONG_CREDENTIALS, "Wrong username or password");
        return u;
    }

    /** The user of an "Authorization: Bearer <token>" header value. */
    public synchronized User byToken(String authorization) {
        String token = authorization == null ? "" : authorization.replaceFirst("^Bearer\\s+", "");
        for (User u : users.values()) if (u.token.equals(token)) return u;
        throw new ApiError(USER_NOT_FOUND, "User not found");
    }

    /** Deletes the account, as the web page does: its token and name stop working. */
    public synchronized void deleteUser(User u) {
        users.remove(u.userId);
    }

    public synchronized User byUsername(String username) {
        User u = find(username);
        if (u == null) throw new ApiError(USER_NOT_FOUND, "User not found");
        return u;
    }

    /** A user by username or e-mail (case-insensitive), or null. */
    public synchronized User find(String usernameOrEmail) {
        if (usernameOrEmail == null) return null;
        for (User u : users.values())
            if (u.username.equalsIgnoreCase(usernameOrEmail) || u.email.equalsIgnoreCase(usernameOrEmail)) return u;
        return null;
    }

    public synchronized void activate(User u, long userId, String code) {
        if (u.userId != userId || !code.equals(u.activationCode)) throw new ApiError(WRONG_CODE, "Wrong activation code");
        u.active = 1;
    }

    public synchronized void editAccount(User u, String username, String email) {
        if (!username.equalsIgnoreCase(u.username) && find(username) != null)
            throw new ApiError(EMAIL_TAKEN, "Username already taken");
        u.username = username;
        if (!email.equalsIgnoreCase(u.email)) {
            if (find(email) != null) throw new ApiError(EMAIL_TAKEN, "E-mail already registered");
            u.pendingEmail = email;
            u.emailCode = code();
        }
    }

    public synchronized void confirmEmailChange(User u, String email, String code) {
        if (u.pendingEmail == null || !u.pendingEmail.equalsIgnoreCase(email) || !code.equals(u.emailCode))
            throw new ApiError(WRONG_CODE, "Wrong confirmation code");
        u.email = u.pendingEmail;
        u.pendingEmail = null;
        u.emailCode = null;
    }

    public synchronized void editPassword(User u, String oldPassword, String newPassword) {
        if (!u.password.equals(oldPassword)) throw new ApiError(WRONG_PASSWORD, "Wrong password");
        if (newPassword.isEmpty()) throw new ApiError(BAD_REQUEST, "Empty password");
        u.password = newPassword;
    }

    /** Issues a recovery code (as if mailed); read it back with user.recoveryCode. */
    public synchronized void recoverPassword(String usernameOrEmail) {
        byUsername(usernameOrEmail).recoveryCode = code();
    }

    public synchronized void resetPassword(String username, String code, String password) {
        User u = byUsername(username);
        if (u.recoveryCode == null || !u.recoveryCode.equals(code)) throw new ApiError(WRONG_CODE, "Wrong code");
        if (password.isEmpty()) throw new ApiError(BAD_REQUEST, "Empty password");
        u.password = password;
        u.recoveryCode = null;
    }

    /** UserDto: {"gamer": GamerProfile, "fc": FantacalcioProfile, "token": ...}. */
    public synchronized Map<String, Object> userDto(User u) {
        Map<String, Object> gamer = new LinkedHashMap<>();
        gamer.put("gamerId", u.gamerId);
        gamer.put("userId", u.userId);
        gamer.put("talentId", u.talentId);
        gamer.put("registration", u.registration);
        gamer.put("gamer", u.gamerName);
        gamer.put("name", u.name);
        gamer.put("surname", u.surname);
        gamer.put("avatar", u.avatar);
        gamer.put("cf", u.fiscalCode);
        gamer.put("position", position(u));
        gamer.put("points", u.points);
        gamer.put("starter_points", u.points);
        gamer.put("resident", u.resident);
        Map<String, Object> fc = new LinkedHashMap<>();
        fc.put("id", u.userId);
        fc.put("username", u.username);
        fc.put("email", u.email);
        fc.put("active", u.active);
        fc.put("favoriteTeam", u.favoriteTeam);
        fc.put("yearOfBirth", u.yearOfBirth);
        fc.put("county", u.county);
        fc.put("marketing", u.marketing);
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("gamer", gamer);
        dto.put("fc", fc);
        dto.put("token", u.token);
        return dto;
    }

    // ---- rankings

    /** RankingPageDto of all gamers (leagueId 0) or of one league's unblocked members. */
    public synchronized Map<String, Object> ranking(long leagueId, int page, int pageSize) {
        List<User> gamers = new ArrayList<>();
        if (leagueId == 0) gamers.addAll(users.values());
        else league(leagueId).members.forEach((gamerId, status) -> {
            if (status != BLOCKED) gamers.add(byGamerId(gamerId));
        });
        gamers.sort(Comparator.comparingDouble((User u) -> -u.points).thenComparingLong(u -> u.gamerId));
        int size = Math.max(1, pageSize);
        int from = Math.max(0, (page - 1) * size);
        List<Object> rows = new ArrayList<>();
        for (int i = from; i < Math.min(gamers.size(), from + size); i++) {
            User u = gamers.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("gamerId", u.gamerId);
            row.put("talentId", u.talentId);
            row.put("leagueId", leagueId);
            row.put("gamer", u.gamerName);
            row.put("avatar", u.avatar);
            row.put("points", u.points);
            row.put("starter_points", u.points);
            row.put("position", i + 1);
            rows.add(row);
        }
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("pages", (gamers.size() + size - 1) / size);
        dto.put("pageNumber", page);
        dto.put("ranking", rows);
        return dto;
    }

    private int position(User user) {
        int position = 1;
        for (User u : users.values()) if (u.points > user.points) position++;
        return position;
    }

    // ---- mini leagues

    /** GarviVikDto list of the leagues the gamer belongs to and is not blocked from. */
    public synchronized List<Object> leagues(User u) {
        List<Object> list = new ArrayList<>();
        for (League l : leagues.values()) {
            Integer status = l.members.get(u.gamerId);
            if (status != null && status != BLOCKED) list.add(leagueDto(l));
        }
        return list;
    }

    public synchronized League addLeague(User u, String name) {
        if (name == null || name.isBlank()) throw new ApiError(BAD_REQUEST, "A name is required");
        League l = new League();
        l.id = nextLeagueId++;
        l.name = name.trim();
        l.adminGamerId = u.gamerId;
        l.members.put(u.gamerId, ADMIN);
        leagues.put(l.id, l);
        return l;
    }

    public synchronized void join(User u, long leagueId) {
        League l = league(leagueId);
        Integer status = l.members.get(u.gamerId);
        if (status != null && status == BLOCKED) throw new ApiError(PLAYER_BLOCKED, "You were blocked from this league");
        if (status == null) l.members.put(u.gamerId, ACTIVE);
    }

    /** GarviVikDetailDto: {"adminId", "gamers": [{"id", "name", "avatar", "status"}]}. */
    public synchronized Map<String, Object> leagueDetail(User u, long leagueId) {
        League l = league(leagueId);
        if (!l.members.containsKey(u.gamerId)) throw new ApiError(LEAGUE_NOT_FOUND, "League not found");
        List<Object> gamers = new ArrayList<>();
        l.members.forEach((gamerId, status) -> {
            User g = byGamerId(gamerId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", g.gamerId);
            row.put("name", g.gamerName);
            row.put("avatar", g.avatar);
            row.put("status", status);
            gamers.add(row);
        });
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("adminId", l.adminGamerId);
        dto.put("gamers", gamers);
        return dto;
    }

    public synchronized void deleteLeague(User u, long leagueId) {
        adminLeague(u, leagueId);
        leagues.remove(leagueId);
    }

    /** The gamer leaves the league; an admin deletes it instead. */
    public synchronized void abandon(User u, long leagueId, long playerId) {
        League l = league(leagueId);
        if (playerId != u.gamerId || !l.members.containsKey(playerId)) throw new ApiError(BAD_REQUEST, "Not a member");
        if (l.adminGamerId == playerId) throw new ApiError(BAD_REQUEST, "The admin cannot leave the league");
        l.members.remove(playerId);
    }

    public synchronized void setBlocked(User u, long leagueId, long playerId, boolean blocked) {
        League l = adminLeague(u, leagueId);
        if (playerId == l.adminGamerId || !l.members.containsKey(playerId)) throw new ApiError(BAD_REQUEST, "Not a member");
        l.members.put(playerId, blocked ? BLOCKED : ACTIVE);
    }

    private Map<String, Object> leagueDto(League l) {
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("id", l.id);
        dto.put("name", l.name);
        dto.put("logo", baseUrl + "/images/league.png");
        dto.put("gamers", (int) l.members.values().stream().filter(s -> s != BLOCKED).count());
        // the invite page of the web host, in the form the app's link handling takes (id and name)
        dto.put("deepLink", "https://www.site.example/join-garvivik.html?id=" + l.id
                + "&name=" + URLEncoder.encode(l.name, StandardCharsets.UTF_8).replace("+", "%20"));
        return dto;
    }

    private League league(long leagueId) {
        League l = leagues.get(leagueId);
        if (l == null) throw new ApiError(LEAGUE_NOT_FOUND, "League not found");
        return l;
    }

    private League adminLeague(User u, long leagueId) {
        League l = league(leagueId);
        if (l.adminGamerId != u.gamerId) throw new ApiError(NOT_LEAGUE_ADMIN, "Only the league admin can do this");
        return l;
    }

    private User byGamerId(long gamerId) {
        for (User u : users.values()) if (u.gamerId == gamerId) return u;
        throw new ApiError(USER_NOT_FOUND, "User not found");
    }

    // ---- notifications

    public synchronized Notification addNotification(User u, String title, String message) {
        Notification n = new Notification();
        n.id = String.valueOf(nextNotificationId++);
        n.title = title;
        n.message = message;
        n.date = System.currentTimeMillis();
        u.notifications.add(0, n);
        return n;
    }

    /** NotificationPageDto; the pagination token is the offset of the next page. */
    public synchronized Map<String, Object> notifications(User u, int limit, String paginationToken) {
        int from = paginationToken == null || paginationToken.isEmpty() ? 0 : Integer.parseInt(paginationToken);
        int to = Math.min(u.notifications.size(), from + Math.max(1, limit));
        List<Object> rows = new ArrayList<>();
        for (Notification n : u.notifications.subList(Math.min(from, to), to)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", n.id);
            row.put("title", n.title);
            row.put("message", n.message);
            row.put("date", n.date);
            row.put("read", n.read);
            row.put("type", n.type);
            if (n.routingId != 0) row.put("routing", Map.of("id", n.routingId, "data", Map.of()));
            rows.add(row);
        }
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("paginationToken", String.valueOf(to));
        dto.put("more", to < u.notifications.size());
        dto.put("data", rows);
        return dto;
    }

    public synchronized boolean readNotification(User u, String id) {
        for (Notification n : u.notifications) if (n.id.equals(id)) return n.read = true;
        return false;
    }

    public synchronized void readAll(User u) {
        u.notifications.forEach(n -> n.read = true);
    }

    public synchronized int unreadCount(User u) {
        return (int) u.notifications.stream().filter(n -> !n.read).count();
    }

    // ---- predictions

    public synchronized void savePredictions(User u, List<?> request) {
        for (Object o : request) {
            Map<?, ?> p = (Map<?, ?>) o;
            u.predictions.put(((Number) p.get("setupId")).intValue(), String.valueOf(p.get("value")));
        }
    }

    /**
     * PredictionPlayedDto list of a gamer, by username or (when gamerId is not 0) by gamer id. Each
     * stored value is compared with the result of its prediction in feedPredictions (the feeds'
     * predictions after applyResults): a prediction with a result is calculated and gets its points.
     */
    public synchronized List<Object> played(String username, long gamerId, List<Object> feedPredictions, List<Object> soccerPlayers) {
        User u = gamerId != 0 ? byGamerId(gamerId) : byUsername(username);
        Map<Integer, Map<?, ?>> byId = new LinkedHashMap<>();
        for (Object o : feedPredictions) byId.put(((Number) ((Map<?, ?>) o).get("id")).intValue(), (Map<?, ?>) o);
        List<Object> rows = new ArrayList<>();
        u.predictions.forEach((setupId, value) -> {
            Map<?, ?> prediction = byId.get(setupId);
            Object result = prediction == null ? null : prediction.get("result");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("setupId", setupId);
            row.put("value", value);
            row.put("points", result == null ? 0.0 : points(prediction, value, List.of(result.toString().split(";")), soccerPlayers));
            row.put("calculated", result != null);
            rows.add(row);
        });
        return rows;
    }

    // ---- results

    /** The final and half-time score of a match, as the server holds it once the match is over. */
    public synchronized void setMatchResult(int matchId, int home, int away, int halfHome, int halfAway) {
        matchResults.put(matchId, new int[] {home, away, halfHome, halfAway});
    }

    /** The result of a prediction no match score decides (teams, groups, players, numbers, best four). */
    public synchronized void setPredictionResult(int setupId, String... values) {
        predictionResults.put(setupId, List.of(values));
    }

    /**
     * Writes what the server holds into a feed's "data" (PredictionsFeedDto keys): the score, half-time
     * score and sign of every match with a result, and for each prediction with a result its
     * "result" (its values joined by ";") and "calculated". Score predictions take theirs from their match.
     */
    @SuppressWarnings("unchecked")
    public synchronized void applyResults(Map<String, Object> feed) {
        for (Object o : (List<Object>) ((Map<String, Object>) feed.get("metaData")).get("matches")) {
            Map<String, Object> match = (Map<String, Object>) o;
            int[] r = matchResults.get(((Number) match.get("id")).intValue());
            if (r == null) continue;
            match.put("score", List.of(r[0], r[1]));
            match.put("scoreHt", List.of(r[2], r[3]));
            match.put("sign", sign(r[0], r[1]));
        }
        for (Object o : (List<Object>) feed.get("predictions")) {
            Map<String, Object> p = (Map<String, Object>) o;
            List<String> result = predictionResults.get(((Number) p.get("id")).intValue());
            int[] r = matchResults.get(((Number) p.get("calendarId")).intValue());
            if (result == null && r != null) {
                switch (((Number) p.get("typeId")).intValue()) {
                    case 5 -> result = List.of("" + r[2], "" + r[3]);
                    case 6 -> result = List.of("" + r[0], "" + r[1]);
                    case 7 -> result = List.of(sign(r[0], r[1]));
                    case 10 -> result = List.of("" + r[2], "" + r[3], "" + r[0], "" + r[1]);
                    default -> { }
                }
            }
            if (result == null) continue;
            p.put("result", String.join(";", result));
            p.put("calculated", true);
        }
    }

    /** Competition matches (MatchDto keys) take the results the server holds: score, half-time score, sign, played. */
    @SuppressWarnings("unchecked")
    public synchronized void applyMatchResults(List<Object> matches) {
        for (Object o : matches) {
            Map<String, Object> match = (Map<String, Object>) o;
            int[] r = matchResults.get(((Number) match.get("id")).intValue());
            if (r == null) continue;
            match.put("score", List.of(r[0], r[1]));
            match.put("scoreHt", List.of(r[2], r[3]));
            match.put("sign", sign(r[0], r[1]));
            match.put("played", true);
        }
    }

    /**
     * Fills the group tables (CompetitionRankingDto keys, one entry per team) from the group-stage
     * matches (stageType 999) with a result: 3 points a win, 1 a draw. Places count within each group,
     * by points, then goal difference, then goals scored, then the tables' own order.
     */
    @SuppressWarnings("unchecked")
    public synchronized void rankGroups(List<Object> teams, List<Object> matches) {
        Map<Integer, Map<String, Object>> byTeam = new LinkedHashMap<>();
        Map<Integer, int[]> goals = new LinkedHashMap<>();
        for (Object o : teams) {
            Map<String, Object> t = (Map<String, Object>) o;
            int id = ((Number) t.get("id")).intValue();
            byTeam.put(id, t);
            goals.put(id, new int[2]);
            for (String k : List.of("points", "playeds", "won", "draw", "lost")) t.put(k, 0);
        }
        for (Object o : matches) {
            Map<String, Object> m = (Map<String, Object>) o;
            int[] r = matchResults.get(((Number) m.get("id")).intValue());
            if (r == null || ((Number) m.get("stageType")).intValue() != 999) continue;
            Map<String, Object> sides = (Map<String, Object>) m.get("teams");
            int home = ((Number) ((Map<String, Object>) sides.get("home")).get("id")).intValue();
            int away = ((Number) ((Map<String, Object>) sides.get("away")).get("id")).intValue();
            record(byTeam.get(home), goals.get(home), r[0], r[1]);
            record(byTeam.get(away), goals.get(away), r[1], r[0]);
        }
        List<Object> order = new ArrayList<>(teams);
        order.sort((a, b) -> {
            Map<String, Object> x = (Map<String, Object>) a, y = (Map<String, Object>) b;
            int[] gx = goals.get(((Number) x.get("id")).intValue()), gy = goals.get(((Number) y.get("id")).intValue());
            int c = String.valueOf(x.get("group")).compareTo(String.valueOf(y.get("group")));
            if (c == 0) c = Integer.compare(((Number) y.get("points")).intValue(), ((Number) x.get("points")).intValue());
            if (c == 0) c = Integer.compare(gy[0] - gy[1], gx[0] - gx[1]);
            return c != 0 ? c : Integer.compare(gy[0], gx[0]);
        });
        Map<Object, Integer> places = new LinkedHashMap<>();
        for (Object o : order) {
            Map<String, Object> t = (Map<String, Object>) o;
            t.put("position", places.merge(t.get("group"), 1, Integer::sum));
        }
    }

    private static void record(Map<String, Object> team, int[] goals, int scored, int conceded) {
        if (team == null) return;
        goals[0] += scored;
        goals[1] += conceded;
        String outcome = scored > conceded ? "won" : scored == conceded ? "draw" : "lost";
        team.merge("playeds", 1, (a, b) -> ((Number) a).intValue() + 1);
        team.merge(outcome, 1, (a, b) -> ((Number) a).intValue() + 1);
        team.merge("points", scored > conceded ? 3 : scored == conceded ? 1 : 0, (a, b) -> ((Number) a).intValue() + ((Number) b).intValue());
    }

    private static String sign(int home, int away) {
        return home > away ? "1" : home == away ? "X" : "2";
    }

    /**
     * The points of a stored value against its result, by PredictionType code: a sign, a score, a
     * combo or a number scores the prediction's points when it equals the result; a group ranking
     * when the whole order does; team, group and player picks score the points once per pick in the
     * result; a best four scores the bonus of each chosen player (the feed's soccer players).
     */
    private static double points(Map<?, ?> prediction, String value, List<?> result, List<Object> soccerPlayers) {
        double points = ((Number) prediction.get("points")).doubleValue();
        List<String> picks = value.isEmpty() ? List.of() : List.of(value.split(";"));
        List<String> truth = result.stream().map(String::valueOf).toList();
        switch (((Number) prediction.get("typeId")).intValue()) {
            case 1, 3, 4, 8: {
                long hits = picks.stream().filter(truth::contains).count();
                return hits * points;
            }
            case 9: {
                double bonus = 0;
                for (Object o : soccerPlayers) {
                    Map<?, ?> player = (Map<?, ?>) o;
                    if (picks.contains(String.valueOf(((Number) player.get("id")).intValue())))
                        bonus += ((Number) player.get("bonus")).doubleValue();
                }
                return bonus;
            }
            default:
                return picks.equals(truth) ? points : 0.0;
        }
    }

    private String uniqueUsername(String wanted) {
        String name = wanted.isEmpty() ? "gamer" : wanted;
        String candidate = name;
        for (int i = 2; find(candidate) != null; i++) candidate = name + i;
        return candidate;
    }

    private String code() {
        return String.format("%06d", random.nextInt(1_000_000));
    }
}
