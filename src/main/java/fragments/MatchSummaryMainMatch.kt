/*
 * Converts one match summary fragment from an Apollo response into a Kotlin object and back. The
 * companion's invoke reads each field through a ResponseReader in RESPONSE_FIELDS order. It builds
 * the nested Venue and Referee objects itself and hands the other nested objects to the
 * MatchEvents types' own invoke functions. marshaller writes the same fields back through a
 * ResponseFieldMarshaller using the same indices. RESPONSE_FIELDS is the contract shared by both
 * directions, so each entry's position, response name and optional flag must agree with the
 * constructor order and with FRAGMENT_DEFINITION.
 */
package fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import api.graphql.CustomScalar
import app.fragments.MatchEvents.Away as TeamStatRef
import app.fragments.MatchEvents.BelneMex
import app.fragments.MatchEvents.BettingOdd
import app.fragments.MatchEvents.HomeFragment
import app.fragments.MatchEvents.LastMatches
import app.fragments.MatchEvents.Season
import app.fragments.MatchEvents.TimelineEvent
import app.fragments.MatchEvents.TotalStat
import app.fragments.MatchEvents.TournamentRound

/**
 * The fields the fragment marks non-optional (__typename, id, status, currentMinute, season and
 * scheduledAtStamp) are non-null here. Every other field may be null, and so may the elements of
 * referees, events and tourMatches. bettingOdds may be null as a whole, but its elements may not.
 */
