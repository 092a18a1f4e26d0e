/*
 * Reads a GraphQL position line (a required line name plus a nullable list of nested objects) from
 * Apollo response readers, and writes it back through response writers. The companion's map reads
 * the typename, the line name and the items in FIELDS order. It passes each item to Item.map,
 * which reads the item's typename and then hands the same reader to Fragments.map to build a
 * LineupObjectFragment. marshaller follows the same chain in the same order on the write side, so
 * FIELDS indices, map and marshal must stay aligned.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

data class LineupPositionLineFragment(
    val __typename: String,
    val lineName: String,
    val items: List<Item?>?
) {
    companion object {
        /**
         * map and marshal look up these descriptors by position. Only items is nullable, which
         * matches the !! on the two string reads.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("lineName", "lineName", null, false, null),
            ResponseField.forList("items", "items", null, true, null)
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
         * The !! calls throw if __typename or lineName comes back null. A null items list passes
         * through as null.
         */
        fun map(responseReader: ResponseReader): LineupPositionLineFragment {
            val typename = responseReader.readString(FIELDS[0])!!
            val lineName = responseReader.readString(FIELDS[1])!!
            val items = responseReader.readList(FIELDS[2]) { listItemReader ->
                listItemReader.readObject { reader ->
                    Item.map(reader)
                }
            }
            return LineupPositionLineFragment(typename, lineName, items)
        }
    }

    /**
     * Each call builds a new marshaller over this instance's values. A null items list reaches the
     * lambda as null, and the safe call then writes no elements. A null element is passed to
     * writeObject as null.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], lineName)
            writer.writeList(
                FIELDS[2], items
            ) { list, listItemWriter ->
                list?.forEach { item ->
                    listItemWriter.writeObject(item?.marshaller())
                }
            }
        }
    }

    data class Item(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Item has no separate key for its fragment: Fragments.map reads from this same
             * reader, so the nested fragment is parsed out of the item's own object.
             */
            fun map(responseReader: ResponseReader): Item {
                val typename = responseReader.readString(FIELDS[0])!!
                val fragments = Fragments.map(responseReader)
                return Item(typename, fragments)
            }
        }

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val lineupObjectFragment: LineupObjectFragment
        ) {
            companion object {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! turns a missing LineupObjectFragment into an exception instead of an Item
                 * with no fragment.
                 */
                fun map(responseReader: ResponseReader): Fragments {
                    val lineupObjectFragment = responseReader.readFragment(FIELDS[0]) { reader ->
                        LineupObjectFragment.invoke(reader)
                    }!!
                    return Fragments(lineupObjectFragment)
                }
            }

            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // The fragment's fields go straight into the enclosing item's writer, with no
                    // wrapping object. This mirrors how map reads them.
                    writer.writeFragment(this@Fragments.lineupObjectFragment.marshaller())
                }
            }
        }
    }
}
