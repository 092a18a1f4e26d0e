package app.fragments

import api.graphql.ListOrder
import api.graphql.OddsFormat

data class BodyListFragment(
  val __typename: String,
  val type: ListOrder,
  val style: OddsFormat,
  val items: List<Item>,
) {
  fun marshaller(): h2.n_2 = h2.n_2 { writer ->
    writer.c(fields[0], __typename)
    writer.c(fields[1], type.rawValue)
    writer.c(fields[2], style.rawValue)
    // The lambda's list parameter is nullable, hence value?.forEach. The items list is never null
    // here, and each item goes through its own marshaller in list order.
    writer.f(
      fields[3],
      items
    ) { value, listItemWriter -> value?.forEach { value -> listItemWriter.a(value.marshaller())
      }
    }
  }

  data class Item(
    val __typename: String,
    val elements: List<Element>,
  ) {
    fun marshaller(): h2.n_2 = h2.n_2 { writer ->
      writer.c(fields[0], __typename)
      writer.f(
        fields[1],
        elements
      ) { value, listItemWriter -> value?.forEach { value -> listItemWriter.a(value.marshaller())
        }
      }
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
        f2.s_2.g(
          "elements",
          "elements",
          null,
          false,
          null
        )
      )

      fun map(reader: h2.o_2): Item {
        val __typename = reader.f(fields[0])!!
        // The list and every entry must be non-null. A null at either level throws
        // NullPointerException, and the result is a List<Element> with no nullable entries.
        val elements = reader.g(fields[1]) { reader ->
          reader.a { reader ->
            Element.map(reader) }
        }!!.map { it!! }
        return Item(
          __typename = __typename,
          elements = elements
        )
      }
    }
  }

  data class Element(
    val __typename: String,
    val fragments: Fragments,
  ) {
    fun marshaller(): h2.n_2 = h2.n_2 { writer ->
      writer.c(fields[0], __typename)
      // The same writer is handed to Fragments, so the fragment's fields sit beside __typename in
      // this element's object, not in a nested one.
      fragments.marshaller().a(writer)
    }

    data class Fragments(
      val bodyParagraphElementFragment: BodyParagraphElementFragment,
    ) {
      fun marshaller(): h2.n_2 = h2.n_2 { writer ->
        writer.i(bodyParagraphElementFragment.marshaller())
      }

      companion object {
        private val fields: Array<f2.s_2> = arrayOf(
          f2.s_2.e(
            "__typename",
            "__typename",
            null
          )
        )

        fun map(reader: h2.o_2): Fragments {
          val bodyParagraphElementFragment = reader.c(fields[0]) { reader ->
            BodyParagraphElementFragment.map(reader) }

          // A null fragment throws here, so every element must yield a
          // BodyParagraphElementFragment.
          return Fragments(
            bodyParagraphElementFragment = bodyParagraphElementFragment!!
          )
        }
      }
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
          "__typename",
          "__typename",
          null,
          false,
          null
        )
      )

      fun map(reader: h2.o_2): Element {
        val __typename = reader.f(fields[0])!!
        // The element's own reader is reused to match the flat layout used when writing.
        val fragments = Fragments.map(reader)
        return Element(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  companion object {
    /**
     * Entries are positional (0 __typename, 1 type, 2 style, 3 items), and map and marshaller both
     * depend on this order.
     */
    private val fields: Array<f2.s_2> = arrayOf(
      f2.s_2.i(
        "__typename",
        "__typename",
        null,
        false,
        null
      ),
      f2.s_2.d(
        "type",
        "type",
        null,
        false,
        null
      ),
      f2.s_2.d(
        "style",
        "style",
        null,
        false,
        null
      ),
      f2.s_2.g(
        "items",
        "items",
        null,
        false,
        null
      )
    )

    /**
     * GraphQL fragment definition for [BodyListFragment].
     */
    val fragmentDefinition: String = """
        |fragment BodyListFragment on BodyList {
        |  __typename
        |  type
        |  style
        |  items {
        |    __typename
        |    elements {
        |      __typename
        |      ...BodyParagraphElementFragment
        |    }
        |  }
        |}""".trimMargin()

    fun map(reader: h2.o_2): BodyListFragment {
      val __typename = reader.f(fields[0])!!
      // type and style travel as raw strings. The marshaller writes rawValue, and map converts
      // back with fromRawValue.
      val type = reader.f(fields[1])!!.let { s ->
        ListOrder.fromRawValue(s)
      }

      val style = reader.f(fields[2])!!.let { s ->
        OddsFormat.fromRawValue(s)
      }

      val items = reader.g(fields[3]) { reader ->
        reader.a { reader ->
          Item.map(reader) }
      }!!.map { it!! }
      return BodyListFragment(
        __typename = __typename,
        type = type,
        style = style,
        items = items
      )
    }
  }
}
