package app.fragments

import api.graphql.CustomScalar
import f2.s_2
import h2.n_2
import h2.o_2
import h2.p_2

/**
 * Holds the BookmakerFragment selection on BettingBookmaker. Equality reaches down through
 * matchWidget into its logo.
 */
class BookmakerFragment(
        val __typename: String,
        val id: String,
        val name: String,
        val matchWidget: MatchWidget
) {
    val marshaller: n_2
        get() {
            return object : n_2 {
                override fun a(writer: p_2) {
                    writer.c(selections[0], __typename)
                    writer.h(selections[1] as s_2.d_2, id)
                    writer.c(selections[2], name)
                    writer.d(selections[3], matchWidget.marshaller)
                }
            }
        }

    companion object FragmentFactory {
        /**
         * The linkType: RATING argument on url must match the arguments map on MatchWidget's url
         * selection, so change both together.
         */
        val fragmentDefinition = "fragment BookmakerFragment on BettingBookmaker {\n  __typename\n  id\n  name\n  matchWidget {\n    __typename\n    logo {\n      __typename\n      url\n      width\n      height\n    }\n    url(linkType: RATING)\n    bonusButton\n    bonusButtonText\n    bonusNoOddsText\n    primaryColor\n    secondaryColor\n  }\n}"
        private val selections = arrayOf(
            s_2.g.i("__typename", "__typename", null, false, null),
            s_2.g.b("id", "id", null, false, CustomScalar.ID, null),
            s_2.g.i("name", "name", null, false, null),
            s_2.g.h("matchWidget", "matchWidget", null, false, null)
        )
        fun map(reader: o_2): BookmakerFragment {
            return BookmakerFragment(reader.f(selections[0])!!, reader.b(selections[1] as s_2.d_2) as String, reader.f(selections[2])!!, reader.h(selections[3]) { reader -> MatchWidget.map(reader) } as MatchWidget)
        }
    }

    /**
     * This Logo is a separate type from PlayerTeamFragment.Logo. Its url, width and height are
     * custom scalars typed Any, so equals and hashCode rely on whatever value type the reader
     * returned.
     */
    class Logo(
            val __typename: String,
            val url: Any,
            val width: Any,
            val height: Any
    ) {
        val marshaller: n_2
            get() {
                return object : n_2 {
                    override fun a(writer: p_2) {
                        writer.c(selections[0], __typename)
                        // Custom scalar fields go through the s_2.d_2 cast of their selection, the
                        // same way id does in the outer fragment.
                        writer.h(selections[1] as s_2.d_2, url)
                        writer.h(selections[2] as s_2.d_2, width)
                        writer.h(selections[3] as s_2.d_2, height)
                    }
                }
            }

        companion object FragmentFactory {
            /**
             * Array order fixes indexes 0 to 3 as used by marshaller and map. Each scalar entry
             * names its CustomScalar type.
             */
            private val selections = arrayOf(
                s_2.g.i("__typename", "__typename", null, false, null),
                s_2.g.b("url", "url", null, false, CustomScalar.URL, null),
                s_2.g.b("width", "width", null, false, CustomScalar.NONNEGATIVEINT, null),
                s_2.g.b("height", "height", null, false, CustomScalar.NONNEGATIVEINT, null)
            )
            fun map(reader: o_2): Logo {
                // Each !! throws when the matching scalar comes back null, so every field is
                // required.
                return Logo(reader.f(selections[0])!!, reader.b(selections[1] as s_2.d_2)!!, reader.b(selections[2] as s_2.d_2)!!, reader.b(selections[3] as s_2.d_2)!!)
            }
        }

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
     * Inside this class, Logo resolves to BookmakerFragment.Logo. The url, primaryColor and
     * secondaryColor fields are custom scalars typed Any.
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
        val marshaller: n_2
            get() {
                return object : n_2 {
                    override fun a(writer: p_2) {
                        writer.c(selections[0], __typename)
                        // The nested logo is written through its own marshaller, which indexes
                        // Logo's selections rather than these.
                        writer.d(selections[1], logo.marshaller)
                        writer.h(selections[2] as s_2.d_2, url)
                        writer.c(selections[3], bonusButton)
                        writer.c(selections[4], bonusButtonText)
                        writer.c(selections[5], bonusNoOddsText)
                        writer.h(selections[6] as s_2.d_2, primaryColor)
                        writer.h(selections[7] as s_2.d_2, secondaryColor)
                    }
                }
            }

        companion object FragmentFactory {
            /**
             * Array order fixes indexes 0 to 7. Entry 2 is the only selection that carries
             * arguments; it requests the RATING link.
             */
            private val selections = arrayOf(
                s_2.g.i("__typename", "__typename", null, false, null),
                s_2.g.h("logo", "logo", null, false, null),
                s_2.g.b("url", "url", mapOf("linkType" to "RATING"), false, CustomScalar.URL, null),
                s_2.g.i("bonusButton", "bonusButton", null, false, null),
                s_2.g.i("bonusButtonText", "bonusButtonText", null, false, null),
                s_2.g.i("bonusNoOddsText", "bonusNoOddsText", null, false, null),
                s_2.g.b("primaryColor", "primaryColor", null, false, CustomScalar.COLORHEX, null),
                s_2.g.b("secondaryColor", "secondaryColor", null, false, CustomScalar.COLORHEX, null)
            )
            fun map(reader: o_2): MatchWidget {
                // Each cast or !! throws on a null or mistyped field. The lambda's reader shadows
                // the outer one, so Logo.map reads the nested object.
                return MatchWidget(reader.f(selections[0])!!, reader.h(selections[1]) { reader -> Logo.map(reader) } as Logo, reader.b(selections[2] as s_2.d_2)!!, reader.f(selections[3])!!, reader.f(selections[4])!!, reader.f(selections[5])!!, reader.b(selections[6] as s_2.d_2)!!, reader.b(selections[7] as s_2.d_2)!!)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is MatchWidget)
                return false
            if (__typename != other.__typename)
                return false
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

        /**
         * Each step multiplies the running hash by 31. Reordering these lines changes the hash
         * values but leaves equality unaffected.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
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
     * Comparing matchWidget calls MatchWidget.equals, which in turn compares its logo and all
     * scalar fields.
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

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31 + id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + matchWidget.hashCode()
        return result
    }

    override fun toString(): String {
        return "BookmakerFragment(__typename=$__typename, id=$id, name=$name, matchWidget=$matchWidget)"
    }
}
