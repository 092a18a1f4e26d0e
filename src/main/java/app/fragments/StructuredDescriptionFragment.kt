/*
 * Converts a GraphQL response object for a structured description element into typed Kotlin
 * values, and writes those values back out, through Apollo's ResponseReader and ResponseWriter
 * interfaces. Each class level pairs a companion map, which reads fields by FIELDS index, with a
 * marshaller that writes the same indices in the same order, so the FIELDS arrays tie both
 * directions together. The nested value is polymorphic. Its __typename decides which of three
 * type-conditioned wrappers gets filled, and each wrapper hands off to a named fragment class's
 * own map and marshaller.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Holds the three required strings and an optional value object. value is nullable because its
 * ResponseField is declared optional, so a response without a value still maps.
 */
data class StructuredDescriptionFragment(
    val __typename: String,
    val type: String,
    val raw: String,
    val value: Value?
) {
    /**
     * Writes the fields in the same index order that map reads them, so a marshalled instance can
     * be read back into an equal one.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                writer.writeString(FIELDS[1], type)
                writer.writeString(FIELDS[2], raw)
                // When value is null, writeObject gets a null marshaller instead of a nested one.
                writer.writeObject(FIELDS[3], value?.marshaller())
            }
        }
    }

    /**
     * Holds the polymorphic payload as three nullable wrappers. For a value whose __typename is
     * BodyList, map fills asBodyList and leaves asPoll and asBodyParagraph null.
     */
    data class Value(
        val __typename: String,
        val asPoll: AsPoll?,
        val asBodyList: AsBodyList?,
        val asBodyParagraph: AsBodyParagraph?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    // Each wrapper writes through its own marshaller, and absent wrappers pass
                    // null. The wrappers write into this same writer, not a nested object, which
                    // mirrors how map reads them from this same reader.
                    writer.writeFragment(asPoll?.marshaller())
                    writer.writeFragment(asBodyList?.marshaller())
                    writer.writeFragment(asBodyParagraph?.marshaller())
                }
            }
        }

        /**
         * Pairs the value's __typename with the Poll fragment data that is spread into the same
         * response object.
         */
        data class AsPoll(
            val __typename: String,
            val fragments: Fragments
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(FIELDS[0], __typename)
                        // Fragment fields are written inline into the current writer instead of
                        // under a separate key, matching Fragments.map reading from the same
                        // reader.
                        fragments.marshaller().marshal(writer)
                    }
                }
            }

            /**
             * Holds the named PollFragment spread. Its field is non-null, so building one requires
             * the fragment to be present.
             */
            data class Fragments(
                val pollFragment: PollFragment
            ) {
                fun marshaller(): ResponseFieldMarshaller {
                    return object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                            writer.writeFragment(pollFragment.marshaller())
                        }
                    }
                }

                companion object {
                    private val FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                    )

                    fun map(reader: ResponseReader): Fragments {
                        // The lambda's reader shadows the outer one. The !! throws
                        // NullPointerException if readFragment returns null, so a Poll value
                        // without PollFragment data fails here instead of yielding a partial
                        // object.
                        val pollFragment = reader.readFragment<PollFragment>(FIELDS[0]) { reader -> PollFragment.map(reader) }!!
                        return Fragments(pollFragment = pollFragment)
                    }
                }
            }

            companion object {
                private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
                )

                fun map(reader: ResponseReader): AsPoll {
                    // A missing __typename throws here, because the field is declared non-optional
                    // and the result is forced with !!.
                    val __typename: String = reader.readString(FIELDS[0])!!
                    // The same reader is passed down, so the fragment's fields come from the same
                    // response object as __typename.
                    val fragments: Fragments = Fragments.map(reader)
                    return AsPoll(__typename = __typename, fragments = fragments)
                }
            }
        }

        /**
         * Same shape as AsPoll, but it carries BodyListFragment data for values whose __typename
         * is BodyList.
         */
        data class AsBodyList(
            val __typename: String,
            val fragments: Fragments
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(FIELDS[0], __typename)
                        // Writes the BodyListFragment fields inline into this writer, in the same
                        // way AsPoll does for its fragment.
                        fragments.marshaller().marshal(writer)
                    }
                }
            }

            data class Fragments(
                val bodyListFragment: BodyListFragment
            ) {
                fun marshaller(): ResponseFieldMarshaller {
                    return object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                            writer.writeFragment(bodyListFragment.marshaller())
                        }
                    }
                }

                companion object {
                    private val FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                    )

                    fun map(reader: ResponseReader): Fragments {
                        // Like the Poll case, this throws NullPointerException if no
                        // BodyListFragment data is read.
                        val bodyListFragment = reader.readFragment<BodyListFragment>(FIELDS[0]) { reader -> BodyListFragment.map(reader) }!!
                        return Fragments(bodyListFragment = bodyListFragment)
                    }
                }
            }

            companion object {
                private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
                )

                fun map(reader: ResponseReader): AsBodyList {
                    // __typename is required here too, and it is read before the fragment data.
                    val __typename: String = reader.readString(FIELDS[0])!!
                    val fragments: Fragments = Fragments.map(reader)
                    return AsBodyList(__typename = __typename, fragments = fragments)
                }
            }
        }

        /**
         * Same shape as AsPoll, but it carries BodyParagraphFragment data for values whose
         * __typename is BodyParagraph.
         */
        data class AsBodyParagraph(
            val __typename: String,
            val fragments: Fragments
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(FIELDS[0], __typename)
                        // Writes the BodyParagraphFragment fields inline into this writer, in the
                        // same way the other two wrappers do.
                        fragments.marshaller().marshal(writer)
                    }
                }
            }

            data class Fragments(
                val bodyParagraphFragment: BodyParagraphFragment
            ) {
                fun marshaller(): ResponseFieldMarshaller {
                    return object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                            writer.writeFragment(bodyParagraphFragment.marshaller())
                        }
                    }
                }

                companion object {
                    private val FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                    )

                    fun map(reader: ResponseReader): Fragments {
                        // Throws NullPointerException if no BodyParagraphFragment data is read,
                        // which makes the paragraph fragment mandatory inside this wrapper.
                        val bodyParagraphFragment = reader.readFragment<BodyParagraphFragment>(FIELDS[0]) { reader -> BodyParagraphFragment.map(reader) }!!
                        return Fragments(bodyParagraphFragment = bodyParagraphFragment)
                    }
                }
            }

            companion object {
                private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
                )

                fun map(reader: ResponseReader): AsBodyParagraph {
                    // __typename is required, and a missing one throws before the fragment is
                    // read.
                    val __typename: String = reader.readString(FIELDS[0])!!
                    val fragments: Fragments = Fragments.map(reader)
                    return AsBodyParagraph(__typename = __typename, fragments = fragments)
                }
            }
        }

        companion object {
            // One fragment field per concrete type, each read only when __typename matches
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment(
                    "__typename", "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("Poll")))
                ),
                ResponseField.forFragment(
                    "__typename", "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("BodyList")))
                ),
                ResponseField.forFragment(
                    "__typename", "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("BodyParagraph")))
                )
            )

            /**
             * Reads __typename first, then tries each conditional fragment in the order Poll,
             * BodyList, BodyParagraph. A value of any other type maps to a Value whose three
             * wrappers are all null.
             */
            fun map(reader: ResponseReader): Value {
                val __typename: String = reader.readString(FIELDS[0])!!
                val asPoll: AsPoll? = reader.readFragment(FIELDS[1]) { reader -> AsPoll.map(reader) }
                val asBodyList: AsBodyList? = reader.readFragment(FIELDS[2]) { reader -> AsBodyList.map(reader) }
                val asBodyParagraph: AsBodyParagraph? =
                    reader.readFragment(FIELDS[3]) { reader -> AsBodyParagraph.map(reader) }
                // Builds the Value with named arguments, because the three wrapper parameters
                // share a nullable-class shape that positional arguments could easily swap.
                return Value(
                    __typename = __typename, asPoll = asPoll, asBodyList = asBodyList,
                    asBodyParagraph = asBodyParagraph
                )
            }
        }
    }

    companion object {
        /**
         * Index order is a contract: map reads 0 to 3 and the marshaller writes 0 to 3 with these
         * same entries. Reordering this array without changing both methods would put values under
         * the wrong keys. Only the value entry is marked optional.
         */
        private val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("type", "type", null, false, null),
            ResponseField.forString("raw", "raw", null, false, null),
            ResponseField.forObject("value", "value", null, true, null)
        )

        /**
         * Builds the top-level fragment from a reader positioned on a BodyTopElement object. The
         * three strings are forced with !! and throw if absent, while value may be null.
         */
        fun map(reader: ResponseReader): StructuredDescriptionFragment {
            val __typename = reader.readString(FIELDS[0])!!
            val type = reader.readString(FIELDS[1])!!
            val raw = reader.readString(FIELDS[2])!!
            // readObject hands Value.map a reader scoped to the nested value object, and it yields
            // null when that object is null.
            val value = reader.readObject<Value>(FIELDS[3]) { reader -> Value.map(reader) }
            return StructuredDescriptionFragment(__typename, type, raw, value)
        }

        /**
         * GraphQL text of this fragment. Its selections match the FIELDS arrays: __typename, type,
         * raw, and a value selection with three inline type spreads that correspond to the Poll,
         * BodyList and BodyParagraph wrappers.
         */
        private val QUERY_DOCUMENT =
            "fragment StructuredDescriptionFragment on BodyTopElement {\n  __typename\n  type\n  raw\n  value {\n    __typename\n    ... on Poll {\n      ...PollFragment\n    }\n    ... on BodyList {\n      ...BodyListFragment\n    }\n    ... on BodyParagraph {\n      ...BodyParagraphFragment\n    }\n  }\n}"
    }
}
