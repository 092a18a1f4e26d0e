/*
 * Converts a country selection, with its nested flag picture, between a GraphQL response and
 * Kotlin values. The outer map reads the scalar fields in RESPONSE_FIELDS order, then hands the
 * picture object to Picture.map. marshaller mirrors this by writing the same fields and delegating
 * the picture to Picture's own marshaller. Each class keeps its own private RESPONSE_FIELDS, so an
 * index refers to the descriptor array of the class it sits in.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The CountryFragment selection on statCountry: name, codes, the actual flag and the picture.
 */
data class CountryFragment(
    val __typename: String,
    val name: String,
    val code: String,
    val iso2: String,
    val actual: Boolean?,
    val picture: Picture
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeString(RESPONSE_FIELDS[2], code)
        writer.writeString(RESPONSE_FIELDS[3], iso2)
        writer.writeBoolean(RESPONSE_FIELDS[4], actual)
        writer.writeObject(RESPONSE_FIELDS[5], picture.marshaller())
    }

    /**
     * The flag picture; url holds the picture's main field.
     */
    data class Picture(
        val __typename: String,
        val url: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], url)
        }

        companion object {
            /**
             * The second descriptor reads the response key main, so the picture's url property is
             * filled from main and not from a key named url.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("main", "main", null, false, null)
            )

            fun map(reader: ResponseReader): Picture =
                Picture(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!)
        }
    }

    companion object {
        val FRAGMENT_DEFINITION = "fragment CountryFragment on statCountry {\n" +
                "  __typename\n" +
                "  name\n" +
                "  code\n" +
                "  iso2\n" +
                "  actual\n" +
                "  picture(productType: TRIBUNA, format: PNG) {\n" +
                "    __typename\n" +
                "    main\n" +
                "  }\n" +
                "}"

        /**
         * The picture descriptor carries the same productType and format arguments that
         * FRAGMENT_DEFINITION passes, and actual is the only field marked nullable here.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forString("code", "code", null, false, null),
            ResponseField.forString("iso2", "iso2", null, false, null),
            ResponseField.forBoolean("actual", "actual", null, true, null),
            ResponseField.forObject("picture", "picture", mapOf("productType" to "TRIBUNA", "format" to "PNG"), false, null)
        )

        fun map(reader: ResponseReader): CountryFragment {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val name = reader.readString(RESPONSE_FIELDS[1])!!
            val code = reader.readString(RESPONSE_FIELDS[2])!!
            val iso2 = reader.readString(RESPONSE_FIELDS[3])!!
            // actual is read without !!, so a missing or null value stays null, while every other
            // field, the picture included, throws NullPointerException when absent.
            val actual = reader.readBoolean(RESPONSE_FIELDS[4])
            val picture = reader.readObject<Picture>(RESPONSE_FIELDS[5]) { Picture.map(it) }!!
            return CountryFragment(__typename, name, code, iso2, actual, picture)
        }
    }
}
