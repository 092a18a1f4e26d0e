/*
 * Maps a GraphQL fragment result for a match's betting odds into immutable Kotlin objects and
 * writes those objects back out. The companion's map reads __typename, an ID custom scalar and an
 * optional list, building each list item through BettingOdd.mapper, which reads its own __typename
 * and then hands the same reader to Fragments.mapper to build a BettingMatchOddsEntryFragment.
 * marshaller walks the same tree in the same field order, so each class's fields array serves both
 * reading and writing and its indexes must stay aligned between them. Required values are forced
 * non-null with !!, so a response missing them throws during mapping.
 */
package app.fragments

import api.graphql.CustomScalar
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class BettingOddsFragment (
    val __typename: String,
    val id: String,
    val bettingOdds: List<BettingOdd>?
) {

    data class BettingOdd(
        val __typename: String,
        val fragments: BettingOdd.Fragments
    ) {
        override fun toString(): String {
            return "BettingOdd(__typename=$__typename, fragments=$fragments)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BettingOdd) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        /**
         * Uses the 31-multiplier pattern: if __typename hashes to 2 and fragments to 5, the result
         * is 31*2+5 = 67; it uses the same two properties as equals, so equal objects hash alike.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }


        companion object mapper {

            private val fields =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
                )

            /**
             * Only fields[0] is read here; the fragment data is read by Fragments.mapper from this
             * same reader, so it sits at the same level of the response rather than in a nested
             * object.
             */
            fun map(reader: ResponseReader) = BettingOdd(reader.readString(fields[0])!!,
                Fragments.mapper.map(reader))
        }

        data class Fragments(
            val bettingMatchOddsEntryFragment: BettingMatchOddsEntryFragment
        ) {
            override fun toString(): String {
                return "Fragments(bettingMatchOddsEntryFragment=$bettingMatchOddsEntryFragment)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (bettingMatchOddsEntryFragment != other.bettingMatchOddsEntryFragment) return false
                return true
            }

            override fun hashCode(): Int {
                return bettingMatchOddsEntryFragment.hashCode()
            }


            companion object mapper {
                private val fields = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The lambda builds the entry fragment, and the !! makes a null result throw
                 * instead of producing a Fragments without its one required member.
                 */
                fun map(reader: ResponseReader) = Fragments(
                    reader.readFragment<BettingMatchOddsEntryFragment>(fields[0]) { reader ->
                        BettingMatchOddsEntryFragment.map(reader)
                    }!!
                )
            }

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(bettingMatchOddsEntryFragment.marshaller)
                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)

                // The fragment's fields go into this same writer, not wrapped as a nested object,
                // mirroring how map reads them from the shared reader.
                fragments.marshaller().marshal(writer)
            }
        }

    }


    companion object BettingOddsFragmentMapper {

        /**
         * Fragment text for the operation; its selections line up with the ResponseField entries
         * below and with the shape map expects.
         */
        val queryDocument: String =
            "fragment StatMatchBettingOddsFragment on statMatch {\n" +
                "  __typename\n" +
                "  id\n" +
                "  bettingOdds {\n" +
                "    __typename\n" +
                "    ...BettingMatchOddsEntryFragment\n" +
                "  }\n" +
                "}"

        /**
         * Indexes 0, 1 and 2 are used by both map and marshaller; only bettingOdds is declared
         * optional (true), matching the nullable property.
         */
        val fields =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
                    ResponseField.forList("bettingOdds", "bettingOdds", null, true, null)
                )

        fun map(reader: ResponseReader): BettingOddsFragment {
            val __typename = reader.readString(fields[0])!!
            // The cast is needed because readCustomType takes a CustomTypeField; the ID scalar is
            // read as a String and must be present.
            val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
            // Each element is read as a nested object and built by BettingOdd.mapper; the returned
            // list is nullable, covering an absent list.
            val bettingOdds = reader.readList<BettingOdd>(fields[2]) { reader ->
                reader.readObject<BettingOdd> { reader ->
                    BettingOdd.mapper.map(reader)
                }
            }

            // A present list is kept with every element asserted non-null, so a null entry inside
            // it throws; an absent list becomes a null bettingOdds.
            if (bettingOdds != null)
                return BettingOddsFragment(__typename, id, bettingOdds.map { it!! })

            return BettingOddsFragment(__typename, id, null)
        }
    }

    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], __typename)
            writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)

            // The lambda receives the bettingOdds value, and each odd is written as an object
            // through its own marshaller; a null list writes no items.
            writer.writeList(fields[2], bettingOdds) { list, listItemWriter ->
                list?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
        }

    }


}
