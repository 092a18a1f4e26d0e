/*
 * Maps one poll fragment of a GraphQL response to Kotlin objects and writes it back. The
 * companion's map function reads the fields, and marshaller writes them out again. Both index the
 * same private FIELDS array, so its order is the link between reading and writing. Options and the
 * voted option each spread PollOptionFragment, so each holds a Fragments wrapper that reads and
 * writes through the same reader or writer as its parent object. Only votedOption may be null; a
 * missing required field throws when map runs.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import api.graphql.CustomScalar

data class PollFragment(
        val __typename: String,

        val id: String,

        val ctime: Double,

        val title: String,

        val options: List<Option>,

        val voteInfo: VoteInfo
) {
    // Writes every field back through the response writer, in FIELDS order.
    fun marshaller(): ResponseFieldMarshaller {
        // The lambda runs only when the writer invokes it, and each write call pairs a value with
        // the FIELDS entry at the same index that map reads.
        return ResponseFieldMarshaller {
            it.writeString(FIELDS[0], __typename)
            // The cast relies on index 1 staying the id entry, the only one built with
            // CustomScalar.ID, so reordering FIELDS breaks it.
            it.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
            it.writeDouble(FIELDS[2], ctime)
            it.writeString(FIELDS[3], title)
            // The safe call lets a null list write no items; each option is then written as an
            // object by its own marshaller, keeping list order.
            it.writeList(FIELDS[4], options) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
            // The voteInfo marshaller handles votedOption itself, writing null for it when no
            // option is set.
            it.writeObject(FIELDS[5], voteInfo.marshaller())
        }
    }

    companion object {
        /**
         * The fourth argument is false for every entry, which matches the non-null assertions in
         * map.
         */
        private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
                ResponseField.forDouble("ctime", "ctime", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forList("options", "options", null, false, null),
                ResponseField.forObject("voteInfo", "voteInfo", null, false, null)
        )
        /**
         * Both options and votedOption spread PollOptionFragment, which is why Option and
         * VotedOption each carry a Fragments holder.
         */
        val QUERY_DOCUMENT: String = "fragment PollFragment on Poll {\n" +
                "  __typename\n" +
                "  id\n" +
                "  ctime\n" +
                "  title\n" +
                "  options {\n" +
                "    __typename\n" +
                "    ...PollOptionFragment\n" +
                "  }\n" +
                "  voteInfo {\n" +
                "    __typename\n" +
                "    votedOption {\n" +
                "      __typename\n" +
                "      ...PollOptionFragment\n" +
                "    }\n" +
                "  }\n" +
                "}"

        // Reads the fragment from a response; every field except votedOption is required.
        fun map(reader: ResponseReader): PollFragment =
                PollFragment(
                        __typename = reader.readString(FIELDS[0])!!,
                        id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
                        ctime = reader.readDouble(FIELDS[2])!!,
                        title = reader.readString(FIELDS[3])!!,
                        options = reader.readList<Option>(FIELDS[4]) { value: ResponseReader.ListItemReader -> value.readObject { reader -> Option.map(reader) } }!!.map { it!! },
                        voteInfo = reader.readObject(FIELDS[5]) { reader -> VoteInfo.map(reader) }!!
                )
    }

    /**
     * One entry of the options list: its type name plus the fields of the spread fragment.
     */
    data class Option(
            val __typename: String,

            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(FIELDS[0], __typename)
                // The fragment is written into the same writer, so its fields sit beside
                // __typename at the same object level instead of in a nested object.
                fragments.marshaller().marshal(it)
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The same reader goes to Fragments.map, so the fragment's fields are read from this
             * object rather than from a child.
             */
            fun map(reader: ResponseReader): Option =
                    Option(
                            __typename = reader.readString(FIELDS[0])!!,
                            fragments = Fragments.map(reader)
                    )
        }

        data class Fragments(
                val pollOptionFragment: PollOptionFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    it.writeFragment(pollOptionFragment.toMarshaller())
                }
            }

            companion object {
                /**
                 * readFragment hands the reader to PollOptionFragment.map; the non-null assertion
                 * makes a missing fragment throw instead of yielding null.
                 */
                private val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                fun map(reader: ResponseReader): Fragments =
                        Fragments(
                                pollOptionFragment = reader.readFragment(FIELDS[0]) { reader ->
                                    PollOptionFragment.map(reader)
                                }!!
                        )
            }
        }
    }

    /**
     * Holds the vote state; votedOption is the only nullable field anywhere in this fragment.
     */
    data class VoteInfo(
            val __typename: String,

            val votedOption: VotedOption?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(FIELDS[0], __typename)
                // The safe call passes null to writeObject when no option is set, so the field is
                // written as null rather than skipped.
                it.writeObject(FIELDS[1], votedOption?.marshaller())
            }
        }

        companion object {
            /**
             * The true flag on votedOption marks it optional, unlike every other field in this
             * fragment.
             */
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("votedOption", "votedOption", null, true, null)
            )

            fun map(reader: ResponseReader): VoteInfo =
                    VoteInfo(
                            __typename = reader.readString(FIELDS[0])!!,
                            votedOption = reader.readObject(FIELDS[1]) { reader -> VotedOption.map(reader) }
                    )
        }
    }

    /**
     * Same shape as Option, but it is a separate type that is used only under voteInfo.
     */
    data class VotedOption(
            val __typename: String,

            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(FIELDS[0], __typename)
                // As in Option, the fragment's fields are written at the same level as __typename.
                fragments.marshaller().marshal(it)
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun map(reader: ResponseReader): VotedOption =
                    VotedOption(
                            __typename = reader.readString(FIELDS[0])!!,
                            fragments = Fragments.map(reader)
                    )
        }

        /**
         * A separate copy of Option.Fragments, so the two holder types cannot be used in place of
         * each other.
         */
        data class Fragments(
                val pollOptionFragment: PollOptionFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    it.writeFragment(pollOptionFragment.toMarshaller())
                }
            }

            companion object {
                private val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * If the fragment is missing, the assertion throws here in the same way as in
                 * Option.Fragments.
                 */
                fun map(reader: ResponseReader): Fragments =
                        Fragments(
                                pollOptionFragment = reader.readFragment(FIELDS[0]) { reader ->
                                    PollOptionFragment.map(reader)
                                }!!
                        )
            }
        }
    }
}
