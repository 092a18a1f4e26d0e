/*
 * Turns a GraphQL response for the BodyListFragment selection into typed objects, and writes those
 * objects back out in the same shape. Each class pairs a companion map with a marshaller. The map
 * pulls values from a ResponseReader by index into its private fields array, and the marshaller
 * writes the same fields in the same order. Reading goes from the top down: the list's order and
 * style come first, then each Item, then each Element, whose content is handed to
 * BodyParagraphElementFragment. Every field is declared non-optional, and a null value fails at a
 * !! check.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import api.graphql.ListOrder
import api.graphql.OddsFormat

data class BodyListFragment(
  val __typename: String,
  val type: ListOrder,
  val style: OddsFormat,
  val items: List<Item>,
) {
  /**
   * Writes the fields in the same order as the companion fields array. Enum properties go out as
   * their rawValue strings, which is the form map reads back with readString.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(fields[0], __typename)
    writer.writeString(fields[1], type.rawValue)
    writer.writeString(fields[2], style.rawValue)
    // Each Item is written as a nested object through its own marshaller, so the list keeps its
    // order.
    writer.writeList(
      fields[3],
      items
    ) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller())
      }
    }
  }

  data class Item(
    val __typename: String,
    val elements: List<Element>,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeList(
        fields[1],
        elements
      ) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      /**
       * map and marshaller both use indices 0 and 1, so reordering these entries changes which key
       * each value is read from or written to.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forList(
          "elements",
          "elements",
          null,
          false,
          null
        )
      )

      fun map(reader: ResponseReader): Item {
        val __typename = reader.readString(fields[0])!!
        // Decodes each array entry as an object. Because of the !! on the list and on every entry,
        // a null list or a null element throws instead of being skipped. For example, three
        // elements in the response give a three-entry list in the same order.
        val elements = reader.readList(fields[1]) { reader ->
          reader.readObject { reader ->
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
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(fields[0], __typename)
      // The fragment gets no key of its own. Its marshaller writes into this same writer, so its
      // fields sit at the element's level, next to __typename.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val bodyParagraphElementFragment: BodyParagraphElementFragment,
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(bodyParagraphElementFragment.marshaller())
      }

      companion object {
        private val fields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            "__typename",
            "__typename",
            null
          )
        )

        fun map(reader: ResponseReader): Fragments {
          // The fragment is read from the element's own reader rather than from a nested object,
          // which matches how the marshaller merges its fields. A null result throws at the !!
          // below.
          val bodyParagraphElementFragment = reader.readFragment(fields[0]) { reader ->
            BodyParagraphElementFragment.map(reader) }

          return Fragments(
            bodyParagraphElementFragment = bodyParagraphElementFragment!!
          )
        }
      }
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        )
      )

      fun map(reader: ResponseReader): Element {
        val __typename = reader.readString(fields[0])!!
        // Fragments.map receives the same reader, so the paragraph fragment is read from this
        // element's object right after __typename.
        val fragments = Fragments.map(reader)
        return Element(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  companion object {
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString(
        "__typename",
        "__typename",
        null,
        false,
        null
      ),
      ResponseField.forEnum(
        "type",
        "type",
        null,
        false,
        null
      ),
      ResponseField.forEnum(
        "style",
        "style",
        null,
        false,
        null
      ),
      ResponseField.forList(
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

    fun map(reader: ResponseReader): BodyListFragment {
      val __typename = reader.readString(fields[0])!!
      // The enum values arrive as plain strings and pass through safeValueOf. A missing string
      // throws at the !! before any conversion.
      val type = reader.readString(fields[1])!!.let { s ->
        ListOrder.safeValueOf(s)
      }

      val style = reader.readString(fields[2])!!.let { s ->
        OddsFormat.safeValueOf(s)
      }

      // Each entry is decoded by Item.map and kept in response order. A null list or a null entry
      // throws.
      val items = reader.readList(fields[3]) { reader ->
        reader.readObject { reader ->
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
