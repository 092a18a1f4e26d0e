/*
 * Builds a GraphQL query operation for the Apollo runtime that fetches one match by id, with its
 * lineup and its events filtered by a list of strings. The data class holds the two optional
 * inputs, and the variables object turns the defined ones into a value map and a request
 * marshaller. composeRequestBody hands the operation to OperationRequestBodyComposer, which can
 * read the document, name, id and variables from it. Parsing goes through
 * SimpleOperationResponseParser and the response field mapper, descending from Data to Stat_match
 * to Fragments to MatchLineupMatchFragment; the marshallers walk the same tree back out.
 */
package app.comments2

import api.graphql.CustomScalar
import app.fragments.MatchLineupMatchFragment
import okio.ByteString
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.internal.*
import okio.Buffer
import okio.BufferedSource

/**
 * Both inputs default to Input.absent(), so a query built with no arguments sends neither
 * variable; only defined inputs are written, and a defined input may still carry null.
 */
data class MatchLineupQuery(
    val matchId: Input<String> = Input.absent(),
    val events: Input<List<String>> = Input.absent()
) : Query<MatchLineupQuery.Data, MatchLineupQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Only defined inputs become keys, so with matchId absent and events defined as listOf("a")
      // the map is {events=[a]}, with no matchId key at all.
      if (matchId.defined) {
        result["matchId"] = matchId.value
      }
      if (events.defined) {
        result["events"] = events.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (matchId.defined) {
          // matchId is written as the custom ID scalar, so the ScalarTypeAdapters given to
          // composeRequestBody decide how it is encoded.
          writer.writeCustom("matchId", CustomScalar.ID, matchId.value)
        }
        if (events.defined) {
          // A defined but null events list passes a null ListWriter, so the variable goes out as
          // null; otherwise each string is written in list order.
          writer.writeList("events", events.value?.let { list ->
            InputFieldWriter.ListWriter { listItemWriter ->
              for (item in list) {
                listItemWriter.writeString(item)
              }
            }
          })
        }
      }
    }
  }

  /**
   * The document is minified once, when the companion is initialised, and every instance shares
   * it.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Parsing starts at the root Data mapper; each nested level reads its own fields from the reader
   * it is handed.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data.Mapper.parse(responseReader) }

  /**
   * Both flags are passed straight to the composer; the shorter overloads below fix
   * autoPersistQueries to false and withQueryDocument to true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun variables(): Operation.Variables = variables

  /**
   * The ByteString and default-adapter overloads all lead here, with ByteString input first copied
   * into a new Buffer.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<MatchLineupQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<MatchLineupQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<MatchLineupQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<MatchLineupQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is returned unchanged because the query's data type and its result type are the same.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * stat_match is nullable, so a response whose stat_match is null still parses to a Data.
   */
  data class Data(
    val stat_match: Stat_match?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer -> writer.writeObject(FIELDS[0], stat_match?.marshaller())
      }
    }

    companion object Mapper {
      /**
       * The argument map binds id to the matchId variable instead of a literal, matching
       * stat_match(id: $matchId) in the document.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("stat_match", "stat_match", mapOf<String, Any?>("id" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "matchId")), true, null)
      )

      fun parse(responseReader: ResponseReader): Data {
        val stat_match = responseReader.readObject<Stat_match>(FIELDS[0]) { reader ->
          Stat_match.parse(reader)
        }
        return Data(
          stat_match
        )
      }
    }
  }

  data class Stat_match(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then lets the fragment marshaller write the fragment's fields onto
     * the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
          writer.writeString(FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun parse(responseReader: ResponseReader): Stat_match {
        // __typename is required here; the !! throws if the reader returns null.
        val __typename = responseReader.readString(FIELDS[0])!!
        // Fragments reads from the same reader as Stat_match, so the fragment's fields come from
        // the same response object.
        val fragments = Fragments.Mapper.parse(responseReader)
        return Stat_match(
          __typename,
          fragments
        )
      }
    }
  }

  data class Fragments(
    val matchLineupMatchFragment: app.fragments.MatchLineupMatchFragment
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
          val `$matchLineupMatchFragment` = matchLineupMatchFragment.marshaller()
          writer.writeFragment(`$matchLineupMatchFragment`)
      }
    }

    companion object Mapper {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
      )

      fun parse(responseReader: ResponseReader): Fragments {
        // The !! makes parsing throw when no fragment is read for this object, so Fragments always
        // holds one.
        val matchLineupMatchFragment = responseReader.readFragment<MatchLineupMatchFragment>(FIELDS[0]) { reader ->
          MatchLineupMatchFragment.map(reader)
        }!!

        return Fragments(
          matchLineupMatchFragment
        )
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(), which the request composer can read from the
     * operation.
     */
    const val OPERATION_ID: String = "38927cc98255fb3926a62e406cebe40c6696d056f5161b5c74c49391bc3e0b1f"

    /**
     * The document declares $events but uses it only in the events(radarType:) field inside
     * MatchLineupMatchFragment; every fragment it spreads is defined in the same string, so the
     * request sends them all together.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
  query MatchLineup(${'$'}matchId: ID, ${'$'}events: [String!]) {
    stat_match(id: ${'$'}matchId) {
      __typename
      ...MatchLineupMatchFragment
    }
  }
  fragment MatchLineupMatchFragment on statMatch {
    __typename
    id
    home {
      __typename
      ...LineupStatTeamMatchFragment
    }
    away {
      __typename
      ...LineupStatTeamMatchFragment
    }
    events(radarType: ${'$'}events) {
      __typename
      id
      type
      unix_time
      value {
        __typename
        ... on statScoreChange {
          period
          matchTime
          team
          goalScorer {
            __typename
            ...StatPlayerFragment
          }
          assist {
            __typename
            ...StatPlayerFragment
          }
        }
        ... on statYellowCard {
          matchTime
          team
          player {
            __typename
            ...StatPlayerFragment
          }
        }
        ... on statRedCard {
          matchTime
          team
          player {
            __typename
            ...StatPlayerFragment
          }
        }
        ... on statYellowRedCard {
          matchTime
          team
          player {
            __typename
            ...StatPlayerFragment
          }
        }
        ... on statSubstitution {
          matchTime
          team
          playerIn {
            __typename
            ...StatPlayerFragment
          }
          playerOut {
            __typename
            ...StatPlayerFragment
          }
        }
      }
    }
  }
  fragment LineupStatTeamMatchFragment on statTeamMatch {
    __typename
    team {
      __typename
      id
      name
    }
    lineup {
      __typename
      ...LineupObjectFragment
    }
    formation {
      __typename
      code
      positionLine {
        __typename
        ...LineupPositionLineFragment
      }
    }
  }
  fragment LineupObjectFragment on statLineupLine {
    __typename
    jersey_number
    lineupStarting
    lineupOrder
    player {
      __typename
      ...StatPlayerFullFragment
    }
  }
  fragment StatPlayerFullFragment on statPlayer {
    __typename
    id
    firstName
    lastName
    position
    avatar {
      __typename
      main
    }
    careers {
      __typename
      team {
        __typename
        id
        type
      }
      active
    }
  }
  fragment LineupPositionLineFragment on statPositionLine {
    __typename
    lineName
    items {
      __typename
      ...LineupObjectFragment
    }
  }
  fragment StatPlayerFragment on statPlayer {
    __typename
    id
    firstName
    lastName
    avatar {
      __typename
      main
    }
    careers {
      __typename
      team {
        __typename
        id
        type
      }
      active
    }
  }
""".trimIndent())

    /**
     * name() returns "MatchLineup", the name the query declares in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MatchLineup"
    }
  }
}
