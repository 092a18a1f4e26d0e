package app.fragments

import f2.s_2
import h2.n_2
import h2.o_2

@Suppress("NAME_SHADOWING", "PackageName", "UNCHECKED_CAST")
data class MatchEvents(
  val matchId: String,
) {
  data class Assist(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val statPlayerFragment: StatPlayerFragment,
    ) {
      fun toMarshaller(): n_2 = 
          n_2 { writer ->
            run {
              writer.i(statPlayerFragment.marshaller())
            }
          }

      companion object Mapper {
        private val selections: Array<s_2> = arrayOf(
          s_2.e("__typename", "__typename", null)
        )

        fun map(reader: o_2): Fragments {
          // The !! makes StatPlayerFragment required: a null result aborts mapping with
          // NullPointerException.
          val statPlayerFragment = reader.c(selections[0]) { reader ->
            StatPlayerFragment.Mapper.map(reader)
          }!!
          return Fragments(statPlayerFragment = statPlayerFragment)
        }
      }
    }

    /**
     * This is named marshaller() rather than toMarshaller(), and AsStatScoreChange calls it by
     * that name, so renaming it means updating those calls too.
     */
    fun marshaller(): n_2 = 
        n_2 { writer ->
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
      private val selections: Array<s_2> = arrayOf(
        s_2.i("__typename", "__typename", null, false, null),
        s_2.i("__typename", "__typename", null, false, null)
      )

      fun map(reader: o_2): Assist {
        var __typename: String? = null
        // A null __typename throws NullPointerException here, so mapping fails as a whole instead
        // of building a partial Assist.
        __typename = reader.f(selections[0])!!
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
    fun toMarshaller(): n_2 = 
        n_2 { writer ->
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
      private val selections: Array<s_2> = arrayOf(
        s_2.i("__typename", "__typename", null, false, null),
        s_2.f("period", "period", null, true, null),
        s_2.f("matchTime", "matchTime", null, true, null),
        s_2.i("team", "team", null, true, null),
        s_2.h("goalScorer", "goalScorer", null, true, null),
        s_2.h("assist", "assist", null, true, null)
      )

      fun map(reader: o_2): AsStatScoreChange {
        var __typename: String? = null
        var period: Int? = null
        var matchTime: Int? = null
        var team: String? = null
        var goalScorer: GoalScorer? = null
        var assist: Assist? = null
        __typename = reader.f(selections[0])!!
        // These reads have no !!, so a null from the reader is stored as-is, and the constructor
        // accepts it.
        period = reader.d(selections[1])
        matchTime = reader.d(selections[2])
        team = reader.f(selections[3])
        goalScorer = reader.h(selections[4]) { reader ->
          GoalScorer.Mapper.map(reader = reader)
        }
        assist = reader.h(selections[5]) { reader ->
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
      fun toMarshaller(): n_2 = 
          n_2 { writer ->
            run {
              writer.i(statPlayerFragment.marshaller())
            }
          }

      companion object Mapper {
        private val selections: Array<s_2> = arrayOf(
          s_2.e("__typename", "__typename", null)
        )

        fun map(reader: o_2): Fragments {
          val statPlayerFragment = reader.c(selections[0]) { reader ->
            StatPlayerFragment.Mapper.map(reader)
          }!!
          return Fragments(statPlayerFragment = statPlayerFragment)
        }
      }
    }

    fun toMarshaller(): n_2 = 
        n_2 { writer ->
          with(writer) {
            c(selections[0], __typename)
            fragments.toMarshaller().a(writer)
          }
        }

    companion object Mapper {
      private val selections: Array<s_2> = arrayOf(
        s_2.i("__typename", "__typename", null, false, null),
        s_2.i("__typename", "__typename", null, false, null)
      )

      fun map(reader: o_2): Player1 {
        var __typename: String? = null
        __typename = reader.f(selections[0])!!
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
    fun toMarshaller(): n_2 = 
        n_2 { writer ->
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
      private val selections: Array<s_2> = arrayOf(
        s_2.i("__typename", "__typename", null, false, null),
        s_2.f("matchTime", "matchTime", null, true, null),
        s_2.i("team", "team", null, true, null),
        s_2.h("player", "player", null, true, null)
      )

      fun map(reader: o_2): AsStatYellowCard {
        var __typename: String? = null
        var matchTime: Int? = null
        var team: String? = null
        var player: Player1? = null
        __typename = reader.f(selections[0])!!
        matchTime = reader.d(selections[1])
        team = reader.f(selections[2])
        player = reader.h(selections[3]) { reader ->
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
      fun toMarshaller(): n_2 = 
          n_2 { writer ->
            run {
              writer.i(statPlayerFragment.marshaller())
            }
          }

      companion object Mapper {
        private val selections: Array<s_2> = arrayOf(
          s_2.e("__typename", "__typename", null)
        )

        fun map(reader: o_2): Fragments {
          val statPlayerFragment = reader.c(selections[0]) { reader ->
            StatPlayerFragment.Mapper.map(reader)
          }!!
          return Fragments(statPlayerFragment = statPlayerFragment)
        }
      }
    }

    fun toMarshaller(): n_2 = 
        n_2 { writer ->
          with(writer) {
            c(selections[0], __typename)
            fragments.toMarshaller().a(writer)
          }
        }

    companion object Mapper {
      private val selections: Array<s_2> = arrayOf(
        s_2.i("__typename", "__typename", null, false, null),
        s_2.i("__typename", "__typename", null, false, null)
      )

      fun map(reader: o_2): Player2 {
        var __typename: String? = null
        __typename = reader.f(selections[0])!!
        val fragments = Fragments.Mapper.map(reader = reader)
        return Player2(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }
}