data class MatchSummaryMainMatch(
  val __typename: String,
  val id: String,
  val status: String,
  val currentMinute: String,
  val venue: Venue?,
  val referees: List<Referee?>?,
  val season: Season,
  val totalStat: TotalStat?,
  val lastMatches: LastMatches?,
  val scheduledAtStamp: Int,
  val events: List<TimelineEvent?>?,
  val home: HomeFragment?,
  val away: TeamStatRef?,
  val tournamentRound: TournamentRound?,
  val tourMatches: List<BelneMex?>?,
  val bettingOdds: List<BettingOdd>?
) {
  /**
   * Builds a writer callback instead of writing at once; the returned marshaller runs later
   * against a writer. It writes each property under the RESPONSE_FIELDS entry with the same index
   * that invoke reads it from. Nullable children pass null instead of a marshaller through the
   * safe call.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because the array is typed as plain ResponseField, while writeCustom
      // takes a custom type field. Entry 1 was built with forCustomType, so the cast holds only
      // while the array order stays unchanged.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], status)
      writer.writeString(RESPONSE_FIELDS[3], currentMinute)
      writer.writeObject(RESPONSE_FIELDS[4], venue?.marshaller())
      // The list writer receives the referees list itself and writes one item per element, null
      // ones included, so a list of [Referee, null] writes two entries with the second one null.
      writer.writeList(RESPONSE_FIELDS[5], referees) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      // season is non-null, so its marshaller is called directly without a safe call.
      writer.writeObject(RESPONSE_FIELDS[6], season.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], totalStat?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[8], lastMatches?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[9], scheduledAtStamp)
      writer.writeList(RESPONSE_FIELDS[10], events) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[11], home?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], away?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[13], tournamentRound?.marshaller())
      writer.writeList(RESPONSE_FIELDS[14], tourMatches) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      // Unlike the other lists, these elements are non-null because invoke rejects null entries,
      // so value.marshaller() needs no safe call.
      writer.writeList(RESPONSE_FIELDS[15], bettingOdds) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }
  }

  companion object {
    /**
     * Both totalStat and lastMatches read the schema field versus under different response names:
     * the first passes the argument last = "10000" and the second passes none, which matches the
     * two aliases in FRAGMENT_DEFINITION. The events entry's argument is a variable reference
     * named events, resolved from the operation's variables rather than fixed here. The fourth
     * parameter of each entry is the optional flag, which invoke mirrors by leaving out or
     * applying !!.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
        ResponseField.forString("status", "status", null, false, null),
        ResponseField.forString("currentMinute", "currentMinute", null, false, null),
        ResponseField.forObject("venue", "venue", null, true, null),
        ResponseField.forList("referees", "referees", null, true, null),
        ResponseField.forObject("season", "season", null, false, null),
        ResponseField.forObject("totalStat", "versus", mapOf<String, Any>("last" to "10000"), true,
        null), ResponseField.forObject("lastMatches", "versus", null, true, null),
        ResponseField.forInt("scheduledAtStamp", "scheduledAtStamp", null, false, null),
        ResponseField.forList("events", "events", mapOf<String, Any>("radarType" to mapOf("kind" to
        "Variable", "variableName" to "events")), true, null), ResponseField.forObject("home",
        "home", null, true, null), ResponseField.forObject("away", "away", null, true, null),
        ResponseField.forObject("tournamentRound", "tournamentRound", null, true, null),
        ResponseField.forList("tourMatches", "tourMatches", null, true, null),
        ResponseField.forList("bettingOdds", "bettingOdds", null, true, null)
      )

    /**
     * Holds the selection text that the RESPONSE_FIELDS entries describe, with the same top-level
     * fields in the same order. The dollar sign before events is escaped so that Kotlin keeps it
     * as a GraphQL variable instead of treating it as string interpolation.
     * StatTeamMatchSummaryFragment, StatPlayerFragment and BettingMatchOddsEntryFragment appear in
     * this string only as named spreads.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment MatchSummaryMainMatch on statMatch {\n  __typename\n  id\n  status\n  currentMinute\n  venue {\n    __typename\n    name\n  }\n  referees {\n    __typename\n    name\n    type\n  }\n  season {\n    __typename\n    tournament {\n      __typename\n      id\n      name\n    }\n  }\n  totalStat:versus(last: 10000) {\n    __typename\n    stat {\n      __typename\n      matches\n      win\n      draw\n      loss\n    }\n  }\n  lastMatches:versus {\n    __typename\n    matches {\n      __typename\n      home {\n        __typename\n        ...StatTeamMatchSummaryFragment\n      }\n      away {\n        __typename\n        ...StatTeamMatchSummaryFragment\n      }\n      season {\n        __typename\n        tournament {\n          __typename\n          name\n        }\n      }\n    }\n  }\n  scheduledAtStamp\n  events(radarType: \$events) {\n    __typename\n    id\n    type\n    unix_time\n    value {\n      __typename\n      ... on statPenaltyShootout {\n        team\n        status\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statScoreChange {\n        period\n        matchTime\n        team\n        goalScorer {\n          __typename\n          ...StatPlayerFragment\n        }\n        assist {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statYellowCard {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statRedCard {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statYellowRedCard {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statSubstitution {\n        matchTime\n        team\n        playerIn {\n          __typename\n          ...StatPlayerFragment\n        }\n        playerOut {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statBreakStart {\n        time\n        period\n        periodType\n        homeScore\n        awayScore\n      }\n      ... on statCornerKick {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statInjury {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statInjuryReturn {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statMatchEnded {\n        time\n      }\n      ... on statOffside {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statPeriodStart {\n        period\n        periodType\n      }\n      ... on statShotOnTarget {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statShotOffTarget {\n        matchTime\n        team\n        player {\n          __typename\n          ...StatPlayerFragment\n        }\n      }\n      ... on statVideoAssistantReferee {\n        matchTime\n      }\n    }\n  }\n  home {\n    __typename\n    ...StatTeamMatchSummaryFragment\n  }\n  away {\n    __typename\n    ...StatTeamMatchSummaryFragment\n  }\n  tournamentRound {\n    __typename\n    number\n  }\n  tourMatches {\n    __typename\n    id\n    status\n    scheduledAtStamp\n    home {\n      __typename\n      ...StatTeamMatchSummaryFragment\n    }\n    away {\n      __typename\n      ...StatTeamMatchSummaryFragment\n    }\n  }\n  bettingOdds {\n    __typename\n    ...BettingMatchOddsEntryFragment\n  }\n}"

    /**
     * Reads the fields in RESPONSE_FIELDS order and passes them by position to the constructor, so
     * the constructor parameters, array entries and reads must stay aligned. Each !! turns a null
     * in a non-optional field into a NullPointerException rather than a half-built object. Lists
     * are read with a per-item reader that reads one object for each element.
     */
    operator fun invoke(reader: ResponseReader): MatchSummaryMainMatch = reader.run {
      // away is read with TeamStatRef, which is the MatchEvents.Away type imported under that
      // name. For bettingOdds, the trailing map with !! turns List<BettingOdd?> into
      // List<BettingOdd> and throws if any element came back null; a null list stays null.
      MatchSummaryMainMatch(
          readString(RESPONSE_FIELDS[0])!!,
          readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          readString(RESPONSE_FIELDS[2])!!,
          readString(RESPONSE_FIELDS[3])!!,
          readObject<Venue>(RESPONSE_FIELDS[4]) { reader ->
            Venue(reader)
          },
          readList<Referee>(RESPONSE_FIELDS[5]) { reader ->
            reader.readObject<Referee> { reader ->
              Referee(reader)
            }
          },
          readObject<Season>(RESPONSE_FIELDS[6]) { reader ->
            Season(reader)
          }!!
          ,
          readObject<TotalStat>(RESPONSE_FIELDS[7]) { reader ->
            TotalStat(reader)
          },
          readObject<LastMatches>(RESPONSE_FIELDS[8]) { reader ->
            LastMatches(reader)
          },
          readInt(RESPONSE_FIELDS[9])!!,
          readList<TimelineEvent>(RESPONSE_FIELDS[10]) { reader ->
            reader.readObject<TimelineEvent> { reader ->
              TimelineEvent(reader)
            }
          },
          readObject<HomeFragment>(RESPONSE_FIELDS[11]) { reader ->
            HomeFragment(reader)
          },
          readObject<TeamStatRef>(RESPONSE_FIELDS[12]) { reader ->
            TeamStatRef(reader)
          },
          readObject<TournamentRound>(RESPONSE_FIELDS[13]) { reader ->
            TournamentRound(reader)
          },
          readList<BelneMex>(RESPONSE_FIELDS[14]) { reader ->
            reader.readObject<BelneMex> { reader ->
              BelneMex(reader)
            }
          },
          readList<BettingOdd>(RESPONSE_FIELDS[15]) { reader ->
            reader.readObject<BettingOdd> { reader ->
              BettingOdd(reader)
            }
          }?.map { it!! }
      )
    }
  }

  /**
   * Venue holds two non-null strings. Its private RESPONSE_FIELDS is separate from the outer
   * array, so its indices 0 and 1 refer only to these two fields.
   */
  data class Venue(
    val __typename: String,
    val name: String
  ) {
    /**
     * Writes __typename and then name, at the same indices that invoke reads them from.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
        )

      /**
       * Throws NullPointerException if either string is null in the response, and the exception
       * propagates out of the outer invoke's venue read.
       */
      operator fun invoke(reader: ResponseReader): Venue = reader.run {
        Venue(
            readString(RESPONSE_FIELDS[0])!!,
            readString(RESPONSE_FIELDS[1])!!
        )
      }
    }
  }

  /**
   * Referee holds three non-null strings. The outer invoke reads one Referee per list element, and
   * the outer marshaller writes one per element.
   */
  data class Referee(
    val __typename: String,
    val name: String,
    val type: String
  ) {
    /**
     * Writes __typename, name and type at indices 0 to 2 of this class's own array.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeString(RESPONSE_FIELDS[2], type)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("type", "type", null, false, null)
        )

      /**
       * Reads __typename, name and type in array order. A null in any of them throws through !!,
       * and the exception propagates out of the outer invoke while it reads the referees list.
       */
      operator fun invoke(reader: ResponseReader): Referee = reader.run {
        Referee(
            readString(RESPONSE_FIELDS[0])!!,
            readString(RESPONSE_FIELDS[1])!!,
            readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

}
