/*
 * Defines an Apollo GraphQL query that loads stat seasons by a list of ids, together with their
 * matches, optionally filtered by a team and with bookmaker links of a given type. The constructor
 * values become request variables twice: as a plain map in valueMap and as typed writes in
 * VariablesMarshaller. Responses go through SimpleOperationResponseParser, which calls
 * responseFieldMapper. That builds Data, each Stat_season and its Fragments, which hands the
 * season fields to StatSeasonParentFragment.map. The marshaller methods do the reverse and write
 * parsed objects back to a ResponseFieldMarshaller writer.
 */
package app.comments2

import app.fragments.StatSeasonParentFragment
import api.graphql.CustomScalar
import api.graphql.WidgetType
import com.apollographql.apollo.api.Input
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

/**
 * The three constructor values are the only inputs, and data-class equality covers exactly these
 * three, so two queries with equal variables compare equal.
 */
data class StatSeasonMatchListQuery(
    val statSeasonIds: List<String>,
    val teamId: Input<String>,
    val linkType: WidgetType
) : Query<StatSeasonMatchListQuery.Data, StatSeasonMatchListQuery.Data, Operation.Variables> {

  /**
   * The variables object is marked transient, so Java serialization skips it. The object captures
   * the enclosing query and reads its properties lazily each time valueMap or marshaller is
   * called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["statSeasonIds"] = statSeasonIds
      // Input distinguishes absent from explicitly null. Input.absent() leaves the teamId key out
      // entirely, while a defined Input whose value is null puts "teamId" to null into the map.
      if (teamId.defined) {
        result["teamId"] = teamId.value
      }

      // The map holds the enum instance itself, whereas VariablesMarshaller sends its rawValue
      // string.
      result["linkType"] = linkType

      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return VariablesMarshaller(this@StatSeasonMatchListQuery)
    }

  }

  /**
   * A fixed identifier string returned as the operation id. It is paired with QUERY_DOCUMENT, so
   * the two describe the same operation.
   */
  override fun operationId(): String = "94fe4345afc0e20529e656e93292f83a4b2f86e8be42750c0ca043a83c30d821"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * The other three parse overloads funnel into this one, and both ByteString variants first copy
   * the bytes into a Buffer. Without explicit adapters, ScalarTypeAdapters.DEFAULT is used.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<StatSeasonMatchListQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<StatSeasonMatchListQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<StatSeasonMatchListQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<StatSeasonMatchListQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * Passing false and true means the body is composed without automatic persisted-query mode and
   * with the full query document included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The query declares the same Data type for its data and its wrapped form, so wrapping returns
   * the value unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

  private class VariablesMarshaller(
      private val query: StatSeasonMatchListQuery
  ) : InputFieldMarshaller {
    /**
     * Ids are written as a list of strings, one item per element, so an empty statSeasonIds list
     * still produces an empty list variable.
     */
    override fun marshal(writer: InputFieldWriter) {
      writer.writeList("statSeasonIds") { listItemWriter: InputFieldWriter.ListItemWriter ->
          query.statSeasonIds.forEach { listItemWriter.writeString(it) }
        }

      // The same defined check as in valueMap applies here, and the value is written with the
      // CustomScalar.ID adapter, matching the ID type declared in the document.
      if (query.teamId.defined) {
        writer.writeCustom("teamId", CustomScalar.ID, query.teamId.value)
      }

      writer.writeString("linkType", query.linkType.rawValue)
    }
  }

  data class Data(
      val stat_season: List<Stat_season?>?
  ) : Operation.Data {
    /**
     * When stat_season is null, the writer receives null for the list. A null element produces
     * writeObject(null) for that position.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeList(Data.SELECTIONS[0], stat_season) { list, listItemWriter ->
            list?.forEach { it ->
              listItemWriter.writeObject(it?.marshaller())
            }
          }
        }

    companion object {
      /**
       * The "id" argument of the stat_season field is bound to the statSeasonIds variable, not a
       * literal. The true flag marks the field as nullable.
       */
      private val SELECTIONS: Array<ResponseField> = arrayOf(
          ResponseField.forList("stat_season", "stat_season", mapOf<String, Any>(
            "id" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "statSeasonIds"
            )
          ), true, null)
      )

      /**
       * Each list item is read as an object and mapped through the Stat_season companion invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          stat_season = reader.readList<Stat_season>(SELECTIONS[0]) { reader -> reader.readObject<Stat_season> { objectReader ->
          Stat_season(objectReader)
          }
          }
      )
    }
  }

  data class Stat_season(
      val __typename: String,
      val fragments: Stat_season.Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Stat_season.SELECTIONS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Only index 0 is used, both for reading __typename and for writing it back.
       */
      private val SELECTIONS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The !! throws a NullPointerException when __typename is missing. Fragments is then read
       * from the same reader, so the fragment sees the same season object.
       */
      operator fun invoke(reader: ResponseReader): Stat_season = Stat_season(
          __typename = reader.readString(SELECTIONS[0])!!,
          fragments = Stat_season.Fragments(reader)
      )
    }

    data class Fragments(
        val statSeasonParentFragment: StatSeasonParentFragment
    ) {
      /**
       * writeFragment merges the fragment's fields into the current object rather than nesting
       * them under a new key.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        statSeasonParentFragment.marshaller().let  {
          it -> writer.writeFragment(it)
        }
      }

      companion object {
        /**
         * The fragment selection carries no type conditions (null), so it is read for every season
         * object.
         */
        private val SELECTIONS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * If readFragment returns null, the !! throws a NullPointerException, so every season must
         * yield a StatSeasonParentFragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            statSeasonParentFragment = reader.readFragment<StatSeasonParentFragment>(SELECTIONS[0]) { reader ->
              StatSeasonParentFragment.map(reader)
            }!!
        )
      }
    }
  }

  companion object {
    /**
     * The document is minified once, when the companion is initialized. $teamId is passed to
     * matches(idTeam:) and $linkType to matchWidget.url(linkType:). Fragment names must stay as
     * spelled here, because the spreads refer to them by those exact names.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query StatSeasonMatchList(\$statSeasonIds: [String!]!, \$teamId: ID, \$linkType: BookmakerLinkType!) {\n  stat_season(id: \$statSeasonIds) {\n    __typename\n    ...StatSeasonParentFragment\n  }\n}\nfragment StatSeasonParentFragment on statSeason {\n  __typename\n  id\n  matches(idTeam: \$teamId) {\n    __typename\n    ...StatMatchFragment\n  }\n}\nfragment StatMatchFragment on statMatch {\n  __typename\n  id\n  status\n  currentMinute\n  scheduledAtStamp\n  home {\n    __typename\n    ...StatTeamMatchFragment\n  }\n  away {\n    __typename\n    ...StatTeamMatchFragment\n  }\n  season {\n    __typename\n    ...StatSeasonChildFragment\n  }\n  bettingOdds {\n    __typename\n    ...BettingMatchOddsEntryFragment\n  }\n}\nfragment StatTeamMatchFragment on statTeamMatch {\n  __typename\n  team {\n    __typename\n    ...StatTeamChildFragment\n  }\n  score\n  penaltyScore\n}\nfragment StatTeamChildFragment on statTeam {\n  __typename\n  id\n  name\n  logo {\n    __typename\n    main\n  }\n  kit {\n    __typename\n    main\n  }\n  lastFive {\n    __typename\n    pointsDiff\n  }\n}\nfragment StatSeasonChildFragment on statSeason {\n  __typename\n  id\n  name\n  tournament {\n    __typename\n    ...TournamentSeasonMatchFramgnet\n  }\n}\nfragment TournamentSeasonMatchFramgnet on statTournament {\n  __typename\n  name\n  country {\n    __typename\n    picture(productType: TRIBUNA, format: PNG) {\n      __typename\n      main\n    }\n  }\n}\nfragment BettingMatchOddsEntryFragment on BettingMatchOddsEntry {\n  __typename\n  hxa {\n    __typename\n    ...BettingMatchOdsHXAFramgent\n  }\n  bookmaker {\n    __typename\n    ...BettingBookmakerFragment\n  }\n}\nfragment BettingMatchOdsHXAFramgent on BettingMatchOddsHXA {\n  __typename\n  h\n  x\n  a\n}\nfragment BettingBookmakerFragment on BettingBookmaker {\n  __typename\n  id\n  matchWidget {\n    __typename\n    logo {\n      __typename\n      url\n      width\n      height\n    }\n    url(linkType: \$linkType)\n    bonusButton\n    bonusButtonText\n    bonusNoOddsText\n    primaryColor\n    secondaryColor\n  }\n}")

    /**
     * The returned name must match the operation name inside QUERY_DOCUMENT, StatSeasonMatchList.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "StatSeasonMatchList"
    }
  }
}
