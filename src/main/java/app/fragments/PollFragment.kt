package app.fragments

import f2.s_2
import h2.n_2
import h2.o_2
import types.CustomType

data class PollFragment(
        val __typename: String,

        val id: String,

        val ctime: Double,

        val title: String,

        val options: List<Option>,

        val voteInfo: VoteInfo
) {
    // Writes every field back through the response writer, in FIELDS order.
    fun marshaller(): n_2 {
        return n_2 {
            it.c(FIELDS[0], __typename)
            // The cast relies on index 1 staying the id entry, the only one built with
            // CustomType.ID, so reordering FIELDS breaks it.
            it.h(FIELDS[1] as s_2.d_2, id)
            it.b(FIELDS[2], ctime)
            it.c(FIELDS[3], title)
            it.f(FIELDS[4], options) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.a(value.marshaller())
                }
            }
            it.d(FIELDS[5], voteInfo.marshaller())
        }
    }

    /**
     * map throws NullPointerException on any missing required field, including a null item inside
     * options. An empty options list is accepted.
     */
    companion object {
        /**
         * marshaller and map both address entries by index, so this order must not change.
         */
        private val FIELDS = arrayOf(
                s_2.i("__typename", "__typename", null, false, null),
                s_2.b("id", "id", null, false, CustomType.ID, null),
                s_2.c("ctime", "ctime", null, false, null),
                s_2.i("title", "title", null, false, null),
                s_2.g("options", "options", null, false, null),
                s_2.h("voteInfo", "voteInfo", null, false, null)
        )
        /**
         * Keep this selection in step with FIELDS and the nested classes. Both options and
         * votedOption select __typename plus a PollOptionFragment spread, which is why Option and
         * VotedOption have the same shape.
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
        fun map(reader: o_2): PollFragment =
                PollFragment(
                        __typename = reader.f(FIELDS[0])!!,
                        id = reader.b<String>(FIELDS[1] as s_2.d_2)!!,
                        ctime = reader.i(FIELDS[2])!!,
                        title = reader.f(FIELDS[3])!!,
                        options = reader.g<Option>(FIELDS[4]) { value: o_2.b_2 -> value.a { reader -> Option.map(reader) } }!!.map { it!! },
                        voteInfo = reader.h(FIELDS[5]) { reader -> VoteInfo.map(reader) }!!
                )
    }

    data class Option(
            val __typename: String,

            val fragments: Fragments
    ) {
        fun marshaller(): n_2 {
            return n_2 {
                it.c(FIELDS[0], __typename)
                // Fragment fields go into the same it, not under a nested key, mirroring how
                // Fragments.map reads them.
                fragments.marshaller().a(it)
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    s_2.i("__typename", "__typename", null, false, null),
                    s_2.i("__typename", "__typename", null, false, null)
            )

            /**
             * The same reader goes to Fragments.map because the PollOptionFragment fields sit
             * inline on the option.
             */
            fun map(reader: o_2): Option =
                    Option(
                            __typename = reader.f(FIELDS[0])!!,
                            fragments = Fragments.map(reader)
                    )
        }

        data class Fragments(
                val pollOptionFragment: PollOptionFragment
        ) {
            fun marshaller(): n_2 {
                return n_2 {
                    it.i(pollOptionFragment.toMarshaller())
                }
            }

            companion object {
                private val FIELDS = arrayOf(s_2.e("__typename", "__typename", null))

                /**
                 * The !! throws NullPointerException when no PollOptionFragment can be read, so
                 * every option must carry it.
                 */
                fun map(reader: o_2): Fragments =
                        Fragments(
                                pollOptionFragment = reader.c(FIELDS[0]) { reader ->
                                    PollOptionFragment.map(reader)
                                }!!
                        )
            }
        }
    }

    data class VoteInfo(
            val __typename: String,

            val votedOption: VotedOption?
    ) {
        fun marshaller(): n_2 {
            return n_2 {
                it.c(FIELDS[0], __typename)
                // The safe call passes null through when votedOption is absent.
                it.d(FIELDS[1], votedOption?.marshaller())
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    s_2.i("__typename", "__typename", null, false, null),
                    s_2.h("votedOption", "votedOption", null, true, null)
            )

            /**
             * votedOption is read without !!, so a missing value stays null instead of throwing.
             */
            fun map(reader: o_2): VoteInfo =
                    VoteInfo(
                            __typename = reader.f(FIELDS[0])!!,
                            votedOption = reader.h(FIELDS[1]) { reader -> VotedOption.map(reader) }
                    )
        }
    }

    data class VotedOption(
            val __typename: String,

            val fragments: Fragments
    ) {
        fun marshaller(): n_2 {
            return n_2 {
                it.c(FIELDS[0], __typename)
                fragments.marshaller().a(it)
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    s_2.i("__typename", "__typename", null, false, null),
                    s_2.i("__typename", "__typename", null, false, null)
            )

            fun map(reader: o_2): VotedOption =
                    VotedOption(
                            __typename = reader.f(FIELDS[0])!!,
                            fragments = Fragments.map(reader)
                    )
        }

        data class Fragments(
                val pollOptionFragment: PollOptionFragment
        ) {
            fun marshaller(): n_2 {
                return n_2 {
                    it.i(pollOptionFragment.toMarshaller())
                }
            }

            companion object {
                private val FIELDS = arrayOf(s_2.e("__typename", "__typename", null))

                /**
                 * As in Option.Fragments, a voted option without PollOptionFragment data throws
                 * here.
                 */
                fun map(reader: o_2): Fragments =
                        Fragments(
                                pollOptionFragment = reader.c(FIELDS[0]) { reader ->
                                    PollOptionFragment.map(reader)
                                }!!
                        )
            }
        }
    }
}
