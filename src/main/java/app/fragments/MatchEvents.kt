package app.fragments

import fragments.StatPlayerFragment
import api.graphql.PenaltyStatus
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import api.graphql.CustomScalar

public data class MatchEvents(
  public val matchId: String?,
  public val label: String?
) {
  public data class Season1(
    public val __typename: String,
    public val tournament: Tournament1
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Season1.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@Season1.tournament.marshaller())
    }

    public companion object {
      /**
       * The marshaller and invoke reach these by index, so reordering entries here changes which
       * field each call reads or writes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("tournament", "tournament", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Season1 {
        // __typename and tournament are declared non-nullable, so !! throws a NullPointerException
        // when the response lacks them.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Nested objects are built from the child reader the callback passes in, not from the
        // outer reader.
        val tournament = reader.readObject<Tournament1>(RESPONSE_FIELDS[1]) { reader ->
          Tournament1(reader)
        }!!
        return Season1(__typename, tournament)
      }
    }
  }

  public data class Match(
    public val __typename: String,
    public val home: Home?,
    public val away: Away?,
    public val season: Season1
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Match.__typename)
      // A null home or away is written as a null object, the same shape invoke reads back as null.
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

      public operator fun invoke(reader: ResponseReader): Match {
        // Only __typename and season are required. A missing home or away becomes null instead of
        // failing the whole match.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val home = reader.readObject<Home>(RESPONSE_FIELDS[1]) { reader ->
          Home(reader)
        }
        val away = reader.readObject<Away>(RESPONSE_FIELDS[2]) { reader ->
          Away(reader)
        }
        val season = reader.readObject<Season1>(RESPONSE_FIELDS[3]) { reader ->
          Season1(reader)
        }!!
        return Match(__typename, home, away, season)
      }
    }
  }

  public data class LastMatches(
    public val __typename: String,
    public val matches: List<Match?>?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LastMatches.__typename)
      // With a null list, the lambda writes no items. Null entries are written as null objects, so
      // list positions survive a round trip.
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

      public operator fun invoke(reader: ResponseReader): LastMatches {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Both the list and its items are nullable: a missing list gives null, and a null entry
        // stays in place as a null Match.
        val matches = reader.readList<Match>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Match> { reader ->
            Match(reader)
          }
        }
        return LastMatches(__typename, matches)
      }
    }
  }

  public data class Player(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Player.__typename)
      // Fragment fields are written into this same writer, flat beside __typename, which mirrors
      // how Fragments(reader) reads them back.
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

        public operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment field has no type condition, so it applies to every player. The !! turns
          // a missing fragment into a NullPointerException instead of a partial player.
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

      public operator fun invoke(reader: ResponseReader): Player {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragment fields are read from this same reader, not from a nested object, so the
        // player's fragment data sits beside __typename in one response object.
        val fragments = Fragments(reader)
        return Player(__typename, fragments)
      }
    }
  }

  public data class AsStatPenaltyShootout(
    public val __typename: String,
    public val team: String?,
    public val status: PenaltyStatus?,
    public val player: Player?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsStatPenaltyShootout.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsStatPenaltyShootout.team)
      writer.writeString(RESPONSE_FIELDS[2], this@AsStatPenaltyShootout.status?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[3], this@AsStatPenaltyShootout.player?.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forObject("player", "player", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): AsStatPenaltyShootout {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val team = reader.readString(RESPONSE_FIELDS[1])
        // A null status stays null and skips safeValueOf. The marshaller writes back the enum's
        // rawValue, so a parsed status writes out as the string it came from.
        val status = reader.readString(RESPONSE_FIELDS[2])?.let { PenaltyStatus.safeValueOf(it) }
        val player = reader.readObject<Player>(RESPONSE_FIELDS[3]) { reader ->
          Player(reader)
        }
        return AsStatPenaltyShootout(__typename, team, status, player)
      }
    }
  }

  public data class GoalScorer(
    public val __typename: String,
    public val fragments: Fragments
  ) {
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

        public operator fun invoke(reader: ResponseReader): Fragments {
          // Same rule as the player fragment: no type condition, and a missing fragment throws
          // here.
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

      public operator fun invoke(reader: ResponseReader): GoalScorer {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return GoalScorer(__typename, fragments)
      }
    }
  }

  data class Assist(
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
          // The !! makes StatPlayerFragment required: a null result aborts mapping with
          // NullPointerException.
          val statPlayerFragment = reader.readFragment(selections[0]) { reader ->
            StatPlayerFragment.map(reader)
          }!!
          return Fragments(statPlayerFragment = statPlayerFragment)
        }
      }
    }

    /**
     * This is named marshaller() rather than toMarshaller(), and AsStatScoreChange calls it by
     * that name, so renaming it means updating those calls too.
     */
    fun marshaller(): ResponseFieldMarshaller = 
        ResponseFieldMarshaller { writer ->
          with(writer) {
            c(selections[0], __typename)
            // The fragment's fields go into the same writer after __typename, matching the order
            // in which map reads them.
            fragments.toMarshaller().a(writer)
          }
        }

    companion object Mapper {
      /**
       * Both entries are identical, and map and marshaller only ever use index 0.
       */
      private val selections: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): Assist {
        var __typename: String? = null
        // A null __typename throws NullPointerException here, so mapping fails as a whole instead
        // of building a partial Assist.
        __typename = reader.readString(selections[0])!!
        // The fragment is read from this same reader after __typename, not from a nested object.
        val fragments = Fragments.Mapper.map(reader = reader)
        return Assist(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * Only __typename is required here; every other field may be null when the event carries no
   * value for it.
   */
  data class AsStatScoreChange(
    val __typename: String,
    val period: Int?,
    val matchTime: Int?,
    val team: String?,
    val goalScorer: GoalScorer?,
    val assist: Assist?,
  ) {
    fun toMarshaller(): ResponseFieldMarshaller = 
        ResponseFieldMarshaller { writer ->
          with(writer) {
            c(selections[0], __typename)
            g(selections[1], period)
            g(selections[2], matchTime)
            c(selections[3], team)
            // The safe call passes null to the writer when goalScorer or assist is absent, instead
            // of skipping the selection.
            d(selections[4], goalScorer?.marshaller())
            d(selections[5], assist?.marshaller())
          }
        }

    companion object Mapper {
      /**
       * Map and toMarshaller both read this array by index (0 to 5), so reordering entries here
       * without changing both methods would pair each value with the wrong field.
       */
      private val selections: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("period", "period", null, true, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("goalScorer", "goalScorer", null, true, null),
        ResponseField.forObject("assist", "assist", null, true, null)
      )

      fun map(reader: ResponseReader): AsStatScoreChange {
        var __typename: String? = null
        var period: Int? = null
        var matchTime: Int? = null
        var team: String? = null
        var goalScorer: GoalScorer? = null
        var assist: Assist? = null
        __typename = reader.readString(selections[0])!!
        // These reads have no !!, so a null from the reader is stored as-is, and the constructor
        // accepts it.
        period = reader.readInt(selections[1])
        matchTime = reader.readInt(selections[2])
        team = reader.readString(selections[3])
        goalScorer = reader.readObject(selections[4]) { reader ->
          GoalScorer.Mapper.map(reader = reader)
        }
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
   * Player1 has the same layout and mapping rules as Assist. AsStatYellowCard uses it for its
   * player field.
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

    fun toMarshaller(): ResponseFieldMarshaller = 
        ResponseFieldMarshaller { writer ->
          with(writer) {
            c(selections[0], __typename)
            fragments.toMarshaller().a(writer)
          }
        }

    companion object Mapper {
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

  data class AsStatYellowCard(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: Player1?,
  ) {
    fun toMarshaller(): ResponseFieldMarshaller = 
        ResponseFieldMarshaller { writer ->
          with(writer) {
            c(selections[0], __typename)
            g(selections[1], matchTime)
            c(selections[2], team)
            d(selections[3], player?.toMarshaller())
          }
        }

    companion object Mapper {
      /**
       * Map and toMarshaller read this array by index (0 to 3), so its order must match both
       * methods.
       */
      private val selections: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("player", "player", null, true, null)
      )

      fun map(reader: ResponseReader): AsStatYellowCard {
        var __typename: String? = null
        var matchTime: Int? = null
        var team: String? = null
        var player: Player1? = null
        __typename = reader.readString(selections[0])!!
        matchTime = reader.readInt(selections[1])
        team = reader.readString(selections[2])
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
   * Player2 has the same layout as Player1, so any change to one mapper's selections or read order
   * should be mirrored in the other.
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

    fun toMarshaller(): ResponseFieldMarshaller = 
        ResponseFieldMarshaller { writer ->
          with(writer) {
            c(selections[0], __typename)
            fragments.toMarshaller().a(writer)
          }
        }

    companion object Mapper {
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
   * This holds a red card event. Only __typename is required; the match time, team and player may
   * each be null.
   */
  data class RedCardStat(
    val __typename: String,
    val matchTime: Int?,
    val team: String?,
    val player: Player2?
  ) {
    /**
     * Writes use the same indices and order as invoke, so each key carries the value read under
     * it.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@RedCardStat.__typename)
          writer.writeInt(RESPONSE_FIELDS[1], this@RedCardStat.matchTime)
          writer.writeString(RESPONSE_FIELDS[2], this@RedCardStat.team)
          // A null player passes null here, not a marshaller.
          writer.writeObject(RESPONSE_FIELDS[3], this@RedCardStat.player?.marshaller())
        }
      }
    }

    override fun toString(): String = "AsStatRedCard(__typename=$__typename, matchTime=$matchTime, team=$team, player=$player)"

    companion object {
      /**
       * The entry order here is the index contract shared by marshaller and invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("player", "player", null, true, null)
      )

      /**
       * Reads use the indices in RESPONSE_FIELDS order: 0 __typename, 1 matchTime, 2 team, 3
       * player. Reordering the array without changing these indices pairs keys with the wrong
       * reader calls.
       */
      operator fun invoke(reader: ResponseReader): RedCardStat {
        // The !! throws NullPointerException when __typename is absent, so an instance never
        // carries a null type name.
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
   * A player that carries only __typename plus the shared StatPlayerFragment fields.
   */
  data class PlayerThreeRef(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@PlayerThreeRef.__typename)
          // Fragment fields are written into the same writer after __typename, so they sit beside
          // it and not under a nested field.
          fragments.marshaller().marshal(writer)
        }
      }
    }

    override fun toString(): String = "Player3(__typename=$__typename, fragments=$fragments)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Only index 0 of RESPONSE_FIELDS is read here. The fragment reader takes the rest from the
       * same object.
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

    data class Fragments(
      val statPlayerFragment: StatPlayerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            // The fragment goes straight into the parent writer with no field key, the same way it
            // is read from the parent object.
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
          // The nested reader given to this block reads the fragment from this same object. The !!
          // throws if the block yields null, so a Fragments value always holds a
          // StatPlayerFragment.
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
   * This has the same shape as RedCardStat, but its player is a PlayerThreeRef whose data comes
   * from StatPlayerFragment.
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
          writer.writeObject(RESPONSE_FIELDS[3], this@YellowRedCardStat.player?.marshaller())
        }
      }
    }

    override fun toString(): String = "AsStatYellowRedCard(__typename=$__typename, matchTime=$matchTime, team=$team, player=$player)"

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("matchTime", "matchTime", null, true, null),
        ResponseField.forString("team", "team", null, true, null),
        ResponseField.forObject("player", "player", null, true, null)
      )

      /**
       * The read order matches RedCardStat. Only the player reader differs.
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
   * This has the same layout as PlayerThreeRef, used for the player coming in.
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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The __typename must be present. Otherwise !! throws before the fragment is read.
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
   * This has the same layout as PlayerThreeRef, used for the player going out.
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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The __typename must be present. Otherwise !! throws before the fragment is read.
       */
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
     * A substitution event. Every field except __typename may be null, and map fills a null for
     * any that the response leaves out.
     */
    class AsStatSubstitution(
        val __typename: String,
        val matchTime: Int?,
        val team: String?,
        val playerIn: PlayerInRef?,
        val playerOut: PlayerOutRef?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[0], __typename)
                writer.writeInt(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[1], matchTime)
                writer.writeString(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[2], team)
                // A null playerIn passes null to the writer, so the field is written as null
                // rather than left out.
                writer.writeObject(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[3], playerIn?.marshaller())
                writer.writeObject(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[4], playerOut?.marshaller())
            }
        }

        /**
         * Every field takes part, including __typename. Two events with the same data but
         * different type names are not equal.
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

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Int.hashCode() returns the value itself and a null adds 0. So matchTime = 0 and
            // matchTime = null hash alike, and equals still tells them apart.
            result = 31 * result + (matchTime?.hashCode() ?: 0)
            result = 31 * result + (team?.hashCode() ?: 0)
            result = 31 * result + (playerIn?.hashCode() ?: 0)
            result = 31 * result + (playerOut?.hashCode() ?: 0)
            return result
        }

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

            /**
             * Each entry is read at the FIELDS index the marshaller writes it to. Reordering
             * FIELDS moves both sides at once, but a new field needs a matching read here and a
             * matching write there.
             */
            fun map(reader: ResponseReader): app.fragments.MatchEvents.AsStatSubstitution {
                // Only the fields declared with false as their fourth ResponseField argument are unwrapped
                // with !!. A response without __typename throws a NullPointerException here
                // instead of producing a half-filled object.
                val __typename = reader.readString(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[0])!!
                val matchTime = reader.readInt(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[1])
                val team = reader.readString(app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[2])
                val playerIn =
                    reader.readObject<app.fragments.MatchEvents.PlayerInRef>(
                        app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[3]
                    ) { reader ->
                        app.fragments.MatchEvents.PlayerInRef.map(
                            reader
                        )
                    }
                val playerOut =
                    reader.readObject<app.fragments.MatchEvents.PlayerOutRef>(
                        app.fragments.MatchEvents.AsStatSubstitution.Companion.FIELDS[4]
                    ) { reader ->
                        app.fragments.MatchEvents.PlayerOutRef.map(
                            reader
                        )
                    }
                return app.fragments.MatchEvents.AsStatSubstitution(__typename, matchTime, team, playerIn, playerOut)
            }
        }
    }

    /**
     * A break event. time and both scores are required and non-null, while period and periodType
     * may be absent.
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

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + time.hashCode()
            result = 31 * result + (period?.hashCode() ?: 0)
            result = 31 * result + (periodType?.hashCode() ?: 0)
            // The scores are non-null Ints, so they are added as they are. With result r,
            // homeScore 2 and awayScore 1 give 31 * (31 * r + 2) + 1.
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
             * The reads follow the same index order as marshaller, from 0 through 5.
             */
            fun map(reader: ResponseReader): app.fragments.MatchEvents.AsStatBreakStart {
                val __typename = reader.readString(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[0])!!
                val time = reader.readString(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[1])!!
                val period = reader.readInt(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[2])
                val periodType = reader.readString(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[3])
                // homeScore and awayScore are declared non-optional in FIELDS, so a missing score
                // throws a NullPointerException here rather than defaulting to 0.
                val homeScore = reader.readInt(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[4])!!
                val awayScore = reader.readInt(app.fragments.MatchEvents.AsStatBreakStart.Companion.FIELDS[5])!!
                return app.fragments.MatchEvents.AsStatBreakStart(__typename, time, period, periodType, homeScore, awayScore)
            }
        }
    }

    /**
     * A player wrapper whose data sits in a StatPlayerFragment spread over the same object. It is
     * used as the corner kick's player.
     */
    class PlayerFour(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(app.fragments.MatchEvents.PlayerFour.Companion.FIELDS[0], __typename)
                // The fragment's fields are written straight into this writer, beside __typename,
                // not under a key of their own. This mirrors how map reads them from the parent
                // reader.
                fragments.marshaller().marshal(writer)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlayerFour) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "Player4(__typename=$__typename, fragments=$fragments)"
        }

        class Fragments(
            val statPlayerFragment: StatPlayerFragment
        ) {
            /**
             * statPlayerFragment writes its own fields through writer.i, so they land in the
             * caller's writer.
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

                fun map(reader: ResponseReader): Fragments {
                    // The !! makes a missing fragment throw a NullPointerException here.
                    // PlayerFour is never built without a statPlayerFragment.
                    val statPlayerFragment = reader.readFragment<StatPlayerFragment>(
                        app.fragments.MatchEvents.PlayerFour.Fragments.Companion.FIELDS[0]
                    ) { reader -> StatPlayerFragment.map(reader) }!!
                    return Fragments(statPlayerFragment)
                }
            }
        }

        companion object {
            /**
             * Only FIELDS[0] is read in map. The fragment keys come from Fragments.FIELDS.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): app.fragments.MatchEvents.PlayerFour {
                val __typename = reader.readString(app.fragments.MatchEvents.PlayerFour.Companion.FIELDS[0])!!
                // The fragment fields are read from this same reader, not from a nested object, so
                // the spread shares the parent's keys. Fragments.map must run against the reader
                // passed into this map, not one opened on a child field.
                val fragments = app.fragments.MatchEvents.PlayerFour.Fragments.map(reader)
                return app.fragments.MatchEvents.PlayerFour(__typename, fragments)
            }
        }
    }

    /**
     * A corner-kick event. player is optional, and when it is present it carries a full
     * StatPlayerFragment.
     */
    class AsStatCornerKick(
        val __typename: String,
        val matchTime: Int?,
        val team: String?,
        val player: PlayerFour?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(app.fragments.MatchEvents.AsStatCornerKick.Companion.FIELDS[0], __typename)
                writer.writeInt(app.fragments.MatchEvents.AsStatCornerKick.Companion.FIELDS[1], matchTime)
                writer.writeString(app.fragments.MatchEvents.AsStatCornerKick.Companion.FIELDS[2], team)
                // A null player writes null for the field.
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
     * Same shape and read/write rules as PlayerFour, also backed by StatPlayerFragment.
     */
    class PlayerFive(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(app.fragments.MatchEvents.PlayerFive.Companion.FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlayerFive) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "Player5(__typename=$__typename, fragments=$fragments)"
        }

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

                fun map(reader: ResponseReader): Fragments {
                    val statPlayerFragment = reader.readFragment<StatPlayerFragment>(
                        app.fragments.MatchEvents.PlayerFive.Fragments.Companion.FIELDS[0]
                    ) { reader -> StatPlayerFragment.map(reader) }!!
                    return Fragments(statPlayerFragment)
                }
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): app.fragments.MatchEvents.PlayerFive {
                val __typename = reader.readString(app.fragments.MatchEvents.PlayerFive.Companion.FIELDS[0])!!
                // Reads the fragment from the same reader as __typename, as in PlayerFour.map.
                val fragments = app.fragments.MatchEvents.PlayerFive.Fragments.map(reader)
                return app.fragments.MatchEvents.PlayerFive(__typename, fragments)
            }
        }
    }

    /**
     * Only __typename must be present when mapping; matchTime, team and player may all be null.
     */
    data class AsStatInjury(
        val __typename: String,
        val matchTime: Int?,
        val team: String?,
        val player: PlayerFive?
    ) {
        companion object Mapper {
            /**
             * map and marshaller read these entries by index, so reordering or inserting an entry
             * changes what both of them read and write.
             */
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("matchTime", "matchTime", null, true, null),
                    ResponseField.forString("team", "team", null, true, null),
                    ResponseField.forObject("player", "player", null, true, null))

            fun map(reader: ResponseReader): AsStatInjury {
                // The !! throws NullPointerException when the reader returns null, so a payload
                // without __typename fails the whole mapping.
                val __typename = reader.readString(fields[0])!!
                val matchTime = reader.readInt(fields[1])
                val team = reader.readString(fields[2])
                val player = reader.readObject(fields[3]) { PlayerFive.map(it) }
                return AsStatInjury(__typename = __typename, matchTime = matchTime, team = team,
                        player = player)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    writer.writeInt(fields[1], matchTime)
                    writer.writeString(fields[2], team)
                    // A null player is passed on as null rather than skipped, so all four writer
                    // calls happen for every instance.
                    writer.writeObject(fields[3], player?.marshaller())
                }
            }
        }
    }

    /**
     * Same shape as Player7 but a distinct type, so data-class equality never matches a Player7
     * instance.
     */
    data class Player6(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object Mapper {
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

            fun map(reader: ResponseReader): Player6 {
                val __typename = reader.readString(fields[0])!!
                // Fragments.map gets this same reader, so the fragment's fields come from this
                // player object, not from a nested one.
                val fragments = Fragments.map(reader)
                return Player6(__typename = __typename, fragments = fragments)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    // The fragment writes into the same writer right after __typename, mirroring
                    // how map shares the reader.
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

                fun map(reader: ResponseReader): Fragments {
                    // The result is forced non-null; a null from the reader here throws
                    // NullPointerException and aborts mapping the player.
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
             * Equality and hashCode rest only on statPlayerFragment, so change them together.
             * Fragments here means Player6.Fragments, so a Player7.Fragments holding an equal
             * fragment is not equal.
             */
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
     * Differs from AsStatInjury only in its player type, Player6 instead of PlayerFive.
     */
    data class AsStatInjuryReturn(
        val __typename: String,
        val matchTime: Int?,
        val team: String?,
        val player: Player6?
    ) {
        companion object Mapper {
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("matchTime", "matchTime", null, true, null),
                    ResponseField.forString("team", "team", null, true, null),
                    ResponseField.forObject("player", "player", null, true, null))

            fun map(reader: ResponseReader): AsStatInjuryReturn {
                val __typename = reader.readString(fields[0])!!
                val matchTime = reader.readInt(fields[1])
                val team = reader.readString(fields[2])
                val player = reader.readObject(fields[3]) { Player6.map(it) }
                return AsStatInjuryReturn(__typename = __typename, matchTime = matchTime,
                        team = team, player = player)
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

    data class AsStatMatchEnded(
        val __typename: String,
        val time: String
    ) {
        companion object Mapper {
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("time", "time", null, false, null))

            fun map(reader: ResponseReader): AsStatMatchEnded {
                val __typename = reader.readString(fields[0])!!
                // time is required as well; a missing value throws NullPointerException, unlike
                // the nullable fields of the other events.
                val time = reader.readString(fields[1])!!
                return AsStatMatchEnded(__typename = __typename, time = time)
            }
        }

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
     * Separate copy of Player6; edits to its fields or mapping are not shared with Player6 and
     * must be made in both.
     */
    data class Player7(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object Mapper {
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))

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
             * Fragments here means Player7.Fragments, so it never equals a Player6.Fragments even
             * with the same fragment.
             */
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
     * Same layout and field order as AsStatInjuryReturn, with Player7 as the player type.
     */
    data class AsStatOffside(
        val __typename: String,
        val matchTime: Int?,
        val team: String?,
        val player: Player7?
    ) {
        companion object Mapper {
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("matchTime", "matchTime", null, true, null),
                    ResponseField.forString("team", "team", null, true, null),
                    ResponseField.forObject("player", "player", null, true, null))

            fun map(reader: ResponseReader): AsStatOffside {
                val __typename = reader.readString(fields[0])!!
                val matchTime = reader.readInt(fields[1])
                val team = reader.readString(fields[2])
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
     * Only __typename is non-nullable here; period and periodType stay null when the reader
     * returns null for them.
     */
    data class AsStatPeriodStart(
        val __typename: String,
        val period: Int?,
        val periodType: String?,
    ) {
        /**
         * Writes follow RESPONSE_FIELDS index order, the same order invoke reads them; reordering
         * the array changes both sides at once.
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

            operator fun invoke(reader: ResponseReader): AsStatPeriodStart {
                // The !! throws NullPointerException when __typename comes back null, so a
                // response without it fails here rather than building a partial object.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val period = reader.readInt(RESPONSE_FIELDS[1])
                val periodType = reader.readString(RESPONSE_FIELDS[2])
                return AsStatPeriodStart(__typename, period, periodType)
            }
        }
    }

    data class Player8(
        val __typename: String,
        val fragments: Fragments,
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Fragment fields go to the same writer as __typename, not to a nested object, so
                // they sit alongside it at this level.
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
                // Fragments is built from the same reader as this object, so the fragment's fields
                // are read at this level rather than from a child.
                val fragments = Fragments(reader)
                return Player8(__typename, fragments)
            }
        }

        /**
         * statPlayerFragment is non-nullable; the !! in invoke makes a null result from the reader
         * throw instead of producing an empty Fragments.
         */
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
                    // The lambda's reader parameter shadows the outer one, so StatPlayerFragment
                    // is built from whatever reader c passes in.
                    val statPlayerFragment = reader.readFragment<StatPlayerFragment>(RESPONSE_FIELDS[0]) { reader ->
                        StatPlayerFragment.map(reader)
                    }!!
                    return Fragments(statPlayerFragment)
                }
            }
        }
    }

    /**
     * player is nullable and is read with its own Player8 factory; a null player leaves the other
     * fields intact.
     */
    data class AsStatShotOnTarget(
        val __typename: String,
        val matchTime: Int?,
        val team: String?,
        val player: Player8?,
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], matchTime)
                writer.writeString(RESPONSE_FIELDS[2], team)
                // A missing player passes null to d rather than skipping the call, so the field is
                // still written at index 3.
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

            operator fun invoke(reader: ResponseReader): AsStatShotOnTarget {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val matchTime = reader.readInt(RESPONSE_FIELDS[1])
                val team = reader.readString(RESPONSE_FIELDS[2])
                val player = reader.readObject<Player8>(RESPONSE_FIELDS[3]) { reader ->
                    Player8(reader)
                }
                return AsStatShotOnTarget(__typename, matchTime, team, player)
            }
        }
    }

    /**
     * Player9 has the same shape as Player8 but is a separate type, so AsStatShotOffTarget and
     * AsStatShotOnTarget can change independently.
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
                // As with the on-target shot, a null player still writes index 3, with a null
                // value.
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
     * Only __typename and matchTime are carried; matchTime may be null.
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
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment writes into the same writer right after __typename, mirroring how invoke
        // reads both from one reader.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Away1 {
        // !! turns a null required value into a NullPointerException, so an incomplete response
        // fails the whole parse instead of building a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as __typename, not from a nested key, so the
        // fragment's fields sit at the same level as this object.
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
          writer.writeFragment(statTeamMatchSummaryFragment.marshaller)
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // A null fragment throws here, so a Fragments never holds null.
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
   * Both fields are required, so a missing round number throws rather than defaulting to zero.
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
        val number = reader.readInt(RESPONSE_FIELDS[1])!!
        return TournamentRound(
          __typename = __typename,
          number = number)
      }
    }
  }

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
   * Only home and away may be null. The other five fields are required, and scheduledAtStamp is
   * kept as an Int.
   */
  data class BelneMex(
    val __typename: String,
    val id: String,
    val status: String,
    val scheduledAtStamp: Int,
    val home: Home2?,
    val away: Away2?
  ) {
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
       * Fields are read in the same index order that marshaller writes them. An index change in
       * RESPONSE_FIELDS must be made in both places.
       */
      operator fun invoke(reader: ResponseReader): BelneMex {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val status = reader.readString(RESPONSE_FIELDS[2])!!
        val scheduledAtStamp = reader.readInt(RESPONSE_FIELDS[3])!!
        // home and away have no !!, so an absent team yields null. marshaller then passes null to
        // writer.d through the safe call.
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
   * Same shape as Away1, but the fragment carried is a BettingMatchOddsEntryFragment.
   */
  data class BettingOdd(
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
          writer.writeFragment(bettingMatchOddsEntryFragment.marshaller)
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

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
}
