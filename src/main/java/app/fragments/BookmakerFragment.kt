/*
 * Holds one GraphQL fragment result as a read-only tree of BookmakerFragment, its MatchWidget and
 * that widget's Logo, and converts it both ways with Apollo's response API. Each class keeps a
 * private selections array in its companion. map reads fields from a ResponseReader by index into
 * that array, and marshaller writes them to a ResponseWriter by the same indexes, so the array
 * order and both methods must stay in step. Nesting recurses: map hands the nested reader to
 * MatchWidget.map, which hands it to Logo.map, and each marshaller passes on to the child's
 * marshaller in the same way.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import api.graphql.CustomScalar

/**
 * Each constructor field matches one selection. The constructor does no checks, so the non-null
 * guarantees come from the assertions in map.
 */
class BookmakerFragment(
        val __typename: String,
        val id: String,
        val name: String,
        val matchWidget: MatchWidget
) {
    /**
     * Builds a new marshaller object on every access. The object closes over this instance, so it
     * writes whatever the val fields hold when marshal runs.
     */
    val marshaller: ResponseFieldMarshaller
        get() {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(selections[0], __typename)
                    writer.writeCustom(selections[1] as ResponseField.CustomTypeField, id)
                    writer.writeString(selections[2], name)
                    // writeObject takes the child's marshaller, not the child, so MatchWidget
                    // writes its own fields under the matchWidget key using its own selections
                    // array.
                    writer.writeObject(selections[3], matchWidget.marshaller)
                }
            }
        }

    companion object FragmentFactory {
        /**
         * GraphQL text of the fragment. Its field list, including the argument in url(linkType:
         * RATING), must agree with the selections arrays here and in the nested classes, because
         * map reads only the fields those arrays name.
         */
        val fragmentDefinition = "fragment BookmakerFragment on BettingBookmaker {\n  __typename\n  id\n  name\n  matchWidget {\n    __typename\n    logo {\n      __typename\n      url\n      width\n      height\n    }\n    url(linkType: RATING)\n    bonusButton\n    bonusButtonText\n    bonusNoOddsText\n    primaryColor\n    secondaryColor\n  }\n}"
        /**
         * Index order is the contract for marshal and map: 0 __typename, 1 id, 2 name, 3
         * matchWidget. Each entry passes false for the optional flag.
         */
        private val selections = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forObject("matchWidget", "matchWidget", null, false, null)
        )
        fun map(reader: ResponseReader): BookmakerFragment {
            // Reads the four fields in array order. A null string or id fails at !!, and a null
            // matchWidget fails the as MatchWidget cast; both throw, so a partial response never
            // yields an instance. The explicit String type argument makes the CustomScalar.ID
            // value come back as a String.
            return BookmakerFragment(reader.readString(selections[0])!!, reader.readCustomType<String>(selections[1] as ResponseField.CustomTypeField)!!, reader.readString(selections[2])!!, reader.readObject(selections[3]) { reader -> MatchWidget.map(reader) } as MatchWidget)
        }
    }

    /**
     * url, width and height are typed Any, so their runtime type is whatever readCustomType
     * produces for the URL and NONNEGATIVEINT scalars.
     */
    class Logo(
            val __typename: String,
            val url: Any,
            val width: Any,
            val height: Any
    ) {
        val marshaller: ResponseFieldMarshaller
            get() {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(selections[0], __typename)
                        // Custom scalar fields go through the ResponseField.CustomTypeField cast of their selection, the
                        // same way id does in the outer fragment.
                        writer.writeCustom(selections[1] as ResponseField.CustomTypeField, url)
                        writer.writeCustom(selections[2] as ResponseField.CustomTypeField, width)
                        writer.writeCustom(selections[3] as ResponseField.CustomTypeField, height)
                    }
                }
            }

        companion object FragmentFactory {
            /**
             * Width and height share CustomScalar.NONNEGATIVEINT, and url uses CustomScalar.URL
             * without arguments, unlike MatchWidget's url.
             */
            private val selections = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("url", "url", null, false, CustomScalar.URL, null),
                ResponseField.forCustomType("width", "width", null, false, CustomScalar.NONNEGATIVEINT, null),
                ResponseField.forCustomType("height", "height", null, false, CustomScalar.NONNEGATIVEINT, null)
            )
            fun map(reader: ResponseReader): Logo {
                // There is no explicit type argument, so each readCustomType call is inferred as
                // Any from the constructor parameters. A null in any field throws at !!.
                return Logo(reader.readString(selections[0])!!, reader.readCustomType(selections[1] as ResponseField.CustomTypeField)!!, reader.readCustomType(selections[2] as ResponseField.CustomTypeField)!!, reader.readCustomType(selections[3] as ResponseField.CustomTypeField)!!)
            }
        }

        /**
         * Checks fields in declaration order and stops at the first mismatch. The Any fields
         * compare with the equals of whatever objects the scalar reads produced.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is Logo)
                return false
            if (__typename != other.__typename)
                return false
            if (url != other.url)
                return false
            if (width != other.width)
                return false
            if (height != other.height)
                return false
            return true
        }

        /**
         * Folds the field hashes as result * 31 + next, in the same order as equals, so equal
         * instances hash alike. Int overflow wraps silently and is never reported.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = result * 31 + url.hashCode()
            result = result * 31 + width.hashCode()
            result = result * 31 + height.hashCode()
            return result
        }

        override fun toString(): String {
            return "Logo(__typename=$__typename, url=$url, width=$width, height=$height)"
        }
    }

    /**
     * primaryColor and secondaryColor are Any values read through CustomScalar.COLORHEX. The three
     * bonus texts are plain non-null Strings.
     */
    class MatchWidget(
            val __typename: String,
            val logo: Logo,
            val url: Any,
            val bonusButton: String,
            val bonusButtonText: String,
            val bonusNoOddsText: String,
            val primaryColor: Any,
            val secondaryColor: Any
    ) {
        val marshaller: ResponseFieldMarshaller
            get() {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(selections[0], __typename)
                        // Logo writes itself under the logo key through its own marshaller and
                        // selections.
                        writer.writeObject(selections[1], logo.marshaller)
                        writer.writeCustom(selections[2] as ResponseField.CustomTypeField, url)
                        writer.writeString(selections[3], bonusButton)
                        writer.writeString(selections[4], bonusButtonText)
                        writer.writeString(selections[5], bonusNoOddsText)
                        writer.writeCustom(selections[6] as ResponseField.CustomTypeField, primaryColor)
                        writer.writeCustom(selections[7] as ResponseField.CustomTypeField, secondaryColor)
                    }
                }
            }

        companion object FragmentFactory {
            /**
             * Entry 2 carries the argument map linkType to RATING, which matches url(linkType:
             * RATING) in fragmentDefinition. It is the only selection in the file with arguments.
             */
            private val selections = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("logo", "logo", null, false, null),
                ResponseField.forCustomType("url", "url", mapOf("linkType" to "RATING"), false, CustomScalar.URL, null),
                ResponseField.forString("bonusButton", "bonusButton", null, false, null),
                ResponseField.forString("bonusButtonText", "bonusButtonText", null, false, null),
                ResponseField.forString("bonusNoOddsText", "bonusNoOddsText", null, false, null),
                ResponseField.forCustomType("primaryColor", "primaryColor", null, false, CustomScalar.COLORHEX, null),
                ResponseField.forCustomType("secondaryColor", "secondaryColor", null, false, CustomScalar.COLORHEX, null)
            )
            fun map(reader: ResponseReader): MatchWidget {
                // Reads eight fields in array order. The logo lambda's parameter shadows the outer
                // reader with one scoped to the nested object, and a null logo fails the as Logo
                // cast.
                return MatchWidget(reader.readString(selections[0])!!, reader.readObject(selections[1]) { reader -> Logo.map(reader) } as Logo, reader.readCustomType(selections[2] as ResponseField.CustomTypeField)!!, reader.readString(selections[3])!!, reader.readString(selections[4])!!, reader.readString(selections[5])!!, reader.readCustomType(selections[6] as ResponseField.CustomTypeField)!!, reader.readCustomType(selections[7] as ResponseField.CustomTypeField)!!)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is MatchWidget)
                return false
            if (__typename != other.__typename)
                return false
            // Delegates to Logo.equals, so a difference in any logo field makes the widgets
            // unequal.
            if (logo != other.logo)
                return false
            if (url != other.url)
                return false
            if (bonusButton != other.bonusButton)
                return false
            if (bonusButtonText != other.bonusButtonText)
                return false
            if (bonusNoOddsText != other.bonusNoOddsText)
                return false
            if (primaryColor != other.primaryColor)
                return false
            if (secondaryColor != other.secondaryColor)
                return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Includes logo.hashCode, so a change inside the nested logo also changes this hash.
            result = result * 31 + logo.hashCode()
            result = result * 31 + url.hashCode()
            result = result * 31 + bonusButton.hashCode()
            result = result * 31 + bonusButtonText.hashCode()
            result = result * 31 + bonusNoOddsText.hashCode()
            result = result * 31 + primaryColor.hashCode()
            result = result * 31 + secondaryColor.hashCode()
            return result
        }

        override fun toString(): String {
            return "MatchWidget(__typename=$__typename, logo=$logo, url=$url, bonusButton=$bonusButton, bonusButtonText=$bonusButtonText, bonusNoOddsText=$bonusNoOddsText, primaryColor=$primaryColor, secondaryColor=$secondaryColor)"
        }
    }

    /**
     * Comparing matchWidget recurses through MatchWidget.equals and then Logo.equals, so two
     * fragments are equal only when the whole tree matches field by field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is BookmakerFragment)
            return false
        if (__typename != other.__typename)
            return false
        if (id != other.id)
            return false
        if (name != other.name)
            return false
        if (matchWidget != other.matchWidget)
            return false
        return true
    }

    /**
     * Uses the same multiply-by-31 fold as the nested classes. The matchWidget term already folds
     * in the logo hash.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31 + id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + matchWidget.hashCode()
        return result
    }

    override fun toString(): String {
        // Embeds the children's toString output, so the string shows the full nested tree.
        return "BookmakerFragment(__typename=$__typename, id=$id, name=$name, matchWidget=$matchWidget)"
    }
}
