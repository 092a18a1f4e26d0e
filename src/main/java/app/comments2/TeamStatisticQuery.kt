/*
 * Builds the GraphQL query that fetches team statistics for one team id and maps the reply into
 * typed objects for the Apollo Android runtime. The constructor's id feeds the variables object,
 * which sends it as an ID scalar, and it also feeds equals and hashCode, so two queries with the
 * same id compare equal. A response flows from the parse overloads through
 * TeamStatisticResponseMapper to Data.MAPPER, which reads the optional stat_team object.
 * StatTeam.MAPPER then reads __typename and passes the same reader to Fragments.MAPPER, which
 * builds TeamStatFragment from it. Marshalling walks the same chain back through each marshaller.
 */
package app.comments2

import api.graphql.CustomScalar
import app.fragments.TeamStatFragment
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
import okio.ByteString
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

class TeamStatisticQuery(
    val id: String
) :
    Query<TeamStatisticQuery.Data, TeamStatisticQuery.Data, Operation.Variables> {


    /**
     * Fixed identifier reported to the runtime for this operation, and the body composer receives
     * it through this object.
     */
    override fun operationId(): String =
        "c42562d167874182ca5b62996923dc01fe39268556e83983faa0e0c844b1daf6"

    override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // valueMap exposes the variables as a map and marshaller writes them out. Both must
            // use the key "id", which the document declares as $id, so renaming one side alone
            // breaks the binding.
            val map = mutableMapOf<String, Any>()
            map.put("id", this@TeamStatisticQuery.id)
            return map
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {

                    // Written through the ID custom scalar, so the scalar adapters in use handle
                    // its encoding rather than a plain string write.
                    writer.writeCustom("id", CustomScalar.ID, this@TeamStatisticQuery.id)
                }
            }
        }
    }

    /**
     * Returns the single instance built at construction, so repeated calls share it.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return TeamStatisticResponseMapper()
    }

    /**
     * Data and wrapped data are the same type, so the value passes through unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Explicit form for callers that choose the persisted-query and document flags. The short
     * overloads below fix them at false and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )

    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<TeamStatisticQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * Copies the bytes into a fresh okio Buffer so that the stream overload above does the
     * parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<TeamStatisticQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<TeamStatisticQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<TeamStatisticQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName {
        return OPERATION_NAME
    }


    /**
     * Root mapper handed to the runtime, and it only forwards to Data.MAPPER.
     */
    class TeamStatisticResponseMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.MAPPER.map(responseReader)
        }
    }

    /**
     * statTeam is nullable, so a response with no team still produces a Data.
     */
    data class Data(
        val statTeam: StatTeam?
    ) : Operation.Data {

        override fun equals(other: Any?) = (other is Data
                && this.statTeam == other.statTeam)


        /**
         * When statTeam is null, Kotlin's nullable hashCode gives 0, so a Data without a team
         * hashes to 0.
         */
        override fun hashCode() = statTeam.hashCode()

        override fun toString() =
            "Data(stat_team=$statTeam)"

        class DataMapper {
            fun map(reader: ResponseReader): Data {
                // readObject is used without !! here, so a null or missing stat_team yields
                // Data(null), which matches the nullable field below.
                return Data(
                    reader.readObject(fields[0]) {
                        StatTeam.MAPPER.map(it)
                    }
                )
            }
        }

        companion object {
            /**
             * Index 0 is stat_team. Its argument map binds the field's id argument to the query
             * variable named id rather than to a literal, and the true flag marks the field
             * nullable.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject(
                    "stat_team",
                    "stat_team",
                    mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id")),
                    true,
                    null

                )
            )

            val MAPPER = DataMapper()

            val fields: Array<ResponseField>
                get() = FIELDS
        }


        /**
         * A null statTeam passes a null marshaller, so the object is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    fields[0],
                    statTeam?.marshaller
                )
            }

    }

    data class StatTeam(
        val __typename: String,
        val fragments: Fragments
    ) {

        override fun equals(other: Any?) = (other is StatTeam
                && this.__typename == other.__typename
                && this.fragments == other.fragments)


        /**
         * For example, a __typename hash of 3 and a fragments hash of 7 give 3 * 31 + 7 = 100.
         */
        override fun hashCode() = __typename.hashCode() * 31 + fragments.hashCode()

        override fun toString() =
            "Stat_team(__typename=$__typename, fragments=$fragments)"

        class StatTeamMapper {
            fun map(reader: ResponseReader): StatTeam {
                // Only fields[0] is read directly. The fragment data comes from the same reader
                // because the fragment's fields sit in the same response object as __typename.
                return StatTeam(
                    reader.readString(fields[0])!!,
                    Fragments.MAPPER.map(reader)
                )
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )

            )

            val MAPPER = StatTeamMapper()

            val fields: Array<ResponseField>
                get() = FIELDS
        }


        /**
         * Writes __typename, then lets the fragment write its own fields into the same object,
         * which mirrors the mapper.
         */
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                fragments.marshaller.marshal(writer)
            }

        /**
         * Holds the one fragment this selection spreads. It is not a data class, so equality,
         * hashing and toString are written out by hand.
         */
        class Fragments(
            val teamStatFragment: TeamStatFragment
        ) {

            override fun equals(other: Any?) = (other is Fragments
                    && this.teamStatFragment == other.teamStatFragment)

            override fun hashCode() = teamStatFragment.hashCode()

            override fun toString() =
                "Fragments(teamStatFragment=$teamStatFragment)"

            class FragmentsMapper {
                fun map(reader: ResponseReader): Fragments {
                    // readFragment uses the forFragment entry at index 0 and hands its reader to
                    // TeamStatFragment.invoke. The !! turns a null result into
                    // NullPointerException.
                    return Fragments(reader.readFragment(fields[0]) {
                        TeamStatFragment.invoke(it)
                    }!!)
                }
            }

            companion object {
                private val FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename", "__typename", null
                    )
                )

                val MAPPER = FragmentsMapper()

                val fields: Array<ResponseField>
                    get() = FIELDS
            }

            val marshaller: ResponseFieldMarshaller
                get() = ResponseFieldMarshaller { writer ->

                    writer.writeFragment(teamStatFragment.marshaller())

                }
        }

    }

    /**
     * Equality rests only on id, the query's sole input, which keeps it consistent with hashCode
     * below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamStatisticQuery) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Because the result starts at 0, it comes out as 31 * 0 + id.hashCode(), so an id hashing to
     * 42 gives 42.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "TeamStatisticQuery(id=$id)"
    }

    companion object {
        /**
         * The query and the three fragments it depends on are minified into one document. In the
         * teamStanding argument, "$" and "id" are separate literals joined by +, and the header
         * escapes \$, so Kotlin does not read either as a string template and the text keeps the
         * literal $id reference. The fragment definitions must match what TeamStatFragment and its
         * nested types read.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query TeamStatisticQuery(\$id: ID!) {\n" +
                "  stat_team(id: \$id) {\n" +
                "    __typename\n" +
                "    ... TeamStatFragment\n" +
                "  }\n" +

                "}\n" +


                "fragment TeamStatFragment on statTeam {\n" +
                "  __typename\n" +
                "  id\n" +
                "  currentTournaments {\n" +
                "    __typename\n" +
                "    type\n" +
                "    currentSeason {\n" +
                "      __typename\n" +
                "      id\n" +
                "      name\n" +
                "      tournament {\n" +
                "        __typename\n" +
                "        id\n" +
                "      }\n" +
                "      teamStanding(idTeams: [$" + "id])" + " {\n" +
                "        __typename\n" +
                "        total {\n" +
                "          __typename\n" +
                "          rank\n" +
                "          groupName\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "  lastFive {\n" +
                "    __typename\n" +
                "    match {\n" +
                "      __typename\n" +
                "      id\n" +
                "      winner\n" +
                "      home {\n" +
                "        __typename\n" +
                "        ... SideFragment\n" +
                "      }\n" +
                "      away {\n" +
                "        __typename\n" +
                "        ... SideFragment\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "  roster(achievements: [TOP_ASSIST, TOP_SCORER, TOUGH_GUY]) {\n" +
                "    __typename\n" +
                "    career {\n" +
                "      __typename\n" +
                "      player {\n" +
                "        __typename\n" +
                "        id\n" +
                "        name\n" +
                "        firstName\n" +
                "        lastName\n" +
                "        avatar {\n" +
                "          __typename\n" +
                "          ... LogoFragment\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "    achievements {\n" +
                "      __typename\n" +
                "      type\n" +
                "      value {\n" +
                "        __typename\n" +
                "        ... on statTopScorer {\n" +
                "          goals\n" +
                "        }\n" +
                "        ... on statTopAssist {\n" +
                "          assists\n" +
                "        }\n" +
                "        ... on statToughGuy {\n" +
                "          redCards\n" +
                "          yellowCards\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "    stat {\n" +
                "      __typename\n" +
                "      matchesPlayed\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment SideFragment on statTeamMatch {\n" +
                "  __typename\n" +
                "  team {\n" +
                "    __typename\n" +
                "    id\n" +
                "    name\n" +
                "    logo {\n" +
                "      __typename\n" +
                "      ... LogoFragment\n" +
                "    }\n" +
                "    kit {\n" +
                "      __typename\n" +
                "      ... LogoFragment\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment LogoFragment on statPic {\n" +
                "  __typename\n" +
                "  main\n" +
                "}"
        )


        /**
         * Name reported to the runtime, and it matches the operation name in the document.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "TeamStatisticQuery"
            }
        }
    }

}
