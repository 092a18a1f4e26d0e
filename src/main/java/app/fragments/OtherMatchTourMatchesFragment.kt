package app.fragments

import api.graphql.CustomScalar
import f2.s_2
import h2.n_2
import h2.o_2

/**
 * Holds one statMatch as selected by the fragment in queryText. invoke builds it from a reader and
 * marshaller writes it back with the same field list.
 */
data class OtherMatchTourMatchesFragment(
  val __typename: String,
  val id: String,
  val status: String,
  val scheduledAtStamp: Int,
  val currentMinute: String,
  val home: Home?,
  val away: Away?,
  val events: List<Event?>?
) {
  fun marshaller(): n_2 = n_2 {
    it.c(fields[0], __typename)
    it.h(fields[1] as s_2.d_2, id)
    it.c(fields[2], status)
    it.g(fields[3], scheduledAtStamp)
    it.c(fields[4], currentMinute)
    it.d(fields[5], home?.marshaller())
    it.d(fields[6], away?.marshaller())
    // A null events list writes no items. A null item is still written, so list positions are
    // kept.
    it.f(fields[7], events) { value, listItemWriter ->
      if (value != null) {
        for (item in value)
          listItemWriter.a(item?.marshaller())
      }
    }
  }

  data class Home(
    val __typename: String,
    val score: Int,
    val penaltyScore: Int,
    val team: Team?
  ) {
    fun marshaller(): n_2 = n_2 {
      it.c(fields[0], __typename)
      it.g(fields[1], score)
      it.g(fields[2], penaltyScore)
      it.d(fields[3], team?.marshaller())
    }

    companion object {
      private val fields: Array<s_2> = arrayOf(
        s_2.i("__typename", "__typename", null, false, null),
        s_2.f("score", "score", null, false, null),
        s_2.f("penaltyScore", "penaltyScore", null, false, null),
        s_2.h("team", "team", null, true, null)
      )

      operator fun invoke(reader: o_2): Home {
        // Non-null fields use !!, so a missing value throws instead of producing a partly filled
        // object.
        val __typename = reader.f(fields[0])!!
        val score = reader.d(fields[1])!!
        val penaltyScore = reader.d(fields[2])!!
        val team = reader.h<Team>(fields[3]) {
          Team(it)
        }
        return Home(__typename, score, penaltyScore, team)
      }
    }
  }

  data class Team(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n_2 = n_2 {
      it.c(fields[0], __typename)
      // The fragment writes into the same writer, so its fields sit flat beside __typename,
      // matching how invoke reads them.
      fragments.marshaller().a(it)
    }

    data class Fragments(
      val statTeamChildFragment: StatTeamChildFragment
    ) {
      fun marshaller(): n_2 = n_2 {
        it.i(statTeamChildFragment.marshaller())
      }

      companion object {
        private val fields: Array<s_2> = arrayOf(
          s_2.e("__typename", "__typename", null)
        )

        operator fun invoke(reader: o_2): Fragments {
          // The spread fragment is required; a null result throws NullPointerException instead of
          // building a Team without it.
          val statTeamChildFragment = reader.c<StatTeamChildFragment>(fields[0]) {
            StatTeamChildFragment(it)
          }!!
          return Fragments(statTeamChildFragment)
        }
      }
    }

    companion object {
      private val fields: Array<s_2> = arrayOf(
        s_2.i("__typename", "__typename", null, false, null),
        s_2.i("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: o_2): Team {
        val __typename = reader.f(fields[0])!!
        // Fragments reads from the same reader as Team, so the spread fragment's fields come from
        // the team object itself, not from a nested object.
        val fragments = Fragments(reader)
        return Team(__typename, fragments)
      }
    }
  }

  data class Away(
    val __typename: String,
    val score: Int,
    val penaltyScore: Int,
    val team: Team1?
  ) {
    fun marshaller(): n_2 = n_2 {
      it.c(fields[0], __typename)
      it.g(fields[1], score)
      it.g(fields[2], penaltyScore)
      it.d(fields[3], team?.marshaller())
    }

    companion object {
      private val fields: Array<s_2> = arrayOf(
        s_2.i("__typename", "__typename", null, false, null),
        s_2.f("score", "score", null, false, null),
        s_2.f("penaltyScore", "penaltyScore", null, false, null),
        s_2.h("team", "team", null, true, null)
      )

      operator fun invoke(reader: o_2): Away {
        val __typename = reader.f(fields[0])!!
        val score = reader.d(fields[1])!!
        val penaltyScore = reader.d(fields[2])!!
        val team = reader.h<Team1>(fields[3]) {
          Team1(it)
        }
        return Away(__typename, score, penaltyScore, team)
      }
    }
  }

  /**
   * Same shape as Team, but for away.team; keep the two classes and their field lists in step.
   */
  data class Team1(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n_2 = n_2 {
      it.c(fields[0], __typename)
      fragments.marshaller().a(it)
    }

    data class Fragments(
      val statTeamChildFragment: StatTeamChildFragment
    ) {
      fun marshaller(): n_2 = n_2 {
        it.i(statTeamChildFragment.marshaller())
      }

      companion object {
        private val fields: Array<s_2> = arrayOf(
          s_2.e("__typename", "__typename", null)
        )

        operator fun invoke(reader: o_2): Fragments {
          val statTeamChildFragment = reader.c<StatTeamChildFragment>(fields[0]) {
            StatTeamChildFragment(it)
          }!!
          return Fragments(statTeamChildFragment)
        }
      }
    }

    companion object {
      private val fields: Array<s_2> = arrayOf(
        s_2.i("__typename", "__typename", null, false, null),
        s_2.i("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: o_2): Team1 {
        val __typename = reader.f(fields[0])!!
        val fragments = Fragments(reader)
        return Team1(__typename, fragments)
      }
    }
  }

  data class Event(
    val __typename: String,
    val id: String,
    val periodType: String?,
    val unix_time: Int,
    val value: Value?
  ) {
    fun marshaller(): n_2 = n_2 {
      it.c(fields[0], __typename)
      it.c(fields[1], id)
      it.c(fields[2], periodType)
      it.g(fields[3], unix_time)
      it.d(fields[4], value?.marshaller())
    }

    companion object {
      private val fields: Array<s_2> = arrayOf(
        s_2.i("__typename", "__typename", null, false, null),
        s_2.i("id", "id", null, false, null),
        s_2.i("periodType", "periodType", null, true, null),
        s_2.f("unix_time", "unix_time", null, false, null),
        s_2.h("value", "value", null, true, null)
      )

      operator fun invoke(reader: o_2): Event {
        val __typename = reader.f(fields[0])!!
        val id = reader.f(fields[1])!!
        // No !! here because this field is flagged nullable (true) in fields, as is the property.
        val periodType = reader.f(fields[2])
        val unix_time = reader.d(fields[3])!!
        val value = reader.h<Value>(fields[4]) {
          Value(it)
        }
        return Event(__typename, id, periodType, unix_time, value)
      }
    }
  }

  data class Value(
    val __typename: String,
    val asStatScoreChange: AsStatScoreChange?
  ) {
    fun marshaller(): n_2 = n_2 {
      it.c(fields[0], __typename)
      it.i(asStatScoreChange?.marshaller())
    }

    companion object {
      private val fields: Array<s_2> = arrayOf(
        s_2.i("__typename", "__typename", null, false, null),
        // The inline fragment only applies when the value is a statScoreChange
        s_2.e("__typename", "__typename", listOf(
        s_2.c_2.a(arrayOf("statScoreChange")))
        )
      )

      operator fun invoke(reader: o_2): Value {
        val __typename = reader.f(fields[0])!!
        // Left nullable, unlike the Fragments readers, because the inline fragment applies only
        // when the value is a statScoreChange.
        val asStatScoreChange = reader.c<AsStatScoreChange>(fields[1]) {
          AsStatScoreChange(it)
        }
        return Value(__typename, asStatScoreChange)
      }
    }
  }

  data class AsStatScoreChange(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n_2 = n_2 {
      it.c(fields[0], __typename)
      fragments.marshaller().a(it)
    }

    data class Fragments(
      val statScoreChangeFragment: StatScoreChangeFragment
    ) {
      fun marshaller(): n_2 = n_2 {
        it.i(statScoreChangeFragment.marshaller())
      }

      companion object {
        private val fields: Array<s_2> = arrayOf(
          s_2.e("__typename", "__typename", null)
        )

        operator fun invoke(reader: o_2): Fragments {
          val statScoreChangeFragment = reader.c<StatScoreChangeFragment>(fields[0]) {
            StatScoreChangeFragment(it)
          }!!
          return Fragments(statScoreChangeFragment)
        }
      }
    }

    companion object {
      private val fields: Array<s_2> = arrayOf(
        s_2.i("__typename", "__typename", null, false, null),
        s_2.i("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: o_2): AsStatScoreChange {
        val __typename = reader.f(fields[0])!!
        val fragments = Fragments(reader)
        return AsStatScoreChange(__typename, fragments)
      }
    }
  }

  companion object {
    /**
     * Every fields array is read by index in marshaller and invoke, so entries must keep the
     * order, names and nullability of the fragment text in queryText. The radarType argument on
     * events must match the events(radarType: ["score_change"]) selection there.
     */
    private val fields: Array<s_2> = arrayOf(
      s_2.i("__typename", "__typename", null, false, null),
      s_2.b("id", "id", null, false, CustomScalar.ID, null),
      s_2.i("status", "status", null, false, null),
      s_2.f("scheduledAtStamp", "scheduledAtStamp", null, false, null),
      s_2.i("currentMinute", "currentMinute", null, false, null),
      s_2.h("home", "home", null, true, null),
      s_2.h("away", "away", null, true, null),
      s_2.g("events", "events", mapOf<String, Any>(
        "radarType" to listOf("score_change")
      ), true, null)
    )

    operator fun invoke(reader: o_2): OtherMatchTourMatchesFragment {
      val __typename = reader.f(fields[0])!!
      // The cast succeeds only while fields[1] is built with s_2.b and CustomScalar.ID; building
      // it another way fails here and in marshaller with a ClassCastException.
      val id = reader.b<String>(fields[1] as s_2.d_2)!!
      val status = reader.f(fields[2])!!
      val scheduledAtStamp = reader.d(fields[3])!!
      val currentMinute = reader.f(fields[4])!!
      val home = reader.h<Home>(fields[5]) {
        Home(it)
      }
      val away = reader.h<Away>(fields[6]) {
        Away(it)
      }
      // Each list element is read through Event, so element fields follow Event.fields, not this
      // array.
      val events = reader.g<Event>(fields[7]) {
        it.a<Event> { reader ->
          Event(reader)
        }
      }
      return OtherMatchTourMatchesFragment(__typename, id, status, scheduledAtStamp, currentMinute,
          home, away, events)
    }

    /**
     * trimMargin strips each line up to its "|". Spread fragments named here,
     * StatTeamChildFragment and StatScoreChangeFragment, need their own definitions sent with this
     * text.
     */
    private val queryText = """fragment OtherMatchTourMatchesFragment on statMatch {
  |  __typename
  |  id
  |  status
  |  scheduledAtStamp
  |  currentMinute
  |  home {
  |    __typename
  |    score
  |    penaltyScore
  |    team {
  |      __typename
  |      ...StatTeamChildFragment
  |    }
  |  }
  |  away {
  |    __typename
  |    score
  |    penaltyScore
  |    team {
  |      __typename
  |      ...StatTeamChildFragment
  |    }
  |  }
  |  events(radarType: ["score_change"]) {
  |    __typename
  |    id
  |    periodType
  |    unix_time
  |    value {
  |      __typename
  |      ... on statScoreChange {
  |        ...StatScoreChangeFragment
  |      }
  |    }
  |  }
  |}""".trimMargin()
  }
}
