package app.fragments

import api.graphql.CustomScalar

/**
 * __typename and id are non-null here, so the reader must supply them; the two nested selections
 * may be absent.
 */
data class OtherMatchStatMatchFragment(
  val __typename: String,
  val id: String,
  val tournamentRound: TournamentRound?,
  val tourMatches: List<BelneMex>?
) {
  fun marshaller(): h2.n_2 =
    object : h2.n_2 {
      override fun a(writer: h2.p_2) {
        writer.c(fields[0], __typename)
        // This cast holds only while fields[1] is the entry built with CustomScalar.ID; reordering
        // fields makes it throw ClassCastException.
        writer.h(fields[1] as f2.s_2.d_2, id)
        writer.d(fields[2], tournamentRound?.marshaller())
        writer.f(fields[3], tourMatches, BelneMexListWriter)
      }
    }

  data class BelneMex(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): h2.n_2 =
      object : h2.n_2 {
        override fun a(writer: h2.p_2) {
          writer.c(fields[0], __typename)
          // The fragment uses the same writer, so its fields sit beside __typename, matching the
          // spread in the query.
          fragments.marshaller().a(writer)
        }
      }

    companion object {
      val fields = arrayOf<f2.s_2>(
        f2.s_2.g.i("__typename", "__typename", null, false, null),
        f2.s_2.g.i("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: h2.o_2): BelneMex =
        BelneMex(
          __typename = reader.f(fields[0])!!,
          fragments = Fragments.invoke(reader)
        )
    }

    data class Fragments(
      val otherMatchTourMatchesFragment: OtherMatchTourMatchesFragment
    ) {
      fun marshaller(): h2.n_2 =
        object : h2.n_2 {
          override fun a(writer: h2.p_2) {
            writer.i(otherMatchTourMatchesFragment.marshaller())
          }
        }

      companion object {
        val fields = arrayOf<f2.s_2>(
          f2.s_2.g.e("__typename", "__typename", null)
        )

        operator fun invoke(reader: h2.o_2): Fragments =
          Fragments(
            otherMatchTourMatchesFragment = reader.c(fields[0], OtherMatchTourMatchesReader)!!
          )
      }
    }
  }

  data class TournamentRound(
    val __typename: String,
    val number: Int
  ) {
    fun marshaller(): h2.n_2 =
      object : h2.n_2 {
        override fun a(writer: h2.p_2) {
          writer.c(fields[0], __typename)
          writer.g(fields[1], number)
        }
      }

    companion object {
      val fields = arrayOf<f2.s_2>(
        f2.s_2.g.i("__typename", "__typename", null, false, null),
        f2.s_2.g.f("number", "number", null, false, null)
      )

      operator fun invoke(reader: h2.o_2): TournamentRound =
        TournamentRound(
          __typename = reader.f(fields[0])!!,
          number = reader.d(fields[1])!!
        )
    }
  }

  companion object {
    /**
     * trimMargin removes everything up to and including each '|' and drops the blank last line.
     */
    val query =
      """
      |fragment OtherMatchStatMatchFragment on statMatch {
      |  __typename
      |  id
      |  tournamentRound {
      |    __typename
      |    number
      |  }
      |  tourMatches {
      |    __typename
      |    ...OtherMatchTourMatchesFragment
      |  }
      |}
     """.trimMargin()

    /**
     * Indexes here must match marshaller and invoke; the fourth argument is true only for the
     * nullable selections.
     */
    val fields = arrayOf<f2.s_2>(
      f2.s_2.g.i("__typename", "__typename", null, false, null),
      f2.s_2.g.b("id", "id", null, false, CustomScalar.ID, null),
      f2.s_2.g.h("tournamentRound", "tournamentRound", null, true, null),
      f2.s_2.g.g("tourMatches", "tourMatches", null, true, null)
    )

    operator fun invoke(reader: h2.o_2): OtherMatchStatMatchFragment =
      OtherMatchStatMatchFragment(
        __typename = reader.f(fields[0])!!,
        id = reader.b<String>(fields[1] as f2.s_2.d_2)!!,
        tournamentRound = reader.h(fields[2], TournamentRoundReader),
        tourMatches = reader.g(fields[3], BelneMexListReader)
      )
  }
}
