/*
 * Models the data that the BlogPostFullFragment GraphQL fragment selects for a blog post, and
 * converts it both ways with Apollo's response reader and writer. The companion invoke reads each
 * field through the descriptors in FIELDS and builds the nested author, photo, tag, description,
 * body and comment types through their own companion invoke functions. The marshaller getter
 * writes the same fields back in the same index order. Each nested type that wraps a named
 * fragment reads its __typename first, then hands the same reader to a Fragments holder, which
 * passes the parsing on to that fragment's map function. equals and hashCode cover every
 * constructor property, so two instances built from identical responses compare equal.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import api.graphql.CustomScalar
import api.graphql.PublishState
import api.graphql.VoteType

/**
 * Immutable holder for one parsed fragment. Each constructor property matches the FIELDS entry at
 * the same position, from __typename at index 0 to topLevelComments at index 14. The nullable
 * properties (publicationTime, structuredDescription, photo) are exactly those whose descriptors
 * are marked optional. Every other property is forced non-null during parsing.
 */
class BlogPostFullFragment(
    val __typename: String,
    val id: String,
    val title: String,
    val publicationTime: Any?,
    val commentsCount: Any,
    val likesCount: Int,
    val url: String,
    val userReaction: VoteType,
    val status: PublishState,
    val structuredDescription: List<StructuredDescription>?,
    val author: Author,
    val photo: Photo?,
    val tags: List<Tag>,
    val structuredBody: List<StructuredBody>,
    val topLevelComments: TopLevelComments
) {
    /**
     * A new marshaller is built on every access, and it writes the fields in FIELDS order. Each
     * index must stay paired with its matching property, because a mismatch writes a value under
     * the wrong response name.
     */
    val marshaller: ResponseFieldMarshaller
        get() = ResponseFieldMarshaller {
            writer ->
                writer.writeString(FIELDS[0], this@BlogPostFullFragment.__typename)
                // Only entries 1, 3 and 4 carry a CustomScalar (ID, TIMESECOND, NONNEGATIVEINT),
                // and only those are cast to ResponseField.CustomTypeField. Casting an entry of another kind throws
                // ClassCastException at runtime.
                writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this@BlogPostFullFragment.id)
                writer.writeString(FIELDS[2], this@BlogPostFullFragment.title)
                writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, this@BlogPostFullFragment.publicationTime)
                writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, this@BlogPostFullFragment.commentsCount)
                writer.writeInt(FIELDS[5], this@BlogPostFullFragment.likesCount)
                writer.writeString(FIELDS[6], this@BlogPostFullFragment.url)
                // Enums are written as their rawValue strings, which is the form the companion
                // invoke reads back through VoteType.safeValueOf and PublishState.fromRawValue.
                writer.writeString(FIELDS[7], this@BlogPostFullFragment.userReaction.rawValue)
                writer.writeString(FIELDS[8], this@BlogPostFullFragment.status.rawValue)
                // A null structuredDescription is passed to writeList as is, and the lambda's
                // list?.forEach then writes nothing. Otherwise each item writes itself through its
                // own marshaller.
                writer.writeList(FIELDS[9], this@BlogPostFullFragment.structuredDescription) { list, listItemWriter ->
                    list?.forEach { item -> listItemWriter.writeObject(item.marshaller) }
                }
                // author and topLevelComments are required, so their marshallers are used directly
                // with no null check.
                writer.writeObject(FIELDS[10], this@BlogPostFullFragment.author.marshaller)
                // When photo is null, writeObject receives a null marshaller for this optional
                // field.
                writer.writeObject(FIELDS[11], this@BlogPostFullFragment.photo?.marshaller)
                // tags follows the same item-by-item pattern as structuredDescription. tags is
                // never null on this class, so an empty list writes no items.
                writer.writeList(FIELDS[12], this@BlogPostFullFragment.tags) { list, listItemWriter ->
                    list?.forEach { item -> listItemWriter.writeObject(item.marshaller) }
                }
                writer.writeList(FIELDS[13], this@BlogPostFullFragment.structuredBody) { list, listItemWriter ->
                    list?.forEach { item -> listItemWriter.writeObject(item.marshaller) }
                }
                writer.writeObject(FIELDS[14], this@BlogPostFullFragment.topLevelComments.marshaller)
        }

    /**
     * Prints every property in constructor order. Nested types print through their own toString,
     * so the output shows the whole parsed tree.
     */
    override fun toString(): String = "BlogPostFullFragment(__typename=${this.__typename}, id=${this.id}, title=${this.title}, publicationTime=${this.publicationTime}, commentsCount=${this.commentsCount}, likesCount=${this.likesCount}, url=${this.url}, userReaction=${this.userReaction}, status=${this.status}, structuredDescription=${this.structuredDescription}, author=${this.author}, photo=${this.photo}, tags=${this.tags}, structuredBody=${this.structuredBody}, topLevelComments=${this.topLevelComments})"

    /**
     * Folds every property into one Int with the multiply-by-31 scheme, in constructor order, so
     * it agrees with equals. Null optional properties contribute 0, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result : Int
        result = this.__typename.hashCode()
        result = result * 31 + this.id.hashCode()
        result = result * 31 + this.title.hashCode()
        // publicationTime is nullable, so a missing timestamp adds 0 instead of calling hashCode
        // on null.
        result = result * 31 + (this.publicationTime?.hashCode() ?: 0)
        result = result * 31 + this.commentsCount.hashCode()
        // likesCount is already an Int and is added as is. For example, a running result of 10
        // with likesCount 4 becomes 10 * 31 + 4 = 314.
        result = result * 31 + this.likesCount
        result = result * 31 + this.url.hashCode()
        result = result * 31 + this.userReaction.hashCode()
        result = result * 31 + this.status.hashCode()
        result = result * 31 + (this.structuredDescription?.hashCode() ?: 0)
        result = result * 31 + this.author.hashCode()
        result = result * 31 + (this.photo?.hashCode() ?: 0)
        result = result * 31 + this.tags.hashCode()
        result = result * 31 + this.structuredBody.hashCode()
        result = result * 31 + this.topLevelComments.hashCode()
        return result
    }

    /**
     * Structural equality. It is true for the same reference; otherwise it is true only when other
     * is a BlogPostFullFragment whose every property is equal by ==. For the lists, == compares
     * element by element, and nested types use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            if (other is BlogPostFullFragment) {
                if (this.__typename == other.__typename
                        && this.id == other.id
                        && this.title == other.title
                        && this.publicationTime == other.publicationTime
                        && this.commentsCount == other.commentsCount
                        && this.likesCount == other.likesCount
                        && this.url == other.url
                        && this.userReaction == other.userReaction
                        && this.status == other.status
                        && this.structuredDescription == other.structuredDescription
                        && this.author == other.author
                        && this.photo == other.photo
                        && this.tags == other.tags
                        && this.structuredBody == other.structuredBody
                        && this.topLevelComments == other.topLevelComments) {
                    return true
                }
            }
            // Reached both for objects of another type (including null) and for a
            // BlogPostFullFragment that differs in any property.
            return false
        }
    }

    /**
     * Wraps an author object whose data, apart from __typename, comes from UserShortInfoFragment.
     */
    class Author(val __typename: String, val fragments: Fragments) {
        /**
         * Writes __typename, then lets the Fragments marshaller write into the same writer. The
         * fragment's fields therefore land in the author object itself, not in a nested object.
         */
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller {
                writer ->
                    writer.writeString(FIELDS[0], this@Author.__typename)
                    this@Author.fragments.marshaller.marshal(writer)
            }

        override fun toString(): String = "Author(__typename=${this.__typename}, fragments=${this.fragments})"
        /**
         * Two-step hash. With a __typename hash of 2 and a fragments hash of 5, the result is 2 *
         * 31 + 5 = 67.
         */
        override fun hashCode(): Int {
            var result : Int
            result = this.__typename.hashCode()
            result = result * 31 + this.fragments.hashCode()
            return result
        }

        /**
         * Equal only when both __typename and the wrapped fragment are equal. The nested ifs act
         * as a chain of &&.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else {
                if (other is Author) {
                    if (this.__typename == other.__typename) {
                        if (this.fragments == other.fragments) {
                            return true
                        }
                    }
                }
                return false
            }
        }

        /**
         * Holds the single named fragment spread in the author selection. Both parsing and writing
         * go through UserShortInfoFragment.
         */
        class Fragments(val userShortInfoFragment: UserShortInfoFragment) {
            val marshaller: ResponseFieldMarshaller
                get() = ResponseFieldMarshaller {
                    // writeFragment receives the marshaller that
                    // UserShortInfoFragment.marshaller() returns. Here it is a function call,
                    // whereas the classes in this file expose marshaller as a property.
                    writer -> writer.writeFragment(this@Fragments.userShortInfoFragment.marshaller())
                }

            override fun toString(): String = "Fragments(userShortInfoFragment=${this.userShortInfoFragment})"
            /**
             * The hash is just that of the one wrapped fragment, consistent with equals, which
             * compares only that value.
             */
            override fun hashCode(): Int = this.userShortInfoFragment.hashCode()
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                } else {
                    if (other is Fragments) {
                        if (this.userShortInfoFragment == other.userShortInfoFragment) {
                            return true
                        }
                    }
                    return false
                }
            }

            companion object {
                /**
                 * Fragment descriptor keyed on __typename, passed to readFragment so that
                 * UserShortInfoFragment.map gets a reader for the fragment data.
                 */
                private val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
                /**
                 * A plain, non-operator function, so callers write Fragments.invoke(reader)
                 * explicitly. The !! throws NullPointerException if readFragment yields null,
                 * which makes the fragment mandatory.
                 */
                fun invoke(reader: ResponseReader): Fragments {
                    val userShortInfoFragment = reader.readFragment(FIELDS[0]) { UserShortInfoFragment.map(it) }!!
                    return Fragments(userShortInfoFragment)
                }
            }
        }

        /**
         * FIELDS[0] is the required __typename string that this class reads and writes.
         */
        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))
            /**
             * Reads __typename, which is required (the !! throws NullPointerException on null). It
             * then passes the same reader on, so the fragment is parsed from the same author
             * object.
             */
            operator fun invoke(reader: ResponseReader): Author {
                val __typename = reader.readString(FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                return Author(__typename, fragments)
            }
        }
    }

    /**
     * Width and height of a resizable photo, both required Ints. This class holds plain fields
     * only and wraps no fragment.
     */
    class MetaInfo(val __typename: String, val width: Int, val height: Int) {
        /**
         * Writes the three fields in FIELDS order, matching the reads in invoke.
         */
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller {
                writer ->
                    writer.writeString(FIELDS[0], this@MetaInfo.__typename)
                    writer.writeInt(FIELDS[1], this@MetaInfo.width)
                    writer.writeInt(FIELDS[2], this@MetaInfo.height)
            }

        override fun toString(): String = "MetaInfo(__typename=${this.__typename}, width=${this.width}, height=${this.height})"
        /**
         * For a __typename hash h, width 3 and height 4, the result is (h * 31 + 3) * 31 + 4 =
         * 961h + 97.
         */
        override fun hashCode(): Int {
            var result : Int
            result = this.__typename.hashCode()
            result = result * 31 + this.width
            result = result * 31 + this.height
            return result
        }

        /**
         * Compares the type name, then width, then height, and stops at the first difference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else {
                if (other is MetaInfo) {
                    if (this.__typename == other.__typename) {
                        if (this.width == other.width) {
                            if (this.height == other.height) {
                                return true
                            }
                        }
                    }
                }
                return false
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("width", "width", null, false, null),
                    ResponseField.forInt("height", "height", null, false, null))
            /**
             * Every field is required, so a null from the reader becomes a NullPointerException at
             * the matching !!.
             */
            operator fun invoke(reader: ResponseReader): MetaInfo {
                val __typename = reader.readString(FIELDS[0])!!
                val width = reader.readInt(FIELDS[1])!!
                val height = reader.readInt(FIELDS[2])!!
                return MetaInfo(__typename, width, height)
            }
        }
    }

    /**
     * Photo fields that the query document selects through the inline fragment on ResizableImage.
     * main and metaInfo are nullable, and so are their descriptors.
     */
    class Photo(val __typename: String, val main: String?, val metaInfo: MetaInfo?) {
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller {
                // main may be null and is passed to writeString as is. metaInfo?.marshaller passes
                // null to writeObject when there is no meta info.
                writer -> writer.writeString(FIELDS[0], this@Photo.__typename)
                    writer.writeString(FIELDS[1], this@Photo.main)
                    writer.writeObject(FIELDS[2], this@Photo.metaInfo?.marshaller)
            }

        override fun toString(): String = "Photo(__typename=${this.__typename}, main=${this.main}, metaInfo=${this.metaInfo})"
        /**
         * Copies main and metaInfo into locals before the null-safe hash. A null contributes 0, so
         * a photo with type name hash h and neither value hashes to h * 961.
         */
        override fun hashCode(): Int {
            var result : Int
            result = this.__typename.hashCode()
            val main = this.main
            result = result * 31 + (main?.hashCode() ?: 0)
            val metaInfo = this.metaInfo
            result = result * 31 + (metaInfo?.hashCode() ?: 0)
            return result
        }

        /**
         * Equal when type name, main and metaInfo all match. Two photos whose main and metaInfo
         * are both null are equal if their type names match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else {
                if (other is Photo) {
                    if (this.__typename == other.__typename) {
                        if (this.main == other.main) {
                            if (this.metaInfo == other.metaInfo) {
                                return true
                            }
                        }
                    }
                }
                return false
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("main", "main", null, true, null),
                    ResponseField.forObject("metaInfo", "metaInfo", null, true, null))
            /**
             * Only __typename is forced non-null. main and metaInfo keep whatever null the reader
             * returns. metaInfo is built by MetaInfo.invoke from the nested reader that readObject
             * supplies.
             */
            operator fun invoke(reader: ResponseReader): Photo {
                val __typename = reader.readString(FIELDS[0])!!
                val main = reader.readString(FIELDS[1])
                val metaInfo = reader.readObject(FIELDS[2]) { MetaInfo.invoke(it) }
                return Photo(__typename, main, metaInfo)
            }
        }
    }

    /**
     * One element of the optional structuredDescription list. It pairs the element's __typename
     * with the StructuredDescriptionFragment data read from the same object.
     */
    class StructuredDescription(val __typename: String, val fragments: Fragments) {
        /**
         * Writes __typename, then writes the fragment's fields into the same writer, mirroring how
         * invoke reads them from the same reader.
         */
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller {
                writer -> writer.writeString(FIELDS[0], this@StructuredDescription.__typename)
                    this@StructuredDescription.fragments.marshaller.marshal(writer)
            }

        override fun toString(): String = "StructuredDescription(__typename=${this.__typename}, fragments=${this.fragments})"
        /**
         * Same two-step hash as the other wrappers: type name hash times 31, plus the fragment
         * holder's hash.
         */
        override fun hashCode(): Int {
            var result : Int
            result = this.__typename.hashCode()
            result = result * 31 + this.fragments.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else {
                if (other is StructuredDescription) {
                    if (this.__typename == other.__typename) {
                        if (this.fragments == other.fragments) {
                            return true
                        }
                    }
                }
                return false
            }
        }

        /**
         * Holds the StructuredDescriptionFragment spread of one description element. Its hash and
         * equality depend on that fragment alone.
         */
        class Fragments(val structuredDescriptionFragment: StructuredDescriptionFragment) {
            val marshaller: ResponseFieldMarshaller
                get() = ResponseFieldMarshaller {
                    writer -> writer.writeFragment(this@Fragments.structuredDescriptionFragment.marshaller())
                }

            override fun toString(): String = "Fragments(structuredDescriptionFragment=${this.structuredDescriptionFragment})"
            override fun hashCode(): Int = this.structuredDescriptionFragment.hashCode()
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                } else {
                    if (other is Fragments) {
                        if (this.structuredDescriptionFragment == other.structuredDescriptionFragment) {
                            return true
                        }
                    }
                    return false
                }
            }

            companion object {
                private val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
                fun invoke(reader: ResponseReader): Fragments {
                    // map builds the fragment from the reader that readFragment supplies, and a
                    // null result fails at !!.
                    val structuredDescriptionFragment = reader.readFragment(FIELDS[0]) { StructuredDescriptionFragment.map(it) }!!
                    return Fragments(structuredDescriptionFragment)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))
            /**
             * Reads the type name first and then parses the fragment from the same reader. A null
             * type name throws NullPointerException before any fragment parsing.
             */
            operator fun invoke(reader: ResponseReader): StructuredDescription {
                val __typename = reader.readString(FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                return StructuredDescription(__typename, fragments)
            }
        }
    }

    /**
     * One block of the required structuredBody list. It has the same two-part shape as
     * StructuredDescription, with StructuredBodyFragment as the wrapped data.
     */
    class StructuredBody(val __typename: String, val fragments: Fragments) {
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller {
                writer -> writer.writeString(FIELDS[0], this@StructuredBody.__typename)
                    this@StructuredBody.fragments.marshaller.marshal(writer)
            }

        override fun toString(): String = "StructuredBody(__typename=${this.__typename}, fragments=${this.fragments})"
        override fun hashCode(): Int {
            var result : Int
            result = this.__typename.hashCode()
            result = result * 31 + this.fragments.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else {
                if (other is StructuredBody) {
                    if (this.__typename == other.__typename) {
                        if (this.fragments == other.fragments) {
                            return true
                        }
                    }
                }
                return false
            }
        }

        class Fragments(val structuredBodyFragment: StructuredBodyFragment) {
            val marshaller: ResponseFieldMarshaller
                get() = ResponseFieldMarshaller {
                    // Hands StructuredBodyFragment's marshaller to writeFragment, so the block's
                    // fields are written alongside its __typename.
                    writer -> writer.writeFragment(this@Fragments.structuredBodyFragment.marshaller())
                }

            override fun toString(): String = "Fragments(structuredBodyFragment=${this.structuredBodyFragment})"
            override fun hashCode(): Int = this.structuredBodyFragment.hashCode()
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                } else {
                    if (other is Fragments) {
                        if (this.structuredBodyFragment == other.structuredBodyFragment) {
                            return true
                        }
                    }
                    return false
                }
            }

            companion object {
                private val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
                fun invoke(reader: ResponseReader): Fragments {
                    // The !! makes the body fragment mandatory for every block in the list.
                    val structuredBodyFragment = reader.readFragment(FIELDS[0]) { StructuredBodyFragment.map(it) }!!
                    return Fragments(structuredBodyFragment)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))
            /**
             * The same reader supplies both the type name and the fragment, so both describe one
             * list element.
             */
            operator fun invoke(reader: ResponseReader): StructuredBody {
                val __typename = reader.readString(FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                return StructuredBody(__typename, fragments)
            }
        }
    }

    /**
     * One element of the required tags list, combining __typename with TagShortInfoFragment data.
     */
    class Tag(val __typename: String, val fragments: Fragments) {
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller {
                writer -> writer.writeString(FIELDS[0], this@Tag.__typename)
                    this@Tag.fragments.marshaller.marshal(writer)
            }

        override fun toString(): String = "Tag(__typename=${this.__typename}, fragments=${this.fragments})"
        override fun hashCode(): Int {
            var result : Int
            result = this.__typename.hashCode()
            result = result * 31 + this.fragments.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else {
                if (other is Tag) {
                    if (this.__typename == other.__typename) {
                        if (this.fragments == other.fragments) {
                            return true
                        }
                    }
                }
                return false
            }
        }

        class Fragments(val tagShortInfoFragment: TagShortInfoFragment) {
            val marshaller: ResponseFieldMarshaller
                get() = ResponseFieldMarshaller {
                    // Uses TagShortInfoFragment.toMarshaller() to get the marshaller passed to
                    // writeFragment.
                    writer -> writer.writeFragment(this@Fragments.tagShortInfoFragment.toMarshaller())
                }

            override fun toString(): String = "Fragments(tagShortInfoFragment=${this.tagShortInfoFragment})"
            override fun hashCode(): Int = this.tagShortInfoFragment.hashCode()
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                } else {
                    if (other is Fragments) {
                        if (this.tagShortInfoFragment == other.tagShortInfoFragment) {
                            return true
                        }
                    }
                    return false
                }
            }

            companion object {
                private val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
                fun invoke(reader: ResponseReader): Fragments {
                    // TagShortInfoFragment.map builds the tag data, and the !! throws if none is
                    // produced.
                    val tagShortInfoFragment = reader.readFragment(FIELDS[0]) { TagShortInfoFragment.map(it) }!!
                    return Fragments(tagShortInfoFragment)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))
            /**
             * Reads the tag's __typename and then its fragment from the same element reader.
             */
            operator fun invoke(reader: ResponseReader): Tag {
                val __typename = reader.readString(FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                return Tag(__typename, fragments)
            }
        }
    }

    /**
     * Result of the topLevelComments field, which the parent requests with limit 5 and sort BEST.
     * Its contents come from TopLevelCommentsFragment.
     */
    class TopLevelComments(val __typename: String, val fragments: Fragments) {
        val marshaller: ResponseFieldMarshaller
            get() = ResponseFieldMarshaller {
                writer -> writer.writeString(FIELDS[0], this@TopLevelComments.__typename)
                    this@TopLevelComments.fragments.marshaller.marshal(writer)
            }

        override fun toString(): String = "TopLevelComments(__typename=${this.__typename}, fragments=${this.fragments})"
        override fun hashCode(): Int {
            var result : Int
            result = this.__typename.hashCode()
            result = result * 31 + this.fragments.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else {
                if (other is TopLevelComments) {
                    if (this.__typename == other.__typename) {
                        if (this.fragments == other.fragments) {
                            return true
                        }
                    }
                }
                return false
            }
        }

        class Fragments(val topLevelCommentsFragment: TopLevelCommentsFragment) {
            val marshaller: ResponseFieldMarshaller
                get() = ResponseFieldMarshaller {
                    // Writes the comments fragment into the same writer, right after __typename.
                    writer -> writer.writeFragment(this@Fragments.topLevelCommentsFragment.marshaller())
                }

            override fun toString(): String = "Fragments(topLevelCommentsFragment=${this.topLevelCommentsFragment})"
            override fun hashCode(): Int = this.topLevelCommentsFragment.hashCode()
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                } else {
                    if (other is Fragments) {
                        if (this.topLevelCommentsFragment == other.topLevelCommentsFragment) {
                            return true
                        }
                    }
                    return false
                }
            }

            companion object {
                private val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))
                fun invoke(reader: ResponseReader): Fragments {
                    // TopLevelCommentsFragment.map parses the comment data, and a null result
                    // fails at !!.
                    val topLevelCommentsFragment = reader.readFragment(FIELDS[0]) { TopLevelCommentsFragment.map(it) }!!
                    return Fragments(topLevelCommentsFragment)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null))
            /**
             * Parses __typename and then the comments fragment from the reader that the parent's
             * readObject provides.
             */
            operator fun invoke(reader: ResponseReader): TopLevelComments {
                val __typename = reader.readString(FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                return TopLevelComments(__typename, fragments)
            }
        }
    }

    /**
     * Holds the field descriptors, the fragment's query text and the entry point that parses a
     * BlogPostFullFragment from a response.
     */
    companion object {
        /**
         * Descriptors indexed 0 to 14 in constructor order. Each gives the response name, field
         * name, arguments, whether the field may be null, and, for custom types, the scalar. Reads
         * and writes look them up by index, so inserting an entry shifts every later index in both
         * invoke and marshaller.
         */
        private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
                    ResponseField.forString("title", "title", null, false, null),
                    ResponseField.forCustomType("publicationTime", "publicationTime", null, true, CustomScalar.TIMESECOND, null),
                    ResponseField.forCustomType("commentsCount", "commentsCount", null, false, CustomScalar.NONNEGATIVEINT, null),
                    ResponseField.forInt("likesCount", "likesCount", null, false, null),
                    ResponseField.forString("url", "url", null, false, null),
                    ResponseField.forEnum("userReaction", "userReaction", null, false, null),
                    ResponseField.forEnum("status", "status", null, false, null),
                    ResponseField.forList("structuredDescription", "structuredDescription", null, true, null),
                    ResponseField.forObject("author", "author", null, false, null),
                    ResponseField.forObject("photo", "photo", null, true, null),
                    ResponseField.forList("tags", "tags", null, false, null),
                    ResponseField.forList("structuredBody", "structuredBody", null, false, null),
                    ResponseField.forObject("topLevelComments", "topLevelComments", mapOf("limit" to "5", "sort" to "BEST"), false, null))
        /**
         * Text of the GraphQL fragment that FIELDS mirrors. Its spreads correspond to the map
         * functions used in the Fragments holders. Its topLevelComments arguments match the
         * arguments map on FIELDS[14].
         */
        private val QUERY_DOCUMENT: String

        init {
            QUERY_DOCUMENT = "fragment BlogPostFullFragment on BlogPost {\n  __typename\n  id\n  title\n  publicationTime\n  commentsCount\n  likesCount\n  url\n  userReaction\n  status\n  structuredDescription {\n    __typename\n    ...StructuredDescriptionFragment\n  }\n  author {\n    __typename\n    ...UserShortInfoFragment\n  }\n  photo {\n    __typename\n    ... on ResizableImage {\n      main\n      metaInfo {\n        __typename\n        width\n        height\n      }\n    }\n  }\n  tags {\n    __typename\n    ...TagShortInfoFragment\n  }\n  structuredBody {\n    __typename\n    ...StructuredBodyFragment\n  }\n  topLevelComments(limit: 5, sort: BEST) {\n    __typename\n    ...TopLevelCommentsFragment\n  }\n}"
        }

        /**
         * Reads the fragment from a response reader in FIELDS order. It fails with
         * NullPointerException at the first required field that the reader returns as null.
         */
        operator fun invoke(reader: ResponseReader): BlogPostFullFragment {
            val __typename = reader.readString(FIELDS[0])!!
            // id uses the ID custom scalar and is read as a String.
            val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
            val title = reader.readString(FIELDS[2])!!
            // publicationTime and commentsCount are typed Any, and no conversion is applied here.
            // Only publicationTime may be null, matching its optional descriptor.
            val publicationTime = reader.readCustomType<Any>(FIELDS[3] as ResponseField.CustomTypeField)
            val commentsCount = reader.readCustomType<Any>(FIELDS[4] as ResponseField.CustomTypeField)!!
            val likesCount = reader.readInt(FIELDS[5])!!
            val url = reader.readString(FIELDS[6])!!
            // Enums arrive as strings. The !! requires a string to be present, and turning it into
            // VoteType or PublishState is left to safeValueOf and fromRawValue.
            val userReaction = VoteType.Companion.safeValueOf(reader.readString(FIELDS[7])!!)
            val status = PublishState.Companion.fromRawValue(reader.readString(FIELDS[8])!!)
            // A null list leaves structuredDescription null, but a null element inside a present
            // list throws at it!!. For example, a list of two elements becomes two
            // StructuredDescription objects, each read through its own invoke.
            val structuredDescription = reader.readList(FIELDS[9]) { listItemReader ->
                listItemReader.readObject { StructuredDescription.invoke(it) }
            }?.map { it!! }
            // author is required: Author.invoke parses the nested object, and the !! throws if
            // readObject yields null.
            val author = reader.readObject(FIELDS[10]) { Author.invoke(it) }!!
            val photo = reader.readObject(FIELDS[11]) { Photo.invoke(it) }
            // Unlike structuredDescription, tags and structuredBody are required. A null list
            // fails at the outer !!, a null element fails at it!!, and an empty list yields an
            // empty List.
            val tags = reader.readList(FIELDS[12]) { listItemReader ->
                listItemReader.readObject { Tag.invoke(it) }
            }!!.map { it!! }
            val structuredBody = reader.readList(FIELDS[13]) { listItemReader ->
                listItemReader.readObject { StructuredBody.invoke(it) }
            }!!.map { it!! }
            // Read with the descriptor that carries the limit and sort arguments. The result must
            // be non-null.
            val topLevelComments = reader.readObject(FIELDS[14]) { TopLevelComments.invoke(it) }!!

            // Arguments follow constructor order, which is also the order of FIELDS.
            return BlogPostFullFragment(__typename,
                id,
                title,
                publicationTime,
                commentsCount,
                likesCount,
                url,
                userReaction,
                status,
                structuredDescription,
                author,
                photo,
                tags,
                structuredBody,
                topLevelComments)
        }
    }
}
