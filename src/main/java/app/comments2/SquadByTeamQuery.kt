/*
 * Defines a GraphQL query that fetches one team's roster by team id and turns the JSON reply into
 * nested immutable Kotlin objects. A caller builds SquadByTeamQuery with a team id and hands it to
 * an Apollo client, which uses queryDocument, variables and composeRequestBody to send the
 * request. Data comes back through responseFieldMapper, or through the parse overloads, into
 * Data.Mapper.map. That mapper walks down through StatTeam, Roster, Career, Player, Avatar, the
 * two loan types and Stat. Each nested type pairs a private fields array with a Mapper that reads
 * it and a marshaller that writes the same fields back out. The stat object is not read as its own
 * nested object: its fragment fields are read from the same object by StatCareerFragment.
 */
package app.comments2

import api.graphql.CustomScalar
import api.graphql.PlayerPosition
import app.fragments.StatCareerFragment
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
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Data and wrapped data share one type here, so wrapData has nothing to convert. Because this is a
 * data class, equals and hashCode depend only on teamId, so two queries built with the same id
 * compare equal.
 */
data class SquadByTeamQuery(val teamId: String) : Query<SquadByTeamQuery.Data, SquadByTeamQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh single-entry map of variables on each call, holding only "teamId".
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["teamId"] = teamId
            return result
        }

        // Writes teamId as the custom ID scalar, so the ScalarTypeAdapters passed at compose time
        // decide how it is encoded.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeCustom("teamId", CustomScalar.ID, teamId)
                }
            }
        }
    }

    companion object {
        /**
         * The document is minified once per class load. The StatCareerFragment definition is
         * appended after the query because the stat selection spreads that fragment, and a
         * document that uses a fragment must also define it.
         */
        private val queryString = QueryDocumentMinifier.minify("query GetSquadByTeam(\$teamId:ID!) {\n  stat_team(id: \$teamId) {\n    __typename\n    id\n    roster {\n      __typename\n      career {\n        __typename\n        jerseyNumber\n        teamLoanOut {\n          __typename\n          id\n          name\n        }\n        teamLoanIn {\n          __typename\n          id\n          name\n        }\n        player {\n          __typename\n          id\n          name\n          firstName\n          lastName\n          avatar {\n            __typename\n            main\n          }\n          fieldPosition\n        }\n      }\n      stat {\n        __typename\n        ... StatCareerFragment\n      }\n    }\n  }\n}\nfragment StatCareerFragment on statBaseStatistic {\n  __typename\n  matchesPlayed\n  goalsScored\n  assists\n  avgGoalsConceded\n  cleanSheet\n}")

        /**
         * Returned by name(); the string matches the operation name inside queryString.
         */
        private val operationName = object : OperationName {
            override fun name() = "GetSquadByTeam"
        }
    }

    /**
     * A fixed identifier for this operation, which the request-body composer can send when
     * persisted queries are requested.
     */
    override fun operationId() = "528c1832d56aa61257997b3479a9128cb38867f0c151df68571bbcb970d1e32f"

    override fun queryDocument() = queryString

    /**
     * Identity, because the query's data type and its wrapped type are both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Returns a new adapter on each call that delegates to Data.Mapper, the root of the mapping
     * tree.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): SquadByTeamQuery.Data {
                return Data.Mapper.map(responseReader)
            }
        }
    }

    /**
     * The two flags pass straight to the library composer, which decides whether to send the
     * persisted identifier, the full document, or both.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * The buffered-source parser is the base that the other three parse overloads eventually call.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<SquadByTeamQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * Copies the bytes into an okio Buffer so the BufferedSource overload can parse them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<SquadByTeamQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    /**
     * These no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT, so custom ID values go
     * through the default adapter.
     */
    override fun parse(source: BufferedSource): Response<SquadByTeamQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<SquadByTeamQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Defaults to no persisted-query flag and a full query document in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name() = operationName

    /**
     * Replaces the data-class default so the printed name is the operation name, and only teamId
     * is shown.
     */
    override fun toString(): String = "GetSquadByTeamQuery(teamId=$teamId)"



    /**
     * Root of the response. statTeam is null when the server returns null for stat_team; the field
     * is declared optional in fields.
     */
    data class Data(val statTeam: StatTeam?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null statTeam makes writeObject receive a null marshaller, which writes
                    // the field as null.
                    writer.writeObject(fields[0], statTeam?.marshaller())
                }
            }
        }

        companion object Mapper {
            /**
             * The stat_team argument is stored as a reference to the variable teamId, not as a
             * literal, so the value comes from this query's variables.
             */
            private val fields = arrayOf(
                ResponseField.forObject("stat_team",
                    "stat_team",
                    mapOf("id" to mapOf("kind" to "Variable",
                        "variableName" to "teamId")),
                    true,
                    null))

            /**
             * Reads stat_team and maps it with StatTeam.Mapper only when the reply holds an object
             * there.
             */
            fun map(reader: ResponseReader): Data {
                val statTeam = reader.readObject<StatTeam>(fields[0]) { responseReader ->
                    StatTeam.Mapper.map(responseReader)
                }
                return Data(statTeam)
            }
        }

        override fun toString(): String = "Data(stat_team=${statTeam})"
    }

    /**
     * typename, id and roster are required. The roster list itself is never null, but its entries
     * may be.
     */
    data class StatTeam(val typename: String, val id: String, val roster: List<Roster?>) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], typename)


                    // The cast is needed because writeCustom takes a CustomTypeField, while the
                    // array holds the wider ResponseField type.
                    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)


                    // Each entry is written through its own marshaller. Null entries pass a null
                    // marshaller, so list positions stay in the same order.
                    writer.writeList(fields[2], roster) { items, listItemWriter ->
                        items?.forEach { item ->
                            listItemWriter.writeObject(item?.marshaller())
                        }
                    }
                }
            }
        }

        companion object Mapper {
            /**
             * The indices 0, 1 and 2 used by both map and marshaller refer to this order.
             * Reordering the array without updating both methods would mix up fields.
             */
            private val fields = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
                ResponseField.forList("roster", "roster", null, false, null))

            fun map(reader: ResponseReader): StatTeam {

                // The !! makes map throw a NullPointerException when a required field is missing
                // or null in the reply, rather than building a partial object.
                val typename = reader.readString(fields[0])!!
                val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
                // The list reader calls the lambda once per element. A null element becomes a null
                // Roster, and only the list as a whole is forced non-null.
                val roster = reader.readList<Roster>(fields[2]) { listItemReader ->
                    listItemReader.readObject<Roster> { objectReader ->
                        Roster.Mapper.map(objectReader)
                    }
                }!!

                return StatTeam(typename, id, roster)
            }
        }

        override fun toString(): String = "Stat_team(__typename=$typename, id=$id, roster=$roster)"
    }

    /**
     * One squad entry: career and stat are separate optional objects, so either can be null
     * independently.
     */
    data class Roster(val typename: String, val career: Career?, val stat: Stat?) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], typename)
                    writer.writeObject(fields[1], career?.marshaller())
                    writer.writeObject(fields[2], stat?.marshaller())

                }
            }
        }

        companion object Mapper {
            /**
             * Only __typename is required. career and stat are marked optional, matching the
             * nullable properties.
             */
            private val fields = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("career",
                            "career",
                            null,
                            true,
                            null),
                    ResponseField.forObject("stat",
                            "stat",
                            null,
                            true,
                            null))

            /**
             * Reads the three fields in array order. An absent career or stat skips its nested
             * mapper and stays null.
             */
            fun map(reader: ResponseReader): Roster {

                val typename = reader.readString(fields[0])!!
                val career = reader.readObject<Career>(fields[1]) { responseReader ->
                    Career.Mapper.map(responseReader)
                }
                val stat = reader.readObject<Stat>(fields[2]) { responseReader ->
                    Stat.Mapper.map(responseReader)
                }
                return Roster(typename, career, stat)
            }
        }

        override fun toString(): String = "Roster(__typename=$typename, career=$career, stat=$stat)"
    }

    /**
     * The fragment data sits beside __typename in the same JSON object, which is why it is kept in
     * Fragments rather than in a nested field.
     */
    data class Stat(val typename: String, val fragments: SquadByTeamQuery.Stat.Fragments) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], typename)
                    // The fragment writes its fields into the same writer, so they come out flat
                    // alongside __typename, mirroring how they were read.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object Mapper {
            private val fields = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Reads __typename with fields[0] only, then gives the same reader to Fragments so the
             * fragment sees the same object's fields.
             */
            fun map(reader: ResponseReader): Stat {

                val typename = reader.readString(fields[0])!!
                val fragments = Fragments.Mapper.map(reader)
                return Stat(typename, fragments)
            }
        }

        override fun toString(): String {
            return "Stat(__typename=$typename, fragments=$fragments)"
        }

        /**
         * Wraps the single fragment spread in the stat selection. A second spread in the query
         * would need another property here.
         */
        data class Fragments(val statCareerFragment: StatCareerFragment) {

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // writeFragment merges the fragment's own fields into the current object
                        // instead of nesting them under a key.
                        writer.writeFragment(statCareerFragment.marshaller())
                    }
                }
            }

            companion object Mapper {
                /**
                 * The fragment is tied to the __typename field and has null type conditions. The
                 * library uses this entry to decide whether to read the fragment.
                 */
                private val fields = arrayOf<ResponseField>(ResponseField.forFragment("__typename",
                        "__typename",
                        null))

                /**
                 * Delegates the actual field reads to StatCareerFragment.map through readFragment.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val statCareerFragment = reader.readFragment<StatCareerFragment>(fields[0]) { responseReader ->
                        StatCareerFragment.map(responseReader)
                    }
                    // A null result from readFragment makes this !! throw, so every Stat must
                    // carry the fragment data.
                    return Fragments(statCareerFragment!!)
                }
            }

            override fun toString(): String = "Fragments(statCareerFragment=$statCareerFragment)"
        }
    }

    /**
     * jerseyNumber is a required String, not a number. The loan teams and the player are each
     * optional.
     */
    data class Career(val typename: String, val jerseyNumber: String, val teamLoanOut: TeamLoanOut?, val teamLoanIn: TeamLoanIn?, val player: Player?) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], typename)
                    writer.writeString(fields[1], jerseyNumber)
                    writer.writeObject(fields[2], teamLoanOut?.marshaller())
                    writer.writeObject(fields[3], teamLoanIn?.marshaller())
                    writer.writeObject(fields[4], player?.marshaller())
                }
            }
        }

        companion object Mapper {
            /**
             * Index order: 0 __typename, 1 jerseyNumber, 2 teamLoanOut, 3 teamLoanIn, 4 player.
             * Both map and the marshaller depend on it.
             */
            private val fields = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("jerseyNumber", "jerseyNumber", null, false, null),
                    ResponseField.forObject("teamLoanOut",
                            "teamLoanOut",
                            null,
                            true,
                            null),
                    ResponseField.forObject("teamLoanIn",
                            "teamLoanIn",
                            null,
                            true,
                            null),
                    ResponseField.forObject("player",
                            "player",
                            null,
                            true,
                            null))

            /**
             * The two required strings are forced non-null. Each of the three optional objects is
             * mapped only when it is present in the reply.
             */
            fun map(reader: ResponseReader): Career {

                val typename = reader.readString(fields[0])!!
                val jerseyNumber = reader.readString(fields[1])!!
                val teamLoanOut = reader.readObject<TeamLoanOut>(fields[2]) { responseReader ->
                    TeamLoanOut.Mapper.map(responseReader)
                }
                val teamLoanIn = reader.readObject<TeamLoanIn>(fields[3]) { responseReader ->
                    TeamLoanIn.Mapper.map(responseReader)
                }
                val player = reader.readObject<Player>(fields[4]) { responseReader ->
                    Player.Mapper.map(responseReader)
                }
                return Career(typename, jerseyNumber, teamLoanOut, teamLoanIn, player)
            }
        }

        override fun toString(): String {
            return "Career(__typename=$typename, jerseyNumber=$jerseyNumber, teamLoanOut=$teamLoanOut, teamLoanIn=$teamLoanIn, player=$player)"
        }
    }

    /**
     * Has the same shape as TeamLoanOut but stays a separate type, so each selection in the query
     * maps to its own class.
     */
    data class TeamLoanIn(val typename: String, val id: String, val name: String) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], typename)
                    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
                    writer.writeString(fields[2], name)
                }
            }
        }

        /**
         * id is the custom ID scalar, read and written through the scalar adapters as a String.
         */
        companion object Mapper {
            private val fields = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
                    ResponseField.forString("name", "name", null, false, null))

            /**
             * Any missing or null field among the three throws a NullPointerException through its
             * !!.
             */
            fun map(reader: ResponseReader): TeamLoanIn {
                val typename = reader.readString(fields[0])!!
                val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
                val name = reader.readString(fields[2])!!
                return TeamLoanIn(typename, id, name)
            }
        }

        override fun toString(): String = "TeamLoanIn(__typename=$typename, id=$id, name=$name)"
    }

    /**
     * Has the same shape as TeamLoanIn, mapped from the teamLoanOut selection.
     */
    data class TeamLoanOut(val typename: String, val id: String, val name: String) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], typename)
                    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
                    writer.writeString(fields[2], name)
                }
            }
        }

        companion object Mapper {
            private val fields = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
                    ResponseField.forString("name", "name", null, false, null))

            /**
             * Same required-field rule as TeamLoanIn: any null among __typename, id or name
             * throws.
             */
            fun map(reader: ResponseReader): TeamLoanOut {
                val typename = reader.readString(fields[0])!!
                val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
                val name = reader.readString(fields[2])!!
                return TeamLoanOut(typename, id, name)
            }
        }

        override fun toString(): String = "TeamLoanOut(__typename=$typename, id=$id, name=$name)"
    }

    /**
     * Every property is required, including avatar and fieldPosition. A player object missing any
     * of them fails to map.
     */
    data class Player(val typename: String, val id: String, val name: String, val firstName: String, val lastName: String, val avatar: Avatar, val fieldPosition: PlayerPosition) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], typename)
                    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
                    writer.writeString(fields[2], name)
                    writer.writeString(fields[3], firstName)
                    writer.writeString(fields[4], lastName)
                    // avatar is non-null, so its marshaller is always passed, unlike the optional
                    // objects elsewhere.
                    writer.writeObject(fields[5], avatar.marshaller())
                    // Writes the enum back as its raw string, the same form map reads before
                    // converting it.
                    writer.writeString(fields[6], fieldPosition.rawValue)
                }
            }
        }

        companion object Mapper {
            /**
             * avatar is declared non-optional, and fieldPosition is declared as an enum field but
             * read as a string in map.
             */
            private val fields = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forString("firstName", "firstName", null, false, null),
                    ResponseField.forString("lastName", "lastName", null, false, null),
                    ResponseField.forObject("avatar",
                            "avatar",
                            null,
                            false,
                            null),
                    ResponseField.forEnum("fieldPosition", "fieldPosition", null, false, null))

            fun map(reader: ResponseReader): Player {

                val typename = reader.readString(fields[0])!!
                val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
                val name = reader.readString(fields[2])!!
                val firstName = reader.readString(fields[3])!!
                val lastName = reader.readString(fields[4])!!
                // The !! after readObject means a null avatar in the reply makes map throw,
                // matching the non-null property.
                val avatar = reader.readObject<Avatar>(fields[5]) { responseReader ->
                    Avatar.Mapper.map(responseReader)
                }!!
                // The raw enum string is forced non-null and then turned into a PlayerPosition by
                // safeValueOf. The marshaller reverses this with rawValue.
                val fieldPosition = PlayerPosition.safeValueOf(reader.readString(fields[6])!!)
                return Player(typename, id, name, firstName, lastName, avatar, fieldPosition)
            }
        }

        override fun toString(): String = "Player(__typename=$typename, id=$id, name=$name, firstName=$firstName, lastName=$lastName, avatar=$avatar, fieldPosition=$fieldPosition)"
    }

    /**
     * Holds the avatar's main string. Both fields are required.
     */
    data class Avatar(val typename: String, val main: String) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], typename)
                    writer.writeString(fields[1], main)
                }
            }
        }

        companion object Mapper {
            private val fields = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("main", "main", null, false, null))

            /**
             * Reads __typename and then main, forcing each non-null. A null in either field throws
             * before an Avatar is built.
             */
            fun map(reader: ResponseReader): Avatar {
                val typename = reader.readString(fields[0])!!
                val main = reader.readString(fields[1])!!
                return Avatar(typename, main)
            }
        }

        override fun toString(): String = "Avatar(__typename=$typename, main=$main)"
    }
}
