/*
 * Describes one GraphQL query to an Apollo client: the client fetches a team's statistics by a
 * single id and maps the JSON reply into typed Kotlin objects. The request side joins the minified
 * query document, the operation id and the teamId variable through OperationRequestBodyComposer.
 * The reply side runs SimpleOperationResponseParser, which reaches responseFieldMapper and
 * descends Data.Mapper, StatTeam.Mapper, Fragments.Mapper and then StatTeamFragment.map. Each
 * level's SELECTIONS array gives the field names its mapper reads and its marshaller writes back,
 * so a mapper and its marshaller must use the same indices.
 */
package app.comments2

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString
import api.graphql.CustomScalar
import app.fragments.StatTeamFragment
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * As a data class, equals, hashCode and copy cover only teamId, because variables is declared in
 * the body rather than the primary constructor.
 */
data class StatTeamQuery(
        val teamId: String) : Query<StatTeamQuery.Data, StatTeamQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // A new map is built on every call, with the single key "teamId".
            val result = mutableMapOf<String, Any?>()
            result["teamId"] = teamId
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Written as the ID custom scalar so it matches the $teamId: ID! declaration
                    // in QUERY_DOCUMENT.
                    writer.writeCustom("teamId", CustomScalar.ID, teamId)
                }
            }
        }
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
            autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * The hex constant is returned unchanged, so any edit to QUERY_DOCUMENT must be matched by the
     * id that goes with it.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): StatTeamQuery.Data =
                StatTeamQuery.Data.Mapper().map(responseReader)
    }

    /**
     * The data type and the wrapped type are the same here, so wrapping returns its input
     * untouched.
     */
    override fun wrapData(ds: Data?): Data? = ds

    /**
     * Every other parse overload ends here: ByteString input is copied into a Buffer, and calls
     * without adapters use ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<StatTeamQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<StatTeamQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<StatTeamQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<StatTeamQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * These shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so
     * the full query text is always sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName  = OPERATION_NAME

    data class Data(
            val statTeam: StatTeam?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // When statTeam is null, the safe call passes a null marshaller, so stat_team is
                // written as null instead of as an object.
                writer.writeObject(StatTeamQuery.Data.SELECTIONS[0], statTeam?.marshaller())
            }
        }

        override fun toString(): String = "Data(stat_team=$statTeam)"

        class Mapper {
            fun map(responseReader: ResponseReader): StatTeamQuery.Data {
                // stat_team is declared optional in SELECTIONS, so a null in the reply becomes a
                // null statTeam and StatTeam.Mapper is not called.
                val statTeam = responseReader.readObject(StatTeamQuery.Data.SELECTIONS[0]) { reader ->
                    StatTeamQuery.StatTeam.Mapper().map(reader)
                }

                return Data(statTeam)
            }
        }

        companion object {
            /**
             * The arguments map binds the server-side id argument to the teamId variable instead
             * of to a literal value.
             */
            private val SELECTIONS: Array<ResponseField> = arrayOf(ResponseField.forObject("stat_team",
                    "stat_team",
                    mapOf("id" to mapOf("kind" to "Variable", "variableName" to "teamId")),
                    true, null))
        }
    }

    data class StatTeam(
            val typename: String,
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // Index 0 is the same __typename entry that Mapper reads, so a round trip keeps
                // the value.
                writer.writeString(StatTeamQuery.StatTeam.SELECTIONS[0], typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Uses the GraphQL field name stat_team instead of the Kotlin class name.
         */
        override fun toString(): String = "Stat_team(__typename=$typename, fragments=$fragments)"

        class Mapper {
            fun map(responseReader: ResponseReader): StatTeamQuery.StatTeam {
                // The !! throws NullPointerException if the reply has no __typename, because the
                // field is declared non-optional.
                val typename = responseReader.readString(StatTeamQuery.StatTeam.SELECTIONS[0])!!

                // The fragment is read from the same reader as __typename, because its fields sit
                // at the same level of the object rather than in a nested one.
                val fragments = StatTeamQuery.StatTeam.Fragments.Mapper().map(responseReader)

                return StatTeam(typename, fragments)
            }
        }

        companion object {
            private val SELECTIONS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("__typename", "__typename",
                    null, false, null))
        }

        data class Fragments(
                val statTeamFragment: StatTeamFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // writeFragment places the fragment's fields directly beside __typename, the
                    // mirror of how Fragments.Mapper reads them.
                    writer.writeFragment(this@Fragments.statTeamFragment.marshaller())
                }
            }

            class Mapper {
                companion object {
                    private val SELECTIONS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
                            "__typename", null))
                }

                fun map(responseReader: ResponseReader): StatTeamQuery.StatTeam.Fragments {
                    // The !! throws NullPointerException if no fragment value is produced, since
                    // Fragments requires a non-null StatTeamFragment.
                    val statTeamFragment = responseReader.readFragment(StatTeamQuery.StatTeam.Fragments.Mapper.SELECTIONS[0]) { reader ->
                        StatTeamFragment.map(reader)
                    }!!

                    return Fragments(statTeamFragment)
                }
            }
        }
    }

    companion object {
        private const val OPERATION_ID: String =
                "b1ed44a0c2a72efdee4dba95be0c9d8a75d55a9e3e17185b5a0d6b7544cc8da1"

        /**
         * The raw string turns ${'$'} into a literal dollar sign. $teamId feeds both the stat_team
         * argument and teamStanding(idTeams:) inside StatSeasonFragment, so one variable filters
         * both the team and its standings.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""query StatTeamQuery(${'$'}teamId: ID!) {
  stat_team(id: ${'$'}teamId) {
    __typename
    ... StatTeamFragment
  }
}
fragment StatTeamFragment on statTeam {
  __typename
  id
  homeTournament {
    __typename
    id
  }
  teamSeasons {
    __typename
    name
    seasons {
      __typename
      ... StatSeasonFragment
    }
  }
}
fragment StatSeasonFragment on statSeason {
  __typename
  id
  name
  tournament {
    __typename
    id
  }
  teamStanding(idTeams: [${'$'}teamId]) {
    __typename
    total {
      __typename
      groupName
    }
  }
}""")

        /**
         * Returns the same name as the query keyword in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "StatTeamQuery"
            }
        }
    }
}
