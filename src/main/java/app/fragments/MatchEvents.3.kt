package app.fragments

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "PackageDirectoryMismatch",
    "RemoveExplicitTypeArguments", "MemberVisibilityCanPrivate", "FunctionName", "ConstPropertyName")
class MatchEvents {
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
    fun marshaller(): h2.n_2 {
      return object : h2.n_2 {
        override fun a(writer: h2.p_2) {
          writer.c(RESPONSE_FIELDS[0], this@RedCardStat.__typename)
          writer.g(RESPONSE_FIELDS[1], this@RedCardStat.matchTime)
          writer.c(RESPONSE_FIELDS[2], this@RedCardStat.team)
          // A null player passes null here, not a marshaller.
          writer.d(RESPONSE_FIELDS[3], this@RedCardStat.player?.marshaller())
        }
      }
    }

    override fun toString(): String = "AsStatRedCard(__typename=$__typename, matchTime=$matchTime, team=$team, player=$player)"

    companion object {
      /**
       * The entry order here is the index contract shared by marshaller and invoke.
       */
      private val RESPONSE_FIELDS: Array<f2.s_2> = arrayOf(
        f2.s_2.i("__typename", "__typename", null, false, null),
        f2.s_2.f("matchTime", "matchTime", null, true, null),
        f2.s_2.i("team", "team", null, true, null),
        f2.s_2.h("player", "player", null, true, null)
      )

      /**
       * Reads use the indices in RESPONSE_FIELDS order: 0 __typename, 1 matchTime, 2 team, 3
       * player. Reordering the array without changing these indices pairs keys with the wrong
       * reader calls.
       */
      operator fun invoke(reader: h2.o_2): RedCardStat {
        // The !! throws NullPointerException when __typename is absent, so an instance never
        // carries a null type name.
        val __typename: String = reader.f(RESPONSE_FIELDS[0])!!
        val matchTime: Int? = reader.d(RESPONSE_FIELDS[1])
        val team: String? = reader.f(RESPONSE_FIELDS[2])
        val player: Player2? = reader.h(RESPONSE_FIELDS[3]) { reader ->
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
    fun marshaller(): h2.n_2 {
      return object : h2.n_2 {
        override fun a(writer: h2.p_2) {
          writer.c(RESPONSE_FIELDS[0], this@PlayerThreeRef.__typename)
          // Fragment fields are written into the same writer after __typename, so they sit beside
          // it and not under a nested field.
          fragments.marshaller().a(writer)
        }
      }
    }

    override fun toString(): String = "Player3(__typename=$__typename, fragments=$fragments)"

    companion object {
      private val RESPONSE_FIELDS: Array<f2.s_2> = arrayOf(
        f2.s_2.i("__typename", "__typename", null, false, null),
        f2.s_2.i("__typename", "__typename", null, false, null)
      )

      /**
       * Only index 0 of RESPONSE_FIELDS is read here. The fragment reader takes the rest from the
       * same object.
       */
      operator fun invoke(reader: h2.o_2): PlayerThreeRef {
        val __typename: String = reader.f(RESPONSE_FIELDS[0])!!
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
      fun marshaller(): h2.n_2 {
        return object : h2.n_2 {
          override fun a(writer: h2.p_2) {
            // The fragment goes straight into the parent writer with no field key, the same way it
            // is read from the parent object.
            writer.i(statPlayerFragment.marshaller())
          }
        }
      }

      override fun toString(): String = "Fragments(statPlayerFragment=$statPlayerFragment)"

      companion object {
        private val RESPONSE_FIELDS: Array<f2.s_2> = arrayOf(
          f2.s_2.e("__typename", "__typename", null)
        )

        operator fun invoke(reader: h2.o_2): Fragments {
          // The nested reader given to this block reads the fragment from this same object. The !!
          // throws if the block yields null, so a Fragments value always holds a
          // StatPlayerFragment.
          val statPlayerFragment: StatPlayerFragment = reader.c(RESPONSE_FIELDS[0]) {
              reader -> 
            StatPlayerFragment.Factory.invoke(reader) }!!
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
    fun marshaller(): h2.n_2 {
      return object : h2.n_2 {
        override fun a(writer: h2.p_2) {
          writer.c(RESPONSE_FIELDS[0], this@YellowRedCardStat.__typename)
          writer.g(RESPONSE_FIELDS[1], this@YellowRedCardStat.matchTime)
          writer.c(RESPONSE_FIELDS[2], this@YellowRedCardStat.team)
          writer.d(RESPONSE_FIELDS[3], this@YellowRedCardStat.player?.marshaller())
        }
      }
    }

    override fun toString(): String = "AsStatYellowRedCard(__typename=$__typename, matchTime=$matchTime, team=$team, player=$player)"

    companion object {
      private val RESPONSE_FIELDS: Array<f2.s_2> = arrayOf(
        f2.s_2.i("__typename", "__typename", null, false, null),
        f2.s_2.f("matchTime", "matchTime", null, true, null),
        f2.s_2.i("team", "team", null, true, null),
        f2.s_2.h("player", "player", null, true, null)
      )

      /**
       * The read order matches RedCardStat. Only the player reader differs.
       */
      operator fun invoke(reader: h2.o_2): YellowRedCardStat {
        val __typename: String = reader.f(RESPONSE_FIELDS[0])!!
        val matchTime: Int? = reader.d(RESPONSE_FIELDS[1])
        val team: String? = reader.f(RESPONSE_FIELDS[2])
        val player: PlayerThreeRef? = reader.h(RESPONSE_FIELDS[3]) { reader ->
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
    fun marshaller(): h2.n_2 {
      return object : h2.n_2 {
        override fun a(writer: h2.p_2) {
          writer.c(RESPONSE_FIELDS[0], this@PlayerInRef.__typename)
          fragments.marshaller().a(writer)
        }
      }
    }

    override fun toString(): String = "PlayerIn(__typename=$__typename, fragments=$fragments)"

    companion object {
      private val RESPONSE_FIELDS: Array<f2.s_2> = arrayOf(
        f2.s_2.i("__typename", "__typename", null, false, null),
        f2.s_2.i("__typename", "__typename", null, false, null)
      )

      /**
       * The __typename must be present. Otherwise !! throws before the fragment is read.
       */
      operator fun invoke(reader: h2.o_2): PlayerInRef {
        val __typename: String = reader.f(RESPONSE_FIELDS[0])!!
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
      fun marshaller(): h2.n_2 {
        return object : h2.n_2 {
          override fun a(writer: h2.p_2) {
            writer.i(statPlayerFragment.marshaller())
          }
        }
      }

      override fun toString(): String = "Fragments(statPlayerFragment=$statPlayerFragment)"

      companion object {
        private val RESPONSE_FIELDS: Array<f2.s_2> = arrayOf(
          f2.s_2.e("__typename", "__typename", null)
        )

        operator fun invoke(reader: h2.o_2): Fragments {
          val statPlayerFragment: StatPlayerFragment = reader.c(RESPONSE_FIELDS[0]) {
              reader -> 
            StatPlayerFragment.Factory.invoke(reader) }!!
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
    fun marshaller(): h2.n_2 {
      return object : h2.n_2 {
        override fun a(writer: h2.p_2) {
          writer.c(RESPONSE_FIELDS[0], this@PlayerOutRef.__typename)
          fragments.marshaller().a(writer)
        }
      }
    }

    override fun toString(): String = "PlayerOut(__typename=$__typename, fragments=$fragments)"

    companion object {
      private val RESPONSE_FIELDS: Array<f2.s_2> = arrayOf(
        f2.s_2.i("__typename", "__typename", null, false, null),
        f2.s_2.i("__typename", "__typename", null, false, null)
      )

      /**
       * The __typename must be present. Otherwise !! throws before the fragment is read.
       */
      operator fun invoke(reader: h2.o_2): PlayerOutRef {
        val __typename: String = reader.f(RESPONSE_FIELDS[0])!!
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
      fun marshaller(): h2.n_2 {
        return object : h2.n_2 {
          override fun a(writer: h2.p_2) {
            writer.i(statPlayerFragment.marshaller())
          }
        }
      }

      override fun toString(): String = "Fragments(statPlayerFragment=$statPlayerFragment)"

      companion object {
        private val RESPONSE_FIELDS: Array<f2.s_2> = arrayOf(
          f2.s_2.e("__typename", "__typename", null)
        )

        operator fun invoke(reader: h2.o_2): Fragments {
          val statPlayerFragment: StatPlayerFragment = reader.c(RESPONSE_FIELDS[0]) {
              reader -> 
            StatPlayerFragment.Factory.invoke(reader) }!!
          return Fragments(
            statPlayerFragment = statPlayerFragment)
        }
      }
    }
  }
}
