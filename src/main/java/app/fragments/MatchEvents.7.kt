package app.fragments

import api.graphql.CustomScalar
import f2.s_2
import h2.n_2
import h2.o_2
import h2.p_2

// Nested response types of MatchEvents. Each one is read in its companion and written
// through marshaller().
class MatchEvents {
  /**
   * Away1, Home2 and Away2 share one shape: __typename plus a TeamMatchSummaryFragment read at the
   * same level.
   */
  data class Away1(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n_2 = object : n_2 {
      override fun a(writer: p_2) {
        writer.c(RESPONSE_FIELDS[0], __typename)
        // The fragment writes into the same writer right after __typename, mirroring how invoke
        // reads both from one reader.
        fragments.marshaller().a(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        s_2.i("__typename", "__typename", null, false, null),
        s_2.i("__typename", "__typename", null, false, null))

      operator fun invoke(reader: o_2): Away1 {
        // !! turns a null required value into a NullPointerException, so an incomplete response
        // fails the whole parse instead of building a partial object.
        val __typename = reader.f(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as __typename, not from a nested key, so the
        // fragment's fields sit at the same level as this object.
        val fragments = Fragments(reader)
        return Away1(
          __typename = __typename,
          fragments = fragments)
      }
    }

    data class Fragments(
      val statTeamMatchSummaryFragment: TeamMatchSummaryFragment
    ) {
      fun marshaller(): n_2 = object : n_2 {
        override fun a(writer: p_2) {
          writer.i(statTeamMatchSummaryFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          s_2.e("__typename", "__typename", null))

        operator fun invoke(reader: o_2): Fragments {
          // A null fragment throws here, so a Fragments never holds null.
          val statTeamMatchSummaryFragment = reader.c<TeamMatchSummaryFragment>(RESPONSE_FIELDS[0]) {
            TeamMatchSummaryFragment(it)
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
    fun marshaller(): n_2 = object : n_2 {
      override fun a(writer: p_2) {
        writer.c(RESPONSE_FIELDS[0], __typename)
        writer.g(RESPONSE_FIELDS[1], number)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        s_2.i("__typename", "__typename", null, false, null),
        s_2.f("number", "number", null, false, null))

      operator fun invoke(reader: o_2): TournamentRound {
        val __typename = reader.f(RESPONSE_FIELDS[0])!!
        val number = reader.d(RESPONSE_FIELDS[1])!!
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
    fun marshaller(): n_2 = object : n_2 {
      override fun a(writer: p_2) {
        writer.c(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().a(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        s_2.i("__typename", "__typename", null, false, null),
        s_2.i("__typename", "__typename", null, false, null))

      operator fun invoke(reader: o_2): Home2 {
        val __typename = reader.f(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Home2(
          __typename = __typename,
          fragments = fragments)
      }
    }

    data class Fragments(
      val statTeamMatchSummaryFragment: TeamMatchSummaryFragment
    ) {
      fun marshaller(): n_2 = object : n_2 {
        override fun a(writer: p_2) {
          writer.i(statTeamMatchSummaryFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          s_2.e("__typename", "__typename", null))

        operator fun invoke(reader: o_2): Fragments {
          val statTeamMatchSummaryFragment = reader.c<TeamMatchSummaryFragment>(RESPONSE_FIELDS[0]) {
            TeamMatchSummaryFragment(it)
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
    fun marshaller(): n_2 = object : n_2 {
      override fun a(writer: p_2) {
        writer.c(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().a(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        s_2.i("__typename", "__typename", null, false, null),
        s_2.i("__typename", "__typename", null, false, null))

      operator fun invoke(reader: o_2): Away2 {
        val __typename = reader.f(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Away2(
          __typename = __typename,
          fragments = fragments)
      }
    }

    data class Fragments(
      val statTeamMatchSummaryFragment: TeamMatchSummaryFragment
    ) {
      fun marshaller(): n_2 = object : n_2 {
        override fun a(writer: p_2) {
          writer.i(statTeamMatchSummaryFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          s_2.e("__typename", "__typename", null))

        operator fun invoke(reader: o_2): Fragments {
          val statTeamMatchSummaryFragment = reader.c<TeamMatchSummaryFragment>(RESPONSE_FIELDS[0]) {
            TeamMatchSummaryFragment(it)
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
    fun marshaller(): n_2 = object : n_2 {
      override fun a(writer: p_2) {
        writer.c(RESPONSE_FIELDS[0], __typename)
        // The cast relies on index 1 being the entry built by s_2.b with CustomScalar.ID.
        // Reordering RESPONSE_FIELDS makes this cast, and the one in invoke, throw
        // ClassCastException.
        writer.h(RESPONSE_FIELDS[1] as s_2.d_2, id)
        writer.c(RESPONSE_FIELDS[2], status)
        writer.g(RESPONSE_FIELDS[3], scheduledAtStamp)
        writer.d(RESPONSE_FIELDS[4], home?.marshaller())
        writer.d(RESPONSE_FIELDS[5], away?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        s_2.i("__typename", "__typename", null, false, null),
        s_2.b("id", "id", null, false, CustomScalar.ID, null),
        s_2.i("status", "status", null, false, null),
        s_2.f("scheduledAtStamp", "scheduledAtStamp", null, false, null),
        s_2.h("home", "home", null, true, null),
        s_2.h("away", "away", null, true, null))

      /**
       * Fields are read in the same index order that marshaller writes them. An index change in
       * RESPONSE_FIELDS must be made in both places.
       */
      operator fun invoke(reader: o_2): BelneMex {
        val __typename = reader.f(RESPONSE_FIELDS[0])!!
        val id = reader.b<String>(RESPONSE_FIELDS[1] as s_2.d_2)!!
        val status = reader.f(RESPONSE_FIELDS[2])!!
        val scheduledAtStamp = reader.d(RESPONSE_FIELDS[3])!!
        // home and away have no !!, so an absent team yields null. marshaller then passes null to
        // writer.d through the safe call.
        val home = reader.h<Home2>(RESPONSE_FIELDS[4]) { Home2(it) }
        val away = reader.h<Away2>(RESPONSE_FIELDS[5]) { Away2(it) }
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
    fun marshaller(): n_2 = object : n_2 {
      override fun a(writer: p_2) {
        writer.c(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().a(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        s_2.i("__typename", "__typename", null, false, null),
        s_2.i("__typename", "__typename", null, false, null))

      operator fun invoke(reader: o_2): BettingOdd {
        val __typename = reader.f(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return BettingOdd(
          __typename = __typename,
          fragments = fragments)
      }
    }

    data class Fragments(
      val bettingMatchOddsEntryFragment: BettingMatchOddsEntryFragment
    ) {
      fun marshaller(): n_2 = object : n_2 {
        override fun a(writer: p_2) {
          writer.i(bettingMatchOddsEntryFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          s_2.e("__typename", "__typename", null))

        operator fun invoke(reader: o_2): Fragments {
          val bettingMatchOddsEntryFragment = reader.c<BettingMatchOddsEntryFragment>(RESPONSE_FIELDS[0]) {
            BettingMatchOddsEntryFragment(it)
          }!!
          return Fragments(
            bettingMatchOddsEntryFragment = bettingMatchOddsEntryFragment)
        }
      }
    }
  }
}
