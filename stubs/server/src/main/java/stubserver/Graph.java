// Stand-in for the backend's GraphQL gateway: graphql-java over schema.graphqls, every field resolved from the Store.
package stubserver;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.language.ArrayValue;
import graphql.language.BooleanValue;
import graphql.language.EnumValue;
import graphql.language.FloatValue;
import graphql.language.IntValue;
import graphql.language.ObjectValue;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLScalarType;
import graphql.schema.TypeResolver;
import graphql.schema.idl.FieldWiringEnvironment;
import graphql.schema.idl.InterfaceWiringEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.ScalarInfo;
import graphql.schema.idl.ScalarWiringEnvironment;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.UnionWiringEnvironment;
import graphql.schema.idl.WiringFactory;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

/**
 * Resolves each field of the schema against Store rows, which are plain maps. A fetcher is found
 * in two steps. roots, keyed by the schema's parent type, is fixed when the schema is built.
 * Otherwise field() looks in computed under the row's own __typename on every call, and failing
 * that returns the row's value of the same name through Store.deref. Resolvers report a failure by
 * throwing an exception whose message is a status name.
 */
final class Graph {
    private final Store s;
    private final GraphQL gql;
    /** Root and namespace fields, by schema type and field. */
    private final Map<String, DataFetcher<?>> roots = new HashMap<>();
    /** Fields computed from the data, by the entity's own type (its __typename in the Store) and field. */
    private final Map<String, DataFetcher<?>> computed = new HashMap<>();

    /** This server's address, for the absolute URLs it hands out (the avatar upload). */
    String base = "";

