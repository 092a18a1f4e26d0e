/*
 * Converts a GraphQL fragment between Apollo's response reader and writer and a Kotlin data class.
 * The fragment holds a type name and three required double values named h, x and a. map reads each
 * value through the descriptor at a fixed index in RESPONSE_FIELDS, and marshaller writes each
 * value back through the same index, so both must keep the array order.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class BettingMatchOdsHXAFramgent(
        val __typename: String,
        val h: Double,
        val x: Double,
        val a: Double
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeDouble(RESPONSE_FIELDS[1], h)
            writer.writeDouble(RESPONSE_FIELDS[2], x)
            writer.writeDouble(RESPONSE_FIELDS[3], a)
        }
    }

    companion object {
        val FRAGMENT_DEFINITION: String =
                "fragment BettingMatchOdsHXAFramgent on BettingMatchOddsHXA {\n" +
                "  __typename\n" +
                "  h\n" +
                "  x\n" +
                "  a\n" +
                "}"

        /**
         * map and marshaller both look up fields by these positions, so reordering entries changes
         * which value each one reads or writes. The false nullability flag marks all four fields
         * as required.
         */
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("h", "h", null, false, null),
                ResponseField.forDouble("x", "x", null, false, null),
                ResponseField.forDouble("a", "a", null, false, null)
        )

        fun map(reader: ResponseReader): BettingMatchOdsHXAFramgent {
            // Each !! throws NullPointerException when the reader yields null, which enforces the
            // required flags declared above.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val h = reader.readDouble(RESPONSE_FIELDS[1])!!
            val x = reader.readDouble(RESPONSE_FIELDS[2])!!
            val a = reader.readDouble(RESPONSE_FIELDS[3])!!
            return BettingMatchOdsHXAFramgent(
                    __typename = __typename,
                    h = h,
                    x = x,
                    a = a
            )
        }
    }
}
