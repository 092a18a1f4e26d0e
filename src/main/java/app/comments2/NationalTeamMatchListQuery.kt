/*
 * Describes one GraphQL query that fetches a team's current-season matches within a tournament,
 * with its variables, request-body composition and response parsing. A caller builds it from a
 * tournament ID, a team ID and a link type, and those values become the operation variables sent
 * alongside the minified query text. Parsing runs from raw bytes through
 * SimpleOperationResponseParser into responseFieldMapper, which walks Data, Stat_tournament,
 * CurrentSeason and Match in turn, each reading its own fields array by index. The marshaller
 * methods reverse that walk, writing each nested object back through a ResponseWriter.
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
import app.fragments.StatMatchFragment
import api.graphql.CustomScalar
import api.graphql.WidgetType
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource

/**
 * Equality, hashing and toString of this data class cover only the three constructor values, and
 * the body-level variables object is left out.
 */
data class NationalTeamMatchListQuery(
        val tournamentId: String,
        val teamId: String,
        val linkType: WidgetType
) : Query<NationalTeamMatchListQuery.Data, NationalTeamMatchListQuery.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization skips this anonymous object, which reads the outer
   * constructor values whenever valueMap or marshal is called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Holds linkType as the WidgetType object itself, whereas the marshaller below sends only its
    // rawValue string.
    override fun valueMap(): Map<String, Any> = mapOf(
        "tournamentId" to tournamentId,
        "teamId" to teamId,
        "linkType" to linkType
    )

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Both IDs go through the custom ID scalar type rather than being written as plain
        // strings.
        writer.writeCustom("tournamentId", CustomScalar.ID, tournamentId)
        writer.writeCustom("teamId", CustomScalar.ID, teamId)
        writer.writeString("linkType", linkType.rawValue)
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Main parse path: the other three overloads funnel here, converting a ByteString into a Buffer
   * and supplying ScalarTypeAdapters.DEFAULT when none is passed.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<NationalTeamMatchListQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<NationalTeamMatchListQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<NationalTeamMatchListQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<NationalTeamMatchListQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * Without explicit flags, the body is built with automatic persisted queries off and the full
   * query document included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = operationName

  override fun queryDocument(): String = document

  /**
   * Data is both the raw and the wrapped type, so the parsed value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Entry point for response parsing: the parser hands the root reader here, and Data.invoke
   * builds the whole result tree from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * A constant identifier returned as is; nothing in this class derives it from the document at
   * runtime.
   */
  override fun operationId(): String = "3bff932df96acddfd441f5b1b0fcd3834a4c9ad65e29a0df820a8e71eca8df27"

  /**
   * Both shorter overloads delegate to the composer with fixed flags, while this one lets the
   * caller choose them.
   */
  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the result; stat_tournament is nullable, so a missing tournament yields Data with a
   * null field rather than a failure.
   */
  data class Data(
      val stat_tournament: Stat_tournament?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null stat_tournament passes a null marshaller, so the field is written as null.
        writer.writeObject(fields[0], stat_tournament?.marshaller())
      }
    }

    companion object {
      /**
       * The id argument is a reference to the tournamentId variable, not a literal, so its value
       * comes from the operation variables when arguments are resolved.
       */
      private val fields = arrayOf<ResponseField>(
          ResponseField.forObject("stat_tournament", "stat_tournament", mapOf(
          "id" to mapOf(
              "kind" to "Variable",
              "variableName" to "tournamentId"
          )
      ), true, null)
      )

      /**
       * readObject calls the nested factory only when the field holds an object, handing it a
       * reader scoped to that object.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          stat_tournament = reader.readObject<Stat_tournament>(fields[0]) { reader2 -> Stat_tournament.invoke(reader2) }
      )
    }
  }

  /**
   * A non-null __typename plus an optional currentSeason; marshal and invoke both address them by
   * their index in the fields array.
   */
  data class Stat_tournament(
      val __typename: String,
      val currentSeason: CurrentSeason?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(fields[0], __typename)
        writer.writeObject(fields[1], currentSeason?.marshaller())
      }
    }

    companion object {
      private val fields = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("currentSeason", "currentSeason", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Stat_tournament {
        // The !! turns an absent __typename into a NullPointerException, matching its non-optional
        // declaration (the false flag) in fields.
        val typename = reader.readString(fields[0])!!
        val currentSeason = reader.readObject<CurrentSeason>(fields[1]) { reader2 -> CurrentSeason.invoke(reader2) }

        return Stat_tournament(
            __typename = typename,
            currentSeason = currentSeason
        )
      }
    }
  }

  /**
   * matches allows both a null list and null entries inside it, hence the nested nullability.
   */
  data class CurrentSeason(
      val __typename: String,
      val matches: List<Match?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(fields[0], __typename)
        // Each entry's marshaller is written in order; a null entry passes a null marshaller, and
        // a null list skips the loop.
        writer.writeList(fields[1], matches) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * As with the tournament argument, idTeam refers to the teamId variable, so this field's
       * arguments carry the team passed to the constructor.
       */
      private val fields = arrayOf<ResponseField>(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("matches", "matches", mapOf(
          "idTeam" to mapOf(
              "kind" to "Variable",
              "variableName" to "teamId"
          )
      ), true, null)
      )

      operator fun invoke(reader: ResponseReader): CurrentSeason {
        val typename = reader.readString(fields[0])!!
        // Each list item is read as an object and mapped by Match.invoke, while items that are
        // null stay null in the list.
        val matches = reader.readList<Match>(fields[1]) { reader2 ->
          reader2.readObject { reader3 -> Match.invoke(reader3) }
        }

        return CurrentSeason(
            __typename = typename,
            matches = matches
        )
      }
    }
  }

  /**
   * A match carries its own __typename and wraps StatMatchFragment data, which holds the actual
   * match fields.
   */
  data class Match(
      val __typename: String,
      val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(fields[0], __typename)
        // Fragment fields are written into the same writer as __typename, not under a separate
        // key, mirroring how Fragments.invoke reads from the same reader.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
        val statMatchFragment: StatMatchFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Writing is delegated to StatMatchFragment's own marshaller, so that fragment's code
          // decides what gets written.
          writer.writeFragment(statMatchFragment.marshaller())
        }
      }

      companion object {
        /**
         * A single fragment field keyed on __typename with no conditions, which readFragment uses
         * to read the fragment from the current object.
         */
        private val fields = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // StatMatchFragment.FACTORY maps the fragment from the same object, and the !! makes
          // parsing throw if the reader returns no fragment.
          val statMatchFragment = reader.readFragment<StatMatchFragment>(fields[0]) { reader2 -> StatMatchFragment.FACTORY.map(reader2) }!!

          return Fragments(
              statMatchFragment = statMatchFragment
          )
        }
      }
    }

    companion object {
      private val fields = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename through the first entry only, then passes the same reader to Fragments so
       * the fragment sees the match object's fields directly.
       */
      operator fun invoke(reader: ResponseReader): Match {
        val typename = reader.readString(fields[0])!!
        val fragments = Fragments.invoke(reader)

        return Match(
            __typename = typename,
            fragments = fragments
        )
      }
    }
  }

  companion object {
    /**
     * Carries the same name as the query declared in the document text.
     */
    private val operationName: OperationName = object : OperationName {
      override fun name(): String = "NationalTeamMatchList"
    }

    /**
     * Minified once when the companion loads, so the readable multi-line text is kept in source
     * while requests carry the whitespace-collapsed form. The linkType variable is used only in
     * BettingBookmakerFragment's url argument, and every fragment named by a spread is defined
     * within this same string.
     */
    private val document: String = QueryDocumentMinifier.minify(
        "query NationalTeamMatchList(\$tournamentId: ID!, \$teamId: ID!, \$linkType: BookmakerLinkType!) {\n"
        + "  stat_tournament(id: \$tournamentId) {\n"
        + "    __typename\n"
        + "    currentSeason {\n"
        + "      __typename\n"
        + "      matches(idTeam: \$teamId) {\n"
        + "        __typename\n"
        + "        ...StatMatchFragment\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment StatMatchFragment on statMatch {\n"
        + "  __typename\n"
        + "  id\n"
        + "  status\n"
        + "  currentMinute\n"
        + "  scheduledAtStamp\n"
        + "  home {\n"
        + "    __typename\n"
        + "    ...StatTeamMatchFragment\n"
        + "  }\n"
        + "  away {\n"
        + "    __typename\n"
        + "    ...StatTeamMatchFragment\n"
        + "  }\n"
        + "  season {\n"
        + "    __typename\n"
        + "    ...StatSeasonChildFragment\n"
        + "  }\n"
        + "  bettingOdds {\n"
        + "    __typename\n"
        + "    ...BettingMatchOddsEntryFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment StatTeamMatchFragment on statTeamMatch {\n"
        + "  __typename\n"
        + "  team {\n"
        + "    __typename\n"
        + "    ...StatTeamChildFragment\n"
        + "  }\n"
        + "  score\n"
        + "  penaltyScore\n"
        + "}\n"
        + "fragment StatTeamChildFragment on statTeam {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  logo {\n"
        + "    __typename\n"
        + "    main\n"
        + "  }\n"
        + "  kit {\n"
        + "    __typename\n"
        + "    main\n"
        + "  }\n"
        + "  lastFive {\n"
        + "    __typename\n"
        + "    pointsDiff\n"
        + "  }\n"
        + "}\n"
        + "fragment StatSeasonChildFragment on statSeason {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  tournament {\n"
        + "    __typename\n"
        + "    ...TournamentSeasonMatchFramgnet\n"
        + "  }\n"
        + "}\n"
        + "fragment TournamentSeasonMatchFramgnet on statTournament {\n"
        + "  __typename\n"
        + "  name\n"
        + "  country {\n"
        + "    __typename\n"
        + "    picture(productType: TRIBUNA, format: PNG) {\n"
        + "      __typename\n"
        + "      main\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment BettingMatchOddsEntryFragment on BettingMatchOddsEntry {\n"
        + "  __typename\n"
        + "  hxa {\n"
        + "    __typename\n"
        + "    ...BettingMatchOdsHXAFramgent\n"
        + "  }\n"
        + "  bookmaker {\n"
        + "    __typename\n"
        + "    ...BettingBookmakerFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment BettingMatchOdsHXAFramgent on BettingMatchOddsHXA {\n"
        + "  __typename\n"
        + "  h\n"
        + "  x\n"
        + "  a\n"
        + "}\n"
        + "fragment BettingBookmakerFragment on BettingBookmaker {\n"
        + "  __typename\n"
        + "  id\n"
        + "  matchWidget {\n"
        + "    __typename\n"
        + "    logo {\n"
        + "      __typename\n"
        + "      url\n"
        + "      width\n"
        + "      height\n"
        + "    }\n"
        + "    url(linkType: \$linkType)\n"
        + "    bonusButton\n"
        + "    bonusButtonText\n"
        + "    bonusNoOddsText\n"
        + "    primaryColor\n"
        + "    secondaryColor\n"
        + "  }\n"
        + "}"
    )
  }
}
