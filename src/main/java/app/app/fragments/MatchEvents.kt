package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import api.graphql.CustomScalar
import api.graphql.MatchEventType

class MatchEvents {

  public data class Tournament(
    public val __typename: String,
    public val id: String,
    public val name: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // The cast is needed because FIELDS is typed as plain ResponseField. Index 1 must stay a
      // forCustomType entry, or this cast and the one in read fail at runtime.
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(FIELDS[2], name)
    }

    public companion object {
      /**
       * read and marshaller pick entries by position, so reordering this array changes which
       * response key each value maps to.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      public fun read(reader: ResponseReader): Tournament {
        // Every field here is declared non-null, so !! turns a missing or null value into a
        // NullPointerException instead of a partly built object.
        val __typename = reader.readString(FIELDS[0])!!
        val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = reader.readString(FIELDS[2])!!
        return Tournament(__typename, id, name)
      }
    }
  }

  public data class Season(
    public val __typename: String,
    public val tournament: Tournament
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1], tournament.marshaller())
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("tournament", "tournament", null, false, null)
      )

      public fun read(reader: ResponseReader): Season {
        val __typename = reader.readString(FIELDS[0])!!
        // The nested tournament is read through its own sub-reader. Its field is declared
        // non-optional, so a null value throws at the !!.
        val tournament = reader.readObject<Tournament>(FIELDS[1]) { objectReader ->
          Tournament.read(objectReader)
        }!!
        return Season(__typename, tournament)
      }
    }
  }

  public data class Stat(
    public val __typename: String,
    public val matches: Int,
    public val win: Int,
    public val draw: Int,
    public val loss: Int
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeInt(FIELDS[1], matches)
      writer.writeInt(FIELDS[2], win)
      writer.writeInt(FIELDS[3], draw)
      writer.writeInt(FIELDS[4], loss)
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("matches", "matches", null, false, null),
        ResponseField.forInt("win", "win", null, false, null),
        ResponseField.forInt("draw", "draw", null, false, null),
        ResponseField.forInt("loss", "loss", null, false, null)
      )

      public fun read(reader: ResponseReader): Stat {
        val __typename = reader.readString(FIELDS[0])!!
        // Counts are stored as received. Nothing here checks that win + draw + loss equals
        // matches.
        val matches = reader.readInt(FIELDS[1])!!
        val win = reader.readInt(FIELDS[2])!!
        val draw = reader.readInt(FIELDS[3])!!
        val loss = reader.readInt(FIELDS[4])!!
        return Stat(__typename, matches, win, draw, loss)
      }
    }
  }

  public data class TotalStat(
    public val __typename: String,
    public val stat: Stat?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // With no stat, the marshaller argument is null, which writes an explicit null for this
      // optional field.
      writer.writeObject(FIELDS[1], stat?.marshaller())
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("stat", "stat", null, true, null)
      )

      public fun read(reader: ResponseReader): TotalStat {
        val __typename = reader.readString(FIELDS[0])!!
        // The stat object is optional and may be absent from the response.
        val stat = reader.readObject<Stat>(FIELDS[1]) { objectReader ->
          Stat.read(objectReader)
        }
        return TotalStat(__typename, stat)
      }
    }
  }

  public data class Home(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // The fragment's fields are written into this same writer, so they sit beside __typename and
      // not under a nested key.
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public fun read(reader: ResponseReader): Home {
        val __typename = reader.readString(FIELDS[0])!!
        // Fragment fields sit on the Home object itself, so the same reader is passed on rather
        // than a nested object reader.
        val fragments = Fragments.read(reader)
        return Home(__typename, fragments)
      }
    }

    public data class Fragments(
      public val statTeamMatchSummaryFragment: StatTeamMatchSummaryFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(statTeamMatchSummaryFragment.marshaller)
      }

      public companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public fun read(reader: ResponseReader): Fragments {
          // The fragment is keyed on __typename. The !! throws NullPointerException when no
          // fragment is produced for this type, so every Home must carry the summary fragment.
          val statTeamMatchSummaryFragment = reader.readFragment<StatTeamMatchSummaryFragment>(FIELDS[0]) { fragmentReader ->
            StatTeamMatchSummaryFragment.map(fragmentReader)
          }!!
          return Fragments(statTeamMatchSummaryFragment)
        }
      }
    }
  }

  public data class Away(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public fun read(reader: ResponseReader): Away {
        val __typename = reader.readString(FIELDS[0])!!
        // As with Home, the fragment is read from this object's own reader, not from a nested one.
        val fragments = Fragments.read(reader)
        return Away(__typename, fragments)
      }
    }

    public data class Fragments(
      public val statTeamMatchSummaryFragment: StatTeamMatchSummaryFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(statTeamMatchSummaryFragment.marshaller)
      }

      public companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public fun read(reader: ResponseReader): Fragments {
          // The !! makes the summary fragment mandatory for every Away value.
          val statTeamMatchSummaryFragment = reader.readFragment<StatTeamMatchSummaryFragment>(FIELDS[0]) { fragmentReader ->
            StatTeamMatchSummaryFragment.map(fragmentReader)
          }!!
          return Fragments(statTeamMatchSummaryFragment)
        }
      }
    }
  }

  /**
   * This is the same selection as Tournament but without id, so the two types are not
   * interchangeable.
   */
  public data class Tournament1(
    public val __typename: String,
    public val name: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], name)
    }

    public companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      public fun read(reader: ResponseReader): Tournament1 {
        val __typename = reader.readString(FIELDS[0])!!
        val name = reader.readString(FIELDS[1])!!
        return Tournament1(__typename, name)
      }
    }
  }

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
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is required: if the read yields null, the !! throws a NullPointerException
         * and the whole HomeFragment read fails.
         */
        fun invoke(reader: ResponseReader): Fragments {
          val statTeamMatchSummaryFragment =
                reader.readFragment(FIELDS[0]) { reader: ResponseReader -> StatTeamMatchSummaryFragment.map(reader) }!!
          return Fragments(
            statTeamMatchSummaryFragment = statTeamMatchSummaryFragment
          )
        }
      }

      /**
       * The fragment writes through this writer, so its fields are written as part of the same
       * object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(statTeamMatchSummaryFragment.marshaller)
      }

    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Only FIELDS[0] is read here; the second entry in FIELDS is never indexed by invoke or
       * marshaller.
       */
      fun invoke(reader: ResponseReader): HomeFragment {
        val __typename = reader.readString(FIELDS[0])!!
        // The same reader is passed on, so the fragment's fields are read from this object's level
        // and not from a nested object.
        val fragments = Fragments.invoke(reader)
        return HomeFragment(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // This writes into the parent's writer after __typename, mirroring invoke, which reads
      // __typename before the fragment.
      fragments.marshaller().marshal(writer)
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
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], id)
      // This writes the raw string, so a type read through fromRawValue is written back in the
      // form it was received.
      writer.writeString(FIELDS[2], type.rawValue)
      writer.writeInt(FIELDS[3], unix_time)
      // A null value passes null, which matches the nullable flag on FIELDS[4].
      writer.writeObject(FIELDS[4], value?.marshaller())
    }

    override fun toString(): String =
        "Event(__typename=$__typename, id=$id, type=$type, unix_time=$unix_time, value=$value)"

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forInt("unix_time", "unix_time", null, false, null),
        ResponseField.forObject("value", "value", null, true, null)
      )

      fun invoke(reader: ResponseReader): TimelineEvent {
        // __typename, id, type and unix_time are required; a null for any of them throws a
        // NullPointerException at the !!.
        val __typename = reader.readString(FIELDS[0])!!
        val id = reader.readString(FIELDS[1])!!
        val type = reader.readString(FIELDS[2])!!.let { MatchEventType.Companion.safeValueOf(it) }
        val unix_time = reader.readInt(FIELDS[3])!!
        // Unlike the fields above, value has no !!, so a missing value becomes null.
        val value = reader.readObject(FIELDS[4]) { reader: ResponseReader -> Value.invoke(reader) }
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
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statPenaltyShootout")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statScoreChange")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statYellowCard")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statRedCard")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statYellowRedCard")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statSubstitution")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statBreakStart")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statCornerKick")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statInjury")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statInjuryReturn")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statMatchEnded")))),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("statOffside")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statPeriodStart")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statShotOnTarget")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statShotOffTarget")))),
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("statVideoAssistantReferee"))))
      )

      /**
       * Each condition in FIELDS names a different type and __typename holds one name, so at most
       * one of these properties is expected to be non-null.
       */
      fun invoke(reader: ResponseReader): Value {
        // __typename must be read first because the conditional reads below are matched against
        // it.
        val __typename = reader.readString(FIELDS[0])!!
        val asStatPenaltyShootout =
            reader.readFragment(FIELDS[1]) {
                reader: ResponseReader -> AsStatPenaltyShootout.Mapper.invoke(reader) }
        val asStatScoreChange =
            reader.readFragment(FIELDS[2]) {
                reader: ResponseReader -> AsStatScoreChange.Mapper.invoke(reader) }
        val asStatYellowCard = reader.readFragment(FIELDS[3]) { reader: ResponseReader ->
            AsStatYellowCard.Mapper.invoke(reader) }
        val asStatRedCard = reader.readFragment(FIELDS[4]) { reader: ResponseReader ->
            AsStatRedCard.Mapper.invoke(reader) }
        val asStatYellowRedCard = reader.readFragment(FIELDS[5]) { reader: ResponseReader ->
            AsStatYellowRedCard.Mapper.invoke(reader) }
        val asStatSubstitution =
            reader.readFragment(FIELDS[6]) { reader: ResponseReader -> AsStatSubstitution.Mapper.invoke(reader) }
        val asStatBreakStart =
            reader.readFragment(FIELDS[7]) { reader: ResponseReader -> AsStatBreakStart.Mapper.invoke(reader) }
        val asStatCornerKick =
            reader.readFragment(FIELDS[8]) { reader: ResponseReader -> AsStatCornerKick.Mapper.invoke(reader) }
        val asStatInjury =
            reader.readFragment(FIELDS[9]) { reader: ResponseReader -> AsStatInjury.Mapper.invoke(reader) }
        val asStatInjuryReturn = reader.readFragment(FIELDS[10]) { reader: ResponseReader ->
            AsStatInjuryReturn.Mapper.invoke(reader) }
        val asStatMatchEnded = reader.readFragment(FIELDS[11]) { reader: ResponseReader ->
            AsStatMatchEnded.Mapper.invoke(reader) }
        val asStatOffside =
            reader.readFragment(FIELDS[12]) { reader: ResponseReader -> AsStatOffside.Mapper.invoke(reader) }
        val asStatPeriodStart = reader.readFragment(FIELDS[13]) { reader: ResponseReader ->
            AsStatPeriodStart.Mapper.invoke(reader) }
        val asStatShotOnTarget = reader.readFragment(FIELDS[14]) { reader: ResponseReader ->
            AsStatShotOnTarget.Mapper.invoke(reader) }
        val asStatShotOffTarget = reader.readFragment(FIELDS[15]) { reader: ResponseReader ->
            AsStatShotOffTarget.Mapper.invoke(reader) }
        val asStatVideoAssistantReferee = reader.readFragment(FIELDS[16]) { reader: ResponseReader ->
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
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeFragment(asStatPenaltyShootout?.marshaller())
      writer.writeFragment(asStatScoreChange?.marshaller())
      writer.writeFragment(asStatYellowCard?.marshaller())
      writer.writeFragment(asStatRedCard?.marshaller())
      writer.writeFragment(asStatYellowRedCard?.marshaller())
      writer.writeFragment(asStatSubstitution?.marshaller())
      writer.writeFragment(asStatBreakStart?.marshaller())
      writer.writeFragment(asStatCornerKick?.marshaller())
      writer.writeFragment(asStatInjury?.marshaller())
      writer.writeFragment(asStatInjuryReturn?.marshaller())
      writer.writeFragment(asStatMatchEnded?.marshaller())
      writer.writeFragment(asStatOffside?.marshaller())
      writer.writeFragment(asStatPeriodStart?.marshaller())
      writer.writeFragment(asStatShotOnTarget?.marshaller())
      writer.writeFragment(asStatShotOffTarget?.marshaller())
      writer.writeFragment(asStatVideoAssistantReferee?.marshaller())
    }
  }

  companion object {
    /**
     * Each entry pairs with the constructor property at the same position. The nullable flag is
     * true only for venue and season, which matches the only nullable single-object properties.
     */
    private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forString("competitionName", "competitionName", null, false, null),
      ResponseField.forObject("venue", "venue", null, true, null),
      ResponseField.forFragment("referees", "referees", null),
      ResponseField.forObject("season", "season", null, true, null),
      ResponseField.forObject("total_cards", "total_cards", null, false, null),
      ResponseField.forObject("last_matches", "last_matches", null, false, null),
      ResponseField.forInt("matchLength", "matchLength", null, false, null),
      ResponseField.forFragment("events", "events", null),
      ResponseField.forObject("home", "home", null, false, null),
      ResponseField.forObject("away", "away", null, false, null),
      ResponseField.forObject("tournamentRound", "tournamentRound", null, false, null),
      ResponseField.forFragment("belneMex", "belneMex", null),
      ResponseField.forFragment("bettingOdds", "bettingOdds", null)
    )

  }
}
