/*
 * Describes the TopTagList GraphQL query for the Apollo client: how to send it and how to turn its
 * JSON reply into immutable Kotlin objects. On the request side, the query supplies a fixed
 * operation id, a minified query document and no variables, and composeRequestBody hands these to
 * OperationRequestBodyComposer. On the response side, each parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build the Data tree top-down:
 * TagQueries, then TopTags, then the Tournament and Team lists, then the type-conditioned stat
 * fragments, then countries and pictures. Each nested class keeps a private FIELDS array that its
 * reader and its marshaller both index by position, so FIELDS, both methods and QUERY_DOCUMENT
 * must change together.
 */
package app.comments2

import api.graphql.CustomScalar
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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

/**
 * The query takes no variables and uses Data both as the parsed result and as the wrapped result
 * type.
 */
class TopTagListQuery() : Query<TopTagListQuery.Data, TopTagListQuery.Data, Operation.Variables> {
  /**
   * The returned value is the constant identifier paired with QUERY_DOCUMENT, and it is the same
   * for every instance because the query has no variables.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * With empty variables, every request for this query carries the same variables section.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * The identity mapping works because the data type and the wrapped type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser calls this mapper with a reader over the top-level data object, and Data.invoke
   * takes over the reading from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data.invoke(it)
  }

  /**
   * Passes both flags and the adapters unchanged to the composer, which decides from them whether
   * the operation id and the document text go into the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  /**
   * The other three parse overloads all end up here, so the response handling lives in one place.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<TopTagListQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  /**
   * Copies the bytes into a fresh okio Buffer so they can be read through the BufferedSource
   * overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<TopTagListQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  /**
   * Uses the default scalar adapters, which must be able to turn the ID custom scalar into a
   * String for readCustomType.
   */
  override fun parse(source: BufferedSource): Response<TopTagListQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<TopTagListQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so the body includes the full
   * document text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Returns the shared singleton from the companion rather than creating a new object on each
   * call.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Root of the response, where a null tagQueries means the server returned that field as null.
   */
  data class Data(
      val tagQueries: TagQueries?
  ) : Operation.Data {
    /**
     * Writes the same single field that invoke reads, so data that has been read and then written
     * keeps the same shape.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], if (tagQueries != null) tagQueries.marshaller() else null)
    }

    companion object {
      /**
       * The true argument marks tagQueries as nullable, which is why invoke reads it without a
       * non-null assertion.
       */
      private val FIELDS = arrayOf(
        ResponseField.forObject("tagQueries", "tagQueries", null, true, null)
      )

      /**
       * Each invoke in this file reads its fields in FIELDS order and passes a nested reader to
       * the child type's invoke for each object field.
       */
      operator fun invoke(reader: ResponseReader): Data = with(reader) {
        val tagQueries1 = readObject<TagQueries>(FIELDS[0]) {
          TagQueries.invoke(it)
        }
        Data(
          tagQueries = tagQueries1
        )
      }
    }
  }

  /**
   * tagQueries holds topTags, which may be null, while its __typename is required.
   */
  data class TagQueries(
      val __typename: String,
      val topTags: TopTags?
  ) {
    /**
     * Writes __typename first and then topTags, so FIELDS[0] and FIELDS[1] must keep this order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1], if (topTags != null) topTags.marshaller() else null)
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("topTags", "topTags", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): TagQueries = with(reader) {
        // __typename is required, so a missing or null value makes the !! throw a
        // NullPointerException and reading stops.
        val __typename1 = readString(FIELDS[0])!!
        val topTags1 = readObject<TopTags>(FIELDS[1]) {
          TopTags.invoke(it)
        }
        TagQueries(
          __typename = __typename1,
          topTags = topTags1
        )
      }
    }
  }

  /**
   * tournaments and teams are required lists whose elements are never null, and an empty JSON
   * array gives an empty Kotlin list.
   */
  data class TopTags(
      val __typename: String,
      val tournaments: List<Tournament>,
      val teams: List<Team>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // Each element is written with its own marshaller, and the value?. guard only matters if the
      // writer passes a null list.
      writer.writeList(FIELDS[1], tournaments) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeList(FIELDS[2], teams) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("tournaments", "tournaments", null, false, null),
        ResponseField.forList("teams", "teams", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): TopTags = with(reader) {
        val __typename1 = readString(FIELDS[0])!!
        // For example, "tournaments": null makes readList return null so the !! throws, [{...},
        // null] makes the map throw on the second item, and [] passes through as an empty list.
        val tournaments1 = readList<Tournament>(FIELDS[1]) {
          it.readObject {
            Tournament.invoke(it)
          }
        }!!.map { it!! }
        // Follows the same rules as tournaments, reading each element with Team.invoke.
        val teams1 = readList<Team>(FIELDS[2]) {
          it.readObject {
            Team.invoke(it)
          }
        }!!.map { it!! }
        TopTags(
          __typename = __typename1,
          tournaments = tournaments1,
          teams = teams1
        )
      }
    }
  }

  /**
   * One tournament entry, whose required id comes from the ID custom scalar and whose statObject
   * may be null.
   */
  data class Tournament(
      val __typename: String,
      val id: String,
      val title: String,
      val statObject: StatObject?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // The cast is needed because FIELDS is typed as plain ResponseField, and writeCustom needs
      // the CustomTypeField built by forCustomType.
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(FIELDS[2], title)
      writer.writeObject(FIELDS[3], if (statObject != null) statObject.marshaller() else null)
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forObject("statObject", "statObject", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Tournament = with(reader) {
        val __typename1 = readString(FIELDS[0])!!
        // The scalar adapter registered for CustomScalar.ID converts the raw value into a String,
        // and the !! rejects a null id.
        val id1 = readCustomType<String>(FIELDS[1] as
            ResponseField.CustomTypeField)!!
        val title1 = readString(FIELDS[2])!!
        // A null statObject stays null, and otherwise the nested reader goes to StatObject.invoke.
        val statObject1 = readObject<StatObject>(FIELDS[3]) {
          TopTagListQuery.StatObject.invoke(it)
        }
        Tournament(
          __typename = __typename1,
          id = id1,
          title = title1,
          statObject = statObject1
        )
      }
    }
  }

  /**
   * Same fields as Tournament, but its statObject is a StatObject1 so that the team branch gets
   * its own fragment type.
   */
  data class Team(
      val __typename: String,
      val id: String,
      val title: String,
      val statObject: StatObject1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(FIELDS[2], title)
      // Passes null for a missing statObject, which matches the nullable true flag in FIELDS[3].
      writer.writeObject(FIELDS[3], if (statObject != null) statObject.marshaller() else null)
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forObject("statObject", "statObject", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Team = with(reader) {
        val __typename1 = readString(FIELDS[0])!!
        val id1 = readCustomType<String>(FIELDS[1] as
            ResponseField.CustomTypeField)!!
        val title1 = readString(FIELDS[2])!!
        val statObject1 = readObject<StatObject1>(FIELDS[3]) {
          TopTagListQuery.StatObject1.invoke(it)
        }
        Team(
          __typename = __typename1,
          id = id1,
          title = title1,
          statObject = statObject1
        )
      }
    }
  }

  /**
   * Wraps the tournament's statObject so that its __typename is always present and the
   * statTournament fields are present only through asStatTournament.
   */
  data class StatObject(
      val __typename: String,
      val asStatTournament: AsStatTournament?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // Passes null when asStatTournament is absent, so only __typename is written in that case.
      writer.writeFragment(asStatTournament?.marshaller())
    }

    companion object {
      /**
       * FIELDS[1] is not a separate JSON key: it carries the statTournament type condition that
       * readFragment checks against this object's __typename.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment(
          "__typename",
          "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("statTournament")))
        )
      )

      operator fun invoke(reader: ResponseReader): StatObject = with(reader) {
        val __typename1 = readString(FIELDS[0])!!
        // Only filled when the object is a statTournament
        val asStatTournament1 = readFragment<AsStatTournament>(FIELDS[1]) { reader ->
          AsStatTournament.invoke(reader)
        }
        StatObject(
          __typename = __typename1,
          asStatTournament = asStatTournament1
        )
      }
    }
  }

  /**
   * Fields selected inside the statTournament fragment, where country may be null but id and name
   * are required.
   */
  data class AsStatTournament(
      val __typename: String,
      val id: String,
      val name: String,
      val country: Country?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(FIELDS[2], name)
      // A null country is written as null, unlike in AsStatTeam, where country is required.
      writer.writeObject(FIELDS[3], if (country != null) country.marshaller() else null)
    }

    companion object {
      /**
       * The country entry has no arguments, and its PNG picture arguments are declared on the
       * nested Country type instead.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forObject("country", "country", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsStatTournament = with(reader) {
        val __typename1 = readString(FIELDS[0])!!
        val id1 = readCustomType<String>(FIELDS[1] as
            ResponseField.CustomTypeField)!!
        val name1 = readString(FIELDS[2])!!
        val country1 = readObject<Country>(FIELDS[3]) {
          TopTagListQuery.Country.invoke(it)
        }
        AsStatTournament(
          __typename = __typename1,
          id = id1,
          name = name1,
          country = country1
        )
      }
    }
  }

  /**
   * Team-side counterpart of StatObject, gated on the statTeam type instead of statTournament.
   */
  data class StatObject1(
      val __typename: String,
      val asStatTeam: AsStatTeam?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // When asStatTeam is null, only __typename is written.
      writer.writeFragment(asStatTeam?.marshaller())
    }

    companion object {
      /**
       * The typeCondition string must match the type name in the ... on statTeam fragment of
       * QUERY_DOCUMENT.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment(
          "__typename",
          "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("statTeam")))
        )
      )

      operator fun invoke(reader: ResponseReader): StatObject1 = with(reader) {
        val __typename1 = readString(FIELDS[0])!!
        // Only filled when the object is a statTeam
        val asStatTeam1 = readFragment<AsStatTeam>(FIELDS[1]) { reader ->
          AsStatTeam.invoke(reader)
        }
        StatObject1(
          __typename = __typename1,
          asStatTeam = asStatTeam1
        )
      }
    }
  }

  /**
   * Unlike the tournament branch, the team fragment requires both picture and country, and this
   * country carries only a name.
   */
  data class AsStatTeam(
      val __typename: String,
      val id: String,
      val name: String,
      val picture: Picture1,
      val country: Country1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(FIELDS[2], name)
      // The non-null types for picture and country allow these calls without null checks.
      writer.writeObject(FIELDS[3], picture.marshaller())
      writer.writeObject(FIELDS[4], country.marshaller())
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forObject("picture", "picture", mapOf<String, Any>(
            "productType" to "TRIBUNA",
            "format" to "KIT"
        ), false, null),
        ResponseField.forObject("country", "country", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AsStatTeam = with(reader) {
        val __typename1 = readString(FIELDS[0])!!
        val id1 = readCustomType<String>(FIELDS[1] as
            ResponseField.CustomTypeField)!!
        val name1 = readString(FIELDS[2])!!
        // A null picture or country in a statTeam object makes the !! throw, which fails the whole
        // read.
        val picture1 = readObject<Picture1>(FIELDS[3]) {
          TopTagListQuery.Picture1.invoke(it)
        }!!
        val country1 = readObject<Country1>(FIELDS[4]) {
          TopTagListQuery.Country1.invoke(it)
        }!!
        AsStatTeam(
          __typename = __typename1,
          id = id1,
          name = name1,
          picture = picture1,
          country = country1
        )
      }
    }
  }

  /**
   * The country picture in the tournament branch, which has the same shape as Picture1 but is a
   * separate type.
   */
  data class Picture(
      val __typename: String,
      val main: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], main)
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("main", "main", null, false, null)
      )

      /**
       * Both fields are required, so a null main throws in the same way as a null __typename.
       */
      operator fun invoke(reader: ResponseReader): Picture = with(reader) {
        val __typename1 = readString(FIELDS[0])!!
        val main1 = readString(FIELDS[1])!!
        Picture(
          __typename = __typename1,
          main = main1
        )
      }
    }
  }

  /**
   * Country of a statTournament, carrying only a required picture requested with the PNG format
   * argument.
   */
  data class Country(
      val __typename: String,
      val picture: Picture
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1], picture.marshaller())
    }

    companion object {
      /**
       * The argument map must agree with the picture(...) arguments under the tournament country
       * in QUERY_DOCUMENT.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("picture", "picture", mapOf<String, Any>(
            "productType" to "TRIBUNA",
            "format" to "PNG"
        ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Country = with(reader) {
        val __typename1 = readString(FIELDS[0])!!
        // The picture is required here, so a null value throws even though the surrounding country
        // may itself be null.
        val picture1 = readObject<Picture>(FIELDS[1]) {
          TopTagListQuery.Picture.invoke(it)
        }!!
        Country(
          __typename = __typename1,
          picture = picture1
        )
      }
    }
  }

  /**
   * Kit picture of a statTeam, with the same fields as Picture but fetched with the KIT format.
   */
  data class Picture1(
      val __typename: String,
      val main: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], main)
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("main", "main", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Picture1 = with(reader) {
        val __typename1 = readString(FIELDS[0])!!
        val main1 = readString(FIELDS[1])!!
        Picture1(
          __typename = __typename1,
          main = main1
        )
      }
    }
  }

  /**
   * Country of a statTeam, with only a required name and no picture.
   */
  data class Country1(
      val __typename: String,
      val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], name)
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Country1 = with(reader) {
        val __typename1 = readString(FIELDS[0])!!
        val name1 = readString(FIELDS[1])!!
        Country1(
          __typename = __typename1,
          name = name1
        )
      }
    }
  }

  companion object {
    /**
     * An opaque constant returned by operationId, and it has to stay paired with the document text
     * below.
     */
    const val OPERATION_ID: String =
        "ee4e9c40aba0ad2dbb30e31409ece2cf2770c3d1ad4952df0e5a6686d5ce1d3b"

    /**
     * trimMargin removes the leading bar prefixes, and the minifier then shrinks the text that is
     * sent, while each selection's field order matches the FIELDS arrays above.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query TopTagList {
        |  tagQueries {
        |    __typename
        |    topTags {
        |      __typename
        |      tournaments {
        |        __typename
        |        id
        |        title
        |        statObject {
        |          __typename
        |          ... on statTournament {
        |            id
        |            name
        |            country {
        |              __typename
        |              picture(productType: TRIBUNA, format: PNG) {
        |                __typename
        |                main
        |              }
        |            }
        |          }
        |        }
        |      }
        |      teams {
        |        __typename
        |        id
        |        title
        |        statObject {
        |          __typename
        |          ... on statTeam {
        |            id
        |            name
        |            picture(productType: TRIBUNA, format: KIT) {
        |              __typename
        |              main
        |            }
        |            country {
        |              __typename
        |              name
        |            }
        |          }
        |        }
        |      }
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * A single shared OperationName whose name matches the query name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "TopTagList"
    }
  }
}
