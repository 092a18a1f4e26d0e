/*
 * Defines a GraphQL query that fetches one stat_match by an optional matchId and maps the reply
 * into typed Kotlin objects. The query object serializes its variables, builds the request body
 * and parses response bytes, all through Apollo helpers. Parsing runs Data.map, then
 * Stat_match.map, then Fragments.map on one shared ResponseReader. The match fields themselves are
 * read by OtherMatchStatMatchFragment. Data, Stat_match and Fragments also carry marshallers that
 * write the same shape back, in the same field order used for reading.
 */
package app.comments2

import api.graphql.CustomScalar
import app.fragments.OtherMatchStatMatchFragment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * matchId defaults to Input.absent(), so a query built with no argument sends no matchId variable
 * at all rather than an explicit null.
 */
data class OtherBelneMexListQuery(
        val matchId: Input<String> = Input.absent()
) : Query<OtherBelneMexListQuery.Data, OtherBelneMexListQuery.Data, Operation.Variables> {
  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      // Reads matchId each time it is called, so the written variables always follow the
      // instance's current matchId.
      return InputFieldMarshaller { writer ->
        if (matchId.defined) {
          // The value goes through the adapter registered for CustomScalar.ID. A defined Input
          // holding null still writes the key, with a null value.
          writer.writeCustom("matchId", CustomScalar.ID, matchId.value)
        }
      }
    }

    // Mirrors the marshaller's rule: with the default absent input the map is empty, and with
    // Input.optional("42") it is {"matchId" to "42"}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (matchId.defined) {
        result["matchId"] = matchId.value
      }
      return result
    }
  }

  /**
   * Each call returns a new mapper that hands the reader to Data.map. Data.map in turn drives the
   * nested Stat_match and Fragments mappers.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper<Data> { responseReader -> Data.map(responseReader) }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Fixed identifier for the operation. OperationRequestBodyComposer sends it as the
   * persisted-query hash when automatic persisted queries are enabled.
   */
  override fun operationId(): String = "77f7b36055b1edbebb46f2e4a5be3998564212647bd9948535d0db425521bcd4"

  override fun composeRequestBody(
          autoPersistQueries: Boolean,
          withQueryDocument: Boolean,
          scalarTypeAdapters: ScalarTypeAdapters
  ): okio.ByteString = OperationRequestBodyComposer.compose(
          this, autoPersistQueries, withQueryDocument, scalarTypeAdapters
  )

  /**
   * Data is both the raw and the wrapped type, so the parsed value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The ByteString overloads wrap the bytes in a Buffer and land here. The overloads without
   * adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<OtherBelneMexListQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<OtherBelneMexListQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<OtherBelneMexListQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<OtherBelneMexListQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * These shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so the
   * full query text is always included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * stat_match is nullable because its ResponseField is declared optional. The marshaller then
   * writes null in place of an object.
   */
  data class Data(
    val stat_match: Stat_match?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], stat_match?.marshaller())
    }

    companion object {
      /**
       * The arguments map binds the field's id argument to the matchId variable. The reader
       * resolves it from the operation variables when building the field's cache key.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
                "stat_match",
                "stat_match",
                mapOf<String, Any>(
                        "id" to mapOf<String, Any>(
                                "kind" to "Variable", "variableName" to "matchId"),
                ),
                true, null)
      )

      /**
       * readObject calls the lambda with a nested reader positioned inside stat_match, and yields
       * null without calling it when the field is null.
       */
      fun map(reader: ResponseReader): Data {
        val statMatch = reader.readObject<Stat_match>(RESPONSE_FIELDS[0]) { reader ->
          Stat_match.map(reader)
        }
        return Data(
                stat_match = statMatch
        )
      }
    }
  }


  data class Stat_match(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Fragment fields are written into the same writer right after __typename. They sit beside it
     * in the same object, not under a nested key.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * map and marshaller both use only the first entry.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): Stat_match {
        // __typename is declared non-null, so a missing value throws NullPointerException here and
        // parsing fails.
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reuses the same reader as this object. The fragment reads its fields from the stat_match
        // level, not from a child object.
        val fragments = Fragments.map(reader)
        return Stat_match(
                __typename = typename,
                fragments = fragments
        )
      }
    }
  }



  data class Fragments(
    val otherMatchStatMatchFragment: OtherMatchStatMatchFragment
  ) {
    /**
     * writeFragment merges the fragment's fields into the enclosing object's writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeFragment(otherMatchStatMatchFragment.marshaller())
    }

    companion object {
      /**
       * forFragment with null type conditions means the fragment is read whatever __typename the
       * server returned.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
      )

      fun map(reader: ResponseReader): Fragments {
        // The !! turns a null fragment result into a NullPointerException.
        val otherMatchStatMatchFragment = reader.readFragment<OtherMatchStatMatchFragment>(RESPONSE_FIELDS[0]) { reader ->
          OtherMatchStatMatchFragment.invoke(reader)
        }!!
        return Fragments(
                otherMatchStatMatchFragment = otherMatchStatMatchFragment
        )
      }
    }
  }


  companion object QueryCompanion {
    /**
     * Minified once when the companion initializes, and returned unchanged by queryDocument().
     * Every field OtherMatchStatMatchFragment and its nested fragments read must be requested
     * here. The events list asks only for the "score_change" radar type, so only score changes are
     * fetched.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query OtherBelneMexList(\$matchId: ID) {\n"+
                    "  stat_match(id: \$matchId) {\n" +
                    "    __typename\n" +
                    "    ...OtherMatchStatMatchFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment OtherMatchStatMatchFragment on statMatch {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  tournamentRound {\n" +
                    "    __typename\n" +
                    "    number\n" +
                    "  }\n" +
                    "  tourMatches {\n" +
                    "    __typename\n" +
                    "    ...OtherMatchTourMatchesFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment OtherMatchTourMatchesFragment on statMatch {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  status\n" +
                    "  scheduledAtStamp\n" +
                    "  currentMinute\n" +
                    "  home {\n" +
                    "    __typename\n" +
                    "    score\n" +
                    "    penaltyScore\n" +
                    "    team {\n" +
                    "      __typename\n" +
                    "      ...StatTeamChildFragment\n" +
                    "    }\n" +
                    "  }\n" +
                    "  away {\n" +
                    "    __typename\n" +
                    "    score\n" +
                    "    penaltyScore\n" +
                    "    team {\n" +
                    "      __typename\n" +
                    "      ...StatTeamChildFragment\n" +
                    "    }\n" +
                    "  }\n" +
                    "  events(radarType: [\"score_change\"]) {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "    periodType\n" +
                    "    unix_time\n" +
                    "    value {\n" +
                    "      __typename\n" +
                    "      ... on statScoreChange {\n" +
                    "        ...StatScoreChangeFragment\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment StatTeamChildFragment on statTeam {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  name\n" +
                    "  logo {\n" +
                    "    __typename\n" +
                    "    main\n" +
                    "  }\n" +
                    "  kit {\n" +
                    "    __typename\n" +
                    "    main\n" +
                    "  }\n" +
                    "  lastFive {\n" +
                    "    __typename\n" +
                    "    pointsDiff\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment StatScoreChangeFragment on statScoreChange {\n" +
                    "  __typename\n" +
                    "  period\n" +
                    "  matchTime\n" +
                    "  team\n" +
                    "  goalScorer {\n" +
                    "    __typename\n" +
                    "    ... StatPlayerFragment\n" +
                    "  }\n" +
                    "  assist {\n" +
                    "    __typename\n" +
                    "    ... StatPlayerFragment\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment StatPlayerFragment on statPlayer {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  firstName\n" +
                    "  lastName\n" +
                    "  avatar {\n" +
                    "    __typename\n" +
                    "    main\n" +
                    "  }\n" +
                    "  careers {\n" +
                    "    __typename\n" +
                    "    team {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "      type\n" +
                    "    }\n" +
                    "    active\n" +
                    "  }\n" +
                    "}"
    )

    /**
     * Must equal the name in the query text, "OtherBelneMexList".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      // Returned by name(), so the operation is reported under this name.
      override fun name(): String = "OtherBelneMexList"
    }
  }
}
