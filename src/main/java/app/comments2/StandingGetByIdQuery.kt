/*
 * Defines a GraphQL query that fetches one season's team standing for a group, split into total,
 * home and away lines, and turns the JSON response into nested Kotlin objects. A caller builds
 * StandingGetByIdQuery from an id and a group name. variables() exposes both values as a map and
 * through the Variables marshaller, and composeRequestBody sends them with the minified
 * QUERY_DOCUMENT. On the way back, parse hands the source to SimpleOperationResponseParser, which
 * gets DataMapper from responseFieldMapper; mapping then descends from Data to StatSeason,
 * TeamStanding, then Total, Home or Away and their Fragments, and each level reads the fields
 * listed in its own companion responseFields array. Each level's marshaller walks the same arrays
 * in the same order to write the objects back out.
 */
package app.comments2

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import app.fragments.StatTeamStandingLine
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * The raw data type and the wrapped data type are both Data, because wrapData hands back its
 * argument unchanged. id and groupName are the only inputs, and both are sent as non-null strings.
 */
class StandingGetByIdQuery(val id: String, val groupName: String) : Query<StandingGetByIdQuery.Data, StandingGetByIdQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys match the $id and $groupName names declared in QUERY_DOCUMENT. A new map is
        // built on each call, so editing it does not change the query. For id "42" and groupName
        // "A" it yields {id=42, groupName=A}.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any>()
            result["id"] = id
            result["groupName"] = groupName
            return result
        }

        // Hands the outer query to the Variables class, which writes the same two values. If a
        // variable is added, this map and that marshaller must change together.
        override fun marshaller(): InputFieldMarshaller {
            return StandingGetByIdQuery.Variables(this@StandingGetByIdQuery)
        }
    }

    /**
     * Returns a new, stateless DataMapper on each call. The response parser uses it as the entry
     * point for building Data from a ResponseReader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return DataMapper()
    }

    /**
     * Returns the text minified once in the companion, including the fragment definitions that the
     * selection set spreads.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Delegates to OperationRequestBodyComposer. The two flags choose whether the request is
     * auto-persisted and whether the query text travels with it.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Returns the same object on every call, built in the field initializer above.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * This is the parse path that the other three parse overloads end up on. The parser reads the
     * JSON and uses responseFieldMapper to build Data.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<StandingGetByIdQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * Writes the bytes into a new okio Buffer so that the BufferedSource overload can read them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<StandingGetByIdQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    /**
     * ScalarTypeAdapters.DEFAULT is used when the caller supplies no custom scalar mapping.
     */
    override fun parse(source: BufferedSource): Response<StandingGetByIdQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<StandingGetByIdQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * These short forms fix autoPersistQueries to false and withQueryDocument to true, so the full
     * query text is sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * The name must match the operation name written at the top of QUERY_DOCUMENT.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The value is the same for every instance, whatever id and groupName hold. It therefore tags
     * the operation text, not one particular request.
     */
    override fun operationId(): String {
        return "3adc9d3afe742e49dc5abfe2b6c4c5bd0c7642c5673e065818ef5d5e8c060b6e"
    }

    /**
     * Two queries are equal only when both id and groupName match. hashCode below combines the
     * same two fields.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is StandingGetByIdQuery) return false
        val that: StandingGetByIdQuery = o as StandingGetByIdQuery
        if (id != that.id) return false
        return if (groupName != that.groupName) false else true
    }

    /**
     * Combines the two string hashes with the 31 multiplier, in the same order that equals checks
     * them. For id "a" (hash 97) and groupName "b" (hash 98), the result is 97 * 31 + 98 = 3105.
     */
    override fun hashCode(): Int {
        var result: Int = id.hashCode()
        result = result * 31 + groupName.hashCode()
        return result
    }

    /**
     * No wrapping takes place: the parsed Data, or null, is returned as is.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Prints both variables, which makes two queries easy to tell apart in logs.
     */
    override fun toString(): String {
        return "StandingGetByIdQuery(" +
                "id=" + id +
                ", groupName=" + groupName +
                ")"
    }

    /**
     * The root of the response is one nullable list under stat_season, and its items may also be
     * null.
     */
    class Data constructor(statSeason: List<StatSeason?>?) : Operation.Data {
        val statSeason: List<StatSeason?>?

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeList(
                        responseFields.get(0),
                        statSeason
                    ) { values, listItemWriter ->
                        if (values != null) {
                            for (value in values) {
                                listItemWriter.writeObject(value?.marshaller())
                            }
                        }
                    }
                }
            }
        }

        /**
         * The list comparison handles null: two Data objects with null lists are equal, and a null
         * list never equals an empty one.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is Data) return false
            val data: Data = o as Data
            return if (statSeason != null) statSeason == data.statSeason else data.statSeason == null
        }

        /**
         * A null list hashes to 0, which agrees with how equals treats null.
         */
        override fun hashCode(): Int {
            return if (statSeason != null) statSeason.hashCode() else 0
        }

        /**
         * Labels the value with the GraphQL field name stat_season rather than the property name.
         */
        override fun toString(): String {
            return (("Data("
                    + "stat_season=" + statSeason) + ")")
        }

        companion object {
            /**
             * This array has a single entry at index 0, which both map and marshaller look up. Its
             * argument map binds the query variable id, which QUERY_DOCUMENT wraps in a
             * one-element list as [$id]. The true flag marks the field as optional, so a null list
             * is accepted.
             */
            private val responseFields =
                arrayOf<ResponseField>(
                    ResponseField.forList(
                        "stat_season", "stat_season", mapOf<String, Any>(
                            "id" to listOf(
                                mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "id"
                                )
                            )
                        ), true, null
                    )
                )

            /**
             * Reads the list item by item and builds each element with StatSeason.map. A null list
             * reaches Data unchanged, since statSeason is nullable.
             */
            fun map(reader: ResponseReader): Data {
                return Data(
                    reader.readList<StatSeason>(
                        responseFields.get(0)
                    ) { listItemReader ->
                        listItemReader.readObject<StatSeason> { reader ->
                            StatSeason.Companion.map(reader)
                        }
                    }
                )
            }
        }

        /**
         * Copies the constructor argument into the read-only field. This init-block pattern
         * repeats in every nested class below.
         */
        init {
            this.statSeason = statSeason
        }
    }

    /**
     * A stateless adapter that lets the library call Data.map through the ResponseFieldMapper
     * interface.
     */
    class DataMapper constructor() : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.Companion.map(responseReader)
        }
    }

    /**
     * One season entry, holding its GraphQL type name and the standing for the requested group.
     * Both values are required.
     */
    class StatSeason constructor(
        typename: String, teamStanding: TeamStanding
    ) {
        val typename: String

        val teamStanding: TeamStanding

        /**
         * Writes the fields in the order of responseFields: __typename first, then teamStanding as
         * a nested object produced by its own marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        responseFields.get(0),
                        typename
                    )
                    writer.writeObject(
                        responseFields.get(1),
                        teamStanding.marshaller()
                    )
                }
            }
        }

        /**
         * Equality covers typename and teamStanding, and hashCode below folds the same two fields,
         * so equal entries hash alike.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is StatSeason) return false
            val that: StatSeason = o as StatSeason
            if (typename != that.typename) return false
            return if (teamStanding != that.teamStanding) false else true
        }

        override fun hashCode(): Int {
            var result: Int = typename.hashCode()
            result =
                result * 31 + teamStanding.hashCode()
            return result
        }

        override fun toString(): String {
            return ("Stat_season("
                    + "__typename=" + typename + ", "
                    + "teamStanding=" + teamStanding) + ")"
        }

        companion object {
            /**
             * Index 0 is __typename and index 1 is teamStanding, and map and marshaller both look
             * fields up by these positions. Reordering the array therefore breaks both.
             * teamStanding takes the groupName variable as its argument, and the false flags make
             * both fields required.
             */
            private val responseFields =
                arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject(
                        "teamStanding",
                        "teamStanding",
                        mapOf<String, Any>("groupName" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "groupName"
                        )), false, null
                    )
                )

            /**
             * The !! operators turn a missing __typename or teamStanding into a
             * NullPointerException. The whole parse then fails instead of producing a partial
             * entry.
             */
            fun map(reader: ResponseReader): StatSeason {
                val __typename: String =
                    reader.readString(responseFields.get(0))!!
                // readObject opens the nested JSON object and passes its reader to
                // TeamStanding.map.
                val teamStanding: TeamStanding = reader.readObject<TeamStanding>(
                    responseFields.get(
                        1
                    )
                ) { reader ->
                    TeamStanding.Companion.map(reader)
                }!!
                return StatSeason(__typename, teamStanding)
            }
        }

        init {
            this.typename = typename
            this.teamStanding = teamStanding
        }
    }

    /**
     * The standing of one group holds the season id plus three lists of standing lines, under
     * total, home and away. The lists are required, but their items are nullable.
     */
    class TeamStanding constructor(
        typename: String,
        idSeason: String,
        total: List<Total?>,
        home: List<Home?>,
        away: List<Away?>
    ) {
        val typename: String

        val idSeason: String

        val total: List<Total?>

        val home: List<Home?>

        val away: List<Away?>

        /**
         * Writes the five fields in array order. Each list item goes through its own marshaller,
         * and null items are written as null, so positions match the original response.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        responseFields.get(0),
                        typename
                    )
                    writer.writeString(
                        responseFields.get(1),
                        idSeason
                    )
                    writer.writeList(
                        responseFields.get(2),
                        total
                    ) { values, listItemWriter ->
                        if (values != null) {
                            for (value in values) {
                                listItemWriter.writeObject(value?.marshaller())
                            }
                        }
                    }
                    writer.writeList(
                        responseFields.get(3),
                        home
                    ) { values, listItemWriter ->
                        if (values != null) {
                            for (value in values) {
                                listItemWriter.writeObject(value?.marshaller())
                            }
                        }
                    }
                    writer.writeList(
                        responseFields.get(4),
                        away
                    ) { values, listItemWriter ->
                        if (values != null) {
                            for (value in values) {
                                listItemWriter.writeObject(value?.marshaller())
                            }
                        }
                    }
                }
            }
        }

        /**
         * Equality covers all five fields. The lists compare element by element, so two standings
         * with the same lines in a different order are not equal.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is TeamStanding) return false
            val that: TeamStanding = o as TeamStanding
            if (typename != that.typename) return false
            if (idSeason != that.idSeason) return false
            if (total != that.total) return false
            if (home != that.home) return false
            return if (away != that.away) false else true
        }

        /**
         * Folds the five hashes with the 31 multiplier, in the same order that equals checks them.
         */
        override fun hashCode(): Int {
            var result: Int = typename.hashCode()
            result =
                result * 31 + idSeason.hashCode()
            result =
                result * 31 + total.hashCode()
            result =
                result * 31 + home.hashCode()
            result =
                result * 31 + away.hashCode()
            return result
        }

        override fun toString(): String {
            return ("TeamStanding("
                    + "__typename=" + typename + ", "
                    + "idSeason=" + idSeason + ", "
                    + "total=" + total + ", "
                    + "home=" + home + ", "
                    + "away=" + away) + ")"
        }

        companion object {
            /**
             * Indexes 0 to 4 are read and written by position. The false flags make all five
             * fields required; this applies to the lists themselves, not to their items.
             */
            private val responseFields =
                arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("idSeason", "idSeason", null, false, null),
                    ResponseField.forList("total", "total", null, false, null),
                    ResponseField.forList("home", "home", null, false, null),
                    ResponseField.forList("away", "away", null, false, null)
                )

            /**
             * Reads the fields in array order. Any required field that comes back null hits a !!
             * and throws a NullPointerException, which ends the parse.
             */
            fun map(reader: ResponseReader): TeamStanding {
                val __typename: String =
                    reader.readString(responseFields.get(0))!!
                val idSeason: String =
                    reader.readString(responseFields.get(1))!!
                // Each item of total is a nested object built by Total.map, and a null item stays
                // null in the list.
                val total: List<Total?> = reader.readList<Total>(
                    responseFields.get(
                        2
                    )
                ) { listItemReader ->
                    listItemReader.readObject<Total> { reader ->
                        Total.Companion.map(reader)
                    }
                }!!
                // Follows the same pattern as total, with Home.map building each item of the home
                // list.
                val home: List<Home?> = reader.readList<Home>(
                    responseFields.get(
                        3
                    )
                ) { listItemReader ->
                    listItemReader.readObject<Home> { reader ->
                        Home.Companion.map(reader)
                    }
                }!!
                // Follows the same pattern again for the away list, with Away.map building each
                // item.
                val away: List<Away?> = reader.readList<Away>(
                    responseFields.get(
                        4
                    )
                ) { listItemReader ->
                    listItemReader.readObject<Away> { reader ->
                        Away.Companion.map(reader)
                    }
                }!!
                return TeamStanding(__typename, idSeason, total, home, away)
            }
        }

        init {
            this.typename = typename
            this.idSeason = idSeason
            this.total = total
            this.home = home
            this.away = away
        }
    }

    /**
     * One line of the total list. It holds the type name plus the StatTeamStandingLine fragment,
     * whose fields sit in the same JSON object rather than in a nested one.
     */
    class Total constructor(
        typename: String, fragments: Fragments
    ) {
        val typename: String

        val fragments: Fragments

        /**
         * Writes __typename, then lets the fragment's marshaller write into the same writer. The
         * fragment's fields therefore land beside __typename, which mirrors how map reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        responseFields.get(0),
                        typename
                    )
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is Total) return false
            val that: Total = o as Total
            if (typename != that.typename) return false
            return if (fragments != that.fragments) false else true
        }

        override fun hashCode(): Int {
            var result: Int = typename.hashCode()
            result =
                result * 31 + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return ("Total("
                    + "__typename=" + typename + ", "
                    + "fragments=" + fragments) + ")"
        }

        /**
         * Holds the fragment data spread into a Total line. The fragment value is required and is
         * never null once the object is built.
         */
        class Fragments constructor(statTeamStandingLine: StatTeamStandingLine) {
            val statTeamStandingLine: StatTeamStandingLine

            /**
             * writeFragment passes the writer to the fragment's own marshaller instead of opening
             * a nested object.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(statTeamStandingLine.marshaller())
                    }
                }
            }

            override fun equals(o: Any?): Boolean {
                if (this === o) return true
                if (o !is Fragments) return false
                val that: Fragments = o as Fragments
                return if (statTeamStandingLine != that.statTeamStandingLine) false else true
            }

            override fun hashCode(): Int {
                return statTeamStandingLine.hashCode()
            }

            override fun toString(): String {
                return ("Fragments("
                        + "statTeamStandingLine=" + statTeamStandingLine) + ")"
            }

            companion object {
                /**
                 * This array holds a single fragment entry, read at index 0 in map, and it carries
                 * no type conditions.
                 */
                private val responseFields =
                    arrayOf<ResponseField>(
                        ResponseField.forFragment("__typename", "__typename", null)
                    )

                /**
                 * Reads the fragment from the reader of the enclosing Total object, not from a
                 * child object. If readFragment yields null, the !! throws a NullPointerException.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val statTeamStandingLine: StatTeamStandingLine =
                        reader.readFragment<StatTeamStandingLine>(
                            responseFields.get(
                                0
                            )
                        ) { reader ->
                            StatTeamStandingLine.map(reader)
                        }!!
                    return Fragments(statTeamStandingLine)
                }
            }

            init {
                this.statTeamStandingLine = statTeamStandingLine
            }
        }

        companion object {
            /**
             * map and marshaller both use index 0 to read and write __typename.
             */
            private val responseFields =
                arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
                )

            /**
             * Reads __typename, then passes the same reader to Fragments.map so that the
             * fragment's fields come from this same object. Both steps throw a
             * NullPointerException if a required value is absent.
             */
            fun map(reader: ResponseReader): Total {
                val __typename: String =
                    reader.readString(responseFields.get(0))!!
                val fragments: Fragments = Fragments.Companion.map(reader)
                return Total(__typename, fragments)
            }
        }

        init {
            this.typename = typename
            this.fragments = fragments
        }
    }

    /**
     * One line of the home list. It has the same layout as Total: a type name plus a
     * StatTeamStandingLine fragment read from the same JSON object.
     */
    class Home constructor(
        typename: String, fragments: Fragments
    ) {
        val typename: String

        val fragments: Fragments

        /**
         * The write order matches the read order in map: __typename first, then the fragment's
         * fields into the same writer.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        responseFields.get(0),
                        typename
                    )
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        /**
         * Equal only when typename and fragments both match, and hashCode below uses the same
         * pair.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is Home) return false
            val home: Home = o as Home
            if (typename != home.typename) return false
            return if (fragments != home.fragments) false else true
        }

        override fun hashCode(): Int {
            var result: Int = typename.hashCode()
            result =
                result * 31 + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return ("Home("
                    + "__typename=" + typename + ", "
                    + "fragments=" + fragments) + ")"
        }

        /**
         * Holds the StatTeamStandingLine fragment data for one Home line, taken from the same
         * object that holds __typename.
         */
        class Fragments constructor(statTeamStandingLine: StatTeamStandingLine) {
            val statTeamStandingLine: StatTeamStandingLine

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(statTeamStandingLine.marshaller())
                    }
                }
            }

            override fun equals(o: Any?): Boolean {
                if (this === o) return true
                if (o !is Fragments) return false
                val fragments: Fragments = o as Fragments
                return if (statTeamStandingLine != fragments.statTeamStandingLine) false else true
            }

            override fun hashCode(): Int {
                return statTeamStandingLine.hashCode()
            }

            override fun toString(): String {
                return ("Fragments("
                        + "statTeamStandingLine=" + statTeamStandingLine) + ")"
            }

            companion object {
                private val responseFields =
                    arrayOf<ResponseField>(
                        ResponseField.forFragment("__typename", "__typename", null)
                    )

                /**
                 * Reads the fragment from the Home object's own reader. A null fragment makes the
                 * !! throw a NullPointerException, and the parse fails.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val statTeamStandingLine: StatTeamStandingLine =
                        reader.readFragment<StatTeamStandingLine>(
                            responseFields.get(
                                0
                            )
                        ) { reader ->
                            StatTeamStandingLine.map(reader)
                        }!!
                    return Fragments(statTeamStandingLine)
                }
            }

            init {
                this.statTeamStandingLine = statTeamStandingLine
            }
        }

        companion object {
            private val responseFields =
                arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
                )

            /**
             * Reads __typename at index 0 first, then builds the fragment holder from the same
             * reader.
             */
            fun map(reader: ResponseReader): Home {
                val __typename: String =
                    reader.readString(responseFields.get(0))!!
                val fragments: Fragments = Fragments.Companion.map(reader)
                return Home(__typename, fragments)
            }
        }

        init {
            this.typename = typename
            this.fragments = fragments
        }
    }

    /**
     * One line of the away list. It has the same layout and parsing steps as Total and Home.
     */
    class Away constructor(
        typename: String, fragments: Fragments
    ) {
        val typename: String

        val fragments: Fragments

        /**
         * Writes __typename, then writes the fragment's fields flat into the same writer, just as
         * map reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        responseFields.get(0),
                        typename
                    )
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is Away) return false
            val away: Away = o as Away
            if (typename != away.typename) return false
            return if (fragments != away.fragments) false else true
        }

        override fun hashCode(): Int {
            var result: Int = typename.hashCode()
            result =
                result * 31 + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return ("Away("
                    + "__typename=" + typename + ", "
                    + "fragments=" + fragments) + ")"
        }

        /**
         * Holds the StatTeamStandingLine fragment data for one Away line.
         */
        class Fragments constructor(statTeamStandingLine: StatTeamStandingLine) {
            val statTeamStandingLine: StatTeamStandingLine

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(statTeamStandingLine.marshaller())
                    }
                }
            }

            override fun equals(o: Any?): Boolean {
                if (this === o) return true
                if (o !is Fragments) return false
                val fragments: Fragments = o as Fragments
                return if (statTeamStandingLine != fragments.statTeamStandingLine) false else true
            }

            override fun hashCode(): Int {
                return statTeamStandingLine.hashCode()
            }

            override fun toString(): String {
                return ("Fragments("
                        + "statTeamStandingLine=" + statTeamStandingLine) + ")"
            }

            companion object {
                private val responseFields =
                    arrayOf<ResponseField>(
                        ResponseField.forFragment("__typename", "__typename", null)
                    )

                /**
                 * Reads from the Away object's reader rather than from a nested one. A null result
                 * is turned into a NullPointerException by the !!.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val statTeamStandingLine: StatTeamStandingLine =
                        reader.readFragment<StatTeamStandingLine>(
                            responseFields.get(
                                0
                            )
                        ) { reader ->
                            StatTeamStandingLine.map(reader)
                        }!!
                    return Fragments(statTeamStandingLine)
                }
            }

            init {
                this.statTeamStandingLine = statTeamStandingLine
            }
        }

        companion object {
            private val responseFields =
                arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
                )

            /**
             * Reads __typename at index 0, then builds the fragment holder from the same reader. A
             * missing __typename throws before the fragment is read.
             */
            fun map(reader: ResponseReader): Away {
                val __typename: String =
                    reader.readString(responseFields.get(0))!!
                val fragments: Fragments = Fragments.Companion.map(reader)
                return Away(__typename, fragments)
            }
        }

        init {
            this.typename = typename
            this.fragments = fragments
        }
    }

    /**
     * Writes the two query variables into the request body. Their names and string types must
     * match the $id: String! and $groupName: String! declarations in QUERY_DOCUMENT, and valueMap
     * must carry the same keys.
     */
    class Variables constructor(query: StandingGetByIdQuery) : InputFieldMarshaller {
        private val query: StandingGetByIdQuery

        override fun marshal(writer: InputFieldWriter) {
            // Reads the values from the query at write time, so the body always reflects the
            // values the query was built with.
            writer.writeString("id", query.id)
            writer.writeString("groupName", query.groupName)
        }

        init {
            this.query = query
        }
    }

    companion object {
        /**
         * A single instance is shared by every query object, and its name must equal the operation
         * name in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "StandingGetById"
            }
        }
        /**
         * Built once when the companion is initialized. The \$ escapes stop Kotlin string
         * templating, so $id and $groupName reach the server literally. The text declares both
         * variables, places $id inside a list, and appends the definitions of both fragments it
         * spreads. Any field added to the main selection also needs a responseFields entry plus
         * read and write code at the matching level above.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query StandingGetById(\$id: String!, \$groupName: String!) {\n" +
                "  stat_season(id: [\$id]) {\n" +
                "    __typename\n" +
                "    teamStanding(groupName: \$groupName) {\n" +
                "      __typename\n" +
                "      idSeason\n" +
                "      total {\n" +
                "        __typename\n" +
                "        ...StatTeamStandingLine\n" +
                "      }\n" +
                "      home {\n" +
                "        __typename\n" +
                "        ...StatTeamStandingLine\n" +
                "      }\n" +
                "      away {\n" +
                "        __typename\n" +
                "        ...StatTeamStandingLine\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment StatTeamStandingLine on statTeamStandingLine {\n" +
                "  __typename\n" +
                "  rank\n" +
                "  played\n" +
                "  win\n" +
                "  draw\n" +
                "  loss\n" +
                "  goalsFor\n" +
                "  goalsAgainst\n" +
                "  points\n" +
                "  current_outcome\n" +
                "  team {\n" +
                "    __typename\n" +
                "    ...StatTeamStandingFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment StatTeamStandingFragment on statTeam {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  logo: picture(format: LOGO, productType: TRIBUNA) {\n" +
                "    __typename\n" +
                "    main\n" +
                "  }\n" +
                "  kit: picture(format: KIT, productType: TRIBUNA) {\n" +
                "    __typename\n" +
                "    main\n" +
                "  }\n" +
                "  lastFive {\n" +
                "    __typename\n" +
                "    pointsDiff\n" +
                "  }\n" +
                "}"
        )
    }
}