    /**
     * rootFields, mutations and computedFields must all run before the schema is built. The wiring
     * factory reads roots while makeExecutableSchema wires each field, and computedFields also
     * adds roots (Event.type, statTeamMatch.penaltyScore). computed is read on each call instead,
     * so only roots entries added after this point would never be wired.
     */
    Graph(Store store) {
        s = store;
        rootFields();
        mutations();
        computedFields();
        // If the resource is absent, getResourceAsStream gives null and the InputStreamReader
        // constructor throws, so construction fails.
        var sdl = new SchemaParser().parse(new InputStreamReader(
                Graph.class.getResourceAsStream("/stubserver/schema.graphqls"), StandardCharsets.UTF_8));
        // Every interface and union is resolved by the value's __typename. A value returned for an
        // abstract field must therefore be a Map whose __typename names an object type of the
        // schema, as parentObject and byTag set it.
        TypeResolver byName = env -> env.getSchema().getObjectType(String.valueOf(((Map<?, ?>) env.getObject()).get("__typename")));
        WiringFactory wiring = new WiringFactory() {
            public boolean providesTypeResolver(InterfaceWiringEnvironment e) { return true; }
            public TypeResolver getTypeResolver(InterfaceWiringEnvironment e) { return byName; }
            public boolean providesTypeResolver(UnionWiringEnvironment e) { return true; }
            public TypeResolver getTypeResolver(UnionWiringEnvironment e) { return byName; }
            // Only scalars the SDL declares itself get pass-through coercing; String, Int, Float,
            // Boolean and ID keep graphql-java's own.
            public boolean providesScalar(ScalarWiringEnvironment e) { return !ScalarInfo.isGraphqlSpecifiedScalar(e.getScalarTypeDefinition().getName()); }
            public GraphQLScalarType getScalar(ScalarWiringEnvironment e) { return passThrough(e.getScalarTypeDefinition().getName()); }
            public DataFetcher<?> getDefaultDataFetcher(FieldWiringEnvironment e) {
                // For example, field latestNews under type Feed gives the key Feed.latestNews. A
                // key not in roots falls back to field(), which also serves plain stored values.
                String key = e.getParentType().getName() + "." + e.getFieldDefinition().getName();
                DataFetcher<?> root = roots.get(key);
                return root != null ? root : Graph.this::field;
            }
        };
        gql = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(sdl,
                RuntimeWiring.newRuntimeWiring().wiringFactory(wiring).build()))
                .defaultDataFetcherExceptionHandler(Graph::statusError).build();
    }

    /** Runs one operation; token and device come from the request's X-Auth-Token and X-Device-Id. */
    ExecutionResult execute(String query, String operationName, Map<String, Object> variables, String token, String device) {
        // Only headers that are present enter the context, so without a token me() finds no token
        // key and treats the call as signed out. A null variables map becomes an empty one.
        Map<String, Object> ctx = new HashMap<>();
        if (token != null) ctx.put("token", token);
        if (device != null) ctx.put("device", device);
        return gql.execute(ExecutionInput.newExecutionInput(query).operationName(operationName)
                .variables(variables == null ? Map.of() : variables).graphQLContext(ctx).build());
    }

    // ---- plumbing

    @SuppressWarnings("unchecked")
    private Object field(DataFetchingEnvironment env) {
        // A parent value that is not a Map yields null for every field under it.
        if (!(env.getSource() instanceof Map<?, ?> src)) return null;
        String name = env.getField().getName();
        // The key uses the row's stored __typename, not the schema type the field was reached
        // through. A row therefore keeps its computed fields when it is reached through an
        // interface or union.
        DataFetcher<?> f = computed.get(src.get("__typename") + "." + name);
        try {
            return f != null ? f.get(env) : s.deref(src.get(name));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Custom scalars carry values unchanged in both directions: what a fetcher returns is
     * serialized as is, and variable values arrive as parsed from the request. Only inline
     * literals need converting, which literal() does.
     */
    private static GraphQLScalarType passThrough(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            public Object serialize(Object o) { return o; }
            public Object parseValue(Object o) { return o; }
            public Object parseLiteral(Object o) { return literal((Value<?>) o); }
        }).build();
    }

    /**
     * Integers become Long and floats Double whatever their size, and enums become their name.
     * Lists and objects are converted element by element, with object fields kept in written
     * order. Example: {a: 1, b: [true, X]} gives {a=1L, b=[true, "X"]}. A null literal or a
     * variable reference gives null.
     */
    private static Object literal(Value<?> v) {
        if (v instanceof StringValue x) return x.getValue();
        if (v instanceof IntValue x) return x.getValue().longValue();
        if (v instanceof FloatValue x) return x.getValue().doubleValue();
        if (v instanceof BooleanValue x) return x.isValue();
        if (v instanceof EnumValue x) return x.getName();
        if (v instanceof ArrayValue x) return x.getValues().stream().map(Graph::literal).collect(Collectors.toList());
        if (v instanceof ObjectValue x) {
            Map<String, Object> m = new LinkedHashMap<>();
            x.getObjectFields().forEach(f -> m.put(f.getName(), literal(f.getValue())));
            return m;
        }
        return null;
    }

    /**
     * Builds an ordered map from alternating keys and values; for example, m("a", 1, "b", null)
     * gives {a=1, b=null}. Keys must be Strings, and a repeated key keeps its last value. An odd
     * count of arguments throws ArrayIndexOutOfBoundsException.
     */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Follows path through nested maps, as in in(match, "home", "score"). A step through anything
     * that is not a map, null included, gives null, and an empty path returns the map itself. The
     * cast is unchecked, so a wrong type shows up as a ClassCastException where the caller uses
     * the result.
     */
    @SuppressWarnings("unchecked")
    private static <T> T in(Object map, String... path) {
        Object v = map;
        for (String p : path) v = v instanceof Map<?, ?> mm ? mm.get(p) : null;
        return (T) v;
    }

    /**
     * Reads a Number through intValue, so it is truncated, or text made of an optional minus and
     * digits; "-3" gives -3. null, "2.5" or other text give dflt, but digit text beyond int range
     * makes Integer.parseInt throw NumberFormatException.
     */
    private static int num(Object v, int dflt) {
        return v instanceof Number n ? n.intValue() : v instanceof String str && str.matches("-?\\d+") ? Integer.parseInt(str) : dflt;
    }

    private static String str(Object v) {
        // Unlike String.valueOf, this keeps null as null rather than the text null, so callers can
        // test for absence.
        return v == null ? null : String.valueOf(v);
    }

    /**
     * Registering the same type and field twice keeps the later fetcher, in roots as in computed.
     */
    private void root(String type, String field, DataFetcher<?> f) {
        roots.put(type + "." + field, f);
    }

    private void comp(String type, String field, DataFetcher<?> f) {
        computed.put(type + "." + field, f);
    }

    /**
     * comp fetchers only run from field(), which has already checked that the source is a Map. A
     * root fetcher that calls this on a source that is not a Map gets a ClassCastException.
     */
    private static Map<String, Object> src(DataFetchingEnvironment env) {
        return env.getSource();
    }

    private String me(DataFetchingEnvironment env) {
        // The signed-in user id comes from the token in the context, looked up in s.sessions,
        // which signIn fills and logOut empties. There is no user without a token.
        String token = env.getGraphQlContext().get("token");
        return token == null ? null : s.sessions.get(token);
    }

    /** A resolver's failure as the app reads it: its message a status code name, also in extensions.statusString. */
    private static java.util.concurrent.CompletableFuture<graphql.execution.DataFetcherExceptionHandlerResult> statusError(
            graphql.execution.DataFetcherExceptionHandlerParameters p) {
        // The message is kept only when it is all capitals and underscores, such as NOT_FOUND or
        // PERMISSION_DENIED. null, mixed case or any other character gives INTERNAL. The failing
        // field's path and source location come from the parameters.
        String status = p.getException().getMessage() != null && p.getException().getMessage().matches("[A-Z_]+")
                ? p.getException().getMessage() : "INTERNAL";
        graphql.GraphQLError error = graphql.GraphqlErrorBuilder.newError().message(status).path(p.getPath())
                .location(p.getSourceLocation()).extensions(Map.of("statusString", status)).build();
        return java.util.concurrent.CompletableFuture.completedFuture(
                graphql.execution.DataFetcherExceptionHandlerResult.newResult().error(error).build());
    }

    /**
     * Resolvers call this before writing when the caller must be known. Its UNAUTHENTICATED
     * message passes statusError's test unchanged.
     */
    private String needMe(DataFetchingEnvironment env) {
        String id = me(env);
        if (id == null) throw new IllegalStateException("UNAUTHENTICATED");
        return id;
    }

    /**
     * Reduces a reference, a row or a bare id to the id text. "ref:users/42" gives "42",
     * everything after the first slash; a map gives its id field; anything else gives its
     * String.valueOf; null gives null. A ref with no slash keeps its whole text, because indexOf
     * gives -1 and substring then starts at 0.
     */
    private static String idOf(Object refOrMap) {
        if (refOrMap instanceof String r && r.startsWith("ref:")) return r.substring(r.indexOf('/') + 1);
        if (refOrMap instanceof Map<?, ?> mm) return str(mm.get("id"));
        return str(refOrMap);
    }

    /**
     * A Number field gives its long value and a missing field gives 0. Any other value is parsed
     * as text, so a field present with null or non-digit text throws NumberFormatException.
     */
    private static long time(Map<String, Object> row, String field) {
        return row.get(field) instanceof Number n ? n.longValue() : Long.parseLong(String.valueOf(row.getOrDefault(field, "0")));
    }

    /** The page after cursor (an id in the list), at most limit long: {list, pageInfo:{endCursor, hasNextPage}}. */
    private static Map<String, Object> page(List<Map<String, Object>> all, String after, int limit) {
        int from = 0;
        if (after != null && !after.isEmpty()) {
            // If the cursor id occurs more than once, the last occurrence wins. An id that is not
            // in the list leaves from at 0, so paging restarts at the top.
            for (int i = 0; i < all.size(); i++) if (after.equals(str(all.get(i).get("id")))) from = i + 1;
        }
        // Example: ids a to e, after b and limit 2 give from 2 and the page c, d, with endCursor d
        // and hasNextPage true because 4 < 5.
        List<Map<String, Object>> list = all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size()));
        // An empty page returns the cursor it was given as endCursor, or the empty text when there
        // was none.
        String end = list.isEmpty() ? (after == null ? "" : after) : str(list.get(list.size() - 1).get("id"));
        boolean more = from + limit < all.size();
        // pageInfo repeats endCursor and hasNextPage under byCursor. list is copied so the result
        // does not share the subList view of all.
        return m("list", new ArrayList<>(list), "pageInfo", m("endCursor", end, "hasNextPage", more, "byCursor", m("endCursor", end, "hasNextPage", more)));
    }

    // ---- reactions, comments, chat

    private List<Map<String, Object>> reactions(String objectId) {
        // Scans every reaction row and compares objectId as text; objectId must not be null, or
        // equals throws.
        return s.all("reactions").stream().filter(r -> objectId.equals(str(r.get("objectId")))).toList();
    }

    private DataFetcher<?> likes() {
        // Counts only LIKE rows of the parent's id and returns the count as a long.
        return env -> reactions(str(src(env).get("id"))).stream().filter(r -> "LIKE".equals(r.get("type"))).count();
    }

    private DataFetcher<?> myReaction() {
        return env -> {
            String me = me(env);
            // A signed-out caller has a null id, which matches only rows without a userId. Rows
            // written by react always carry one and are kept one per user and object, so for those
            // rows the first match is the caller's only reaction.
            return reactions(str(src(env).get("id"))).stream().filter(r -> Objects.equals(me, r.get("userId")))
                    .map(r -> r.get("type")).findFirst().orElse("NONE");
        };
    }

    private List<Map<String, Object>> comments(String objectId, String threadId, Object sort) {
        Comparator<Map<String, Object>> byTime = Comparator.comparingLong(c -> time(c, "ctime"));
        // OLDEST sorts by ctime ascending. BEST puts the most LIKE reactions first and breaks ties
        // newest first. Any other sort, null included, is newest first.
        Comparator<Map<String, Object>> order = "OLDEST".equals(sort) ? byTime
                : "BEST".equals(sort) ? Comparator.<Map<String, Object>>comparingLong(c -> -reactions(str(c.get("id"))).stream()
                        .filter(r -> "LIKE".equals(r.get("type"))).count()).thenComparing(byTime.reversed())
                : byTime.reversed();
        // With a threadId, the rows of that thread are kept; without one, the top-level comments
        // of objectId, those with no threadId. For example, a reply stored with threadId 9 appears
        // under thread 9 but not in its object's list.
        return s.all("comments").stream()
                .filter(c -> threadId != null ? threadId.equals(c.get("threadId")) : objectId.equals(str(c.get("objectId"))) && c.get("threadId") == null)
                .sorted(order).collect(Collectors.toList());
    }

    private DataFetcher<?> topLevelComments() {
        // Returns only the first page, because no cursor is passed; sort and limit (default 20)
        // come from the field's arguments.
        return env -> page(comments(str(src(env).get("id")), null, env.getArgument("sort")), null, num(env.getArgument("limit"), 20));
    }

    private Map<String, Object> parentObject(Map<String, Object> c) {
        // A comment without objectClass makes str give null, and a switch on a null String throws
        // NullPointerException.
        String cls = str(c.get("objectClass"));
        Map<String, Object> o = switch (cls) {
            case "NEWS" -> s.get("news", c.get("objectId"));
            case "BLOGPOST" -> s.get("blogposts", c.get("objectId"));
            case "CHAT" -> s.get("chatrooms", c.get("objectId"));
            default -> null;
        };
        if (o == null) return null;
        // The copy carries the __typename the type resolver needs and leaves the stored row
        // unchanged. An unknown class or a missing parent row gives null instead.
        Map<String, Object> copy = new LinkedHashMap<>(o);
        copy.put("__typename", switch (cls) { case "NEWS" -> "NewsMin"; case "CHAT" -> "ChatroomMin"; default -> "BlogPost"; });
        return copy;
    }

    private List<Map<String, Object>> messages(String chatId) {
        // Messages come oldest first by ctime; callers that want the newest take the tail of this
        // list or reverse it.
        return s.all("messages").stream().filter(x -> chatId.equals(x.get("chatId")))
                .sorted(Comparator.comparingLong(x -> time(x, "ctime"))).collect(Collectors.toList());
    }

    private Map<String, Object> chatEvent(String type, Map<String, Object> room, Map<String, Object> message) {
        // The event goes to s.publish, and publisher() filters what its listeners receive by the
        // event's topic. message may be null, as createChatroom sends it. chatMessages always
        // drops such an event, and chat drops it when an objectId filter is set.
        s.publish(m("topic", "chat", "type", type, "room", room, "message", message));
        return message;
    }

    /** Standings of a season computed from its finished matches. */
    private List<Map<String, Object>> standings(String seasonId) {
        Map<String, Map<String, Object>> lines = new LinkedHashMap<>();
        // Every team of every match in the season gets a zeroed line, in first-seen order, even if
        // none of its matches has ended, so teams without results still appear.
        for (var match : s.all("matches")) {
            if (!seasonId.equals(idOf(match.get("season")))) continue;
            for (String side : List.of("home", "away")) {
                String team = idOf(in(match, side, "team"));
                // groupName is A on every line, and current_outcome stays empty.
                lines.computeIfAbsent(team, t -> m("team", Store.ref("teams", t), "groupName", "A", "played", 0, "win", 0, "draw", 0,
                        "loss", 0, "goalsFor", 0, "goalsAgainst", 0, "points", 0, "current_outcome", ""));
            }
            // Only matches with status ended count. A missing score counts as 0, so an ended match
            // with no scores counts as a 0-0 draw.
            if (!"ended".equals(match.get("status"))) continue;
            int h = num(in(match, "home", "score"), 0), a = num(in(match, "away", "score"), 0);
            for (String side : List.of("home", "away")) {
                var line = lines.get(idOf(in(match, side, "team")));
                // f and g are this side's goals for and against. For example, a 2-1 result gives
                // home a win, 3 points and goals 2:1, and away a loss, 0 points and goals 1:2.
                int f = side.equals("home") ? h : a, g = side.equals("home") ? a : h;
                String res = f > g ? "win" : f == g ? "draw" : "loss";
                line.put("played", num(line.get("played"), 0) + 1);
                line.put(res, num(line.get(res), 0) + 1);
                line.put("goalsFor", num(line.get("goalsFor"), 0) + f);
                line.put("goalsAgainst", num(line.get("goalsAgainst"), 0) + g);
                line.put("points", num(line.get("points"), 0) + (f > g ? 3 : f == g ? 1 : 0));
            }
        }
        List<Map<String, Object>> out = new ArrayList<>(lines.values());
        // Lines are ranked by points descending, then by goal difference descending (goalsAgainst
        // minus goalsFor ascending). List.sort is stable, so remaining ties keep first-seen order;
        // rank starts at 1.
        out.sort(Comparator.<Map<String, Object>>comparingInt(l -> -num(l.get("points"), 0))
                .thenComparingInt(l -> num(l.get("goalsAgainst"), 0) - num(l.get("goalsFor"), 0)));
        for (int i = 0; i < out.size(); i++) out.get(i).put("rank", i + 1);
        return out;
    }

    private List<Map<String, Object>> teamMatches(String teamId, String seasonId) {
        // A null team or season skips that filter. Results are in scheduledAtStamp order, earliest
        // first, so the tail holds the latest matches, which lastFive and versus take.
        return s.all("matches").stream()
                .filter(x -> seasonId == null || seasonId.equals(idOf(x.get("season"))))
                .filter(x -> teamId == null || teamId.equals(idOf(in(x, "home", "team"))) || teamId.equals(idOf(in(x, "away", "team"))))
                .sorted(Comparator.comparingLong(x -> time(x, "scheduledAtStamp"))).collect(Collectors.toList());
    }

    private List<Map<String, Object>> newsFeed(Map<String, Object> input, Function<Map<String, Object>, Boolean> filter) {
        // input.ctime, when given, keeps only news published strictly before it, and it must be
        // digit text or Long.parseLong throws NumberFormatException. Without it every row passes.
        // Results are newest first.
        long before = input == null || input.get("ctime") == null ? Long.MAX_VALUE : Long.parseLong(str(input.get("ctime")));
        return s.all("news").stream().filter(filter::apply).filter(n -> time(n, "published") < before)
                .sorted(Comparator.comparingLong(n -> -time(n, "published"))).collect(Collectors.toList());
    }

    private DataFetcher<?> feed(Function<Map<String, Object>, Boolean> filter, boolean byPage) {
        return env -> {
            Map<String, Object> input = env.getArgument("input");
            int size = num(in(input, "pageSize"), 20);
            var all = newsFeed(input, filter);
            if (byPage) {
                // In page mode, pages start at 1 and a page below 1 reads as 1. endCursor is the
                // next page's number as text: pageSize 10 and page 3 give from 20 and endCursor 4.
                // A pageSize of 0 makes from / size throw ArithmeticException.
                int from = (Math.max(num(in(input, "page"), 1), 1) - 1) * size;
                var list = all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
                return m("list", new ArrayList<>(list), "pageInfo", m("byCursor", m("endCursor", str(from / size + 2), "hasNextPage", from + size < all.size())));
            }
            // Cursor mode always starts at the newest item. endCursor is the published time of the
            // page's last item; sent back as input.ctime, it makes newsFeed keep only older items.
            // For example, a last item published at 500 gives endCursor 500, and the next call
            // lists items before 500.
            var p = page(all, null, size);
            List<Map<String, Object>> list = in(p, "list");
            String end = list.isEmpty() ? null : str(time(list.get(list.size() - 1), "published"));
            return m("list", list, "pageInfo", m("byCursor", m("endCursor", end, "hasNextPage", all.size() > size)));
        };
    }

    private boolean tagged(Map<String, Object> doc, String tag) {
        // tags holds references or ids into the tags table. A tag matches either by the tag row's
        // own id or by the id in its object.value, so the id of the object a tag points to finds
        // the news too.
        List<?> tags = (List<?>) doc.getOrDefault("tags", List.of());
        for (Object t : tags) {
            Map<String, Object> row = s.get("tags", idOf(t));
            if (row != null && (tag.equals(row.get("id")) || tag.equals(idOf(in(row, "object", "value"))))) return true;
        }
        return false;
    }

    private DataFetcher<?> byTag() {
        return env -> {
            // Two argument shapes are accepted: an input object holding id and
            // queryMetaArgs.pagination, or id and queryMetaArgs as top-level arguments. pagination
            // supplies after and first, which defaults to 20. No ctime limit applies here.
            Map<String, Object> input = env.getArgument("input");
            String tag = str(input != null ? input.get("id") : env.getArgument("id"));
            Map<String, Object> meta = input != null ? in(input, "queryMetaArgs", "pagination") : in(env.getArgument("queryMetaArgs"), "pagination");
            var all = newsFeed(null, n -> tagged(n, tag));
            var p = page(all, in(meta, "after"), num(in(meta, "first"), 20));
            List<Map<String, Object>> list = in(p, "list");
            // Each news row is wrapped as a document of type NEWS under value, with __typename
            // News for the type resolver. pageInfo is rebuilt without the byCursor copy that
            // page() adds.
            p.put("list", list.stream().map(n -> m("__typename", "News", "type", "NEWS", "value", n)).toList());
            p.put("pageInfo", m("endCursor", in(p, "pageInfo", "endCursor"), "hasNextPage", in(p, "pageInfo", "hasNextPage")));
            return p;
        };
    }

    /**
     * A null userIds keeps every author, and ids are compared as text with the id of the author
     * reference. OLDEST sorts by publicationTime ascending; any other sort is newest first.
     */
    private List<Map<String, Object>> blogPosts(List<?> userIds, Object sort) {
        Comparator<Map<String, Object>> byTime = Comparator.comparingLong(b -> time(b, "publicationTime"));
        return s.all("blogposts").stream()
                .filter(b -> userIds == null || userIds.stream().map(String::valueOf).anyMatch(u -> u.equals(idOf(b.get("author")))))
                .sorted("OLDEST".equals(sort) ? byTime : byTime.reversed()).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> paged(List<Map<String, Object>> all, Map<String, Object> pagination) {
        // Pages start at 1, and anything below 1 reads as 1. pageSize 5 and currentPage 3 give
        // items 10 to 14, and a page past the end gives an empty list.
        int size = num(in(pagination, "pageSize"), 20), pageNo = Math.max(num(in(pagination, "currentPage"), 1), 1);
        int from = (pageNo - 1) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    // ---- queries

    private void rootFields() {
        // Namespace fields resolve to an empty map so that execution descends into their types,
        // whose fields are then found in roots by type name, such as Feed.latestNews. The mutation
        // namespaces below work the same way.
        for (String ns : List.of("feed", "blogpostQueries", "tagQueries", "commentQueries", "userQueries", "userNotificationQueries", "bettingQueries"))
            root("Query", ns, env -> m());
        for (String ns : List.of("messageMutations", "reactionMutations", "userMutations", "userNotificationMutations", "imageMutations", "blogpostMutations"))
            root("Mutation", ns, env -> m());
        root("Query", "news", env -> s.get("news", env.getArgument("id")));
        root("Query", "player", env -> s.get("players", env.getArgument("id")));
        root("Query", "stat_team", env -> s.get("teams", env.getArgument("id")));
        root("Query", "stat_match", env -> s.get("matches", env.getArgument("id")));
        root("Query", "stat_tournament", env -> s.get("tournaments", env.getArgument("id")));
        // Takes a list of ids and drops those with no season row; an id argument that is not a
        // List throws ClassCastException.
        root("Query", "stat_season", env -> ((List<?>) env.getArgument("id")).stream().map(id -> s.get("seasons", id)).filter(Objects::nonNull).toList());
        root("Query", "stat_countryActiveList", env -> s.all("countries").stream().filter(c -> Boolean.TRUE.equals(c.get("actual"))).toList());
        root("Query", "currentUser", env -> s.get("users", me(env)));
        root("UserQueries", "user", env -> s.get("users", env.getArgument("id")));
        root("Query", "comment", env -> s.get("comments", env.getArgument("Id")));
        root("Query", "comments", env -> {
            String thread = env.getArgument("threadId");
            var all = comments(str(env.getArgument("objectId")), thread, env.getArgument("sort"));
            // A digit-only ctime narrows the list before paging. With sort OLDEST only comments
            // after it remain; with any other sort, only those before it. The cursor therefore
            // moves in the list's own direction.
            if (str(env.getArgument("ctime")) != null && str(env.getArgument("ctime")).matches("\\d+")) {
                long ctime = Long.parseLong(env.getArgument("ctime"));
                boolean oldest = "OLDEST".equals(env.getArgument("sort"));
                all = all.stream().filter(c -> oldest ? time(c, "ctime") > ctime : time(c, "ctime") < ctime).collect(Collectors.toList());
            }
            // after and limit then page the narrowed list, as page() describes.
            return page(all, env.getArgument("after"), num(env.getArgument("limit"), 20));
        });
        root("Query", "commentsMiddle", env -> {
            Map<String, Object> middle = s.get("comments", env.getArgument("middleId"));
            if (middle == null) return m("list", List.of(), "pageInfo", m("endCursor", null, "hasNextPage", false));
            var all = comments(str(middle.get("objectId")), (String) middle.get("threadId"), env.getArgument("sort"));
            // Example: a middle comment at index 5 with beforeCount 2 and afterCount 1 gives
            // indices 3 to 6 of the sorted list. The window is clipped at both ends of the list.
            int i = all.indexOf(middle), before = num(env.getArgument("beforeCount"), 10), after = num(env.getArgument("afterCount"), 10);
            var list = all.subList(Math.max(0, i - before), Math.min(all.size(), i + after + 1));
            return m("list", new ArrayList<>(list), "pageInfo", m("endCursor", str(list.get(list.size() - 1).get("id")), "hasNextPage", i + after + 1 < all.size()));
        });
        // Pinned rooms come first, then rooms by their latest message time, newest first, through
        // the negated ctime. A room with no messages has key 0 and so follows every room whose
        // messages have positive times.
        root("Query", "chatrooms", env -> s.all("chatrooms").stream().sorted(Comparator.<Map<String, Object>, Boolean>comparing(r -> !Boolean.TRUE.equals(r.get("pin")))
                .thenComparingLong(r -> { var l = messages(str(r.get("id"))); return l.isEmpty() ? 0 : -time(l.get(l.size() - 1), "ctime"); })).toList());
        root("Query", "chat", env -> s.get("chatrooms", env.getArgument("id")));
        root("Query", "chatHistory", env -> {
            Map<String, Object> room = s.get("chatrooms", env.getArgument("chatId"));
            // Only the room id is returned; ChatHistory.messages and messagesAround read it from
            // this map as their source.
            return room == null ? null : m("id", room.get("id"));
        });
        root("ChatHistory", "messages", env -> {
            List<Map<String, Object>> l = new ArrayList<>(messages(str(((Map<?, ?>) env.getSource()).get("id"))));
            // With sort NEWEST the list is reversed, and a found messageId starts the page right
            // after that message in the chosen order. For example, ascending ids 1 to 5 with
            // messageId 2 and limit 2 give 3 and 4. An unknown or absent messageId starts at the
            // first message.
            if ("NEWEST".equals(str(env.getArgument("sort")))) Collections.reverse(l);
            int from = 0;
            String at = env.getArgument("messageId");
            for (int i = 0; at != null && i < l.size(); i++) if (at.equals(str(l.get(i).get("id")))) from = i + 1;
            return new ArrayList<>(l.subList(Math.min(from, l.size()), Math.min(l.size(), from + num(env.getArgument("limit"), 20))));
        });
        root("ChatHistory", "messagesAround", env -> {
            List<Map<String, Object>> l = messages(str(((Map<?, ?>) env.getSource()).get("id")));
            // Windows the ascending list around messageId; before and after default to 10. An id
            // that is not found gives an empty list.
            int i = 0;
            while (i < l.size() && !str(env.getArgument("messageId")).equals(str(l.get(i).get("id")))) i++;
            if (i == l.size()) return List.of();
            return new ArrayList<>(l.subList(Math.max(0, i - num(env.getArgument("before"), 10)), Math.min(l.size(), i + num(env.getArgument("after"), 10) + 1)));
        });
        root("Query", "chatMessages", env -> {
            var l = messages(str(env.getArgument("chatId")));
            // Returns the last limit messages (default 20), still oldest first.
            return m("list", new ArrayList<>(l.subList(Math.max(0, l.size() - num(env.getArgument("limit"), 20)), l.size())));
        });
        // The feeds differ only in filter and mode: latestNews, topNews and footballNews page by
        // cursor, and the two fun feeds page by page number.
        root("Feed", "latestNews", feed(n -> true, false));
        root("Feed", "topNews", feed(n -> Boolean.TRUE.equals(n.get("top")), false));
        root("Feed", "footballNews", feed(n -> "football".equals(n.get("category")), false));
        root("Feed", "latestFunNews", feed(n -> "fun".equals(n.get("category")), true));
        root("Feed", "latestMixedFunNews", feed(n -> true, true));
        root("Feed", "tagsFeed", byTag());
        root("TagQueries", "fetchDocumentsByTag", byTag());
        root("TagQueries", "topTags", env -> {
            // Splits tag rows by object.type into tournaments and teams; rows of any other type
            // appear in neither list.
            var tags = s.all("tags");
            Function<String, List<Map<String, Object>>> of = kind -> tags.stream().filter(t -> kind.equals(in(t, "object", "type")))
                    .map(t -> m("id", t.get("id"), "title", t.get("title"), "statObject", in(t, "object", "value"))).toList();
            return m("tournaments", of.apply("TOURNAMENT"), "teams", of.apply("TEAM"));
        });
        root("BlogpostQueries", "get", env -> s.get("blogposts", env.getArgument("id")));
        root("BlogpostQueries", "blogPostList", env -> {
            Map<String, Object> input = env.getArgument("input");
            // With input, pagination, sort and filter.userIDs come from it. Without input, the
            // top-level pagination and sort are used, and no author filter applies because
            // in(null, ...) gives null.
            Map<String, Object> pagination = input != null ? in(input, "pagination") : env.getArgument("pagination");
            Object sort = input != null ? input.get("sort") : env.getArgument("sort");
            return m("list", paged(blogPosts(in(input, "filter", "userIDs"), sort), pagination));
        });
        root("BlogpostQueries", "currentUserBlogPostList", env -> {
            Map<String, Object> input = env.getArgument("input");
            // A signed-out call fails with UNAUTHENTICATED; otherwise only the caller's own posts
            // are listed.
            return m("list", paged(blogPosts(List.of(needMe(env)), in(input, "sort")), in(input, "pagination")));
        });
        root("CommentQueries", "userComments", env -> {
            Map<String, Object> input = env.getArgument("input");
            String user = str(input.get("id"));
            // Comments and chat messages are merged and kept where the user reference's id equals
            // input.id, newest first. They are then paged with objectsOnPage as page size and page
            // as the page number, starting at 1.
            List<Map<String, Object>> all = new ArrayList<>(s.all("comments"));
            all.addAll(s.all("messages"));
            all = all.stream().filter(c -> user.equals(idOf(c.get("user")))).sorted(Comparator.comparingLong(c -> -time(c, "ctime"))).collect(Collectors.toList());
            return m("status", "OK", "error", null, "messages", paged(all, m("pageSize", input.get("objectsOnPage"), "currentPage", input.get("page"))));
        });
        // Returns the notifications whose recipient reference has the given id, newest createdAt
        // first, without paging.
        root("UserNotificationQueries", "listOfRecentEvents", env -> s.all("notifications").stream()
                .filter(n -> str(env.getArgument("id")).equals(idOf(n.get("recipient"))))
                .sorted(Comparator.comparingLong(n -> -time(n, "createdAt"))).toList());
        root("BettingQueries", "bookmakersList", env -> m("list", s.all("bookmakers")));
        // Each subscriber gets its own listener. An event passes only when its topic is chat, its
        // type is in msgType if that is given, and, if objectId is given, it carries a message and
        // its room's id matches. The message is sent under value and again under messages.message.
        root("Subscription", "chat", env -> publisher(e -> {
            if (!"chat".equals(e.get("topic"))) return null;
            List<?> types = env.getArgument("msgType");
            String room = env.getArgument("objectId");
            Map<String, Object> msg = in(e, "message");
            if (types != null && !types.contains(e.get("type"))) return null;
            if (room != null && (msg == null || !room.equals(idOf(e.get("room"))))) return null;
            return m("type", e.get("type"), "room", e.get("room"), "value", msg, "messages", m("type", e.get("type"), "message", msg));
        }));
        root("Subscription", "chatMessages", env -> publisher(e -> {
            // Needs both a message and a room matching chatId, so events that carry only a room,
            // such as createChatroom's, never pass.
            if (!"chat".equals(e.get("topic")) || in(e, "message") == null) return null;
            if (!str(env.getArgument("chatId")).equals(idOf(e.get("room")))) return null;
            return m("messages", m("message", in(e, "message")));
        }));
        root("Subscription", "matchEvent", env -> publisher(e -> {
            if (!"match".equals(e.get("topic"))) return null;
            List<?> ids = env.getArgument("matchId");
            List<?> types = env.getArgument("radarType");
            Map<String, Object> match = in(e, "match"), event = in(e, "event");
            // && binds tighter than ||, so the event is dropped when a matchId list is given
            // without the match's id, or a radarType list is given without the event's type. For
            // example, matchId [7] alone lets through every event of match 7.
            if (ids != null && !ids.contains(match.get("id")) || types != null && !types.contains(event.get("type"))) return null;
            return m("match", match, "event", event);
        }));
    }

    /** A live stream of store changes, mapped by f (null drops the change), for one subscription. */
    private Publisher<Object> publisher(Function<Map<String, Object>, Object> f) {
        // Each subscription registers its own listener with s.listen. request(n) does nothing, so
        // events are pushed as they come, whatever demand was signalled, and cancel unregisters
        // the listener. onSubscribe runs before listen, so the subscriber has its Subscription
        // before the first event.
        return sub -> {
            java.util.function.Consumer<Map<String, Object>> l = e -> {
                Object v = f.apply(e);
                if (v != null) sub.onNext(v);
            };
            sub.onSubscribe(new Subscription() {
                public void request(long n) {}
                public void cancel() { s.unlisten(l); }
            });
            s.listen(l);
        };
    }

    // ---- mutations

    private Map<String, Object> signIn(String provider, String credential, DataFetchingEnvironment env) {
        // The login key is the provider and the credential joined by a colon, such as google:abc,
        // with the credential text used as given. A key seen before reuses its user.
        String key = provider + ":" + credential;
        Map<String, Object> user = s.all("users").stream().filter(u -> key.equals(u.get("login"))).findFirst().orElse(null);
        boolean created = user == null;
        if (created) {
            // Both counts are read before insert runs, so name and nickname share one number, one
            // above the current row count: Fan 4 and fan4 when three users exist.
            user = s.insert("users", m("login", key, "name", "Fan " + (s.table("users").size() + 1), "nickname", "fan" + (s.table("users").size() + 1),
                    "avatar", m("main", ""), "roles", List.of(m("ID", "user")), "daysRegistered", 0, "createTime", str(Store.now()),
                    "commentsCount", 0, "likesReceivedCount", 0, "likesGivenCount", 0, "rating", m("rating", "0", "position", "0")));
        }
        // Every sign-in issues a fresh random token mapped to the user id; tokens from earlier
        // sign-ins stay mapped until logOut removes them.
        String token = UUID.randomUUID().toString();
        s.sessions.put(token, str(user.get("id")));
        return m("newUser", created, "session", m("token", token, "user", user));
    }

    private void mutations() {
        root("Mutation", "googleSignin", env -> signIn("google", env.getArgument("authToken"), env));
        root("Mutation", "facebookSignin", env -> signIn("facebook", env.getArgument("authToken"), env));
        root("Mutation", "firebaseSignin", env -> signIn("firebase", env.getArgument("idToken"), env));
        root("Mutation", "logOut", env -> {
            // A missing token becomes the text null, which is never a key signIn writes, so logOut
            // without a session reports NOT_SIGNED_IN.
            boolean was = s.sessions.remove(String.valueOf(env.getGraphQlContext().<String>get("token"))) != null;
            return m("success", was, "message", was ? "OK" : "NOT_SIGNED_IN");
        });
        root("Mutation", "createComment", env -> {
            Map<String, Object> in = env.getArgument("comment");
            // An unknown or absent parentId makes parent null, and the comment is then top-level.
            Map<String, Object> parent = s.get("comments", in.get("parentId"));
            // threadId is null for a top-level comment, the parent's id for a reply to a top-level
            // comment, and the parent's threadId for a reply to a reply. Replying to 9 (top-level)
            // gives 9, and replying to 12 (in thread 9) also gives 9. needMe runs while this map
            // is built, before insert, so a signed-out call writes nothing.
            Map<String, Object> c = s.insert("comments", m("objectClass", in.get("objectClass"), "objectId", str(in.get("objectId")),
                    "parentId", parent == null ? null : parent.get("id"),
                    "threadId", parent == null ? null : parent.get("threadId") != null ? parent.get("threadId") : parent.get("id"),
                    "user", Store.ref("users", needMe(env)), "text", in.get("text"), "ctime", str(Store.now()), "isEdited", false, "isDeleted", false));
            // A reply to someone else's comment notifies that comment's author; a reply to one's
            // own comment notifies nobody.
            if (parent != null && !idOf(parent.get("user")).equals(me(env))) {
                s.insert("notifications", m("type", "COMMENT_REPLY", "recipient", parent.get("user"), "createdAt", Store.now(), "watchedAt", null,
                        "action", m("__typename", "ReplyAction", "message", c, "messageType", "CHAT_MESSAGE"), "application", "FOOTBALL", "lang", "es"));
            }
            return c;
        });
        root("Mutation", "createCommentComplaint", env -> complaint(env, "complaint"));
        root("Mutation", "createChatMessageComplaint", env -> complaint(env, "complaint"));
        root("Mutation", "createComplaint", env -> {
            // reason is set on the row that insert returned.
            complaint(env, "complaint").put("reason", env.getArgument("reason"));
            return true;
        });
        // delete passes the input object itself, which carries id and objectClass, with no text.
        // editText reads the message reference and its class under input.message, and the new text
        // beside it.
        root("MessageMutations", "delete", env -> edit(env, in(env.getArgument("input"), "objectClass"), env.getArgument("input"), null));
        root("MessageMutations", "editText", env -> edit(env, in(env.getArgument("input"), "message", "objectClass"),
                in(env.getArgument("input"), "message"), in(env.getArgument("input"), "text")));
        root("ReactionMutations", "react", env -> react(env, true));
        root("ReactionMutations", "remove", env -> react(env, false));
        // Both bans need a moderator caller and a userID in input (see ban). They store different
        // ban values and answer in different shapes.
        root("UserMutations", "shadowBan", env -> {
            ban(env, m("type", "SHADOW", "value", m("__typename", "PermanentUserBan", "type", "SHADOW")));
            return m("success", true);
        });
        root("UserMutations", "temporaryBan", env -> {
            Object until = in(env.getArgument("input"), "until");
            ban(env, m("type", "TEMPORARY", "reason", in(env.getArgument("input"), "reason"), "value", m("__typename", "TemporaryUserBan", "until", until)));
            return m("status", "OK", "error", null);
        });
        root("Mutation", "updateUserProfile", env -> {
            Map<String, Object> user = s.get("users", needMe(env));
            Map<String, Object> p = env.getArgument("profile");
            // Only keys present in profile change the user, and a key present with null sets null.
            // A nickname also replaces name.
            if (p.containsKey("nickname")) { user.put("nickname", p.get("nickname")); user.put("name", p.get("nickname")); }
            if (p.containsKey("avatarUrl")) user.put("avatar", m("main", p.get("avatarUrl")));
            if (p.containsKey("bio")) user.put("bio", p.get("bio"));
            // location.countryCode is matched to a countries row by code; with no match, a null
            // country is stored with the city.
            if (p.get("location") instanceof Map<?, ?> loc) {
                var country = s.all("countries").stream().filter(c -> Objects.equals(c.get("code"), loc.get("countryCode"))).findFirst().orElse(null);
                user.put("location", m("country", country, "city", loc.get("city")));
            }
            return user;
        });
        root("Mutation", "setNotificationSettings", env -> {
            // Signed-out calls are kept too, with a null user.
            s.keep("notificationSettings", m("user", me(env), "device", env.getGraphQlContext().get("device"), "settings", env.getArgument("s"), "payload", env.getArgument("p")));
            return m("message", "OK");
        });
        root("Mutation", "pingDevice", env -> {
            // Without a device id, the device is recorded and returned as unknown.
            String device = env.getGraphQlContext().getOrDefault("device", "unknown");
            s.keep("devices", m("device", device, "user", me(env), "input", env.getArgument("input"), "at", Store.now()));
            return m("deviceId", device, "userId", me(env));
        });
        root("Mutation", "createSoup", env -> {
            s.keep("soup", m("user", me(env), "key", env.getArgument("key"), "value", env.getArgument("value")));
            return m("success", true, "message", "OK");
        });
        // base is joined to the path with no separator, so it must end with a slash; with the
        // empty default the URL is relative.
        root("ImageMutations", "upload", env -> m("uploadURL", base + "upload/avatar?type=" + in(env.getArgument("in"), "imageType")));
        root("UserNotificationMutations", "markEventsWatchedFrom", env -> {
            String me = needMe(env);
            Map<String, Object> from = s.get("notifications", env.getArgument("id"));
            // Marks the caller's unwatched notifications created at or before the given one as
            // watched now, then counts what is still unwatched. With notifications at 10, 20 and
            // 30 and the id of the one at 20, the first two are marked and Unread is 1. An unknown
            // id gives since 0, which marks only rows at time 0 or earlier.
            long since = from == null ? 0 : time(from, "createdAt");
            int unread = 0;
            for (var n : s.all("notifications")) {
                if (!me.equals(idOf(n.get("recipient")))) continue;
                if (time(n, "createdAt") <= since && n.get("watchedAt") == null) n.put("watchedAt", Store.now());
                if (n.get("watchedAt") == null) unread++;
            }
            return m("Unread", unread);
        });
        root("Mutation", "votePoll", env -> {
            Map<String, Object> vote = env.getArgument("vote");
            // The poll is looked up before the caller is checked, so an unknown poll gives
            // NOT_FOUND even when signed out.
            Map<String, Object> poll = s.get("polls", vote.get("pollId"));
            if (poll == null) throw new IllegalArgumentException("NOT_FOUND");
            String me = needMe(env);
            Map<String, Object> votes = in(poll, "votes");
            if (votes == null) poll.put("votes", votes = new LinkedHashMap<>());
            // votes maps user id to option id, so a second vote by the same user replaces the
            // first. The reply is that option with counts recomputed, or null when optionId names
            // no option.
            votes.put(me, str(vote.get("optionId")));
            return options(poll).stream().filter(o -> str(vote.get("optionId")).equals(str(o.get("id")))).findFirst().orElse(null);
        });
        root("Mutation", "createChatroom", env -> {
            // The caller only has to be signed in; the room records no owner.
            needMe(env);
            // The room that has the title, or a new one.
            Object title = env.getArgument("title");
            Map<String, Object> held = s.all("chatrooms").stream().filter(r -> title.equals(r.get("title"))).findFirst().orElse(null);
            if (held != null) return m("chat", m("type", "CHAT_MESSAGE", "room", held));
            Map<String, Object> room = s.insert("chatrooms", m("title", title, "pin", false));
            // A new room is announced with a null message, which the chat subscription passes only
            // when no objectId filter is set.
            chatEvent("CHAT_MESSAGE", room, null);
            return m("chat", m("type", "CHAT_MESSAGE", "room", room));
        });
        root("BlogpostMutations", "delete", env -> {
            Map<String, Object> post = s.get("blogposts", env.getArgument("id"));
            if (post == null) throw new IllegalArgumentException("NOT_FOUND");
            String me = needMe(env);
            // Only the author or a moderator may delete; the row is then removed from the table
            // under its id text.
            if (!me.equals(idOf(post.get("author"))) && !moderator(me)) throw new IllegalStateException("PERMISSION_DENIED");
            s.table("blogposts").remove(str(post.get("id")));
            return m("id", post.get("id"), "status", "OK");
        });
        root("Mutation", "sendChatMessage", env -> send(env));
        root("Mutation", "sendMessage", env -> send(env));
    }

    /**
     * Serves both sendChatMessage and sendMessage. The room must exist, or the call fails with
     * NOT_FOUND. An unknown or absent parentMessageId leaves parentMessage null. The stored
     * message is published as a chat event and returned.
     */
    private Object send(DataFetchingEnvironment env) {
        Map<String, Object> room = s.get("chatrooms", env.getArgument("chatId"));
        if (room == null) throw new IllegalArgumentException("NOT_FOUND");
        Map<String, Object> parent = s.get("messages", env.getArgument("parentMessageId"));
        Map<String, Object> msg = s.insert("messages", m("chatId", room.get("id"), "ctime", str(Store.now()), "text", env.getArgument("text"),
                "user", Store.ref("users", needMe(env)), "parentMessage", parent == null ? null : Store.ref("messages", parent.get("id")),
                "isEdited", false, "isDeleted", false));
        return chatEvent("CHAT_MESSAGE", room, msg);
    }

    private boolean moderator(String userId) {
        // A user counts as moderator when any role's ID starts with moderator_; a missing user or
        // role list gives false.
        List<?> roles = in(s.get("users", userId), "roles");
        return roles != null && roles.stream().anyMatch(r -> in(r, "ID") instanceof String id && id.startsWith("moderator_"));
    }

    private Map<String, Object> complaint(DataFetchingEnvironment env, String arg) {
        // The caller may be signed out, which stores by as null; arg names the argument that holds
        // the complaint.
        return s.insert("complaints", m("by", me(env), "complaint", env.getArgument(arg), "at", Store.now()));
    }

    private void ban(DataFetchingEnvironment env, Map<String, Object> banned) {
        // The caller's rights are checked before the target is looked up, so a non-moderator gets
        // PERMISSION_DENIED even for an unknown userID. banned replaces any earlier ban.
        if (!moderator(needMe(env))) throw new IllegalStateException("PERMISSION_DENIED");
        Map<String, Object> user = s.get("users", in(env.getArgument("input"), "userID"));
        if (user == null) throw new IllegalArgumentException("NOT_FOUND");
        user.put("banned", banned);
    }

    /** Edits (text given) or deletes a chat message or comment: its author or a moderator may. */
    private Map<String, Object> edit(DataFetchingEnvironment env, Object objectClass, Map<String, Object> ref, String text) {
        boolean chat = "CHAT".equals(objectClass);
        // The row is looked up before the caller is checked, so a missing row answers NOT_FOUND
        // even when signed out. NOT_FOUND and PERMISSION_DENIED come back as status fields, not as
        // errors; a signed-out caller on an existing row gets the UNAUTHENTICATED error.
        Map<String, Object> row = s.get(chat ? "messages" : "comments", ref.get("id"));
        if (row == null) return m("status", "NOT_FOUND", "error", "not found");
        String me = needMe(env);
        if (!me.equals(idOf(row.get("user"))) && !moderator(me)) return m("status", "PERMISSION_DENIED", "error", "not yours");
        // Deleting keeps the row but blanks its text and sets isDeleted; editing sets isEdited.
        if (text == null) {
            row.put("isDeleted", true);
            row.put("text", "");
        } else {
            row.put("text", text);
            row.put("isEdited", true);
        }
        // Only chat messages are published to subscribers. messageType is CHAT_MESSAGE in every
        // reply, comments included.
        if (chat) chatEvent("CHAT_MESSAGE", s.get("chatrooms", row.get("chatId")), row);
        return m("status", "OK", "error", null, "messageType", "CHAT_MESSAGE", "message", row);
    }

    private Map<String, Object> react(DataFetchingEnvironment env, boolean add) {
        Map<String, Object> input = env.getArgument("input");
        String me = needMe(env), objectId = str(input.get("objectID"));
        // There is one reaction per user and object, stored under the key userId:objectId, such as
        // 7:42. The old row is removed first, so react with a new type replaces it and remove just
        // deletes it.
        String key = me + ":" + objectId;
        s.table("reactions").remove(key);
        if (add) {
            s.table("reactions").put(key, m("id", key, "userId", me, "objectClass", input.get("objectClass"), "objectId", objectId, "type", input.get("reactionType")));
        }
        // objectClass picks the table the reacted object lives in, and any other class means
        // comments. A missing objectClass makes the switch throw NullPointerException.
        String table = switch (str(input.get("objectClass"))) { case "NEWS" -> "news"; case "BLOGPOST" -> "blogposts"; case "CHAT" -> "messages"; default -> "comments"; };
        Map<String, Object> object = s.get(table, objectId);
        // Only adding notifies, and only when the object has a user field naming someone other
        // than the caller.
        if (add && object != null && object.get("user") != null && !me.equals(idOf(object.get("user")))) {
            s.insert("notifications", m("type", "REACTION", "recipient", object.get("user"), "createdAt", Store.now(), "watchedAt", null,
                    "action", m("__typename", "ReactionAction", "reaction", m("reactionType", input.get("reactionType"), "user", Store.ref("users", me)),
                            "object", object, "objectType", input.get("objectClass")), "application", "FOOTBALL", "lang", "es"));
        }
        // The reacted object as a Reaction shows it: its class, with likeCount computed.
        Map<String, Object> target = object == null ? null : new LinkedHashMap<>(object);
        if (target != null) {
            target.put("class", input.get("objectClass"));
            // likeCount is counted after the change above, so it already includes or excludes the
            // caller's like.
            target.put("likeCount", reactions(objectId).stream().filter(r -> "LIKE".equals(r.get("type"))).count());
        }
        return m("objectClass", input.get("objectClass"), "objectID", objectId, "reactionType", input.get("reactionType"),
                "user", s.get("users", me), "object", target);
    }

    /**
     * total counts voters, one per user. Each vote is an option id as text, compared with each
     * option's id as text. percents uses integer division and rounds down: 1 vote of 3 gives 33.
     */
    private List<Map<String, Object>> options(Map<String, Object> poll) {
        List<Map<String, Object>> opts = in(poll, "options");
        Map<String, Object> votes = in(poll, "votes");
        int total = votes == null ? 0 : votes.size();
        List<Map<String, Object>> out = new ArrayList<>();
        for (var o : opts) {
            long n = votes == null ? 0 : votes.values().stream().filter(v -> v.equals(str(o.get("id")))).count();
            out.add(m("id", o.get("id"), "text", o.get("text"), "order", o.get("order"), "votesCount", n, "percents", total == 0 ? 0 : n * 100 / total));
        }
        return out;
    }

    // ---- computed fields

    private void computedFields() {
        // These keys use the row's own __typename; News and BlogPost rows share the comment and
        // reaction fields.
        for (String t : List.of("News", "BlogPost")) {
            comp(t, "topLevelComments", topLevelComments());
            // commentsCount counts top-level comments only, not replies.
            comp(t, "commentsCount", env -> comments(str(src(env).get("id")), null, null).size());
            comp(t, "likesCount", likes());
            comp(t, "userReaction", myReaction());
        }
        // Reuses the userReaction fetcher, so the value is true only when the caller's reaction is
        // LIKE.
        comp("News", "isLikedByUser", env -> "LIKE".equals(myReaction().get(env)));
        comp("BlogPost", "generatedDescription", env -> {
            // Takes raw from the first structuredDescription entry and falls back to the title
            // when that entry has none. An absent list reads as one empty entry, but a present
            // empty list throws IndexOutOfBoundsException.
            String raw = str(in(((List<?>) src(env).getOrDefault("structuredDescription", List.of(m()))).get(0), "raw"));
            return raw == null ? str(src(env).get("title")) : raw;
        });
        // Replies store their top-level comment's id as threadId (see createComment). This
        // therefore lists the whole thread of a top-level comment and nothing for a reply, and
        // threadCommentsCount counts the same rows.
        comp("Comment", "childThread", env -> page(comments(null, str(src(env).get("id")), env.getArgument("sort")), null, num(env.getArgument("limit"), 20)));
        comp("Comment", "threadCommentsCount", env -> comments(null, str(src(env).get("id")), null).size());
        comp("Comment", "likesCount", likes());
        comp("Comment", "userReaction", myReaction());
        comp("Comment", "parentObject", env -> parentObject(src(env)));
        comp("Comment", "parentComment", env -> s.get("comments", src(env).get("parentId")));
        comp("ChatMessage", "likesCount", likes());
        comp("ChatMessage", "userReaction", myReaction());
        comp("ChatMessage", "room", env -> s.get("chatrooms", src(env).get("chatId")));
        // Returns the last limit messages of the room (default 20), oldest first.
        comp("Chatroom", "messages", env -> {
            var l = messages(str(src(env).get("id")));
            return m("list", new ArrayList<>(l.subList(Math.max(0, l.size() - num(env.getArgument("limit"), 20)), l.size())));
        });
        comp("Chatroom", "messageList", env -> {
            var l = messages(str(src(env).get("id")));
            String around = env.getArgument("messageId");
            int i = -1;
            // i is the index of messageId in the ascending list, the last occurrence if the id
            // repeats, or -1 when it is absent.
            for (int k = 0; k < l.size(); k++) if (str(l.get(k).get("id")).equals(around)) i = k;
            if (env.getArgument("before") != null || env.getArgument("after") != null) {
                // With before or after given, the window centres on messageId, or on the newest
                // message when that id is not found. For example, i 10 with before 2 and after 3
                // gives indices 8 to 13.
                if (i < 0) i = l.size() - 1;
                return new ArrayList<>(l.subList(Math.max(0, i - num(env.getArgument("before"), 10)), Math.min(l.size(), i + num(env.getArgument("after"), 10) + 1)));
            }
            int limit = num(env.getArgument("limit"), 20);
            // NEWEST, or no sort, gives up to limit messages older than messageId, or the newest
            // ones without it, newest first. With 30 messages, no messageId and limit 5, that is
            // indices 29 down to 25.
            if ("NEWEST".equals(env.getArgument("sort")) || env.getArgument("sort") == null) {
                int end = i < 0 ? l.size() : i;
                var out = new ArrayList<>(l.subList(Math.max(0, end - limit), end));
                java.util.Collections.reverse(out);
                return out;
            }
            // Any other sort gives up to limit messages after messageId, oldest first. Without a
            // found messageId, i + 1 is 0 and the list starts at the oldest message.
            return new ArrayList<>(l.subList(Math.min(l.size(), i + 1), Math.min(l.size(), i + 1 + limit)));
        });
        comp("Poll", "options", env -> options(src(env)));
        comp("Poll", "voteInfo", env -> {
            Map<String, Object> votes = in(src(env), "votes");
            // A signed-out caller looks up a null key and so has no voted option.
            Object mine = votes == null ? null : votes.get(me(env));
            return m("votedOption", options(src(env)).stream().filter(o -> str(o.get("id")).equals(mine)).findFirst().orElse(null));
        });
        comp("statSeason", "matches", env -> teamMatches(env.getArgument("idTeam"), str(src(env).get("id"))));
        comp("statSeason", "teamStanding", env -> {
            var lines = standings(str(src(env).get("id")));
            List<?> teams = env.getArgument("idTeams");
            if (teams != null) lines = lines.stream().filter(l -> teams.contains(idOf(l.get("team")))).toList();
            // total, home and away hold the same lines, because standings makes no home or away
            // split. idTeams keeps only those teams' lines, with their ranks from the full table.
            return m("idSeason", src(env).get("id"), "total", lines, "home", lines, "away", lines);
        });
        comp("statTeam", "lastFive", env -> {
            String team = str(src(env).get("id"));
            var done = teamMatches(team, null).stream().filter(x -> "ended".equals(x.get("status"))).toList();
            // Takes the last five ended matches by schedule, the oldest of them first. pointsDiff
            // holds the points the team took, 3, 1 or 0, not a goal difference, so a 1-2 away win
            // gives 3.
            return done.subList(Math.max(0, done.size() - 5), done.size()).stream().map(x -> {
                boolean home = team.equals(idOf(in(x, "home", "team")));
                int diff = num(in(x, home ? "home" : "away", "score"), 0) - num(in(x, home ? "away" : "home", "score"), 0);
                return m("pointsDiff", diff > 0 ? 3 : diff == 0 ? 1 : 0, "match", x);
            }).toList();
        });
        comp("statTeam", "roster", env -> {
            List<?> wanted = env.getArgument("achievements");
            String team = str(src(env).get("id"));
            // With an achievements filter, each player keeps only achievements of those types, and
            // players left with none are dropped. Without it, every player of the team is listed
            // with all achievements.
            return s.all("players").stream().filter(p -> team.equals(idOf(p.get("team")))).map(p -> {
                List<Map<String, Object>> ach = ((List<?>) p.getOrDefault("achievements", List.of())).stream().map(a -> (Map<String, Object>) a)
                        .filter(a -> wanted == null || wanted.contains(a.get("type"))).toList();
                return m("career", m("jerseyNumber", p.get("jerseyNumber"), "player", p), "stat", p.get("totalStat"), "achievements", ach);
            }).filter(r -> wanted == null || !((List<?>) r.get("achievements")).isEmpty()).toList();
        });
        comp("statMatch", "events", env -> {
            List<?> types = env.getArgument("radarType");
            List<?> all = (List<?>) src(env).getOrDefault("events", List.of());
            // radarType is compared with the stored type as it is, before Event.type upper-cases
            // it for output.
            return all.stream().filter(e -> types == null || types.contains(in(e, "type"))).toList();
        });
        // An event's type is the gateway's MatchEventType (SCORE_CHANGE); the data keeps the radar names (score_change) radarType filters by.
        for (String t : List.of("Event", "Events")) root(t, "type", env -> String.valueOf(src(env).get("type")).toUpperCase(java.util.Locale.ROOT));
        // Lists the other matches of the same season and tournament round; this match is left out
        // by identity, not by id.
        comp("statMatch", "tourMatches", env -> s.all("matches").stream().filter(x -> x != src(env)
                && Objects.equals(idOf(x.get("season")), idOf(src(env).get("season")))
                && Objects.equals(in(x, "tournamentRound", "number"), in(src(env), "tournamentRound", "number"))).toList());
        // No shoot-out counts as a penalty score of 0: the app reads the field as a number.
        root("statTeamMatch", "penaltyScore", env -> num(in(src(env), "penaltyScore"), 0));
        comp("statMatch", "versus", env -> {
            // Head to head: the ended matches between the same two teams, the last ones by
            // schedule (argument last, default 10). Results are counted from this match's home
            // team's side, whichever side it played, so a past 0-2 in which that team was away
            // counts as a win.
            String h = idOf(in(src(env), "home", "team")), a = idOf(in(src(env), "away", "team"));
            var past = teamMatches(h, null).stream().filter(x -> x != src(env) && "ended".equals(x.get("status"))
                    && (a.equals(idOf(in(x, "home", "team"))) || a.equals(idOf(in(x, "away", "team"))))).toList();
            past = past.subList(Math.max(0, past.size() - num(env.getArgument("last"), 10)), past.size());
            int w = 0, d = 0, l = 0;
            for (var x : past) {
                int diff = num(in(x, "home", "score"), 0) - num(in(x, "away", "score"), 0);
                if (!h.equals(idOf(in(x, "home", "team")))) diff = -diff;
                if (diff > 0) w++; else if (diff == 0) d++; else l++;
            }
            return m("matches", past, "stat", m("win", w, "draw", d, "loss", l, "matches", past.size()));
        });
        comp("statPlayer", "lastMatches", env -> {
            // Lists every ended match of the player's current team, with stat taken from the
            // player's matchStats by match id, or null when absent.
            String team = idOf(src(env).get("team"));
            return teamMatches(team, null).stream().filter(x -> "ended".equals(x.get("status"))).map(x -> m("match", x, "team", s.get("teams", team),
                    "stat", ((Map<?, ?>) src(env).getOrDefault("matchStats", Map.of())).get(x.get("id")))).toList();
        });
    }
}
