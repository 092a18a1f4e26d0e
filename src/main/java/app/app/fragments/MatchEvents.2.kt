package app.fragments

import api.graphql.MatchEventType

/**
 * The response's own names total_cards and last_matches surface here as totalCards and
 * lastMatches, so a search by the response name will not find these properties.
 */
data class MatchEvents(
  val __typename: String,
  val id: String,
  val name: String,
  val competitionName: String,
  val venue: Venue?,
  val referees: List<Referee>,
  val season: Season?,
  val totalCards: TotalStat,
  val lastMatches: LastMatches,
  val matchLength: Int,
  val events: List<TimelineEvent>,
  val home: HomeFragment,
  val away: TeamStatRef,
  val tournamentRound: TournamentRound,
  val belneMex: List<BelneMex>,
  val bettingOdds: List<BettingOdd>
) {
  /**
   * Home is held as a wrapper around a shared team-summary fragment, while away is typed as
   * TeamStatRef directly, so the two sides are not read through the same path.
   */
  data class HomeFragment(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val statTeamMatchSummaryFragment: StatTeamMatchSummaryFragment
    ) {
      companion object {
        private val FIELDS: Array<f2.s_2> = arrayOf(
          f2.s_2.e("__typename", "__typename", null)
        )

        /**
         * The fragment is required: if the read yields null, the !! throws a NullPointerException
         * and the whole HomeFragment read fails.
         */
        fun invoke(reader: h2.o_2): Fragments {
          val statTeamMatchSummaryFragment =
                reader.c(FIELDS[0]) { reader: h2.o_2 -> StatTeamMatchSummaryFragment.Mapper.invoke(reader) }!!
          return Fragments(
            statTeamMatchSummaryFragment = statTeamMatchSummaryFragment
          )
        }
      }

      /**
       * The fragment writes through this writer, so its fields are written as part of the same
       * object.
       */
      fun marshaller(): h2.n_2 = h2.n_2 { writer ->
        writer.i(statTeamMatchSummaryFragment.marshaller())
      }

    }

    companion object {
      private val FIELDS: Array<f2.s_2> = arrayOf(
        f2.s_2.i("__typename", "__typename", null, false, null),
        f2.s_2.i("__typename", "__typename", null, false, null)
      )

      /**
       * Only FIELDS[0] is read here; the second entry in FIELDS is never indexed by invoke or
       * marshaller.
       */
      fun invoke(reader: h2.o_2): HomeFragment {
        val __typename = reader.f(FIELDS[0])!!
        // The same reader is passed on, so the fragment's fields are read from this object's level
        // and not from a nested object.
        val fragments = Fragments.invoke(reader)
        return HomeFragment(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    fun marshaller(): h2.n_2 = h2.n_2 { writer ->
      writer.c(FIELDS[0], __typename)
      // This writes into the parent's writer after __typename, mirroring invoke, which reads
      // __typename before the fragment.
      fragments.marshaller().a(writer)
    }

    override fun toString(): String = "Home1(__typename=$__typename, fragments=$fragments)"

  }

  data class TimelineEvent(
    val __typename: String,
    val id: String,
    val type: MatchEventType,
    val unix_time: Int,
    val value: Value?
  ) {
    /**
     * The indices used here must stay aligned with FIELDS and with invoke; reordering FIELDS alone
     * would write values under the wrong names.
     */
    fun marshaller(): h2.n_2 = h2.n_2 { writer ->
      writer.c(FIELDS[0], __typename)
      writer.c(FIELDS[1], id)
      // This writes the raw string, so a type read through fromRawValue is written back in the
      // form it was received.
      writer.c(FIELDS[2], type.rawValue)
      writer.g(FIELDS[3], unix_time)
      // A null value passes null, which matches the nullable flag on FIELDS[4].
      writer.d(FIELDS[4], value?.marshaller())
    }

    override fun toString(): String =
        "Event(__typename=$__typename, id=$id, type=$type, unix_time=$unix_time, value=$value)"

    companion object {
      private val FIELDS: Array<f2.s_2> = arrayOf(
        f2.s_2.i("__typename", "__typename", null, false, null),
        f2.s_2.i("id", "id", null, false, null),
        f2.s_2.d("type", "type", null, false, null),
        f2.s_2.f("unix_time", "unix_time", null, false, null),
        f2.s_2.h("value", "value", null, true, null)
      )

      fun invoke(reader: h2.o_2): TimelineEvent {
        // __typename, id, type and unix_time are required; a null for any of them throws a
        // NullPointerException at the !!.
        val __typename = reader.f(FIELDS[0])!!
        val id = reader.f(FIELDS[1])!!
        val type = reader.f(FIELDS[2])!!.let { MatchEventType.Companion.fromRawValue(it) }
        val unix_time = reader.d(FIELDS[3])!!
        // Unlike the fields above, value has no !!, so a missing value becomes null.
        val value = reader.h(FIELDS[4]) { reader: h2.o_2 -> Value.invoke(reader) }
        return TimelineEvent(
          __typename = __typename,
          id = id,
          type = type,
          unix_time = unix_time,
          value = value
        )
      }
    }

  }

  data class Value(
    val __typename: String,
    val asStatPenaltyShootout: AsStatPenaltyShootout?,
    val asStatScoreChange: AsStatScoreChange?,
    val asStatYellowCard: AsStatYellowCard?,
    val asStatRedCard: AsStatRedCard?,
    val asStatYellowRedCard: AsStatYellowRedCard?,
    val asStatSubstitution: AsStatSubstitution?,
    val asStatBreakStart: AsStatBreakStart?,
    val asStatCornerKick: AsStatCornerKick?,
    val asStatInjury: AsStatInjury?,
    val asStatInjuryReturn: AsStatInjuryReturn?,
    val asStatMatchEnded: AsStatMatchEnded?,
    val asStatOffside: AsStatOffside?,
    val asStatPeriodStart: AsStatPeriodStart?,
    val asStatShotOnTarget: AsStatShotOnTarget?,
    val asStatShotOffTarget: AsStatShotOffTarget?,
    val asStatVideoAssistantReferee: AsStatVideoAssistantReferee?
  ) {
    companion object {
      // One fragment field per concrete stat type, each read only when __typename matches it.
      private val FIELDS: Array<f2.s_2> = arrayOf(
        f2.s_2.i("__typename", "__typename", null, false, null),
        f2.s_2.e("__typename", "__typename",
            listOf(f2.s_2.c_2.a(arrayOf("statPenaltyShootout")))),
        f2.s_2.e("__typename", "__typename",
            listOf(f2.s_2.c_2.a(arrayOf("statScoreChange")))),
        f2.s_2.e("__typename", "__typename",
            listOf(f2.s_2.c_2.a(arrayOf("statYellowCard")))),
        f2.s_2.e("__typename", "__typename",
            listOf(f2.s_2.c_2.a(arrayOf("statRedCard")))),
        f2.s_2.e("__typename", "__typename",
            listOf(f2.s_2.c_2.a(arrayOf("statYellowRedCard")))),
        f2.s_2.e("__typename", "__typename",
            listOf(f2.s_2.c_2.a(arrayOf("statSubstitution")))),
        f2.s_2.e("__typename", "__typename",
            listOf(f2.s_2.c_2.a(arrayOf("statBreakStart")))),
        f2.s_2.e("__typename", "__typename",
            listOf(f2.s_2.c_2.a(arrayOf("statCornerKick")))),
        f2.s_2.e("__typename", "__typename",
            listOf(f2.s_2.c_2.a(arrayOf("statInjury")))),
        f2.s_2.e("__typename", "__typename",
            listOf(f2.s_2.c_2.a(arrayOf("statInjuryReturn")))),
        f2.s_2.e("__typename", "__typename",
            listOf(f2.s_2.c_2.a(arrayOf("statMatchEnded")))),
        f2.s_2.e("__typename", "__typename", listOf(
            f2.s_2.c_2.a(arrayOf("statOffside")))),
        f2.s_2.e("__typename", "__typename",
            listOf(f2.s_2.c_2.a(arrayOf("statPeriodStart")))),
        f2.s_2.e("__typename", "__typename",
            listOf(f2.s_2.c_2.a(arrayOf("statShotOnTarget")))),
        f2.s_2.e("__typename", "__typename",
            listOf(f2.s_2.c_2.a(arrayOf("statShotOffTarget")))),
        f2.s_2.e("__typename", "__typename",
            listOf(f2.s_2.c_2.a(arrayOf("statVideoAssistantReferee"))))
      )

      /**
       * Each condition in FIELDS names a different type and __typename holds one name, so at most
       * one of these properties is expected to be non-null.
       */
      fun invoke(reader: h2.o_2): Value {
        // __typename must be read first because the conditional reads below are matched against
        // it.
        val __typename = reader.f(FIELDS[0])!!
        val asStatPenaltyShootout =
            reader.c(FIELDS[1]) {
                reader: h2.o_2 -> AsStatPenaltyShootout.Mapper.invoke(reader) }
        val asStatScoreChange =
            reader.c(FIELDS[2]) {
                reader: h2.o_2 -> AsStatScoreChange.Mapper.invoke(reader) }
        val asStatYellowCard = reader.c(FIELDS[3]) { reader: h2.o_2 ->
            AsStatYellowCard.Mapper.invoke(reader) }
        val asStatRedCard = reader.c(FIELDS[4]) { reader: h2.o_2 ->
            AsStatRedCard.Mapper.invoke(reader) }
        val asStatYellowRedCard = reader.c(FIELDS[5]) { reader: h2.o_2 ->
            AsStatYellowRedCard.Mapper.invoke(reader) }
        val asStatSubstitution =
            reader.c(FIELDS[6]) { reader: h2.o_2 -> AsStatSubstitution.Mapper.invoke(reader) }
        val asStatBreakStart =
            reader.c(FIELDS[7]) { reader: h2.o_2 -> AsStatBreakStart.Mapper.invoke(reader) }
        val asStatCornerKick =
            reader.c(FIELDS[8]) { reader: h2.o_2 -> AsStatCornerKick.Mapper.invoke(reader) }
        val asStatInjury =
            reader.c(FIELDS[9]) { reader: h2.o_2 -> AsStatInjury.Mapper.invoke(reader) }
        val asStatInjuryReturn = reader.c(FIELDS[10]) { reader: h2.o_2 ->
            AsStatInjuryReturn.Mapper.invoke(reader) }
        val asStatMatchEnded = reader.c(FIELDS[11]) { reader: h2.o_2 ->
            AsStatMatchEnded.Mapper.invoke(reader) }
        val asStatOffside =
            reader.c(FIELDS[12]) { reader: h2.o_2 -> AsStatOffside.Mapper.invoke(reader) }
        val asStatPeriodStart = reader.c(FIELDS[13]) { reader: h2.o_2 ->
            AsStatPeriodStart.Mapper.invoke(reader) }
        val asStatShotOnTarget = reader.c(FIELDS[14]) { reader: h2.o_2 ->
            AsStatShotOnTarget.Mapper.invoke(reader) }
        val asStatShotOffTarget = reader.c(FIELDS[15]) { reader: h2.o_2 ->
            AsStatShotOffTarget.Mapper.invoke(reader) }
        val asStatVideoAssistantReferee = reader.c(FIELDS[16]) { reader: h2.o_2 ->
            AsStatVideoAssistantReferee.Mapper.invoke(reader) }
        return Value(
          __typename = __typename,
          asStatPenaltyShootout = asStatPenaltyShootout,
          asStatScoreChange = asStatScoreChange,
          asStatYellowCard = asStatYellowCard,
          asStatRedCard = asStatRedCard,
          asStatYellowRedCard = asStatYellowRedCard,
          asStatSubstitution = asStatSubstitution,
          asStatBreakStart = asStatBreakStart,
          asStatCornerKick = asStatCornerKick,
          asStatInjury = asStatInjury,
          asStatInjuryReturn = asStatInjuryReturn,
          asStatMatchEnded = asStatMatchEnded,
          asStatOffside = asStatOffside,
          asStatPeriodStart = asStatPeriodStart,
          asStatShotOnTarget = asStatShotOnTarget,
          asStatShotOffTarget = asStatShotOffTarget,
          asStatVideoAssistantReferee = asStatVideoAssistantReferee
        )
      }
    }

    /**
     * Absent variants are passed as null rather than skipped, so every variant always makes a
     * call, in the same order as FIELDS.
     */
    fun marshaller(): h2.n_2 = h2.n_2 { writer ->
      writer.c(FIELDS[0], __typename)
      writer.i(asStatPenaltyShootout?.marshaller())
      writer.i(asStatScoreChange?.marshaller())
      writer.i(asStatYellowCard?.marshaller())
      writer.i(asStatRedCard?.marshaller())
      writer.i(asStatYellowRedCard?.marshaller())
      writer.i(asStatSubstitution?.marshaller())
      writer.i(asStatBreakStart?.marshaller())
      writer.i(asStatCornerKick?.marshaller())
      writer.i(asStatInjury?.marshaller())
      writer.i(asStatInjuryReturn?.marshaller())
      writer.i(asStatMatchEnded?.marshaller())
      writer.i(asStatOffside?.marshaller())
      writer.i(asStatPeriodStart?.marshaller())
      writer.i(asStatShotOnTarget?.marshaller())
      writer.i(asStatShotOffTarget?.marshaller())
      writer.i(asStatVideoAssistantReferee?.marshaller())
    }
  }

  companion object {
    /**
     * Each entry pairs with the constructor property at the same position. The nullable flag is
     * true only for venue and season, which matches the only nullable single-object properties.
     */
    private val FIELDS: Array<f2.s_2> = arrayOf(
      f2.s_2.i("__typename", "__typename", null, false, null),
      f2.s_2.i("id", "id", null, false, null),
      f2.s_2.i("name", "name", null, false, null),
      f2.s_2.i("competitionName", "competitionName", null, false, null),
      f2.s_2.h("venue", "venue", null, true, null),
      f2.s_2.e("referees", "referees", null),
      f2.s_2.h("season", "season", null, true, null),
      f2.s_2.h("total_cards", "total_cards", null, false, null),
      f2.s_2.h("last_matches", "last_matches", null, false, null),
      f2.s_2.f("matchLength", "matchLength", null, false, null),
      f2.s_2.e("events", "events", null),
      f2.s_2.h("home", "home", null, false, null),
      f2.s_2.h("away", "away", null, false, null),
      f2.s_2.h("tournamentRound", "tournamentRound", null, false, null),
      f2.s_2.e("belneMex", "belneMex", null),
      f2.s_2.e("bettingOdds", "bettingOdds", null)
    )

  }

}
