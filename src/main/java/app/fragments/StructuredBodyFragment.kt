/*
 * Maps one body element of a GraphQL response into a tree of typed Kotlin objects, and writes it
 * back out, using Apollo's ResponseReader to read and ResponseFieldMarshaller to write. Reading
 * starts at StructuredBodyFragment.map, which reads three required strings and hands the optional
 * value object to Value.map. Value then tries one type-conditioned fragment per concrete body type
 * and builds the matching As* wrapper for it. Each class keeps a private fields array, and its map
 * and marshaller both index that array by position, so reading and writing must use the same
 * entries. Every class is immutable, compares by all of its constructor properties, and builds
 * hashCode from the same properties.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import api.graphql.CustomScalar
import api.graphql.ImageSize

/**
 * Top-level result of the fragment: three non-null strings plus a value that stays null when the
 * response carries none, as the optional flag on fields[3] allows.
 */
class StructuredBodyFragment(
    val __typename: String,
    val type: String,
    val raw: String,
    val value: Value?
) {
    /**
     * Writes the properties in the same positional order that map reads them, so fields[0] through
     * fields[3] must stay aligned across both methods and the fields array.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
        it.writeString(fields[0], __typename)
        it.writeString(fields[1], type)
        it.writeString(fields[2], raw)
        // value?.marshaller() yields null for an absent value, so the object field is written with
        // a null marshaller rather than skipped.
        it.writeObject(fields[3], value?.marshaller())
    }

    /**
     * Equality covers every constructor property in declaration order. value is compared with its
     * own equals, so two fragments match only when their nested Value trees match branch by
     * branch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StructuredBodyFragment) {
            return false
        }
        if (__typename != other.__typename) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (raw != other.raw) {
            return false
        }
        if (value != other.value) {
            return false
        }
        return true
    }

    /**
     * Combines the property hashes with the usual multiply-by-31 step, over the same properties
     * that equals checks, and a null value adds 0. Example: if the three string hashes were 1, 2
     * and 3 and value were null, the result is ((1*31+2)*31+3)*31+0 = 31806. Int arithmetic wraps
     * silently on overflow.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + raw.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested values render through their own toString, so the whole tree appears in one string.
     */
    override fun toString(): String = "StructuredBodyFragment(__typename=$__typename, type=$type, raw=$raw, value=$value)"

    companion object {
        /**
         * map and marshaller index this array by number. The fourth argument of forString and
         * forObject is the optional flag, and only value is optional. That is why map applies !!
         * to the three strings but not to value.
         */
        private val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("type", "type", null, false, null),
            ResponseField.forString("raw", "raw", null, false, null),
            ResponseField.forObject("value", "value", null, true, null)
        )

        /**
         * GraphQL text of this fragment. It spreads PollFragment, BodyListFragment and
         * BodyParagraphFragment by name and selects the fields of the other types inline. Its
         * selections line up with the fields arrays of the nested classes, so a field added here
         * needs a matching property, fields entry, read and write below.
         */
        val fragmentDefinition =
            "fragment StructuredBodyFragment on BodyTopElement {\n  __typename\n  type\n  raw\n  value {\n    __typename\n    ... on Poll {\n      ...PollFragment\n    }\n    ... on BodyList {\n      ...BodyListFragment\n    }\n    ... on BodyParagraph {\n      ...BodyParagraphFragment\n    }\n    ... on BodyImage {\n      source\n      width\n      height\n      text\n    }\n    ... on BodyIframe {\n      source\n      width\n      height\n    }\n    ... on BodyAd {\n      size\n    }\n    ... on BodySubtitle {\n      text\n      level\n    }\n    ... on BodyTwitter {\n      url\n    }\n    ... on BodyInstagram {\n      url\n    }\n    ... on BodyYoutube {\n      source\n      width\n      height\n    }\n    ... on BodyLinkedImage {\n      href\n      image {\n        __typename\n        source\n        width\n        height\n        text\n      }\n    }\n  }\n}"

        /**
         * Reads __typename, type and raw in order and throws a NullPointerException if any of them
         * is absent. The value object is read through a nested reader passed to Value.map, and a
         * missing value leaves the property null.
         */
        fun map(reader: ResponseReader): StructuredBodyFragment = reader.run {
            StructuredBodyFragment(
                readString(fields[0])!!,
                readString(fields[1])!!,
                readString(fields[2])!!,
                readObject(fields[3]) {
                    // it is the nested reader scoped to the value object, not the outer reader.
                    Value.map(it)
                }
            )
        }
    }

    /**
     * Branch for a value of type Poll. Its content lives in the PollFragment held by fragments,
     * not in properties of its own.
     */
    class AsPoll(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(fields[0], __typename)
            // The fragment's marshaller writes into the same writer, so PollFragment's fields land
            // beside __typename at the same level instead of under a new key.
            fragments.marshaller().marshal(it)
        }

        /**
         * Compares __typename and then the wrapped fragment, so two polls with the same type name
         * but different PollFragment contents are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsPoll) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (fragments != other.fragments) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "AsPoll(__typename=$__typename, fragments=$fragments)"

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Passes the same reader, not a nested one, to Fragments.map, because the spread
             * fragment's fields are read from the object that holds __typename.
             */
            fun map(reader: ResponseReader): AsPoll = reader.run {
                AsPoll(
                    readString(fields[0])!!,
                    Fragments.map(reader)
                )
            }
        }

        /**
         * Holds the spread PollFragment, which is never null once built, because map rejects a
         * missing fragment with !!.
         */
        class Fragments(
            val pollFragment: PollFragment
        ) {
            /**
             * Delegates entirely to PollFragment's marshaller, written as a fragment so that its
             * fields merge into the current object.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
                it.writeFragment(pollFragment.marshaller())
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                if (pollFragment != other.pollFragment) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int = pollFragment.hashCode()

            override fun toString(): String = "Fragments(pollFragment=$pollFragment)"

            companion object {
                /**
                 * The null conditions list makes this an unconditional fragment read. AsPoll is
                 * only built after Value has already matched the Poll type condition.
                 */
                private val fields = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * readFragment hands the reader to PollFragment.map. The !! turns a null result
                 * into a NullPointerException instead of a Fragments with no content.
                 */
                fun map(reader: ResponseReader): Fragments = reader.run {
                    Fragments(
                        readFragment(fields[0]) {
                            PollFragment.map(it)
                        }!!
                    )
                }
            }
        }
    }

    /**
     * Branch for a BodyList value, built in the same two-layer form as AsPoll, with its content
     * read through BodyListFragment.
     */
    class AsBodyList(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(fields[0], __typename)
            // Merges BodyListFragment's output into the current writer after __typename, in the
            // same order that map reads them.
            fragments.marshaller().marshal(it)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsBodyList) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (fragments != other.fragments) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "AsBodyList(__typename=$__typename, fragments=$fragments)"

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Hands its own reader to Fragments.map, so BodyListFragment reads from the object
             * that holds __typename.
             */
            fun map(reader: ResponseReader): AsBodyList = reader.run {
                AsBodyList(
                    readString(fields[0])!!,
                    Fragments.map(reader)
                )
            }
        }

        /**
         * Wraps the spread BodyListFragment, and equality and hashing defer to that fragment
         * alone.
         */
        class Fragments(
            val bodyListFragment: BodyListFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
                it.writeFragment(bodyListFragment.marshaller())
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                if (bodyListFragment != other.bodyListFragment) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int = bodyListFragment.hashCode()

            override fun toString(): String = "Fragments(bodyListFragment=$bodyListFragment)"

            companion object {
                private val fields = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Unconditional fragment read, where the !! fails fast if BodyListFragment.map
                 * yields nothing.
                 */
                fun map(reader: ResponseReader): Fragments = reader.run {
                    Fragments(
                        readFragment(fields[0]) {
                            BodyListFragment.map(it)
                        }!!
                    )
                }
            }
        }
    }

    /**
     * Branch for a BodyParagraph value, which delegates its content to BodyParagraphFragment in
     * the same form as AsPoll and AsBodyList.
     */
    class AsBodyParagraph(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(fields[0], __typename)
            fragments.marshaller().marshal(it)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsBodyParagraph) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (fragments != other.fragments) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "AsBodyParagraph(__typename=$__typename, fragments=$fragments)"

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reading __typename first and then the fragment from the same reader keeps map in
             * step with marshaller, which writes them in that order.
             */
            fun map(reader: ResponseReader): AsBodyParagraph = reader.run {
                AsBodyParagraph(
                    readString(fields[0])!!,
                    Fragments.map(reader)
                )
            }
        }

        /**
         * Holds the spread BodyParagraphFragment. hashCode is that fragment's hash unchanged,
         * since it is the only property.
         */
        class Fragments(
            val bodyParagraphFragment: BodyParagraphFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
                it.writeFragment(bodyParagraphFragment.marshaller())
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Fragments) {
                    return false
                }
                if (bodyParagraphFragment != other.bodyParagraphFragment) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int = bodyParagraphFragment.hashCode()

            override fun toString(): String = "Fragments(bodyParagraphFragment=$bodyParagraphFragment)"

            companion object {
                private val fields = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! after readFragment means a paragraph branch cannot be built without its
                 * fragment.
                 */
                fun map(reader: ResponseReader): Fragments = reader.run {
                    Fragments(
                        readFragment(fields[0]) {
                            BodyParagraphFragment.map(it)
                        }!!
                    )
                }
            }
        }
    }

    /**
     * Inline branch for BodyImage. source and text are required strings, while width and height
     * may be null, matching the optional flags in its fields array.
     */
    class AsBodyImage(
        val __typename: String,
        val source: String,
        val width: Int?,
        val height: Int?,
        val text: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(fields[0], __typename)
            it.writeString(fields[1], source)
            // writeInt takes a nullable Int, so an absent width or height is written as null
            // rather than as 0.
            it.writeInt(fields[2], width)
            it.writeInt(fields[3], height)
            it.writeString(fields[4], text)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsBodyImage) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (source != other.source) {
                return false
            }
            if (width != other.width) {
                return false
            }
            if (height != other.height) {
                return false
            }
            if (text != other.text) {
                return false
            }
            return true
        }

        /**
         * A null width or height adds 0. Example: width 640 with height null adds 640 and then 0
         * in the two middle steps, while width null with height 640 adds 0 and then 640. The
         * results differ, because each earlier term is multiplied by 31 once more.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + source.hashCode()
            result = 31 * result + (width?.hashCode() ?: 0)
            result = 31 * result + (height?.hashCode() ?: 0)
            result = 31 * result + text.hashCode()
            return result
        }

        override fun toString(): String = "AsBodyImage(__typename=$__typename, source=$source, width=$width, height=$height, text=$text)"

        companion object {
            /**
             * Indices 2 and 3 carry the optional flag true, which is why map reads them without
             * !!. Indices 0, 1 and 4 are required.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("source", "source", null, false, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forInt("height", "height", null, true, null),
                ResponseField.forString("text", "text", null, false, null)
            )

            /**
             * Reads the five fields in index order. A missing __typename, source or text throws,
             * while missing dimensions become null.
             */
            fun map(reader: ResponseReader): AsBodyImage = reader.run {
                AsBodyImage(
                    readString(fields[0])!!,
                    readString(fields[1])!!,
                    readInt(fields[2]),
                    readInt(fields[3]),
                    readString(fields[4])!!
                )
            }
        }
    }

    /**
     * Inline branch for BodyIframe, shaped like AsBodyImage without text, so its fields array has
     * four entries and the indices stop at 3.
     */
    class AsBodyIframe(
        val __typename: String,
        val source: String,
        val width: Int?,
        val height: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(fields[0], __typename)
            it.writeString(fields[1], source)
            it.writeInt(fields[2], width)
            it.writeInt(fields[3], height)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsBodyIframe) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (source != other.source) {
                return false
            }
            if (width != other.width) {
                return false
            }
            if (height != other.height) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + source.hashCode()
            result = 31 * result + (width?.hashCode() ?: 0)
            result = 31 * result + (height?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "AsBodyIframe(__typename=$__typename, source=$source, width=$width, height=$height)"

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("source", "source", null, false, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forInt("height", "height", null, true, null)
            )

            /**
             * The required source is asserted with !!, while width and height pass through as
             * nullable Ints.
             */
            fun map(reader: ResponseReader): AsBodyIframe = reader.run {
                AsBodyIframe(
                    readString(fields[0])!!,
                    readString(fields[1])!!,
                    readInt(fields[2]),
                    readInt(fields[3])
                )
            }
        }
    }

    /**
     * Inline branch for BodyAd, carrying only a non-null ImageSize.
     */
    class AsBodyAd(
        val __typename: String,
        val size: ImageSize
    ) {
        /**
         * Writes the enum as its rawValue string, which is the same form map reads back and passes
         * to ImageSize.safeValueOf.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(fields[0], __typename)
            it.writeString(fields[1], size.rawValue)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsBodyAd) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (size != other.size) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + size.hashCode()
            return result
        }

        override fun toString(): String = "AsBodyAd(__typename=$__typename, size=$size)"

        companion object {
            /**
             * size is declared with forEnum and carried as a string. map and marshaller do the
             * conversion to and from ImageSize.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("size", "size", null, false, null)
            )

            /**
             * The !! runs before safeValueOf, so a missing size throws here, and only a present
             * string reaches the lookup.
             */
            fun map(reader: ResponseReader): AsBodyAd = reader.run {
                AsBodyAd(
                    readString(fields[0])!!,
                    ImageSize.safeValueOf(readString(fields[1])!!)
                )
            }
        }
    }

    /**
     * Inline branch for BodySubtitle. Unlike the dimensions of the image and iframe branches, its
     * Int property level is required.
     */
    class AsBodySubtitle(
        val __typename: String,
        val text: String,
        val level: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(fields[0], __typename)
            it.writeString(fields[1], text)
            it.writeInt(fields[2], level)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsBodySubtitle) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (text != other.text) {
                return false
            }
            if (level != other.level) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + text.hashCode()
            // level is added as it is rather than through hashCode, which for an Int gives the
            // same number. Example: with 33 so far and level 2, this step yields 31*33+2 = 1025.
            result = 31 * result + level
            return result
        }

        override fun toString(): String = "AsBodySubtitle(__typename=$__typename, text=$text, level=$level)"

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("text", "text", null, false, null),
                ResponseField.forInt("level", "level", null, false, null)
            )

            /**
             * All three fields are required, so a missing level throws at readInt(...)!! instead
             * of becoming null.
             */
            fun map(reader: ResponseReader): AsBodySubtitle = reader.run {
                AsBodySubtitle(
                    readString(fields[0])!!,
                    readString(fields[1])!!,
                    readInt(fields[2])!!
                )
            }
        }
    }

    /**
     * Inline branch for BodyTwitter. url is typed Any? because it comes from the custom scalar
     * CustomScalar.URL, so its runtime type is whatever the reader produces for that scalar.
     */
    class AsBodyTwitter(
        val __typename: String,
        val url: Any?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(fields[0], __typename)
            // fields is inferred as Array<ResponseField>, so the entry must be cast back to
            // CustomTypeField before writeCustom will accept it.
            it.writeCustom(fields[1] as ResponseField.CustomTypeField, url)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsBodyTwitter) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            // url is compared with its own equals, so equality depends on the runtime type
            // produced for the URL scalar.
            if (url != other.url) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (url?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "AsBodyTwitter(__typename=$__typename, url=$url)"

        companion object {
            /**
             * The optional flag is true for url, matching the nullable property. The
             * CustomScalar.URL argument tells the reader which scalar conversion to apply.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("url", "url", null, true, CustomScalar.URL, null)
            )

            /**
             * The same cast as in marshaller. The nullable result of readCustomType goes straight
             * to url without !!, since the field is optional.
             */
            fun map(reader: ResponseReader): AsBodyTwitter = reader.run {
                AsBodyTwitter(
                    readString(fields[0])!!,
                    readCustomType(fields[1] as ResponseField.CustomTypeField)
                )
            }
        }
    }

    /**
     * Inline branch for BodyInstagram, shaped like AsBodyTwitter: a required __typename and an
     * optional url read through the URL custom scalar.
     */
    class AsBodyInstagram(
        val __typename: String,
        val url: Any?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(fields[0], __typename)
            // Needs the same cast to CustomTypeField as the Twitter branch, because the fields
            // array is typed by the common supertype of its entries.
            it.writeCustom(fields[1] as ResponseField.CustomTypeField, url)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsBodyInstagram) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (url != other.url) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (url?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "AsBodyInstagram(__typename=$__typename, url=$url)"

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("url", "url", null, true, CustomScalar.URL, null)
            )

            fun map(reader: ResponseReader): AsBodyInstagram = reader.run {
                AsBodyInstagram(
                    readString(fields[0])!!,
                    readCustomType(fields[1] as ResponseField.CustomTypeField)
                )
            }
        }
    }

    /**
     * Inline branch for BodyYoutube, with the same four properties and field layout as
     * AsBodyIframe.
     */
    class AsBodyYoutube(
        val __typename: String,
        val source: String,
        val width: Int?,
        val height: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(fields[0], __typename)
            it.writeString(fields[1], source)
            it.writeInt(fields[2], width)
            it.writeInt(fields[3], height)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsBodyYoutube) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (source != other.source) {
                return false
            }
            if (width != other.width) {
                return false
            }
            if (height != other.height) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + source.hashCode()
            result = 31 * result + (width?.hashCode() ?: 0)
            result = 31 * result + (height?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "AsBodyYoutube(__typename=$__typename, source=$source, width=$width, height=$height)"

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("source", "source", null, false, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forInt("height", "height", null, true, null)
            )

            /**
             * source must be present, while width and height may be null.
             */
            fun map(reader: ResponseReader): AsBodyYoutube = reader.run {
                AsBodyYoutube(
                    readString(fields[0])!!,
                    readString(fields[1])!!,
                    readInt(fields[2]),
                    readInt(fields[3])
                )
            }
        }
    }

    /**
     * Nested object selected under BodyLinkedImage.image. It repeats AsBodyImage's layout but is
     * read through readObject as a child object, not as a type-conditioned fragment.
     */
    class Image(
        val __typename: String,
        val source: String,
        val width: Int?,
        val height: Int?,
        val text: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(fields[0], __typename)
            it.writeString(fields[1], source)
            it.writeInt(fields[2], width)
            it.writeInt(fields[3], height)
            it.writeString(fields[4], text)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Image) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (source != other.source) {
                return false
            }
            if (width != other.width) {
                return false
            }
            if (height != other.height) {
                return false
            }
            if (text != other.text) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + source.hashCode()
            result = 31 * result + (width?.hashCode() ?: 0)
            result = 31 * result + (height?.hashCode() ?: 0)
            result = 31 * result + text.hashCode()
            return result
        }

        override fun toString(): String = "Image(__typename=$__typename, source=$source, width=$width, height=$height, text=$text)"

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("source", "source", null, false, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forInt("height", "height", null, true, null),
                ResponseField.forString("text", "text", null, false, null)
            )

            fun map(reader: ResponseReader): Image = reader.run {
                Image(
                    readString(fields[0])!!,
                    readString(fields[1])!!,
                    readInt(fields[2]),
                    readInt(fields[3]),
                    readString(fields[4])!!
                )
            }
        }
    }

    /**
     * Inline branch for BodyLinkedImage: a required href plus a required nested Image object.
     */
    class AsBodyLinkedImage(
        val __typename: String,
        val href: String,
        val image: Image
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(fields[0], __typename)
            it.writeString(fields[1], href)
            // image is non-null, so a real marshaller is always passed here, unlike the nullable
            // value in the top-level marshaller.
            it.writeObject(fields[2], image.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AsBodyLinkedImage) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (href != other.href) {
                return false
            }
            if (image != other.image) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + href.hashCode()
            result = 31 * result + image.hashCode()
            return result
        }

        override fun toString(): String = "AsBodyLinkedImage(__typename=$__typename, href=$href, image=$image)"

        companion object {
            /**
             * fields[2] is built with forObject and the optional flag false, which map enforces
             * with !! after readObject.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("href", "href", null, false, null),
                ResponseField.forObject("image", "image", null, false, null)
            )

            /**
             * The lambda receives a reader scoped to the image object, and Image.map reads its
             * five fields from there.
             */
            fun map(reader: ResponseReader): AsBodyLinkedImage = reader.run {
                AsBodyLinkedImage(
                    readString(fields[0])!!,
                    readString(fields[1])!!,
                    readObject(fields[2]) {
                        Image.map(it)
                    }!!
                )
            }
        }
    }

    /**
     * Holds the value object's type name plus one nullable slot per concrete body type. map fills
     * a slot only when readFragment returns a result for that slot's type condition.
     */
    class Value(
        val __typename: String,
        val asPoll: AsPoll?,
        val asBodyList: AsBodyList?,
        val asBodyParagraph: AsBodyParagraph?,
        val asBodyImage: AsBodyImage?,
        val asBodyIframe: AsBodyIframe?,
        val asBodyAd: AsBodyAd?,
        val asBodySubtitle: AsBodySubtitle?,
        val asBodyTwitter: AsBodyTwitter?,
        val asBodyInstagram: AsBodyInstagram?,
        val asBodyYoutube: AsBodyYoutube?,
        val asBodyLinkedImage: AsBodyLinkedImage?
    ) {
        /**
         * Writes __typename and then each branch as a fragment, in constructor order. Absent
         * branches pass a null marshaller through the safe call.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(fields[0], __typename)
            it.writeFragment(asPoll?.marshaller())
            it.writeFragment(asBodyList?.marshaller())
            it.writeFragment(asBodyParagraph?.marshaller())
            it.writeFragment(asBodyImage?.marshaller())
            it.writeFragment(asBodyIframe?.marshaller())
            it.writeFragment(asBodyAd?.marshaller())
            it.writeFragment(asBodySubtitle?.marshaller())
            it.writeFragment(asBodyTwitter?.marshaller())
            it.writeFragment(asBodyInstagram?.marshaller())
            it.writeFragment(asBodyYoutube?.marshaller())
            it.writeFragment(asBodyLinkedImage?.marshaller())
        }

        /**
         * Compares all twelve properties, so two values with the same __typename are equal only if
         * every branch slot matches too, including which ones are null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Value) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (asPoll != other.asPoll) {
                return false
            }
            if (asBodyList != other.asBodyList) {
                return false
            }
            if (asBodyParagraph != other.asBodyParagraph) {
                return false
            }
            if (asBodyImage != other.asBodyImage) {
                return false
            }
            if (asBodyIframe != other.asBodyIframe) {
                return false
            }
            if (asBodyAd != other.asBodyAd) {
                return false
            }
            if (asBodySubtitle != other.asBodySubtitle) {
                return false
            }
            if (asBodyTwitter != other.asBodyTwitter) {
                return false
            }
            if (asBodyInstagram != other.asBodyInstagram) {
                return false
            }
            if (asBodyYoutube != other.asBodyYoutube) {
                return false
            }
            if (asBodyLinkedImage != other.asBodyLinkedImage) {
                return false
            }
            return true
        }

        /**
         * Each null branch adds 0. Example: with a __typename hash h and only asBodyLinkedImage
         * set, with hash k, the result is h*31^11 + k, wrapped to Int.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (asPoll?.hashCode() ?: 0)
            result = 31 * result + (asBodyList?.hashCode() ?: 0)
            result = 31 * result + (asBodyParagraph?.hashCode() ?: 0)
            result = 31 * result + (asBodyImage?.hashCode() ?: 0)
            result = 31 * result + (asBodyIframe?.hashCode() ?: 0)
            result = 31 * result + (asBodyAd?.hashCode() ?: 0)
            result = 31 * result + (asBodySubtitle?.hashCode() ?: 0)
            result = 31 * result + (asBodyTwitter?.hashCode() ?: 0)
            result = 31 * result + (asBodyInstagram?.hashCode() ?: 0)
            result = 31 * result + (asBodyYoutube?.hashCode() ?: 0)
            result = 31 * result + (asBodyLinkedImage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Value(__typename=$__typename, asPoll=$asPoll, asBodyList=$asBodyList, asBodyParagraph=$asBodyParagraph, asBodyImage=$asBodyImage, asBodyIframe=$asBodyIframe, asBodyAd=$asBodyAd, asBodySubtitle=$asBodySubtitle, asBodyTwitter=$asBodyTwitter, asBodyInstagram=$asBodyInstagram, asBodyYoutube=$asBodyYoutube, asBodyLinkedImage=$asBodyLinkedImage)"

        companion object {
            // One inline fragment field per concrete type the value can have
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Poll")))),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BodyList")))),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BodyParagraph")))),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BodyImage")))),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BodyIframe")))),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BodyAd")))),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BodySubtitle")))),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BodyTwitter")))),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BodyInstagram")))),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BodyYoutube")))),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("BodyLinkedImage"))))
            )

            /**
             * Reads __typename first and then tries each type-conditioned fragment in array order.
             * No readFragment result gets !!, so unmatched types leave null slots rather than
             * raising errors.
             */
            fun map(reader: ResponseReader): Value = reader.run {
                Value(
                    readString(fields[0])!!,
                    readFragment(fields[1]) {
                        // The lambda gets a reader on the same value object, and AsPoll.map reads
                        // __typename from it again before reading PollFragment.
                        AsPoll.map(it)
                    },
                    readFragment(fields[2]) {
                        AsBodyList.map(it)
                    },
                    readFragment(fields[3]) {
                        AsBodyParagraph.map(it)
                    },
                    readFragment(fields[4]) {
                        AsBodyImage.map(it)
                    },
                    readFragment(fields[5]) {
                        AsBodyIframe.map(it)
                    },
                    readFragment(fields[6]) {
                        AsBodyAd.map(it)
                    },
                    readFragment(fields[7]) {
                        AsBodySubtitle.map(it)
                    },
                    readFragment(fields[8]) {
                        // AsBodyTwitter.map does the custom-scalar read for url inside this
                        // branch's reader.
                        AsBodyTwitter.map(it)
                    },
                    readFragment(fields[9]) {
                        AsBodyInstagram.map(it)
                    },
                    readFragment(fields[10]) {
                        AsBodyYoutube.map(it)
                    },
                    readFragment(fields[11]) {
                        // Last branch, read from fields[11]. A new body type needs a constructor
                        // slot, a fields entry with its type condition, a readFragment here, a
                        // writeFragment in marshaller, and matching lines in equals, hashCode and
                        // toString.
                        AsBodyLinkedImage.map(it)
                    }
                )
            }
        }
    }
}
