/*
 * Describes one GraphQL subscription for the Apollo client: it holds two optional list inputs,
 * turns the defined ones into request variables, and maps each response into Data, then
 * MatchEvent, then Fragments, then MatchEventFragment. On the request side, every
 * composeRequestBody overload hands this operation to Apollo's OperationRequestBodyComposer, which
 * reads the query document, ID, name and variables. On the response side, every parse overload
 * ends in SimpleOperationResponseParser, which uses responseFieldMapper to start the chain of
 * companion map functions. Each nested class also has a marshaller that writes the same fields
 * back in the same order they are read.
 */
package app.comments2

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString
import app.fragments.MatchEventFragment
import api.graphql.CustomScalar
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Both inputs default to Input.absent(), so a subscription built with no arguments sends no
 * variables at all, not null ones.
 */
class MatchEventSubscription(
  val matchId: Input<List<String>> = Input.absent(),
  val events: Input<List<String>> = Input.absent()
) : Subscription<MatchEventSubscription.Data, MatchEventSubscription.Data, Operation.Variables> {

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * withErrors and optimized are passed through unchanged; the shorter overloads below fix them to
   * false and true.
   */
  override fun composeRequestBody(
    withErrors: Boolean,
    optimized: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, withErrors, optimized, scalarTypeAdapters)
  }

  /**
   * The subscription's raw data type and its wrapped data type are both Data, so no conversion is
   * needed.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    val mapper = object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        return Data.map(responseReader)
      }
    }
    return mapper
  }

  /**
   * All four parse overloads end here: the parser reads the payload and builds Data through
   * responseFieldMapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<MatchEventSubscription.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  /**
   * The bytes are copied into a fresh okio Buffer so they can be read as a BufferedSource by the
   * overload above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<MatchEventSubscription.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  /**
   * Without an explicit adapter set, ScalarTypeAdapters.DEFAULT is used for custom scalars such as
   * CustomScalar.ID.
   */
  override fun parse(source: BufferedSource): Response<MatchEventSubscription.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<MatchEventSubscription.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * This returns the single variables object created with the instance; its methods read matchId
   * and events each time they are called.
   */
  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * Equality depends only on the two inputs, so two subscriptions with equal inputs compare equal
   * and produce the same variables.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is MatchEventSubscription) {
      return false
    }
    if (matchId != other.matchId) {
      return false
    }
    if (events != other.events) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // This combines the same two inputs that equals compares, so equal subscriptions always have
    // equal hash codes.
    return matchId.hashCode() * 31 + events.hashCode()
  }

  override fun toString(): String {
    return "MatchEventSubscription(matchId=${matchId}, events=${events})"
  }

  // Only inputs that were explicitly defined are sent with the request.
  @Transient
  private val variables = object : Operation.Variables() {
    // LinkedHashMap keeps the order matchId, then events. For example, matchId defined as ["7"]
    // with events absent gives {matchId=[7]}, while a defined input holding null gives a null
    // entry under its key.
    override fun valueMap(): Map<String, Any?> {
      val map = LinkedHashMap<String, Any?>()
      if (matchId.defined) {
        map.put("matchId", matchId.value)
      }
      if (events.defined) {
        map.put("events", events.value)
      }
      return map
    }

    // The marshaller applies the same defined checks as valueMap, so the serialized variables and
    // the value map list the same keys.
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          if (matchId.defined) {
            val matchId = matchId.value
            // Items are written as CustomScalar.ID to match the [ID!] declaration of $matchId. If
            // the list inside the input is null, null is passed to writer.g instead of a list
            // writer.
            val matchId_CUSTOM = if (matchId == null) null else object : InputFieldWriter.ListWriter {
              override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                matchId.forEach { listItemWriter.writeCustom(CustomScalar.ID, it) }
              }
            }
            // The key is the variable name from the query document, not the server argument it is
            // later bound to.
            writer.writeList("matchId", matchId_CUSTOM)
          }
          if (events.defined) {
            val events = events.value
            // Unlike matchId, the items here are written as plain strings, which matches the
            // [String!] type of $events. A null list is passed on as null in the same way.
            val events_CUSTOM = if (events == null) null else object : InputFieldWriter.ListWriter {
              override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                events.forEach { listItemWriter.writeString(it) }
              }
            }
            writer.writeList("events", events_CUSTOM)
          }
        }
      }
    }
  }

  /**
   * This is the root of a subscription payload. It holds exactly one matchEvent, which is
   * required.
   */
  class Data(
    val matchEvent: MatchEvent
  ) : Operation.Data {

    override fun marshaller(): ResponseFieldMarshaller {
      val marshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // FIELDS[0] carries the argument bindings, so the written field has the same shape as
          // the one that was read.
          writer.writeObject(FIELDS[0], matchEvent.marshaller())
        }
      }
      return marshaller
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is MatchEventSubscription.Data) {
        return false
      }
      if (matchEvent != other.matchEvent) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return matchEvent.hashCode()
    }

    override fun toString(): String {
      return "Data(matchEvent=${matchEvent})"
    }

    companion object {
      /**
       * The arguments tie the server argument matchId to $matchId and radarType to $events. The
       * false marks the field as non-optional.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("matchEvent", "matchEvent", mapOf(
              "matchId" to mapOf("kind" to "Variable", "variableName" to "matchId"),
              "radarType" to mapOf("kind" to "Variable", "variableName" to "events")),
              false, null))

      fun map(reader: ResponseReader): Data {
        // If the reader yields null for matchEvent, the !! throws a NullPointerException instead
        // of building a Data.
        val matchEvent: MatchEvent = reader.readObject(
            FIELDS[0]
        ) { responseReader -> MatchEvent.map(responseReader) }!!
        return Data(matchEvent)
      }
    }
  }

  /**
   * This is one event object. It stores its GraphQL __typename plus the fragment data read from
   * the same JSON object.
   */
  class MatchEvent(
    val typename: String,
    val fragments: Fragments
  ) {

    fun marshaller(): ResponseFieldMarshaller {
      val marshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // The typename and the fragment fields go into the same writer, so they end up side by
          // side in one object with no nesting.
          writer.writeString(FIELDS[0], typename)
          fragments.marshaller().marshal(writer)
        }
      }
      return marshaller
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is MatchEventSubscription.MatchEvent) {
        return false
      }
      if (typename != other.typename) {
        return false
      }
      if (fragments != other.fragments) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return typename.hashCode() * 31 + fragments.hashCode()
    }

    override fun toString(): String {
      return "MatchEvent(__typename=${typename}, fragments=${fragments})"
    }

    companion object {
      // The second entry stands for the type name read along with the fragments.
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * The type name and the fragments are both read from this same reader, which means the
       * fragment sees the same object's fields.
       */
      fun map(reader: ResponseReader): MatchEventSubscription.MatchEvent {
        // A missing __typename makes the !! throw, because FIELDS[0] marks the field as
        // non-optional.
        val string: String = reader.readString(FIELDS[0])!!
        val fragments : Fragments = Fragments.map(reader)
        return MatchEvent(string, fragments)
      }
    }

    /**
     * This wraps the one fragment spread on matchEvent. A new spread would need a field here and
     * another step in map.
     */
    class Fragments(
      val matchEventFragment: MatchEventFragment
    ) {

      fun marshaller(): ResponseFieldMarshaller {
        val marshaller = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            // writeFragment merges the fragment's own fields into the enclosing object rather than
            // writing a nested one.
            writer.writeFragment(matchEventFragment.marshaller())
          }
        }
        return marshaller
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is MatchEventSubscription.MatchEvent.Fragments) {
          return false
        }
        if (matchEventFragment != other.matchEventFragment) {
          return false
        }
        return true
      }

      override fun hashCode(): Int {
        return matchEventFragment.hashCode()
      }

      override fun toString(): String {
        return "Fragments(matchEventFragment=${matchEventFragment})"
      }

      companion object {
        /**
         * The fragment field is keyed on __typename with no type conditions, so the reader gets no
         * condition list for deciding whether to apply MatchEventFragment.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))

        fun map(reader: ResponseReader): MatchEventSubscription.MatchEvent.Fragments {
          // A null result from readFragment throws through the !!, so every MatchEvent must carry
          // a MatchEventFragment.
          val matchEventFragment = reader.readFragment(
              FIELDS[0]
          ) { responseReader -> MatchEventFragment.map(responseReader) }!!
          return Fragments(matchEventFragment)
        }
      }
    }
  }

  companion object {
    /**
     * This value is returned as is by operationId(); nothing in this class computes or checks it.
     */
    private const val OPERATION_ID: String =
        "b70dd90456fba832a60490660db1055f9ca2245e406f791321080052003253de"

    /**
     * The document includes both fragment definitions it spreads, MatchEventFragment and
     * StatPlayerFragment, so the server gets a self-contained request. The dollar signs are
     * escaped so Kotlin does not treat them as string templates, and minify compacts the
     * whitespace before the text is sent or hashed.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("subscription MatchEvent(\$matchId: [ID!], \$events: [String!]) {\n  matchEvent(matchId: \$matchId, radarType: \$events) {\n    __typename\n    ...MatchEventFragment\n  }\n}\nfragment MatchEventFragment on statMatchTimelineEvent {\n  __typename\n  match {\n    __typename\n    id\n  }\n  event {\n    __typename\n    id\n    unix_time\n    type\n    team\n    value {\n      __typename\n      ... on statPenaltyShootout {\n        team\n        status\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statScoreChange {\n        period\n        matchTime\n        team\n        goalScorer {\n          __typename\n          ...StatPlayerFragment\n        }\n        assist {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statYellowCard {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statRedCard {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statYellowRedCard {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statSubstitution {\n        matchTime\n        team\n        playerIn {\n          __typename\n          ...StatPlayerFragment\n        }\n        playerOut {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statBreakStart {\n        time\n        period\n        periodType\n        homeScore\n        awayScore\n      }\n      ... on statCornerKick {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statInjury {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statInjuryReturn {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statMatchEnded {\n        time\n      }\n      ... on statOffside {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statPeriodStart {\n        period\n        periodType\n      }\n      ... on statShotOnTarget {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statShotOffTarget {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statVideoAssistantReferee {\n        matchTime\n      }\n    }\n  }\n}\nfragment StatPlayerFragment on statPlayer {\n  __typename\n  id\n  firstName\n  lastName\n  avatar {\n    __typename\n    main\n  }\n  careers {\n    __typename\n    team {\n      __typename\n      id\n      type\n    }\n    active\n  }\n}")

    /**
     * The name matches the operation name declared in QUERY_DOCUMENT, which is "subscription
     * MatchEvent".
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "MatchEvent"
      }
    }
  }
}
