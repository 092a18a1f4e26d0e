/*
 * Converts a GraphQL fragment result for a betting match odds entry between Apollo's
 * ResponseReader and ResponseWriter and Kotlin data classes. Reading starts at the outer map,
 * which reads __typename, an optional hxa object and a required bookmaker object. Each nested map
 * reads its own __typename and then hands the same reader to its Fragments.map, which pulls the
 * spread fragment through readFragment. Writing mirrors this: each marshaller emits the same
 * fields in the same order and delegates nested objects to their own marshallers. Every read and
 * write looks fields up by index in a companion fields array, so those arrays and the calls must
 * stay in step.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * hxa is nullable to match its optional forObject field below, while bookmaker is required and
 * must be present for map to succeed.
 */
data class BettingMatchOddsEntryFragment(
    val `__typename`: String,
    val hxa: Hxa?,
    val bookmaker: Bookmaker
) {
    data class Hxa(
        val `__typename`: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val bettingMatchOdsHXAFramgent: BettingMatchOdsHXAFramgent
        ) {
            /**
             * Contributes no fields of its own; the whole nested object is written by the spread
             * fragment's marshaller().
             */
            val marshaller: ResponseFieldMarshaller
                get() = object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(bettingMatchOdsHXAFramgent.marshaller())
                    }
                }

            companion object {
                private val fields = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                @Suppress("NAME_SHADOWING")
                fun map(reader: ResponseReader): Fragments {
                    // The !! throws NullPointerException if the reader yields no fragment, so a
                    // Fragments instance always holds one.
                    val fragment = reader.readFragment<BettingMatchOdsHXAFramgent>(fields[0]) { reader -> BettingMatchOdsHXAFramgent.map(reader) }!!
                    return Fragments(fragment)
                }
            }
        }
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // The type name is written before the fragment's fields, in the same order map
                    // reads them.
                    writer.writeString(fields[0], `__typename`)
                    fragments.marshaller.marshal(writer)
                }
            }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
        )

            fun map(reader: ResponseReader): Hxa {
                // The !! makes a missing __typename throw instead of building a partial object;
                // Fragments.map then reads from this same reader, not from a nested key.
                val __typename = reader.readString(fields[0])!!
                val fragments = Fragments.map(reader)
                return Hxa(__typename, fragments)
            }
        }
    }

    data class Bookmaker(
        val `__typename`: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val bettingBookmakerFragment: BettingBookmakerFragment
        ) {
            val marshaller: ResponseFieldMarshaller
                get() = object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeFragment(bettingBookmakerFragment.marshaller())
                    }
                }

            companion object {
                private val fields = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                @Suppress("NAME_SHADOWING")
                fun map(reader: ResponseReader): Fragments {
                    // As with the hxa fragment, a null result here throws rather than leaving
                    // bettingBookmakerFragment unset.
                    val fragment = reader.readFragment<BettingBookmakerFragment>(fields[0]) { reader -> BettingBookmakerFragment.map(reader) }!!
                    return Fragments(fragment)
                }
            }
        }
        val marshaller: ResponseFieldMarshaller
            get() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], `__typename`)
                    fragments.marshaller.marshal(writer)
                }
            }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
        )

            fun map(reader: ResponseReader): Bookmaker {
                val __typename = reader.readString(fields[0])!!
                val fragments = Fragments.map(reader)
                return Bookmaker(__typename, fragments)
            }
        }
    }
    val marshaller: ResponseFieldMarshaller
        get() = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(fields[0], `__typename`)
                // When hxa is null the safe call passes a null marshaller, so the nullable field
                // is written as null.
                writer.writeObject(fields[1], hxa?.marshaller)
                writer.writeObject(fields[2], bookmaker.marshaller)
            }
        }

    companion object {
        /**
         * Indexes 0, 1 and 2 are hard-coded in map and marshaller; reordering this array would
         * pair values with the wrong fields.
         */
        private val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("hxa", "hxa", null, true, null),
        ResponseField.forObject("bookmaker", "bookmaker", null, false, null)
    )

        // GraphQL definition of this fragment
        private const val queryDocument = "fragment BettingMatchOddsEntryFragment on BettingMatchOddsEntry {\n  __typename\n  hxa {\n    __typename\n    ...BettingMatchOdsHXAFramgent\n  }\n  bookmaker {\n    __typename\n    ...BettingBookmakerFragment\n  }\n}"

        /**
         * The suppression covers the lambda parameters named reader, which shadow the function's
         * own reader.
         */
        @Suppress("NAME_SHADOWING")
        fun map(reader: ResponseReader): BettingMatchOddsEntryFragment {
            val __typename = reader.readString(fields[0])!!
            // No !! here because hxa may be absent, in which case the entry is built with hxa =
            // null.
            val hxa = reader.readObject<Hxa>(fields[1]) { reader -> Hxa.map(reader) }
            // A missing bookmaker throws NullPointerException, so every mapped entry has one.
            val bookmaker = reader.readObject<Bookmaker>(fields[2]) { reader -> Bookmaker.map(reader) }!!
            return BettingMatchOddsEntryFragment(__typename, hxa, bookmaker)
            }
        }
    }
