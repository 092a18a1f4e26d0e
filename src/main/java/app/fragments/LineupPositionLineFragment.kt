package app.fragments

import f2.s_2
import h2.n_2
import h2.o_2
import h2.p_2

/**
 * map and marshaller address fields by index into FIELDS, so the array order must stay __typename,
 * lineName, items.
 */
data class LineupPositionLineFragment(
    val __typename: String,
    val lineName: String,
    val items: List<Item?>?
) {
    companion object {
        private val FIELDS: Array<s_2> = arrayOf(
            s_2.i("__typename", "__typename", null, false, null),
            s_2.i("lineName", "lineName", null, false, null),
            s_2.g("items", "items", null, true, null)
        )

        private val QUERY_DOCUMENT: String = "fragment LineupPositionLineFragment on statPositionLine {\n" +
                   "  __typename\n" +
                   "  lineName\n" +
                   "  items {\n" +
                   "    __typename\n" +
                   "    ...LineupObjectFragment\n" +
                   "  }\n" +
                   "}"

        /**
         * __typename and lineName are required: the !! throws NullPointerException if the reader
         * returns null for either. items may be null, and so may each element.
         */
        fun map(responseReader: o_2): LineupPositionLineFragment {
            val typename = responseReader.f(FIELDS[0])!!
            val lineName = responseReader.f(FIELDS[1])!!
            val items = responseReader.g(FIELDS[2]) { listItemReader ->
                listItemReader.a { reader ->
                    Item.map(reader)
                }
            }
            return LineupPositionLineFragment(typename, lineName, items)
        }
    }

    fun marshaller(): n_2 = object : n_2 {
        override fun a(writer: p_2) {
            writer.c(FIELDS[0], __typename)
            writer.c(FIELDS[1], lineName)
            // A null items list makes the lambda write nothing. A null element is passed on as
            // null rather than skipped.
            writer.f(
                FIELDS[2], items
            ) { list, listItemWriter ->
                list?.forEach { item ->
                    listItemWriter.a(item?.marshaller())
                }
            }
        }
    }

    data class Item(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            private val FIELDS: Array<s_2> = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.i("__typename", "__typename", null, false, null)
            )

            fun map(responseReader: o_2): Item {
                val typename = responseReader.f(FIELDS[0])!!
                // Fragments is mapped from the same reader as Item, so the fragment's fields come
                // from this same list element.
                val fragments = Fragments.map(responseReader)
                return Item(typename, fragments)
            }
        }

        fun marshaller(): n_2 = object : n_2 {
            override fun a(writer: p_2) {
                writer.c(FIELDS[0], __typename)
                fragments.marshaller().a(writer)
            }
        }

        data class Fragments(
            val lineupObjectFragment: LineupObjectFragment
        ) {
            companion object {
                private val FIELDS: Array<s_2> = arrayOf(
                    s_2.e("__typename", "__typename", null)
                )

                fun map(responseReader: o_2): Fragments {
                    // The !! throws if this read returns null, so an Item never holds a missing
                    // LineupObjectFragment.
                    val lineupObjectFragment = responseReader.c(FIELDS[0]) { reader ->
                        LineupObjectFragment.map(reader)
                    }!!
                    return Fragments(lineupObjectFragment)
                }
            }

            fun marshaller(): n_2 = object : n_2 {
                override fun a(writer: p_2) {
                    // this@Fragments names the enclosing data class, not the anonymous writer
                    // object.
                    writer.i(this@Fragments.lineupObjectFragment.marshaller())
                }
            }
        }
    }
}
