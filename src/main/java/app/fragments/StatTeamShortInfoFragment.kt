package app.fragments

import api.graphql.CustomScalar

/**
 * All four fields are required, so map throws NullPointerException if any of them comes back null.
 */
data class StatTeamShortInfoFragment(
  val __typename: String,
  val id: String,
  val logo: Logo,
  val kit: Kit,
) {
  fun marshaller(): h2.n_2 = h2.n_2 { writer ->
    writer.c(fields[0], __typename)
    // This cast holds only while fields[1] is the entry built with CustomScalar.ID. Moving that
    // entry in the array throws ClassCastException.
    writer.h(fields[1] as f2.s_2.d_2, id)
    writer.d(fields[2], logo.marshaller())
    writer.d(fields[3], kit.marshaller())
  }

  data class Logo(
    val __typename: String,
    val main: String,
  ) {
    fun marshaller(): h2.n_2 = h2.n_2 { writer ->
      writer.c(fields[0], __typename)
      writer.c(fields[1], main)
    }

    companion object {
      private val fields: Array<f2.s_2> = arrayOf(
        f2.s_2.i(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        f2.s_2.i(
          "main",
          "main",
          null,
          false,
          null
        )
      )

      fun map(reader: h2.o_2): Logo {
        val __typename = reader.f(fields[0])!!
        val main = reader.f(fields[1])!!
        return Logo(
          __typename = __typename,
          main = main
        )
      }
    }
  }

  data class Kit(
    val __typename: String,
    val main: String,
  ) {
    fun marshaller(): h2.n_2 = h2.n_2 { writer ->
      writer.c(fields[0], __typename)
      writer.c(fields[1], main)
    }

    companion object {
      private val fields: Array<f2.s_2> = arrayOf(
        f2.s_2.i(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        f2.s_2.i(
          "main",
          "main",
          null,
          false,
          null
        )
      )

      fun map(reader: h2.o_2): Kit {
        val __typename = reader.f(fields[0])!!
        val main = reader.f(fields[1])!!
        return Kit(
          __typename = __typename,
          main = main
        )
      }
    }
  }

  companion object {
    /**
     * Entries are read by position (0 __typename, 1 id, 2 logo, 3 kit) in both marshaller and map,
     * so reordering the array means updating both.
     */
    private val fields: Array<f2.s_2> = arrayOf(
      f2.s_2.i(
        "__typename",
        "__typename",
        null,
        false,
        null
      ),
      f2.s_2.b(
        "id",
        "id",
        null,
        false,
        CustomScalar.ID,
        null
      ),
      f2.s_2.h(
        "logo",
        "logo",
        null,
        false,
        null
      ),
      f2.s_2.h(
        "kit",
        "kit",
        null,
        false,
        null
      )
    )

    /**
     * GraphQL fragment definition for [StatTeamShortInfoFragment].
     */
    val fragmentDefinition: String = """
        |fragment StatTeamShortInfoFragment on statTeam {
        |  __typename
        |  id
        |  logo {
        |    __typename
        |    main
        |  }
        |  kit {
        |    __typename
        |    main
        |  }
        |}""".trimMargin()

    fun map(reader: h2.o_2): StatTeamShortInfoFragment {
      val __typename = reader.f(fields[0])!!
      // This line can fail two ways. A null id throws NullPointerException, and a scalar value
      // that is not a String throws ClassCastException.
      val id = reader.b(fields[1] as f2.s_2.d_2)!! as kotlin.String
      // Logo.map reads against Logo's own fields array. A missing logo throws here, and kit below
      // is handled the same way.
      val logo = reader.h(fields[2]) { Logo.map(it) }!!
      val kit = reader.h(fields[3]) { Kit.map(it) }!!
      return StatTeamShortInfoFragment(
        __typename = __typename,
        id = id,
        logo = logo,
        kit = kit
      )
    }
  }
}
