/*
 * Describes a single GraphQL query that fetches match statistics for one match id, and converts
 * the data both ways through the Apollo runtime. A caller builds StatMatchQuery with the id. The
 * variables object exposes that id as a map and, through StatMatchVariables, as a custom ID
 * scalar, which composeRequestBody serializes together with the operation name and query text.
 * Parsing a response runs the other way: SimpleOperationResponseParser, then
 * StatMatchResponseMapper, Data.map, Stat_match.map, Fragments.map and finally
 * StatMatchStatFragment.parse. The marshaller methods walk the same nesting back out to write the
 * data again.
 */
package app.comments2

import api.graphql.CustomScalar
import app.fragments.StatMatchStatFragment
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

data class StatMatchQuery(
    val mastchId: String
) : Query<StatMatchQuery.Data, StatMatchQuery.Data, Operation.Variables> {
  /**
   * Marked transient so it is left out of Java serialization of the query. The anonymous object
   * reads mastchId from the enclosing query on every call rather than copying it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new mutable map on each call, with the single key "mastchId".
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["mastchId"] = this@StatMatchQuery.mastchId
      return result
    }

    // Writes through StatMatchVariables, so the id is sent with the ID custom scalar type instead
    // of as a plain string.
    override fun marshaller(): InputFieldMarshaller = StatMatchVariables(this@StatMatchQuery)
  }

  override fun variables(): Operation.Variables = variables

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = StatMatchResponseMapper()

  override fun wrapData(data: Data?): Data? = data

  /**
   * autoPersistQueries and withQueryDocument are passed to the composer as given; the shorter
   * overloads below fix them to false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Every parse overload ends up here. The ByteString forms wrap the bytes in a Buffer, and the
   * single-argument forms use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<StatMatchQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<StatMatchQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<StatMatchQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<StatMatchQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String {
    return "8ef019e892ddbed35950fc93a3890e6b40a2fc3241f8c920b91b29c495210571"
  }

  companion object {
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "StatMatch"
      }
    }

    /**
     * Minified once, when the companion object is initialized. The text has every fragment that
     * StatMatchStatFragment depends on, because the request carries the whole document.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query StatMatch(\$mastchId: ID!) {\n  stat_match(id: \$mastchId) {\n    __typename\n    ...StatMatchStatFragment\n  }\n}\nfragment StatMatchStatFragment on statMatch {\n  __typename\n  id\n  home {\n    __typename\n    ...StatTeamMatchStatParentFragment\n  }\n  away {\n    __typename\n    ...StatTeamMatchStatParentFragment\n  }\n}\nfragment StatTeamMatchStatParentFragment on statTeamMatch {\n  __typename\n  team {\n    __typename\n    ...StatTeamChildFragment\n  }\n  stat {\n    __typename\n    ...StatTeamMatchStatFragment\n  }\n}\nfragment StatTeamChildFragment on statTeam {\n  __typename\n  id\n  name\n  logo {\n    __typename\n    main\n  }\n  kit {\n    __typename\n    main\n  }\n  lastFive {\n    __typename\n    pointsDiff\n  }\n}\nfragment StatTeamMatchStatFragment on statTeamMatchStat {\n  __typename\n  shotsOnTarget\n  shotsOffTarget\n  cornerKicks\n  fouls\n  yellowCards\n  redCards\n  offsides\n  penaltiesMissed\n  ballPossession\n}")
  }

  data class Data(
    val stat_match: Stat_match?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(FIELDS[0], stat_match?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map binds the field's id argument to the variable named mastchId rather than
       * to a literal. The true flag allows stat_match to be null.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("stat_match", "stat_match", mapOf<String, Any>(
          "id" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "mastchId"
          )
        ), true, null)
      )

      /**
       * readObject hands back null when stat_match is absent or null, and in that case Data holds
       * null.
       */
      fun map(reader: ResponseReader): Data = reader.run {
        val stat_match = readObject<Stat_match>(FIELDS[0]) { reader ->
          Stat_match.map(reader)
        }

        return Data(
          stat_match = stat_match
        )
      }
    }
  }

  data class Stat_match(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], this@Stat_match.__typename)
        // The fragment fields are written right after __typename into the same writer, so they sit
        // at the same object level.
        this@Stat_match.fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): Stat_match = reader.run {
        // __typename must be present: the !! throws NullPointerException if the reader returns
        // null.
        val __typename = readString(FIELDS[0])!!
        // Reads the fragment from the same reader and object as __typename, not from a nested
        // field.
        val fragments = Fragments.map(reader)
        return Stat_match(__typename, fragments)
      }
    }

    data class Fragments(
      val statMatchStatFragment: StatMatchStatFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.statMatchStatFragment.marshaller())
        }
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): Fragments {
          // readFragment parses the current object as StatMatchStatFragment. The !! throws if the
          // reader returns null for it.
          val statMatchStatFragment = reader.readFragment(FIELDS[0]) { StatMatchStatFragment.parse(it) }!!
          return Fragments(statMatchStatFragment)
        }
      }
    }
  }

  /**
   * Keeps a reference to the query, so the id is read when marshal runs.
   */
  class StatMatchVariables(
    private val query: StatMatchQuery
  ) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeCustom("mastchId", CustomScalar.ID, query.mastchId)
    }
  }

  /**
   * Used through responseFieldMapper() as the entry point that turns a response reader into Data.
   */
  class StatMatchResponseMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data {
      return Data.map(reader)
    }
  }
}
