/*
 * Maps one GraphQL fragment on BettingBookmaker to and from Kotlin objects. map builds the nested
 * MatchWidget and Logo values from a ResponseReader, and marshaller writes them back through a
 * ResponseFieldMarshaller. Each class keeps a private selections array, and both map and
 * marshaller address fields by index into it. The order of that array, the reads and the writes
 * must therefore stay in step. Nested objects are read and written by handing off to the inner
 * class's own map or marshaller.
 */
package app.fragments

import api.graphql.CustomScalar
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Every property is non-null, so map throws rather than build an object when the response lacks
 * any field.
 */
data class BettingBookmakerFragment (
    val __typename: String,
    val id: String,
    val matchWidget: MatchWidget
) {
    /**
     * Writes fields in selection order. matchWidget is written through its own marshaller, which
     * in turn nests Logo.
     */
    fun marshaller() = ResponseFieldMarshaller {
        it.writeString(selections[0], __typename)
        // id is sent as the ID custom scalar, so the writer passes it to whatever adapter is
        // registered for CustomScalar.ID.
        it.writeCustom(selections[1] as ResponseField.CustomTypeField, id)
        it.writeObject(selections[2], matchWidget.marshaller())
    }

    companion object {
        /**
         * Index 0 is __typename, 1 is id and 2 is matchWidget. Each is declared non-optional
         * (false), matching the non-null properties.
         */
        private val selections = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                                ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
                                ResponseField.forObject("matchWidget", "matchWidget", null, false, null))
        /**
         * Text of the fragment. The escaped \$linkType is a literal dollar sign, so the fragment
         * needs an operation variable named linkType.
         */
        private val queryDocument = "fragment BettingBookmakerFragment on BettingBookmaker {\n" +
                "  __typename\n" +
                "  id\n" +
                "  matchWidget {\n" +
                "    __typename\n" +
                "    logo {\n" +
                "      __typename\n" +
                "      url\n" +
                "      width\n" +
                "      height\n" +
                "    }\n" +
                "    url(linkType: \$linkType)\n" +
                "    bonusButton\n" +
                "    bonusButtonText\n" +
                "    bonusNoOddsText\n" +
                "    primaryColor\n" +
                "    secondaryColor\n" +
                "  }\n" +
                "}"

        /**
         * Each !! turns a missing or null field into a NullPointerException instead of a partly
         * filled object. id is read as Any and then cast, so an ID adapter that returns anything
         * other than a String throws ClassCastException here.
         */
        fun map(reader: ResponseReader) = BettingBookmakerFragment(
            __typename = reader.readString(selections[0])!!,
            id = reader.readCustomType<Any>(selections[1] as ResponseField.CustomTypeField)!! as String,
            matchWidget = reader.readObject<MatchWidget>(selections[2]) { MatchWidget.map(it) }!!
        )
    }

    /**
     * url uses the URL scalar, and width and height use NONNEGATIVEINT. All three are typed Any,
     * so their runtime type is whatever the registered adapter returns, and callers must cast.
     */
    data class Logo (
        val __typename: String,
        val url: Any,
        val width: Any,
        val height: Any
    ) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(selections[0], __typename)
            it.writeCustom(selections[1] as ResponseField.CustomTypeField, url)
            it.writeCustom(selections[2] as ResponseField.CustomTypeField, width)
            it.writeCustom(selections[3] as ResponseField.CustomTypeField, height)
        }

        companion object {
            /**
             * Four entries, indices 0 to 3, in the same order as the writes in marshaller and the
             * reads in map.
             */
            private val selections = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                                        ResponseField.forCustomType("url", "url", null, false, CustomScalar.URL, null),
                                        ResponseField.forCustomType("width", "width", null, false, CustomScalar.NONNEGATIVEINT, null),
                                        ResponseField.forCustomType("height", "height", null, false, CustomScalar.NONNEGATIVEINT, null))

            fun map(reader: ResponseReader) = Logo(
                __typename = reader.readString(selections[0])!!,
                url = reader.readCustomType<Any>(selections[1] as ResponseField.CustomTypeField)!!,
                width = reader.readCustomType<Any>(selections[2] as ResponseField.CustomTypeField)!!,
                height = reader.readCustomType<Any>(selections[3] as ResponseField.CustomTypeField)!!
            )
        }
    }

    /**
     * url and both colours are kept as Any for the same reason as in Logo, and the colours use the
     * COLORHEX scalar. The three bonus texts are plain strings.
     */
    data class MatchWidget (
        val __typename: String,
        val logo: Logo,
        val url: Any,
        val bonusButton: String,
        val bonusButtonText: String,
        val bonusNoOddsText: String,
        val primaryColor: Any,
        val secondaryColor: Any
    ) {
        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(selections[0], __typename)
            // logo is written as a nested object through Logo's own marshaller, not flattened into
            // this one.
            it.writeObject(selections[1], logo.marshaller())
            it.writeCustom(selections[2] as ResponseField.CustomTypeField, url)
            it.writeString(selections[3], bonusButton)
            it.writeString(selections[4], bonusButtonText)
            it.writeString(selections[5], bonusNoOddsText)
            it.writeCustom(selections[6] as ResponseField.CustomTypeField, primaryColor)
            it.writeCustom(selections[7] as ResponseField.CustomTypeField, secondaryColor)
        }

        companion object {
            private val selections = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                                        ResponseField.forObject("logo", "logo", null, false, null),
                                        ResponseField.forCustomType("url", "url", mapOf("linkType" to mapOf("kind" to "Variable",
                                                                                            "variableName" to "linkType")), false, CustomScalar.URL, null),
                                        ResponseField.forString("bonusButton", "bonusButton", null, false, null),
                                        ResponseField.forString("bonusButtonText", "bonusButtonText", null, false, null),
                                        ResponseField.forString("bonusNoOddsText", "bonusNoOddsText", null, false, null),
                                        ResponseField.forCustomType("primaryColor", "primaryColor", null, false, CustomScalar.COLORHEX, null),
                                        ResponseField.forCustomType("secondaryColor", "secondaryColor", null, false, CustomScalar.COLORHEX, null))

            /**
             * logo is read through readObject with Logo.map as the nested reader. If the object is
             * absent, readObject yields null and the !! throws.
             */
            fun map(reader: ResponseReader) = MatchWidget(
                __typename = reader.readString(selections[0])!!,
                logo = reader.readObject<Logo>(selections[1]) { Logo.map(it) }!!,
                url = reader.readCustomType<Any>(selections[2] as ResponseField.CustomTypeField)!!,
                bonusButton = reader.readString(selections[3])!!,
                bonusButtonText = reader.readString(selections[4])!!,
                bonusNoOddsText = reader.readString(selections[5])!!,
                primaryColor = reader.readCustomType<Any>(selections[6] as ResponseField.CustomTypeField)!!,
                secondaryColor = reader.readCustomType<Any>(selections[7] as ResponseField.CustomTypeField)!!
            )
        }
    }
}
