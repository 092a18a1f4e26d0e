/*
 * Converts a match-summary GraphQL fragment between Apollo's ResponseReader/ResponseWriter and a
 * tree of immutable Kotlin types, with MatchEvents at the root. Reading starts at the root
 * companion's invoke, which walks MATCH_FIELDS and hands each nested object or list item to the
 * matching nested type's invoke, map or read. Writing goes back down through each type's
 * marshaller, which emits fields at the same positions of the same private field array its reader
 * used. Timeline events carry a Value whose stat branch is chosen by type conditions on
 * __typename, and the player, team and betting-odds wrappers read a shared fragment from the
 * object they sit on rather than from a child object. Fields declared non-optional are unwrapped
 * with !!, so a null required field stops the read with a NullPointerException instead of building
 * a partial object.
 */
package app.fragments

import fragments.StatPlayerFragment
import api.graphql.PenaltyStatus
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import api.graphql.CustomScalar
import api.graphql.MatchEventType
import fragments.MatchSummaryMainMatch

/**
 * Root value of the fragment. Apart from __typename, status, currentMinute, season and
 * scheduledAtStamp, every property is nullable, in line with the optional flags in MATCH_FIELDS.
 * matchId is typed nullable, yet the companion invoke fills it through !!, so a value built by
 * invoke always has a non-null matchId. marshaller emits no field for label, so label only carries
 * data set through the constructor or copy.
 */
