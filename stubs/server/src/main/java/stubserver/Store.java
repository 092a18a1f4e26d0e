// Stand-in for the backend's database: the fictional data set (data.json), held in memory and changed by mutations.
package stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Tables of entities by id. A string "ref:table/id" inside an entity points at another entity. */
public final class Store {
    /** Schema type name of each table's rows, for unions and interfaces. */
    private static final Map<String, String> TYPES = Map.ofEntries(
            Map.entry("users", "User"), Map.entry("countries", "statCountry"), Map.entry("tournaments", "statTournament"),
            Map.entry("seasons", "statSeason"), Map.entry("teams", "statTeam"), Map.entry("players", "statPlayer"),
            Map.entry("matches", "statMatch"), Map.entry("bookmakers", "BettingBookmaker"), Map.entry("tags", "Tag"),
            Map.entry("polls", "Poll"), Map.entry("news", "News"), Map.entry("blogposts", "BlogPost"),
            Map.entry("comments", "Comment"), Map.entry("chatrooms", "Chatroom"), Map.entry("messages", "ChatMessage"),
            Map.entry("notifications", "ListOfRecentEvents"));

    public final Map<String, Map<String, Map<String, Object>>> tables = new LinkedHashMap<>();
    /** Everything the app sends that has no table of its own: complaints, devices, settings, uploads, ML data. */
    public final Map<String, List<Object>> received = new LinkedHashMap<>();
    /** Session token to user id. */
    public final Map<String, String> sessions = new LinkedHashMap<>();
    private final List<Consumer<Map<String, Object>>> listeners = new CopyOnWriteArrayList<>();
    private long seq = 1000;

    public Store() {
        var in = Store.class.getResourceAsStream("/stubserver/data.json");
        Map<String, List<Map<String, Object>>> data = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create().fromJson(
                new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
        data.forEach((table, rows) -> {
            Map<String, Map<String, Object>> t = table(table);
            for (Map<String, Object> row : rows) {
                row.putIfAbsent("__typename", TYPES.get(table));
                t.put(String.valueOf(row.get("id")), row);
            }
        });
    }

    public synchronized Map<String, Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    public synchronized Map<String, Object> get(String table, Object id) {
        return id == null ? null : table(table).get(String.valueOf(id));
    }

    public synchronized List<Map<String, Object>> all(String table) {
        return new ArrayList<>(table(table).values());
    }

    /** Adds a row under a new id and returns it. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        String id = String.valueOf(++seq);
        row.put("id", id);
        row.putIfAbsent("__typename", TYPES.get(table));
        table(table).put(id, row);
        return row;
    }

    public synchronized void keep(String kind, Object what) {
        received.computeIfAbsent(kind, k -> new ArrayList<>()).add(what);
    }

    /** Follows "ref:table/id" strings, in lists too. */
    public Object deref(Object v) {
        if (v instanceof String s && s.startsWith("ref:")) {
            int slash = s.indexOf('/');
            return get(s.substring(4, slash), s.substring(slash + 1));
        }
        if (v instanceof List<?> l && !l.isEmpty() && l.get(0) instanceof String s && s.startsWith("ref:")) {
            List<Object> out = new ArrayList<>();
            for (Object o : l) out.add(deref(o));
            return out;
        }
        return v;
    }

    public static String ref(String table, Object id) {
        return "ref:" + table + "/" + id;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Tells the subscriptions of a change: {topic, ...}. */
    public void publish(Map<String, Object> event) {
        for (var l : listeners) l.accept(event);
    }

    public void listen(Consumer<Map<String, Object>> l) {
        listeners.add(l);
    }

    public void unlisten(Consumer<Map<String, Object>> l) {
        listeners.remove(l);
    }

    /** A live match event: added to the match (a goal also changes the score) and pushed to matchEvent subscribers. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> addMatchEvent(String matchId, Map<String, Object> event) {
        Map<String, Object> match = get("matches", matchId);
        event.put("id", String.valueOf(++seq));
        event.putIfAbsent("unix_time", now());
        ((List<Object>) match.computeIfAbsent("events", k -> new ArrayList<>())).add(event);
        Map<String, Object> value = (Map<String, Object>) event.get("value");
        if ("score_change".equals(event.get("type")) && value != null) {
            Map<String, Object> side = (Map<String, Object>) match.get(value.get("team"));
            side.put("score", ((Number) side.getOrDefault("score", 0)).intValue() + 1);
        }
        publish(Map.of("topic", "match", "match", match, "event", event));
        return event;
    }
}
