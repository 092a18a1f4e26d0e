/*
 * Holds the two string fields of the LogoFragment GraphQL fragment on statPic and converts them to
 * and from Apollo response data. Both map and marshaller address fields by index into
 * RESPONSE_FIELDS, so that array's order must match the indexes they use.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class LogoFragment(
        val __typename: String,
        val main: String
)  {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], main)
        }
    }

    companion object {

        val FRAGMENT_DEFINITION = "fragment LogoFragment on statPic {\n" +
                "  __typename\n" +
                "  main\n" +
                "}"

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("main", "main", null, false, null)
        )

        /**
         * Both fields are declared non-optional, so each !! throws a NullPointerException when the
         * response lacks that value instead of building a partial LogoFragment.
         */
        fun map(reader: ResponseReader): LogoFragment {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val main = reader.readString(RESPONSE_FIELDS[1])!!
            return LogoFragment(__typename, main)
        }
    }
}