public data class MatchEvents(
  public val __typename: String,
  public val status: String,
  public val currentMinute: String,
  public val venue: MatchSummaryMainMatch.Venue?,
  public val referees: List<Referee?>?,
  public val season: Season,
  public val totalStat: TotalStat?,
  public val lastMatches: LastMatches?,
  public val scheduledAtStamp: Int,
  public val events: List<TimelineEvent?>?,
  public val home: Home?,
  public val away: Away?,
  public val tournamentRound: TournamentRound?,
  public val tourMatches: List<BelneMex?>?,
  public val bettingOdds: List<BettingOdd>?,
  public val matchId: String?,
  public val label: String?
) {
  /**
   * Writes the fragment MatchSummaryMainMatch back in the order of MATCH_FIELDS, the order invoke
   * reads it in.
   */
  public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(MATCH_FIELDS[0], __typename)
    // The cast to CustomTypeField holds because MATCH_FIELDS[1] is built with forCustomType and
    // CustomScalar.ID. The value goes out under the response name id even though the property is
    // called matchId. Nothing in marshaller checks matchId for null before handing it to
    // writeCustom.
    writer.writeCustom(MATCH_FIELDS[1] as ResponseField.CustomTypeField, matchId)
    // status and currentMinute are non-null Strings, so these two writes always carry a value,
    // matching their non-optional entries at positions 2 and 3.
    writer.writeString(MATCH_FIELDS[2], status)
    writer.writeString(MATCH_FIELDS[3], currentMinute)
    // venue?.marshaller() yields null when venue is absent, so the writer is handed a null
    // marshaller for the optional venue field rather than an empty object.
    writer.writeObject(MATCH_FIELDS[4], venue?.marshaller())
    writer.writeList(MATCH_FIELDS[5], referees, RefereeListWriter)
    // season is non-null, so its marshaller is always built; Season writes its __typename and then
    // its tournament as a nested object.
    writer.writeObject(MATCH_FIELDS[6], season.marshaller())
    // totalStat goes out under the response name totalStat although the underlying field in
    // MATCH_FIELDS[7] is versus, queried with an argument map. The alias keeps it apart from
    // lastMatches, which queries the same versus field without arguments.
    writer.writeObject(MATCH_FIELDS[7], totalStat?.marshaller())
    // lastMatches is the second alias of versus, at position 8. Swapping positions 7 and 8 in
    // MATCH_FIELDS would make invoke hand the totalStat object to LastMatches and the lastMatches
    // object to TotalStat.
    writer.writeObject(MATCH_FIELDS[8], lastMatches?.marshaller())
    // scheduledAtStamp is a non-null Int written as a plain int field; invoke reads it back with
    // !!, so it is required in both directions.
    writer.writeInt(MATCH_FIELDS[9], scheduledAtStamp)
    // The events entry in MATCH_FIELDS passes its radarType argument as a variable reference (kind
    // Variable, variableName events), so which events the list holds depends on the events
    // variable of the enclosing operation.
    writer.writeList(MATCH_FIELDS[10], events, TimelineEventListWriter)
    // home and away reuse the Home and Away types that Match also uses for lastMatches entries;
    // each writes __typename and then the StatTeamMatchSummaryFragment fields into the same
    // object.
    writer.writeObject(MATCH_FIELDS[11], home?.marshaller())
    writer.writeObject(MATCH_FIELDS[12], away?.marshaller())
    // tournamentRound is optional; when present, TournamentRound writes its __typename and its
    // required number.
    writer.writeObject(MATCH_FIELDS[13], tournamentRound?.marshaller())
    // The inline list writer calls writeObject once per entry of tourMatches, passing null for
    // null entries so every entry keeps its place in the list; value?.forEach skips the loop if
    // the lambda receives a null list.
    writer.writeList(MATCH_FIELDS[14], tourMatches) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
    // bettingOdds holds non-null items because invoke maps each read item through it!!. For
    // example a response list [odd, null] throws NullPointerException during the read, while a
    // missing list stays null.
    writer.writeList(MATCH_FIELDS[15], bettingOdds, BettingOddListWriter)
  }

  /**
   * One entry of referees: the referee's name and role.
   */
  public data class Referee(
    public val __typename: String,
    public val name: String,
    public val type: String
  ) {
    /**
     * marshaller is a property getter here, unlike the marshaller() functions of the other nested
     * types, so each access builds a fresh ResponseFieldMarshaller and callers use it without
     * parentheses.
     */
    public val marshaller: ResponseFieldMarshaller
      get() = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // name and type are non-null Strings, so both writes always carry a value, matching the
        // non-optional entries at positions 1 and 2.
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeString(RESPONSE_FIELDS[2], type)
      }

    public companion object {
      /**
       * All three entries are non-optional strings; invoke depends on that by unwrapping every
       * read with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("type", "type", null, false, null)
      )

      /**
       * Reads in array order and unwraps every field with !!, so a referee entry whose name or
       * type is null throws NullPointerException inside the list item read instead of yielding a
       * Referee with missing text.
       */
      public operator fun invoke(reader: ResponseReader): Referee = Referee(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])!!,
        reader.readString(RESPONSE_FIELDS[2])!!
      )
    }
  }

  /**
   * Season shape used inside lastMatches entries. Unlike Season, its tournament is a Tournament1,
   * which carries only a name and no id.
   */
  public data class Season1(
    public val __typename: String,
    public val tournament: Tournament1
  ) {
    /**
     * Writes __typename and then the tournament as a nested object, at the same positions invoke
     * reads; tournament is non-null, so its marshaller is always built.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Season1.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Season1.tournament.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("tournament", "tournament", null, false, null)
      )

      /**
       * Reads __typename, then descends into the tournament object with a nested reader. Both are
       * required and unwrapped with !!, so a season entry without a tournament throws
       * NullPointerException.
       */
      public operator fun invoke(reader: ResponseReader): Season1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val tournament = reader.readObject<Tournament1>(RESPONSE_FIELDS[1]) { reader ->
          Tournament1(reader)
        }!!
        return Season1(__typename, tournament)
      }
    }
  }

  /**
   * One entry of lastMatches. home and away are optional and reuse the root Home and Away types,
   * while season is required and uses the Season1 variant, whose tournament has no id.
   */
  public data class Match(
    public val __typename: String,
    public val home: Home?,
    public val away: Away?,
    public val season: Season1
  ) {
    /**
     * Writes in RESPONSE_FIELDS order: __typename, then home, away and season as nested objects; a
     * missing home or away is passed on as a null marshaller.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Match.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Match.home?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this@Match.away?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@Match.season.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("home", "home", null, true, null),
        ResponseField.forObject("away", "away", null, true, null),
        ResponseField.forObject("season", "season", null, false, null)
      )

      /**
       * Only __typename and season are unwrapped with !!; home and away keep the nullable result
       * of readObject, so a match entry without teams still reads.
       */
      public operator fun invoke(reader: ResponseReader): Match {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val home = reader.readObject<Home>(RESPONSE_FIELDS[1]) { reader ->
          Home(reader)
        }
        val away = reader.readObject<Away>(RESPONSE_FIELDS[2]) { reader ->
          Away(reader)
        }
        // Season1(reader) resolves to the companion's operator invoke rather than the two-argument
        // constructor, because the single argument is a ResponseReader.
        val season = reader.readObject<Season1>(RESPONSE_FIELDS[3]) { reader ->
          Season1(reader)
        }!!
        return Match(__typename, home, away, season)
      }
    }
  }

  /**
   * Holder for the lastMatches alias of versus. Its matches list is optional and may hold null
   * entries, as the type List<Match?>? allows.
   */
  public data class LastMatches(
    public val __typename: String,
    public val matches: List<Match?>?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LastMatches.__typename)
      // Each match, null or not, gets one writeObject call, so null entries keep their places in
      // the list; value?.forEach skips the loop when the lambda receives a null list.
      writer.writeList(RESPONSE_FIELDS[1], this@LastMatches.matches) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("matches", "matches", null, true, null)
      )

      /**
       * Reads the required __typename with !!, then the optional matches list from the same
       * object.
       */
      public operator fun invoke(reader: ResponseReader): LastMatches {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list item is read as an object through Match's companion invoke; null items stay in
        // the resulting list, and the list itself may be null, which the optional entry allows.
        val matches = reader.readList<Match>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Match> { reader ->
            Match(reader)
          }
        }
        return LastMatches(__typename, matches)
      }
    }
  }

  /**
   * Player of a penalty shootout. It declares no player fields of its own: __typename plus a
   * StatPlayerFragment that the companion invoke takes from the wrapper's own object.
   */
  public data class Player(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    /**
     * Writes __typename, then runs the fragment's marshaller against this same writer, so the
     * fragment's fields land beside __typename in one object; invoke mirrors this by passing its
     * own reader on to Fragments.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Player.__typename)
      this@Player.fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      public val statPlayerFragment: StatPlayerFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.statPlayerFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment is called on the __typename entry with no type conditions and its result
         * unwrapped with !!, so a player object whose fragment read yields null throws
         * NullPointerException.
         */
        public operator fun invoke(reader: ResponseReader): Fragments {
          val statPlayerFragment = reader.readFragment<StatPlayerFragment>(RESPONSE_FIELDS[0]) { reader ->
            StatPlayerFragment.map(reader)
          }!!
          return Fragments(statPlayerFragment)
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is read with !! first, then the very same reader goes to Fragments, so both
       * steps see one response object.
       */
      public operator fun invoke(reader: ResponseReader): Player {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Player(__typename, fragments)
      }
    }
  }

  /**
   * Stat branch for a penalty shootout, held in Value.asStatPenaltyShootout. Every property except
   * __typename is optional.
   */
  public data class AsStatPenaltyShootout(
    public val __typename: String,
    public val team: String?,
    public val status: PenaltyStatus?,
    public val player: Player?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsStatPenaltyShootout.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsStatPenaltyShootout.team)
      // status goes out as its rawValue string, or null when status is null; invoke turns that
      // string back into a PenaltyStatus through safeValueOf, so a round trip depends on those two
      // members agreeing.
      writer.writeString(RESPONSE_FIELDS[2], this@AsStatPenaltyShootout.status?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[3], this@AsStatPenaltyShootout.player?.marshaller())
    }

    public companion object {
      /**
       * status is declared with forEnum but written with writeString and read with readString, so
       * the enum crosses the boundary as its raw string.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forObject("player", "player", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): AsStatPenaltyShootout {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val team = reader.readString(RESPONSE_FIELDS[1])
        // The let only runs for a non-null string, so a missing status stays null and safeValueOf
        // is never called with null.
        val status = reader.readString(RESPONSE_FIELDS[2])?.let { PenaltyStatus.safeValueOf(it) }
        // player is optional; when present, Player's companion invoke reads __typename and the
        // StatPlayerFragment from the nested object.
        val player = reader.readObject<Player>(RESPONSE_FIELDS[3]) { reader ->
          Player(reader)
        }
        return AsStatPenaltyShootout(__typename, team, status, player)
      }
    }
  }

  /**
   * Scorer of a score change, with the same shape as Player: __typename plus a required
   * StatPlayerFragment.
   */
  public data class GoalScorer(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    /**
     * Same two-step write as Player.marshaller: __typename first, then the fragment's fields
     * merged into this writer.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@GoalScorer.__typename)
      this@GoalScorer.fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      public val statPlayerFragment: StatPlayerFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.statPlayerFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is required here; !! turns a null fragment read into a
         * NullPointerException.
         */
        public operator fun invoke(reader: ResponseReader): Fragments {
          val statPlayerFragment = reader.readFragment<StatPlayerFragment>(RESPONSE_FIELDS[0]) { reader ->
            StatPlayerFragment.map(reader)
          }!!
          return Fragments(statPlayerFragment)
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Builds the scorer from one object: __typename with !!, then the fragment through the
       * Fragments companion invoke on the same reader.
       */
      public operator fun invoke(reader: ResponseReader): GoalScorer {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return GoalScorer(__typename, fragments)
      }
    }
  }

  /**
   * Assist of a score change. Its field array lives in the companion Mapper as private selections;
   * Assist.marshaller can still index it because a companion's private members are visible inside
   * its containing class.
   */
  data class Assist(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val statPlayerFragment: StatPlayerFragment,
    ) {
      /**
       * Writes only the fragment's fields; the __typename of the enclosing object is written by
       * Assist.marshaller before this marshaller runs.
       */
      fun toMarshaller(): ResponseFieldMarshaller = 
          ResponseFieldMarshaller { writer ->
            run {
              writer.writeFragment(statPlayerFragment.marshaller())
            }
          }

      companion object Mapper {
        private val selections: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the fragment with no type condition and unwraps it with !!, so an assist without a
         * readable StatPlayerFragment throws NullPointerException.
         */
        fun map(reader: ResponseReader): Fragments {
          val statPlayerFragment = reader.readFragment(selections[0]) { reader ->
            StatPlayerFragment.map(reader)
          }!!
          return Fragments(statPlayerFragment = statPlayerFragment)
        }
      }
    }

    /**
     * with(writer) makes writeString target the incoming writer; the fragment marshaller then runs
     * against that same writer, so fragment fields share the assist's object.
     */
    fun marshaller(): ResponseFieldMarshaller = 
        ResponseFieldMarshaller { writer ->
          with(writer) {
            writeString(selections[0], __typename)
            fragments.toMarshaller().marshal(writer)
          }
        }

    companion object Mapper {
      /**
       * invoke delegates to map, so Assist(reader) and Assist.Mapper.map(reader) build the same
       * value; AsStatScoreChange uses the map form.
       */
      operator fun invoke(reader: ResponseReader): Assist = map(reader)
      private val selections: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename starts as a nullable var but is assigned from a !! read before use, so a smart
       * cast hands a non-null String to the constructor.
       */
      fun map(reader: ResponseReader): Assist {
        var __typename: String? = null
        __typename = reader.readString(selections[0])!!
        // Fragments.Mapper.map receives the same reader, not a nested one, so the fragment reads
        // the fields of the assist's own object.
        val fragments = Fragments.Mapper.map(reader = reader)
        return Assist(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * Stat branch for a score change, held in Value.asStatScoreChange. period, matchTime, team,
   * goalScorer and assist are all optional; only __typename is required.
   */
  data class AsStatScoreChange(
    val __typename: String,
    val period: Int?,
    val matchTime: Int?,
    val team: String?,
    val goalScorer: GoalScorer?,
    val assist: Assist?,
  ) {
    /**
     * Writes the six fields in selections order; goalScorer and assist become nested objects, or
     * null marshallers when absent.
     */
    fun toMarshaller(): ResponseFieldMarshaller = 
        ResponseFieldMarshaller { writer ->
          with(writer) {
            writeString(selections[0], __typename)
            writeInt(selections[1], period)
            writeInt(selections[2], matchTime)
            writeString(selections[3], team)
            writeObject(selections[4], goalScorer?.marshaller())
            writeObject(selections[5], assist?.marshaller())
          }
        }

    /**
     * marshaller() is an alias for toMarshaller(), giving this type the marshaller() name that
     * Value.marshaller calls on every branch.
     */
    fun marshaller(): ResponseFieldMarshaller = toMarshaller()

    companion object Mapper {
      // The operator invoke lets Value read this branch with
      // AsStatScoreChange.Mapper.invoke(reader) or AsStatScoreChange(reader); both run map.
      operator fun invoke(reader: ResponseReader): AsStatScoreChange = map(reader)
      private val selections: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("period", "period", null, true, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("goalScorer", "goalScorer", null, true, null),
        ResponseField.forObject("assist", "assist", null, true, null)
      )

      // Declares every field as a nullable var, then assigns each from the reader in selections
      // order; only __typename is forced non-null with !!, so the rest may stay null.
      fun map(reader: ResponseReader): AsStatScoreChange {
        var __typename: String? = null
        var period: Int? = null
        var matchTime: Int? = null
        var team: String? = null
        var goalScorer: GoalScorer? = null
        var assist: Assist? = null
        __typename = reader.readString(selections[0])!!
        // readInt returns Int?, kept as is because period and matchTime are optional; a missing
        // period does not stop the read.
        period = reader.readInt(selections[1])
        matchTime = reader.readInt(selections[2])
        team = reader.readString(selections[3])
        // GoalScorer(reader) resolves to GoalScorer's companion operator invoke, which reads the
        // nested goalScorer object.
        goalScorer = reader.readObject(selections[4]) { reader ->
          GoalScorer(reader)
        }
        // The nested assist object is read through Assist.Mapper.map with the nested reader; the
        // result stays nullable like the optional entry it comes from.
        assist = reader.readObject(selections[5]) { reader ->
          Assist.Mapper.map(reader = reader)
        }
        return AsStatScoreChange(
          __typename = __typename,
          period = period,
          matchTime = matchTime,
          team = team,
          goalScorer = goalScorer,
          assist = assist
        )
      }
    }
  }

  /**
   * Player of a yellow card. Unlike Player2, it defines toMarshaller() but no marshaller(), so
   * AsStatYellowCard must call player?.toMarshaller().
   */
  data class Player1(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val statPlayerFragment: StatPlayerFragment,
    ) {
      fun toMarshaller(): ResponseFieldMarshaller = 
          ResponseFieldMarshaller { writer ->
            run {
              writer.writeFragment(statPlayerFragment.marshaller())
            }
          }

      companion object Mapper {
        private val selections: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): Fragments {
          val statPlayerFragment = reader.readFragment(selections[0]) { reader ->
            StatPlayerFragment.map(reader)
          }!!
          return Fragments(statPlayerFragment = statPlayerFragment)
        }
      }
    }

    /**
     * Writes __typename through with(writer), then the fragment's fields into the same writer.
     */
    fun toMarshaller(): ResponseFieldMarshaller = 
        ResponseFieldMarshaller { writer ->
          with(writer) {
            writeString(selections[0], __typename)
            fragments.toMarshaller().marshal(writer)
          }
        }

    companion object Mapper {
      /**
       * invoke delegates to map, so Player1(reader) and Player1.Mapper.map(reader) are
       * interchangeable.
       */
      operator fun invoke(reader: ResponseReader): Player1 = map(reader)
      private val selections: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): Player1 {
        var __typename: String? = null
        __typename = reader.readString(selections[0])!!
        val fragments = Fragments.Mapper.map(reader = reader)
        return Player1(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * Stat branch for a yellow card, held in Value.asStatYellowCard; matchTime, team and player are
   * optional, __typename is required.
   */
  data class AsStatYellowCard(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: Player1?,
  ) {
    fun toMarshaller(): ResponseFieldMarshaller = 
        ResponseFieldMarshaller { writer ->
          with(writer) {
            writeString(selections[0], __typename)
            writeInt(selections[1], matchTime)
            writeString(selections[2], team)
            // Calls toMarshaller because Player1 has no marshaller() function; renaming that
            // method in Player1 means changing this call too.
            writeObject(selections[3], player?.toMarshaller())
          }
        }

    /**
     * Alias so that Value.marshaller can call marshaller() on this branch like on the others.
     */
    fun marshaller(): ResponseFieldMarshaller = toMarshaller()

    companion object Mapper {
      operator fun invoke(reader: ResponseReader): AsStatYellowCard = map(reader)
      private val selections: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("player", "player", null, true, null)
      )

      // Reads in selections order: __typename with !!, then the optional int, the optional string
      // and the optional nested player object.
      fun map(reader: ResponseReader): AsStatYellowCard {
        var __typename: String? = null
        var matchTime: Int? = null
        var team: String? = null
        var player: Player1? = null
        __typename = reader.readString(selections[0])!!
        matchTime = reader.readInt(selections[1])
        team = reader.readString(selections[2])
        // The nested player object is read with Player1.Mapper.map on the nested reader, which in
        // turn reads the StatPlayerFragment from that nested object.
        player = reader.readObject(selections[3]) { reader ->
          Player1.Mapper.map(reader = reader)
        }
        return AsStatYellowCard(
          __typename = __typename,
          matchTime = matchTime,
          team = team,
          player = player
        )
      }
    }
  }

  /**
   * Player of a red card. It exposes both marshaller() and toMarshaller(), and RedCardStat calls
   * the first.
   */
  data class Player2(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val statPlayerFragment: StatPlayerFragment,
    ) {
      fun toMarshaller(): ResponseFieldMarshaller = 
          ResponseFieldMarshaller { writer ->
            run {
              writer.writeFragment(statPlayerFragment.marshaller())
            }
          }

      companion object Mapper {
        private val selections: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): Fragments {
          val statPlayerFragment = reader.readFragment(selections[0]) { reader ->
            StatPlayerFragment.map(reader)
          }!!
          return Fragments(statPlayerFragment = statPlayerFragment)
        }
      }
    }

    /**
     * marshaller() forwards to toMarshaller(), so the two always produce the same output.
     */
    fun marshaller(): ResponseFieldMarshaller = toMarshaller()

    /**
     * Writes __typename first, then merges the fragment's fields into the same writer.
     */
    fun toMarshaller(): ResponseFieldMarshaller = 
        ResponseFieldMarshaller { writer ->
          with(writer) {
            writeString(selections[0], __typename)
            fragments.toMarshaller().marshal(writer)
          }
        }

    companion object Mapper {
      /**
       * invoke delegates to map; RedCardStat.invoke reaches it by calling Player2.invoke
       * explicitly.
       */
      operator fun invoke(reader: ResponseReader): Player2 = map(reader)
      private val selections: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): Player2 {
        var __typename: String? = null
        __typename = reader.readString(selections[0])!!
        val fragments = Fragments.Mapper.map(reader = reader)
        return Player2(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * Stat branch held in Value.asStatRedCard and read under the statRedCard condition. matchTime,
   * team and player are optional.
   */
  data class RedCardStat(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: Player2?
  ) {
    /**
     * Builds an anonymous ResponseFieldMarshaller that writes the four fields in RESPONSE_FIELDS
     * order; this@RedCardStat names the outer instance explicitly from inside the object
     * expression.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@RedCardStat.__typename)
          writer.writeInt(RESPONSE_FIELDS[1], this@RedCardStat.matchTime)
          writer.writeString(RESPONSE_FIELDS[2], this@RedCardStat.team)
          writer.writeObject(RESPONSE_FIELDS[3], this@RedCardStat.player?.marshaller())
        }
      }
    }

    /**
     * toString prints the label AsStatRedCard, matching the Value property name rather than the
     * class name, so logs show that label.
     */
    override fun toString(): String = "AsStatRedCard(__typename=$__typename, matchTime=$matchTime, team=$team, player=$player)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("player", "player", null, true, null)
      )

      /**
       * Unwraps the required __typename with !!, then keeps matchTime, team and player as the
       * reader returns them.
       */
      operator fun invoke(reader: ResponseReader): RedCardStat {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val matchTime: Int? = reader.readInt(RESPONSE_FIELDS[1])
        val team: String? = reader.readString(RESPONSE_FIELDS[2])
        val player: Player2? = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
          Player2.invoke(reader) }
        return RedCardStat(
          __typename = __typename, 
          matchTime = matchTime, 
          team = team, 
          player = player)
      }
    }
  }

  /**
   * Player of a yellow-red card, with the same __typename-plus-StatPlayerFragment shape as the
   * other player wrappers.
   */
  data class PlayerThreeRef(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@PlayerThreeRef.__typename)
          // The fragment's marshaller runs against this writer, so its fields join __typename in
          // one object.
          fragments.marshaller().marshal(writer)
        }
      }
    }

    /**
     * toString uses the label Player3 rather than the class name.
     */
    override fun toString(): String = "Player3(__typename=$__typename, fragments=$fragments)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is required; its !! throws before the fragment is read when the value is
       * missing.
       */
      operator fun invoke(reader: ResponseReader): PlayerThreeRef {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment is read from the same response object.
        val fragments: Fragments = Fragments.invoke(reader)
        return PlayerThreeRef(
          __typename = __typename, 
          fragments = fragments)
      }
    }

    /**
     * Holds the required StatPlayerFragment of a yellow-red card player.
     */
    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(statPlayerFragment.marshaller())
          }
        }
      }

      override fun toString(): String = "Fragments(statPlayerFragment=$statPlayerFragment)"

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment without type conditions, unwrapped with !!, so the fragment is mandatory
         * for this wrapper.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val statPlayerFragment: StatPlayerFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
              reader -> 
            StatPlayerFragment.map(reader) }!!
          return Fragments(
            statPlayerFragment = statPlayerFragment)
        }
      }
    }
  }

  /**
   * Stat branch held in Value.asStatYellowRedCard and read under the statYellowRedCard condition;
   * same four-field shape as RedCardStat with PlayerThreeRef as the player.
   */
  data class YellowRedCardStat(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: PlayerThreeRef?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@YellowRedCardStat.__typename)
          writer.writeInt(RESPONSE_FIELDS[1], this@YellowRedCardStat.matchTime)
          writer.writeString(RESPONSE_FIELDS[2], this@YellowRedCardStat.team)
          // player?.marshaller() passes null when no player is attached; otherwise
          // PlayerThreeRef's marshaller writes __typename and the fragment.
          writer.writeObject(RESPONSE_FIELDS[3], this@YellowRedCardStat.player?.marshaller())
        }
      }
    }

    /**
     * toString uses the label AsStatYellowRedCard, matching the Value property name.
     */
    override fun toString(): String = "AsStatYellowRedCard(__typename=$__typename, matchTime=$matchTime, team=$team, player=$player)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("player", "player", null, true, null)
      )

      /**
       * Same read pattern as RedCardStat: __typename with !!, then matchTime, team and the
       * optional nested player.
       */
      operator fun invoke(reader: ResponseReader): YellowRedCardStat {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val matchTime: Int? = reader.readInt(RESPONSE_FIELDS[1])
        val team: String? = reader.readString(RESPONSE_FIELDS[2])
        val player: PlayerThreeRef? = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
          PlayerThreeRef.invoke(reader) }
        return YellowRedCardStat(
          __typename = __typename, 
          matchTime = matchTime, 
          team = team, 
          player = player)
      }
    }
  }

  /**
   * Type of AsStatSubstitution.playerIn: __typename plus the required StatPlayerFragment, with a
   * toString label of PlayerIn.
   */
  data class PlayerInRef(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@PlayerInRef.__typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }

    override fun toString(): String = "PlayerIn(__typename=$__typename, fragments=$fragments)"

    companion object {
      /**
       * map delegates to invoke, which gives AsStatSubstitution.map a map-named entry point
       * alongside the operator form.
       */
      fun map(reader: ResponseReader): PlayerInRef = invoke(reader)
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename with !!, then the shared reader goes to the Fragments companion invoke.
       */
      operator fun invoke(reader: ResponseReader): PlayerInRef {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment is read from the same response object.
        val fragments: Fragments = Fragments.invoke(reader)
        return PlayerInRef(
          __typename = __typename, 
          fragments = fragments)
      }
    }

    /**
     * Holds the required StatPlayerFragment of the incoming substitution player.
     */
    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(statPlayerFragment.marshaller())
          }
        }
      }

      override fun toString(): String = "Fragments(statPlayerFragment=$statPlayerFragment)"

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val statPlayerFragment: StatPlayerFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
              reader -> 
            StatPlayerFragment.map(reader) }!!
          return Fragments(
            statPlayerFragment = statPlayerFragment)
        }
      }
    }
  }

  /**
   * Type of AsStatSubstitution.playerOut, built the same way as PlayerInRef and printed with the
   * label PlayerOut.
   */
  data class PlayerOutRef(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@PlayerOutRef.__typename)
          fragments.marshaller().marshal(writer)
        }
      }
    }

    override fun toString(): String = "PlayerOut(__typename=$__typename, fragments=$fragments)"

    companion object {
      /**
       * map delegates to invoke so AsStatSubstitution.map can call PlayerOutRef.map.
       */
      fun map(reader: ResponseReader): PlayerOutRef = invoke(reader)
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PlayerOutRef {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment is read from the same response object.
        val fragments: Fragments = Fragments.invoke(reader)
        return PlayerOutRef(
          __typename = __typename, 
          fragments = fragments)
      }
    }

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(statPlayerFragment.marshaller())
          }
        }
      }

      override fun toString(): String = "Fragments(statPlayerFragment=$statPlayerFragment)"

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val statPlayerFragment: StatPlayerFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
              reader -> 
            StatPlayerFragment.map(reader) }!!
          return Fragments(
            statPlayerFragment = statPlayerFragment)
        }
      }
    }
  }

    /**
     * Stat branch for a substitution. It is a plain class, so equality, hashing and printing come
     * from the hand-written overrides below, each covering all five properties; a new property has
     * to be added to each of them as well as to marshaller and map.
     */
    class AsStatSubstitution(
        val __typename: String,
        val matchTime: Int?,
        val team: String?,
        val playerIn: PlayerInRef?,
        val playerOut: PlayerOutRef?
    ) {
        /**
         * Writes the five fields in FIELDS order through fully qualified references to the
         * companion's private array; playerIn and playerOut become nested objects or null
         * marshallers.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[0], __typename)
                writer.writeInt(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[1], matchTime)
                writer.writeString(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[2], team)
                writer.writeObject(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[3], playerIn?.marshaller())
                writer.writeObject(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[4], playerOut?.marshaller())
            }
        }

        /**
         * Identity check first, then a type check, then property by property; != on nullable
         * properties treats two nulls as equal, and player equality falls to the data-class equals
         * of PlayerInRef and PlayerOutRef.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsStatSubstitution) return false
            if (__typename != other.__typename) return false
            if (matchTime != other.matchTime) return false
            if (team != other.team) return false
            if (playerIn != other.playerIn) return false
            if (playerOut != other.playerOut) return false
            return true
        }

        /**
         * A fold with multiplier 31 that adds 0 for each null property. For example, if __typename
         * hashes to 1 and the other four are null, the steps give 31, 961, 29791 and finally
         * 923521.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (matchTime?.hashCode() ?: 0)
            result = 31 * result + (team?.hashCode() ?: 0)
            result = 31 * result + (playerIn?.hashCode() ?: 0)
            result = 31 * result + (playerOut?.hashCode() ?: 0)
            return result
        }

        /**
         * Lists every property; the nested players print through their own toString labels
         * PlayerIn and PlayerOut.
         */
        override fun toString(): String {
            return "AsStatSubstitution(__typename=$__typename, matchTime=$matchTime, team=$team, playerIn=$playerIn, playerOut=$playerOut)"
        }

        companion object {
            /**
             * The ResponseField factory matches the reader and writer calls: i pairs with f/c for strings, f
             * pairs with d/g for ints, and h pairs with h/d for nested objects. A field whose type
             * changes needs all three changed together.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("matchTime", "matchTime", null, true, null),
                ResponseField.forString("team", "team", null, true, null),
                ResponseField.forObject("playerIn", "playerIn", null, true, null),
                ResponseField.forObject("playerOut", "playerOut", null, true, null)
            )

            fun map(reader: ResponseReader): app.fragments.MatchEvents.AsStatSubstitution {
                // Only the fields declared with false as their fourth ResponseField argument are unwrapped
                // with !!. A response without __typename throws a NullPointerException here
                // instead of producing a half-filled object.
                val __typename = reader.readString(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[0])!!
                val matchTime = reader.readInt(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[1])
                val team = reader.readString(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[2])
                // playerIn is read from its own nested object through PlayerInRef.map; the
                // optional entry lets the result stay null without stopping the read.
                val playerIn =
                    reader.readObject<app.fragments.MatchEvents.PlayerInRef>(
                        app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[3]
                    ) { reader ->
                        app.fragments.MatchEvents.PlayerInRef.map(
                            reader
                        )
                    }
                // Same nested read for playerOut, through PlayerOutRef.map.
                val playerOut =
                    reader.readObject<app.fragments.MatchEvents.PlayerOutRef>(
                        app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[4]
                    ) { reader ->
                        app.fragments.MatchEvents.PlayerOutRef.map(
                            reader
                        )
                    }
                // Constructor arguments are positional, so their order must follow the class's
                // property order.
                return app.fragments.MatchEvents.AsStatSubstitution(__typename, matchTime, team, playerIn, playerOut)
            }
        }
    }

    /**
     * Stat branch read under the statBreakStart condition. time, homeScore and awayScore are
     * required, period and periodType optional, and marshaller, equals, hashCode and map each
     * handle the six properties by hand.
     */
    class AsStatBreakStart(
        val __typename: String,
        /**
         * Started time
         */
        val time: String,
        /**
         * Period of time's index as an integer
         */
        val period: Int?,
        /**
         * Period of match's name
         */
        val periodType: String?,
        /**
         * Home team's total score
         */
        val homeScore: Int,
        /**
         * Away team's total score
         */
        val awayScore: Int
    ) {
        /**
         * Writes the six fields in FIELDS order; homeScore and awayScore are non-null Ints, so
         * both are always written with a value.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[0], __typename)
                writer.writeString(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[1], time)
                writer.writeInt(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[2], period)
                writer.writeString(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[3], periodType)
                writer.writeInt(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[4], homeScore)
                writer.writeInt(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[5], awayScore)
            }
        }

        /**
         * Property-by-property comparison after the identity and type checks; the Int scores
         * compare by value.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsStatBreakStart) return false
            if (__typename != other.__typename) return false
            if (time != other.time) return false
            if (period != other.period) return false
            if (periodType != other.periodType) return false
            if (homeScore != other.homeScore) return false
            if (awayScore != other.awayScore) return false
            return true
        }

        /**
         * Null parts add 0 and the two scores add their raw values. For example, compared with a
         * 0–0 score, homeScore 2 and awayScore 1 raise the final result by 2·31 + 1 = 63 when all
         * else is unchanged.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + time.hashCode()
            result = 31 * result + (period?.hashCode() ?: 0)
            result = 31 * result + (periodType?.hashCode() ?: 0)
            result = 31 * result + homeScore
            result = 31 * result + awayScore
            return result
        }

        override fun toString(): String {
            return "AsStatBreakStart(__typename=$__typename, time=$time, period=$period, periodType=$periodType, homeScore=$homeScore, awayScore=$awayScore)"
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("time", "time", null, false, null),
                ResponseField.forInt("period", "period", null, true, null),
                ResponseField.forString("periodType", "periodType", null, true, null),
                ResponseField.forInt("homeScore", "homeScore", null, false, null),
                ResponseField.forInt("awayScore", "awayScore", null, false, null)
            )

            /**
             * Reads in FIELDS order; __typename, time, homeScore and awayScore are unwrapped with
             * !!, so a break event lacking any of them throws NullPointerException.
             */
            fun map(reader: ResponseReader): app.fragments.MatchEvents.AsStatBreakStart {
                val __typename = reader.readString(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[0])!!
                val time = reader.readString(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[1])!!
                val period = reader.readInt(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[2])
                val periodType = reader.readString(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[3])
                // readInt returns Int?, so !! is what lets each score fill the non-null Int
                // property.
                val homeScore = reader.readInt(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[4])!!
                val awayScore = reader.readInt(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[5])!!
                return app.fragments.MatchEvents.AsStatBreakStart(__typename, time, period, periodType, homeScore, awayScore)
            }
        }
    }

    /**
     * Type of AsStatCornerKick.player: __typename plus a StatPlayerFragment from the same object,
     * with hand-written equals, hashCode and toString.
     */
    class PlayerFour(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * __typename first, then the fragment's fields into the same writer.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(app.fragments.MatchEvents.PlayerFour.Companion.FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Equal when __typename and the Fragments holder are equal; Fragments in turn compares its
         * StatPlayerFragment.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlayerFour) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        /**
         * Two-step fold: 31 times the __typename hash plus the fragments hash; with hashes 2 and 5
         * the result is 67.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        /**
         * Prints the label Player4 rather than the class name.
         */
        override fun toString(): String {
            return "Player4(__typename=$__typename, fragments=$fragments)"
        }

        class Fragments(
            val statPlayerFragment: StatPlayerFragment
        ) {
            /**
             * Writes only the fragment's fields; the enclosing PlayerFour writes __typename.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(statPlayerFragment.marshaller())
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (statPlayerFragment != other.statPlayerFragment) return false
                return true
            }

            /**
             * Returns the fragment's hash directly, consistent with equals comparing only that
             * fragment.
             */
            override fun hashCode(): Int {
                return statPlayerFragment.hashCode()
            }

            override fun toString(): String {
                return "Fragments(statPlayerFragment=$statPlayerFragment)"
            }

            companion object {
                /**
                 * ResponseField.e declares the fragment entry, keyed on __typename and with no optional
                 * flag, unlike the ResponseField.i/f/h fields.
                 */
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads the required fragment through the companion's single fragment entry and
                 * unwraps it with !!.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val statPlayerFragment = reader.readFragment<StatPlayerFragment>(
                        app.fragments.MatchEvents.PlayerFour.Fragments.Companion.FIELDS[0]
                    ) { reader -> StatPlayerFragment.map(reader) }!!
                    return Fragments(statPlayerFragment)
                }
            }
        }

        companion object {
      /**
       * invoke delegates to map, so PlayerFour(reader) and PlayerFour.map(reader) build the same
       * value.
       */
      operator fun invoke(reader: ResponseReader): PlayerFour = map(reader)
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * __typename with !!, then Fragments.map on the same reader.
             */
            fun map(reader: ResponseReader): app.fragments.MatchEvents.PlayerFour {
                val __typename = reader.readString(app.fragments.MatchEvents.PlayerFour.Companion.FIELDS[0])!!
                val fragments = app.fragments.MatchEvents.PlayerFour.Fragments.map(reader)
                return app.fragments.MatchEvents.PlayerFour(__typename, fragments)
            }
        }
    }

    /**
     * Stat branch read under the statCornerKick condition; matchTime, team and player are
     * optional, with hand-written equals, hashCode and toString.
     */
    class AsStatCornerKick(
        val __typename: String,
        val matchTime: Int?,
        val team: String?,
        val player: PlayerFour?
    ) {
        /**
         * Writes the four fields in FIELDS order; player becomes a nested object or a null
         * marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(app.fragments.MatchEvents.AsStatCornerKick.Companion.FIELDS[0], __typename)
                writer.writeInt(app.fragments.MatchEvents.AsStatCornerKick.Companion.FIELDS[1], matchTime)
                writer.writeString(app.fragments.MatchEvents.AsStatCornerKick.Companion.FIELDS[2], team)
                writer.writeObject(app.fragments.MatchEvents.AsStatCornerKick.Companion.FIELDS[3], player?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsStatCornerKick) return false
            if (__typename != other.__typename) return false
            if (matchTime != other.matchTime) return false
            if (team != other.team) return false
            if (player != other.player) return false
            return true
        }

        /**
         * Same fold as the other stat classes: with a __typename hash of 1 and every other
         * property null, the result is 31·31·31 = 29791.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (matchTime?.hashCode() ?: 0)
            result = 31 * result + (team?.hashCode() ?: 0)
            result = 31 * result + (player?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AsStatCornerKick(__typename=$__typename, matchTime=$matchTime, team=$team, player=$player)"
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("matchTime", "matchTime", null, true, null),
                ResponseField.forString("team", "team", null, true, null),
                ResponseField.forObject("player", "player", null, true, null)
            )

            /**
             * Reads the required __typename, then matchTime, team and the nested player through
             * PlayerFour.map.
             */
            fun map(reader: ResponseReader): app.fragments.MatchEvents.AsStatCornerKick {
                val __typename = reader.readString(app.fragments.MatchEvents.AsStatCornerKick.Companion.FIELDS[0])!!
                val matchTime = reader.readInt(app.fragments.MatchEvents.AsStatCornerKick.Companion.FIELDS[1])
                val team = reader.readString(app.fragments.MatchEvents.AsStatCornerKick.Companion.FIELDS[2])
                val player =
                    reader.readObject<app.fragments.MatchEvents.PlayerFour>(
                        app.fragments.MatchEvents.AsStatCornerKick.Companion.FIELDS[3]
                    ) { reader ->
                        app.fragments.MatchEvents.PlayerFour.map(
                            reader
                        )
                    }
                return app.fragments.MatchEvents.AsStatCornerKick(__typename, matchTime, team, player)
            }
        }
    }

    /**
     * Type of AsStatInjury.player, built like PlayerFour and printed with the label Player5.
     */
    class PlayerFive(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * __typename first, then the fragment's fields merged into the same writer.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(app.fragments.MatchEvents.PlayerFive.Companion.FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Equal when __typename and the Fragments holder are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlayerFive) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        /**
         * 31 times the __typename hash plus the fragments hash.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "Player5(__typename=$__typename, fragments=$fragments)"
        }

        /**
         * Holds the required StatPlayerFragment of an injured player, with equality and hashing on
         * that one fragment.
         */
        class Fragments(
            val statPlayerFragment: StatPlayerFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(statPlayerFragment.marshaller())
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (statPlayerFragment != other.statPlayerFragment) return false
                return true
            }

            override fun hashCode(): Int {
                return statPlayerFragment.hashCode()
            }

            override fun toString(): String {
                return "Fragments(statPlayerFragment=$statPlayerFragment)"
            }

            companion object {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads the fragment with no type condition and unwraps it with !!.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val statPlayerFragment = reader.readFragment<StatPlayerFragment>(
                        app.fragments.MatchEvents.PlayerFive.Fragments.Companion.FIELDS[0]
                    ) { reader -> StatPlayerFragment.map(reader) }!!
                    return Fragments(statPlayerFragment)
                }
            }
        }

        companion object {
      /**
       * invoke delegates to map, so PlayerFive(reader) and PlayerFive.map(reader) are
       * interchangeable.
       */
      operator fun invoke(reader: ResponseReader): PlayerFive = map(reader)
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * __typename with !!, then Fragments.map on the same reader.
             */
            fun map(reader: ResponseReader): app.fragments.MatchEvents.PlayerFive {
                val __typename = reader.readString(app.fragments.MatchEvents.PlayerFive.Companion.FIELDS[0])!!
                val fragments = app.fragments.MatchEvents.PlayerFive.Fragments.map(reader)
                return app.fragments.MatchEvents.PlayerFive(__typename, fragments)
            }
        }
    }

    /**
     * Stat branch read under the statInjury condition. Its companion is named Mapper and holds a
     * private fields array that marshaller, declared after the companion, still indexes.
     */
    data class AsStatInjury(
        val __typename: String,
        val matchTime: Int?,
        val team: String?,
        val player: PlayerFive?
    ) {
        companion object Mapper {
      operator fun invoke(reader: ResponseReader): AsStatInjury = map(reader)
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("matchTime", "matchTime", null, true, null),
                    ResponseField.forString("team", "team", null, true, null),
                    ResponseField.forObject("player", "player", null, true, null))

            /**
             * __typename with !!, then the optional matchTime, team and player.
             */
            fun map(reader: ResponseReader): AsStatInjury {
                val __typename = reader.readString(fields[0])!!
                val matchTime = reader.readInt(fields[1])
                val team = reader.readString(fields[2])
                // The lambda's implicit it is the nested reader, passed to PlayerFive.map to read
                // the player object.
                val player = reader.readObject(fields[3]) { PlayerFive.map(it) }
                return AsStatInjury(__typename = __typename, matchTime = matchTime, team = team,
                        player = player)
            }
        }

        /**
         * Anonymous marshaller writing the four fields in fields order; player becomes a nested
         * object or a null marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    writer.writeInt(fields[1], matchTime)
                    writer.writeString(fields[2], team)
                    writer.writeObject(fields[3], player?.marshaller())
                }
            }
        }
    }

    /**
     * Type of AsStatInjuryReturn.player; its Fragments is a data class that still overrides
     * toString, equals and hashCode by hand.
     */
    data class Player6(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object Mapper {
      operator fun invoke(reader: ResponseReader): Player6 = map(reader)
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * __typename with !!, then Fragments.map reads the fragment from the same reader.
             */
            fun map(reader: ResponseReader): Player6 {
                val __typename = reader.readString(fields[0])!!
                val fragments = Fragments.map(reader)
                return Player6(__typename = __typename, fragments = fragments)
            }
        }

        /**
         * Writes __typename, then merges the fragment's fields into this writer.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        data class Fragments(
            val statPlayerFragment: StatPlayerFragment
        ) {
            companion object Mapper {
                private val fields: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * The required fragment is read with no type condition and unwrapped with !!.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val statPlayerFragment = reader.readFragment(fields[0]) { StatPlayerFragment.map(it) }!!
                    return Fragments(statPlayerFragment = statPlayerFragment)
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(statPlayerFragment.marshaller())
                    }
                }
            }

            override fun toString(): String {
                return "Fragments(statPlayerFragment=$statPlayerFragment)"
            }

            /**
             * Compares only statPlayerFragment, the single property, after the identity and type
             * checks.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (statPlayerFragment != other.statPlayerFragment) return false

                return true
            }

            /**
             * Returns the fragment's hash, so equal fragments give equal hashes.
             */
            override fun hashCode(): Int {
                var result = statPlayerFragment.hashCode()
                return result
            }
        }
    }

    /**
     * Stat branch read under the statInjuryReturn condition, with the same four-field shape as
     * AsStatInjury and Player6 as the player type.
     */
    data class AsStatInjuryReturn(
        val __typename: String,
        val matchTime: Int?,
        val team: String?,
        val player: Player6?
    ) {
        companion object Mapper {
      operator fun invoke(reader: ResponseReader): AsStatInjuryReturn = map(reader)
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("matchTime", "matchTime", null, true, null),
                    ResponseField.forString("team", "team", null, true, null),
                    ResponseField.forObject("player", "player", null, true, null))

            /**
             * __typename with !!, then the optional fields, and Player6.map for the nested player.
             */
            fun map(reader: ResponseReader): AsStatInjuryReturn {
                val __typename = reader.readString(fields[0])!!
                val matchTime = reader.readInt(fields[1])
                val team = reader.readString(fields[2])
                val player = reader.readObject(fields[3]) { Player6.map(it) }
                return AsStatInjuryReturn(__typename = __typename, matchTime = matchTime,
                        team = team, player = player)
            }
        }

        /**
         * Writes the four fields in fields order; player becomes a nested object or a null
         * marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    writer.writeInt(fields[1], matchTime)
                    writer.writeString(fields[2], team)
                    writer.writeObject(fields[3], player?.marshaller())
                }
            }
        }
    }

    /**
     * Stat branch read under the statMatchEnded condition: only __typename and a required time
     * string.
     */
    data class AsStatMatchEnded(
        val __typename: String,
        val time: String
    ) {
        companion object Mapper {
      operator fun invoke(reader: ResponseReader): AsStatMatchEnded = map(reader)
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("time", "time", null, false, null))

            /**
             * Both fields are unwrapped with !!, so a match-ended event without time throws
             * NullPointerException.
             */
            fun map(reader: ResponseReader): AsStatMatchEnded {
                val __typename = reader.readString(fields[0])!!
                val time = reader.readString(fields[1])!!
                return AsStatMatchEnded(__typename = __typename, time = time)
            }
        }

        /**
         * Writes __typename then time; both are non-null Strings, so both always carry a value.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    writer.writeString(fields[1], time)
                }
            }
        }
    }

    /**
     * Type of AsStatOffside.player: __typename plus a required StatPlayerFragment.
     */
    data class Player7(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object Mapper {
      operator fun invoke(reader: ResponseReader): Player7 = map(reader)
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * __typename with !!, then Fragments.map on the same reader.
             */
            fun map(reader: ResponseReader): Player7 {
                val __typename = reader.readString(fields[0])!!
                val fragments = Fragments.map(reader)
                return Player7(__typename = __typename, fragments = fragments)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        data class Fragments(
            val statPlayerFragment: StatPlayerFragment
        ) {
            companion object Mapper {
                private val fields: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * The required fragment is read with no type condition and unwrapped with !!.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val statPlayerFragment = reader.readFragment(fields[0]) { StatPlayerFragment.map(it) }!!
                    return Fragments(statPlayerFragment = statPlayerFragment)
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(statPlayerFragment.marshaller())
                    }
                }
            }

            override fun toString(): String {
                return "Fragments(statPlayerFragment=$statPlayerFragment)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (statPlayerFragment != other.statPlayerFragment) return false

                return true
            }

            override fun hashCode(): Int {
                var result = statPlayerFragment.hashCode()
                return result
            }
        }
    }

    /**
     * Stat branch read under the statOffside condition; matchTime, team and player are optional.
     */
    data class AsStatOffside(
        val __typename: String,
        val matchTime: Int?,
        val team: String?,
        val player: Player7?
    ) {
        companion object Mapper {
      operator fun invoke(reader: ResponseReader): AsStatOffside = map(reader)
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("matchTime", "matchTime", null, true, null),
                    ResponseField.forString("team", "team", null, true, null),
                    ResponseField.forObject("player", "player", null, true, null))

            /**
             * __typename with !!, then the optional fields in fields order.
             */
            fun map(reader: ResponseReader): AsStatOffside {
                val __typename = reader.readString(fields[0])!!
                val matchTime = reader.readInt(fields[1])
                val team = reader.readString(fields[2])
                // Player7.map reads the nested player object with the nested reader.
                val player = reader.readObject(fields[3]) { Player7.map(it) }
                return AsStatOffside(__typename = __typename, matchTime = matchTime, team = team,
                        player = player)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    writer.writeInt(fields[1], matchTime)
                    writer.writeString(fields[2], team)
                    writer.writeObject(fields[3], player?.marshaller())
                }
            }
        }
    }

    /**
     * Stat branch read under the statPeriodStart condition: no time or player, just an optional
     * period and periodType.
     */
    data class AsStatPeriodStart(
        val __typename: String,
        val period: Int?,
        val periodType: String?,
    ) {
        /**
         * The expression-bodied function returns a new anonymous marshaller on every call, writing
         * __typename, period and periodType in order.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], period)
                writer.writeString(RESPONSE_FIELDS[2], periodType)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("period", "period", null, true, null),
                ResponseField.forString("periodType", "periodType", null, true, null)
            )

            /**
             * Only __typename is unwrapped with !!; period and periodType stay nullable.
             */
            operator fun invoke(reader: ResponseReader): AsStatPeriodStart {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val period = reader.readInt(RESPONSE_FIELDS[1])
                val periodType = reader.readString(RESPONSE_FIELDS[2])
                return AsStatPeriodStart(__typename, period, periodType)
            }
        }
    }

    /**
     * Type of AsStatShotOnTarget.player; the companion invoke reads __typename and the fragment
     * from one reader.
     */
    data class Player8(
        val __typename: String,
        val fragments: Fragments,
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Player8 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments(reader) resolves to the nested Fragments companion's operator invoke,
                // because the argument is a ResponseReader rather than a StatPlayerFragment.
                val fragments = Fragments(reader)
                return Player8(__typename, fragments)
            }
        }

        data class Fragments(
            val statPlayerFragment: StatPlayerFragment,
        ) {
            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeFragment(statPlayerFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    val statPlayerFragment = reader.readFragment<StatPlayerFragment>(RESPONSE_FIELDS[0]) { reader ->
                        StatPlayerFragment.map(reader)
                    }!!
                    return Fragments(statPlayerFragment)
                }
            }
        }
    }

    /**
     * Stat branch read under the statShotOnTarget condition; matchTime, team and player are
     * optional.
     */
    data class AsStatShotOnTarget(
        val __typename: String,
        val matchTime: Int?,
        val team: String?,
        val player: Player8?,
    ) {
        /**
         * Writes the four fields in RESPONSE_FIELDS order; player becomes a nested object or a
         * null marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], matchTime)
                writer.writeString(RESPONSE_FIELDS[2], team)
                writer.writeObject(RESPONSE_FIELDS[3], player?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("matchTime", "matchTime", null, true, null),
                ResponseField.forString("team", "team", null, true, null),
                ResponseField.forObject("player", "player", null, true, null)
            )

            /**
             * __typename with !!, then matchTime, team and the nested player in array order.
             */
            operator fun invoke(reader: ResponseReader): AsStatShotOnTarget {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val matchTime = reader.readInt(RESPONSE_FIELDS[1])
                val team = reader.readString(RESPONSE_FIELDS[2])
                // Player8(reader) resolves to Player8's companion invoke, run on the nested player
                // reader.
                val player = reader.readObject<Player8>(RESPONSE_FIELDS[3]) { reader ->
                    Player8(reader)
                }
                return AsStatShotOnTarget(__typename, matchTime, team, player)
            }
        }
    }

    /**
     * Type of AsStatShotOffTarget.player, built like Player8.
     */
    data class Player9(
        val __typename: String,
        val fragments: Fragments,
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Player9 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments(reader) goes to the companion operator invoke on the same reader.
                val fragments = Fragments(reader)
                return Player9(__typename, fragments)
            }
        }

        data class Fragments(
            val statPlayerFragment: StatPlayerFragment,
        ) {
            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeFragment(statPlayerFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    val statPlayerFragment = reader.readFragment<StatPlayerFragment>(RESPONSE_FIELDS[0]) { reader ->
                        StatPlayerFragment.map(reader)
                    }!!
                    return Fragments(statPlayerFragment)
                }
            }
        }
    }

    /**
     * Stat branch read under the statShotOffTarget condition; matchTime, team and player are
     * optional.
     */
    data class AsStatShotOffTarget(
        val __typename: String,
        val matchTime: Int?,
        val team: String?,
        val player: Player9?,
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], matchTime)
                writer.writeString(RESPONSE_FIELDS[2], team)
                writer.writeObject(RESPONSE_FIELDS[3], player?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("matchTime", "matchTime", null, true, null),
                ResponseField.forString("team", "team", null, true, null),
                ResponseField.forObject("player", "player", null, true, null)
            )

            /**
             * __typename with !!, then the optional fields, and Player9's companion invoke for the
             * nested player.
             */
            operator fun invoke(reader: ResponseReader): AsStatShotOffTarget {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val matchTime = reader.readInt(RESPONSE_FIELDS[1])
                val team = reader.readString(RESPONSE_FIELDS[2])
                val player = reader.readObject<Player9>(RESPONSE_FIELDS[3]) { reader ->
                    Player9(reader)
                }
                return AsStatShotOffTarget(__typename, matchTime, team, player)
            }
        }
    }

    /**
     * Stat branch read under the statVideoAssistantReferee condition; it carries only __typename
     * and an optional matchTime.
     */
    data class AsStatVideoAssistantReferee(
        val __typename: String,
        val matchTime: Int?,
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], matchTime)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("matchTime", "matchTime", null, true, null)
            )

            /**
             * __typename with !!, then matchTime as the reader returns it.
             */
            operator fun invoke(reader: ResponseReader): AsStatVideoAssistantReferee {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val matchTime = reader.readInt(RESPONSE_FIELDS[1])
                return AsStatVideoAssistantReferee(__typename, matchTime)
            }
        }
    }

  /**
   * Away1, Home2 and Away2 share one shape: __typename plus a StatTeamMatchSummaryFragment read at the
   * same level.
   */
  data class Away1(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * __typename first, then the fragment's marshaller runs against the same writer.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * __typename with !!, then Fragments(reader), which resolves to the companion invoke on the
       * same reader.
       */
      operator fun invoke(reader: ResponseReader): Away1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Away1(
          __typename = __typename,
          fragments = fragments)
      }
    }

    data class Fragments(
      val statTeamMatchSummaryFragment: StatTeamMatchSummaryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // StatTeamMatchSummaryFragment exposes marshaller as a property, so it is read without
          // parentheses here, unlike StatPlayerFragment.marshaller() in the player wrappers.
          writer.writeFragment(statTeamMatchSummaryFragment.marshaller)
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        /**
         * The lambda's it is the fragment reader passed to StatTeamMatchSummaryFragment.map; !!
         * makes the fragment required.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val statTeamMatchSummaryFragment = reader.readFragment<StatTeamMatchSummaryFragment>(RESPONSE_FIELDS[0]) {
            StatTeamMatchSummaryFragment.map(it)
          }!!
          return Fragments(
            statTeamMatchSummaryFragment = statTeamMatchSummaryFragment)
        }
      }
    }
  }

  /**
   * Value of the root's optional tournamentRound field, with a required number.
   */
  data class TournamentRound(
    val __typename: String,
    val number: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], number)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("number", "number", null, false, null))

      operator fun invoke(reader: ResponseReader): TournamentRound {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readInt gives Int?, and !! makes a missing number throw NullPointerException instead of
        // producing a round without one.
        val number = reader.readInt(RESPONSE_FIELDS[1])!!
        return TournamentRound(
          __typename = __typename,
          number = number)
      }
    }
  }

  /**
   * Type of BelneMex.home.
   */
  data class Home2(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * __typename with !!, then the same reader goes to the Fragments companion invoke.
       */
      operator fun invoke(reader: ResponseReader): Home2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Home2(
          __typename = __typename,
          fragments = fragments)
      }
    }

    data class Fragments(
      val statTeamMatchSummaryFragment: StatTeamMatchSummaryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(statTeamMatchSummaryFragment.marshaller)
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          val statTeamMatchSummaryFragment = reader.readFragment<StatTeamMatchSummaryFragment>(RESPONSE_FIELDS[0]) {
            StatTeamMatchSummaryFragment.map(it)
          }!!
          return Fragments(
            statTeamMatchSummaryFragment = statTeamMatchSummaryFragment)
        }
      }
    }
  }

  /**
   * Type of BelneMex.away.
   */
  data class Away2(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * __typename with !!, then the same reader goes to the Fragments companion invoke.
       */
      operator fun invoke(reader: ResponseReader): Away2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Away2(
          __typename = __typename,
          fragments = fragments)
      }
    }

    data class Fragments(
      val statTeamMatchSummaryFragment: StatTeamMatchSummaryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(statTeamMatchSummaryFragment.marshaller)
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          val statTeamMatchSummaryFragment = reader.readFragment<StatTeamMatchSummaryFragment>(RESPONSE_FIELDS[0]) {
            StatTeamMatchSummaryFragment.map(it)
          }!!
          return Fragments(
            statTeamMatchSummaryFragment = statTeamMatchSummaryFragment)
        }
      }
    }
  }

  /**
   * Entry of the root's tourMatches list: id, status and scheduledAtStamp are required, home and
   * away optional.
   */
  data class BelneMex(
    val __typename: String,
    val id: String,
    val status: String,
    val scheduledAtStamp: Int,
    val home: Home2?,
    val away: Away2?
  ) {
    /**
     * Anonymous marshaller writing the six fields in RESPONSE_FIELDS order; home and away become
     * nested objects or null marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast relies on index 1 being the entry built by ResponseField.b with CustomScalar.ID.
        // Reordering RESPONSE_FIELDS makes this cast, and the one in invoke, throw
        // ClassCastException.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], status)
        writer.writeInt(RESPONSE_FIELDS[3], scheduledAtStamp)
        writer.writeObject(RESPONSE_FIELDS[4], home?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[5], away?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
        ResponseField.forString("status", "status", null, false, null),
        ResponseField.forInt("scheduledAtStamp", "scheduledAtStamp", null, false, null),
        ResponseField.forObject("home", "home", null, true, null),
        ResponseField.forObject("away", "away", null, true, null))

      /**
       * Reads in array order, unwrapping the four required fields with !!, so an entry missing any
       * of them throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): BelneMex {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // id is read as a String through the custom-scalar entry and unwrapped with !!.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val status = reader.readString(RESPONSE_FIELDS[2])!!
        val scheduledAtStamp = reader.readInt(RESPONSE_FIELDS[3])!!
        // Home2(it) and Away2(it) resolve to the companions' operator invoke on the nested reader.
        val home = reader.readObject<Home2>(RESPONSE_FIELDS[4]) { Home2(it) }
        val away = reader.readObject<Away2>(RESPONSE_FIELDS[5]) { Away2(it) }
        return BelneMex(
          __typename = __typename,
          id = id,
          status = status,
          scheduledAtStamp = scheduledAtStamp,
          home = home,
          away = away)
      }
    }
  }

  /**
   * Entry of the root's bettingOdds list: __typename plus a BettingMatchOddsEntryFragment taken
   * from the same object.
   */
  data class BettingOdd(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // __typename first, then the fragment's fields merged into the same writer.
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): BettingOdd {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return BettingOdd(
          __typename = __typename,
          fragments = fragments)
      }
    }

    data class Fragments(
      val bettingMatchOddsEntryFragment: BettingMatchOddsEntryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // BettingMatchOddsEntryFragment exposes marshaller as a property, used here without
          // parentheses.
          writer.writeFragment(bettingMatchOddsEntryFragment.marshaller)
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        /**
         * The fragment is required; !! throws NullPointerException if the fragment read yields
         * null.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val bettingMatchOddsEntryFragment = reader.readFragment<BettingMatchOddsEntryFragment>(RESPONSE_FIELDS[0]) {
            BettingMatchOddsEntryFragment.map(it)
          }!!
          return Fragments(
            bettingMatchOddsEntryFragment = bettingMatchOddsEntryFragment)
        }
      }
    }
  }


  /**
   * Tournament of the root's season: id is a CustomScalar.ID custom type and name a plain string,
   * all required.
   */
  public data class Tournament(
    public val __typename: String,
    public val id: String,
    public val name: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // The cast holds because FIELDS[1] is built with forCustomType; moving that entry would make
      // this cast and the one in read throw ClassCastException.
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(FIELDS[2], name)
    }

    public companion object {
      /**
       * invoke delegates to read, so Tournament(reader) and Tournament.read(reader) give the same
       * value; Season.read uses the read form.
       */
      operator fun invoke(reader: ResponseReader): Tournament = read(reader)
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      /**
       * All three fields are unwrapped with !!, so a tournament without id or name throws
       * NullPointerException.
       */
      public fun read(reader: ResponseReader): Tournament {
        val __typename = reader.readString(FIELDS[0])!!
        val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        val name = reader.readString(FIELDS[2])!!
        return Tournament(__typename, id, name)
      }
    }
  }

  /**
   * Season of the root; the root invoke unwraps it with !!, so every MatchEvents built there has
   * one.
   */
  public data class Season(
    public val __typename: String,
    public val tournament: Tournament
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // tournament is non-null, so it is always written as a nested object.
      writer.writeObject(FIELDS[1], tournament.marshaller())
    }

    public companion object {
      /**
       * invoke delegates to read, which lets the root invoke write Season(it).
       */
      operator fun invoke(reader: ResponseReader): Season = read(reader)
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("tournament", "tournament", null, false, null)
      )

      public fun read(reader: ResponseReader): Season {
        val __typename = reader.readString(FIELDS[0])!!
        // The nested reader for the tournament object goes to Tournament.read; !! makes the
        // tournament required.
        val tournament = reader.readObject<Tournament>(FIELDS[1]) { objectReader ->
          Tournament.read(objectReader)
        }!!
        return Season(__typename, tournament)
      }
    }
  }

  /**
   * Four counters inside TotalStat. Each count is read on its own; nothing here relates matches to
   * the sum of win, draw and loss. There is no invoke, so TotalStat calls Stat.read by name.
   */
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

      /**
       * All four counts are unwrapped with !!, so a stat object missing any count throws
       * NullPointerException.
       */
      public fun read(reader: ResponseReader): Stat {
        val __typename = reader.readString(FIELDS[0])!!
        val matches = reader.readInt(FIELDS[1])!!
        val win = reader.readInt(FIELDS[2])!!
        val draw = reader.readInt(FIELDS[3])!!
        val loss = reader.readInt(FIELDS[4])!!
        return Stat(__typename, matches, win, draw, loss)
      }
    }
  }

  /**
   * Value of the totalStat alias of versus; its stat object is optional.
   */
  public data class TotalStat(
    public val __typename: String,
    public val stat: Stat?
  ) {
    /**
     * Writes __typename, then stat as a nested object or a null marshaller.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1], stat?.marshaller())
    }

    public companion object {
      /**
       * invoke delegates to read so that the root invoke's TotalStat(it) works.
       */
      operator fun invoke(reader: ResponseReader): TotalStat = read(reader)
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

  /**
   * Team object used for the root's home and for Match.home: __typename plus a
   * StatTeamMatchSummaryFragment read from the same object.
   */
  public data class Home(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      operator fun invoke(reader: ResponseReader): Home = read(reader)
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename with !!, then Fragments.read on the same reader.
       */
      public fun read(reader: ResponseReader): Home {
        val __typename = reader.readString(FIELDS[0])!!
        val fragments = Fragments.read(reader)
        return Home(__typename, fragments)
      }
    }

    public data class Fragments(
      public val statTeamMatchSummaryFragment: StatTeamMatchSummaryFragment
    ) {
      /**
       * Writes only the fragment's fields, through its marshaller property.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(statTeamMatchSummaryFragment.marshaller)
      }

      public companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is required; !! throws if the fragment read yields null.
         */
        public fun read(reader: ResponseReader): Fragments {
          val statTeamMatchSummaryFragment = reader.readFragment<StatTeamMatchSummaryFragment>(FIELDS[0]) { fragmentReader ->
            StatTeamMatchSummaryFragment.map(fragmentReader)
          }!!
          return Fragments(statTeamMatchSummaryFragment)
        }
      }
    }
  }

  /**
   * Team object used for the root's away and for Match.away, built like Home.
   */
  public data class Away(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      operator fun invoke(reader: ResponseReader): Away = read(reader)
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename with !!, then Fragments.read on the same reader.
       */
      public fun read(reader: ResponseReader): Away {
        val __typename = reader.readString(FIELDS[0])!!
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

        /**
         * The fragment is required; !! throws if the fragment read yields null.
         */
        public fun read(reader: ResponseReader): Fragments {
          val statTeamMatchSummaryFragment = reader.readFragment<StatTeamMatchSummaryFragment>(FIELDS[0]) { fragmentReader ->
            StatTeamMatchSummaryFragment.map(fragmentReader)
          }!!
          return Fragments(statTeamMatchSummaryFragment)
        }
      }
    }
  }

  /**
   * Tournament shape used by Season1: __typename and a required name, with no id.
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
      operator fun invoke(reader: ResponseReader): Tournament1 = read(reader)
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      /**
       * Both fields are unwrapped with !!, so a tournament without a name throws
       * NullPointerException.
       */
      public fun read(reader: ResponseReader): Tournament1 {
        val __typename = reader.readString(FIELDS[0])!!
        val name = reader.readString(FIELDS[1])!!
        return Tournament1(__typename, name)
      }
    }
  }

  /**
   * Team wrapper with the same layout as Home, printed with the label Home1.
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
         * This is a plain function named invoke, not an operator, so it has to be called as
         * Fragments.invoke(reader); Fragments(reader) would resolve to the data-class constructor,
         * which takes a StatTeamMatchSummaryFragment.
         */
        fun invoke(reader: ResponseReader): Fragments {
          val statTeamMatchSummaryFragment =
                reader.readFragment(FIELDS[0]) { reader: ResponseReader -> StatTeamMatchSummaryFragment.map(reader) }!!
          return Fragments(
            statTeamMatchSummaryFragment = statTeamMatchSummaryFragment
          )
        }
      }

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
       * __typename with !!, then the explicit Fragments.invoke call on the same reader.
       */
      operator fun invoke(reader: ResponseReader): HomeFragment {
        val __typename = reader.readString(FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return HomeFragment(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Prints the label Home1 rather than the class name.
     */
    override fun toString(): String = "Home1(__typename=$__typename, fragments=$fragments)"

  }

  /**
   * One entry of the root's events list: __typename, id, type and unix_time are required, value is
   * optional and carries the stat details.
   */
  data class TimelineEvent(
    val __typename: String,
    val id: String,
    val type: MatchEventType,
    val unix_time: Int,
    val value: Value?
  ) {
    /**
     * createMarshaller is an alias for marshaller, so both names give the same output.
     */
    fun createMarshaller(): ResponseFieldMarshaller = marshaller()

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], id)
      // type is declared with forEnum but written as its rawValue string, the form invoke reads
      // back.
      writer.writeString(FIELDS[2], type.rawValue)
      writer.writeInt(FIELDS[3], unix_time)
      // value?.marshaller() passes null when the event has no value object.
      writer.writeObject(FIELDS[4], value?.marshaller())
    }

    /**
     * Prints the label Event rather than the class name.
     */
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

      /**
       * Reads the four required fields with !!, then the optional value object.
       */
      operator fun invoke(reader: ResponseReader): TimelineEvent {
        val __typename = reader.readString(FIELDS[0])!!
        // id is read with readString as a plain String, unlike the custom-scalar ids of Tournament
        // and BelneMex.
        val id = reader.readString(FIELDS[1])!!
        // The !! comes before let, so a missing type throws NullPointerException; a present string
        // goes through MatchEventType.safeValueOf.
        val type = reader.readString(FIELDS[2])!!.let { MatchEventType.Companion.safeValueOf(it) }
        val unix_time = reader.readInt(FIELDS[3])!!
        // Value.invoke is a plain function, not an operator, so it is called by name on the nested
        // reader.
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

  /**
   * Stat details of a timeline event. Every condition in FIELDS names a different type, so a given
   * __typename matches at most one of the sixteen conditions and at most one as-property is
   * non-null; a __typename outside them leaves all sixteen null.
   */
  data class Value(
    val __typename: String,
    val asStatPenaltyShootout: AsStatPenaltyShootout?,
    val asStatScoreChange: AsStatScoreChange?,
    val asStatYellowCard: AsStatYellowCard?,
    val asStatRedCard: RedCardStat?,
    val asStatYellowRedCard: YellowRedCardStat?,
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
       * A plain function named invoke, not an operator. It reads __typename with !!, then tries
       * each of the sixteen fragment entries in FIELDS order, keeping a null for every branch
       * whose condition does not match.
       */
      fun invoke(reader: ResponseReader): Value {
        val __typename = reader.readString(FIELDS[0])!!
        val asStatPenaltyShootout =
            reader.readFragment(FIELDS[1]) {
                // The lambda parameter named reader shadows the outer reader and is the one passed
                // to the branch's companion invoke.
                reader: ResponseReader -> AsStatPenaltyShootout(reader) }
        val asStatScoreChange =
            reader.readFragment(FIELDS[2]) {
                reader: ResponseReader -> AsStatScoreChange.Mapper.invoke(reader) }
        val asStatYellowCard = reader.readFragment(FIELDS[3]) { reader: ResponseReader ->
            AsStatYellowCard.Mapper.invoke(reader) }
        val asStatRedCard = reader.readFragment(FIELDS[4]) { reader: ResponseReader ->
            RedCardStat(reader) }
        val asStatYellowRedCard = reader.readFragment(FIELDS[5]) { reader: ResponseReader ->
            YellowRedCardStat(reader) }
        // AsStatSubstitution, AsStatBreakStart and AsStatCornerKick have no operator invoke, so
        // their map functions are called by name.
        val asStatSubstitution =
            reader.readFragment(FIELDS[6]) { reader: ResponseReader -> AsStatSubstitution.map(reader) }
        val asStatBreakStart =
            reader.readFragment(FIELDS[7]) { reader: ResponseReader -> AsStatBreakStart.map(reader) }
        val asStatCornerKick =
            reader.readFragment(FIELDS[8]) { reader: ResponseReader -> AsStatCornerKick.map(reader) }
        val asStatInjury =
            reader.readFragment(FIELDS[9]) { reader: ResponseReader -> AsStatInjury.Mapper.invoke(reader) }
        val asStatInjuryReturn = reader.readFragment(FIELDS[10]) { reader: ResponseReader ->
            AsStatInjuryReturn.Mapper.invoke(reader) }
        val asStatMatchEnded = reader.readFragment(FIELDS[11]) { reader: ResponseReader ->
            AsStatMatchEnded.Mapper.invoke(reader) }
        val asStatOffside =
            reader.readFragment(FIELDS[12]) { reader: ResponseReader -> AsStatOffside.Mapper.invoke(reader) }
        val asStatPeriodStart = reader.readFragment(FIELDS[13]) { reader: ResponseReader ->
            AsStatPeriodStart(reader) }
        val asStatShotOnTarget = reader.readFragment(FIELDS[14]) { reader: ResponseReader ->
            AsStatShotOnTarget(reader) }
        val asStatShotOffTarget = reader.readFragment(FIELDS[15]) { reader: ResponseReader ->
            AsStatShotOffTarget(reader) }
        val asStatVideoAssistantReferee = reader.readFragment(FIELDS[16]) { reader: ResponseReader ->
            AsStatVideoAssistantReferee(reader) }
        // Named arguments pair each read result with its property, so the order of the reads above
        // does not have to follow the property order.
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
     * Writes __typename, then hands each branch's marshaller to writeFragment in the order of
     * FIELDS; absent branches give null through ?., so only the matching branch contributes fields
     * after __typename.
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

  /**
   * Holds MATCH_FIELDS, whose positions are what the root marshaller and invoke agree on. invoke
   * reads by index while building the constructor call, taking matchId from position 1 last;
   * moving an entry changes both methods at once, and position 1 must stay the custom-type entry
   * for their casts.
   */
  companion object {
    /**
     * The selection of the fragment MatchSummaryMainMatch on statMatch, by position: marshaller and
     * invoke address it by index.
     */
    private val MATCH_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
      ResponseField.forString("status", "status", null, false, null),
      ResponseField.forString("currentMinute", "currentMinute", null, false, null),
      ResponseField.forObject("venue", "venue", null, true, null),
      ResponseField.forList("referees", "referees", null, true, null),
      ResponseField.forObject("season", "season", null, false, null),
      ResponseField.forObject("totalStat", "versus", mapOf<String, Any>("last" to "10000"), true, null),
      ResponseField.forObject("lastMatches", "versus", null, true, null),
      ResponseField.forInt("scheduledAtStamp", "scheduledAtStamp", null, false, null),
      ResponseField.forList("events", "events",
          mapOf<String, Any>("radarType" to mapOf("kind" to "Variable", "variableName" to "events")), true, null),
      ResponseField.forObject("home", "home", null, true, null),
      ResponseField.forObject("away", "away", null, true, null),
      ResponseField.forObject("tournamentRound", "tournamentRound", null, true, null),
      ResponseField.forList("tourMatches", "tourMatches", null, true, null),
      ResponseField.forList("bettingOdds", "bettingOdds", null, true, null)
    )

    /**
     * Reads the fragment from the object that spreads it. The match id becomes matchId; label is
     * not part of the selection and stays null.
     */
    operator fun invoke(reader: ResponseReader): MatchEvents = MatchEvents(
      __typename = reader.readString(MATCH_FIELDS[0])!!,
      status = reader.readString(MATCH_FIELDS[2])!!,
      currentMinute = reader.readString(MATCH_FIELDS[3])!!,
      venue = reader.readObject(MATCH_FIELDS[4]) { MatchSummaryMainMatch.Venue(it) },
      referees = reader.readList(MATCH_FIELDS[5]) { item -> item.readObject { Referee(it) } },
      season = reader.readObject(MATCH_FIELDS[6]) { Season(it) }!!,
      totalStat = reader.readObject(MATCH_FIELDS[7]) { TotalStat(it) },
      lastMatches = reader.readObject(MATCH_FIELDS[8]) { LastMatches(it) },
      scheduledAtStamp = reader.readInt(MATCH_FIELDS[9])!!,
      events = reader.readList(MATCH_FIELDS[10]) { item -> item.readObject { TimelineEvent(it) } },
      home = reader.readObject(MATCH_FIELDS[11]) { Home(it) },
      away = reader.readObject(MATCH_FIELDS[12]) { Away(it) },
      tournamentRound = reader.readObject(MATCH_FIELDS[13]) { TournamentRound(it) },
      tourMatches = reader.readList(MATCH_FIELDS[14]) { item -> item.readObject { BelneMex(it) } },
      bettingOdds = reader.readList(MATCH_FIELDS[15]) { item -> item.readObject { BettingOdd(it) } }?.map { it!! },
      matchId = reader.readCustomType<String>(MATCH_FIELDS[1] as ResponseField.CustomTypeField)!!,
      label = null
    )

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
