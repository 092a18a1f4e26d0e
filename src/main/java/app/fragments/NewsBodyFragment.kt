/*
 * Holds one news item selected by the NewsBodyFragment GraphQL fragment and converts it in both
 * directions between Apollo's ResponseReader/ResponseFieldMarshaller and Kotlin objects. The
 * companion's fields array is the shared schema: map reads each property through the descriptor at
 * the same index, and marshaller writes it through that same descriptor. That array's order, the
 * constructor's parameter order and the selection in QUERY_DOCUMENT must therefore change
 * together. Each nested wrapper except Photo reads its __typename and then passes the same reader
 * to a Fragments holder, which parses a separately defined fragment class; Photo reads its own
 * scalar fields directly.
 */
package app.fragments

import api.graphql.CustomScalar
import api.graphql.VoteType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each non-null property matches a descriptor built with optional=false, and each nullable one
 * matches optional=true; map enforces this with !!, so a missing required value throws
 * NullPointerException instead of producing a partly filled object.
 */
data class NewsBodyFragment(
    val __typename: String,
    val id: String,
    val title: String,
    val published: Double,
    val source: String,
    val author: String,
    val commentsCount: Int,
    val likesCount: Int,
    val isLikedByUser: Boolean,
    val link: String?,
    val advertisement: Boolean,
    val url: String,
    val isEditorial: Boolean,
    val isUGC: Boolean,
    val uGCType: String?,
    val userReaction: VoteType,
    val structuredDescription: List<StructuredDescription?>?,
    val authorProfile: AuthorProfile?,
    val tags: List<Tag>?,
    val structuredBody: List<StructuredBody?>?,
    val photo: Photo,
    val topLevelComments: TopLevelComments?
) {
    /**
     * Nothing is written when this is called; the returned lambda runs only when marshal is
     * invoked on it, and it writes the properties in the same index order that map reads them.
     */
    fun marshaller() = ResponseFieldMarshaller {
        writer ->
        writer.writeString(NewsBodyFragment.fields[0], __typename)
        // The cast succeeds only because fields[1] was built with forCustomType(CustomScalar.ID);
        // moving another descriptor into that slot would make this line throw ClassCastException.
        writer.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
        writer.writeString(NewsBodyFragment.fields[2], title)
        writer.writeDouble(NewsBodyFragment.fields[3], published)
        writer.writeString(NewsBodyFragment.fields[4], source)
        writer.writeString(NewsBodyFragment.fields[5], author)
        writer.writeInt(NewsBodyFragment.fields[6], commentsCount)
        writer.writeInt(NewsBodyFragment.fields[7], likesCount)
        writer.writeBoolean(NewsBodyFragment.fields[8], isLikedByUser)
        writer.writeString(NewsBodyFragment.fields[9], link)
        writer.writeBoolean(NewsBodyFragment.fields[10], advertisement)
        writer.writeString(NewsBodyFragment.fields[11], url)
        writer.writeBoolean(NewsBodyFragment.fields[12], isEditorial)
        writer.writeBoolean(NewsBodyFragment.fields[13], isUGC)
        // The property is spelled uGCType, but fields[14] writes it under the response name
        // "UGCType", which is the spelling used in QUERY_DOCUMENT.
        writer.writeString(NewsBodyFragment.fields[14], uGCType)
        // Writing rawValue mirrors VoteType.safeValueOf in map(), so a round trip gives back the
        // same constant.
        writer.writeString(NewsBodyFragment.fields[15], userReaction.rawValue)
        // Both the list and its elements may be null: value?.forEach guards the list, and a null
        // element is handed to writeObject as a null marshaller so that its position in the list
        // is kept.
        writer.writeList(NewsBodyFragment.fields[16], structuredDescription) { value, listItemWriter ->
            value?.forEach { value ->
                listItemWriter.writeObject(value?.marshaller())
            }
        }
        // A null authorProfile yields a null marshaller instead of being skipped, so the optional
        // field is still written.
        writer.writeObject(NewsBodyFragment.fields[17], authorProfile?.marshaller())
        // Tag elements are non-null (map enforces this), so no safe call is needed on each value.
        writer.writeList(NewsBodyFragment.fields[18], tags) { value, listItemWriter ->
            value?.forEach { value ->
                listItemWriter.writeObject(value.marshaller())
            }
        }
        writer.writeList(NewsBodyFragment.fields[19], structuredBody) { value, listItemWriter ->
            value?.forEach { value ->
                listItemWriter.writeObject(value?.marshaller())
            }
        }
        // photo is required, so its marshaller is always present here.
        writer.writeObject(NewsBodyFragment.fields[20], photo.marshaller())
        writer.writeObject(NewsBodyFragment.fields[21], topLevelComments?.marshaller())
    }

    companion object {
        /**
         * The index of each descriptor is the contract used by map and marshaller, for example
         * index 15 is userReaction and index 21 is topLevelComments; inserting an entry shifts
         * every later index in both methods. The arguments map on topLevelComments (limit 5, sort
         * BEST) repeats the arguments written in QUERY_DOCUMENT, so the descriptor and the query
         * describe the same selection.
         */
        val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null),
            ResponseField.forString("title", "title", null, false, null),
            ResponseField.forDouble("published", "published", null, false, null),
            ResponseField.forString("source", "source", null, false, null),
            ResponseField.forString("author", "author", null, false, null),
            ResponseField.forInt("commentsCount", "commentsCount", null, false, null),
            ResponseField.forInt("likesCount", "likesCount", null, false, null),
            ResponseField.forBoolean("isLikedByUser", "isLikedByUser", null, false, null),
            ResponseField.forString("link", "link", null, true, null),
            ResponseField.forBoolean("advertisement", "advertisement", null, false, null),
            ResponseField.forString("url", "url", null, false, null),
            ResponseField.forBoolean("isEditorial", "isEditorial", null, false, null),
            ResponseField.forBoolean("isUGC", "isUGC", null, false, null),
            ResponseField.forString("UGCType", "UGCType", null, true, null),
            ResponseField.forEnum("userReaction", "userReaction", null, false, null),
            ResponseField.forList("structuredDescription", "structuredDescription", null, true, null),
            ResponseField.forObject("authorProfile", "authorProfile", null, true, null),
            ResponseField.forList("tags", "tags", null, true, null),
            ResponseField.forList("structuredBody", "structuredBody", null, true, null),
            ResponseField.forObject("photo", "photo", null, false, null),
            ResponseField.forObject("topLevelComments", "topLevelComments", mapOf(
                        "limit" to "5",
                        "sort" to "BEST"
                        ), true, null)
        )

        /**
         * Under GraphQL rules, any document that sends this text must also contain definitions for
         * the spread fragments it names, such as StructuredDescriptionFragment and
         * TopLevelCommentsFragment. Every scalar listed at the top level here has a matching entry
         * in fields.
         */
        val QUERY_DOCUMENT: String = "fragment NewsBodyFragment on News {\n" +
                "  __typename\n" +
                "  id\n" +
                "  title\n" +
                "  published\n" +
                "  source\n" +
                "  author\n" +
                "  commentsCount\n" +
                "  likesCount\n" +
                "  isLikedByUser\n" +
                "  link\n" +
                "  advertisement\n" +
                "  url\n" +
                "  isEditorial\n" +
                "  isUGC\n" +
                "  UGCType\n" +
                "  userReaction\n" +
                "  structuredDescription {\n" +
                "    __typename\n" +
                "    ...StructuredDescriptionFragment\n" +
                "  }\n" +
                "  authorProfile {\n" +
                "    __typename\n" +
                "    ...UserShortInfoFragment\n" +
                "  }\n" +
                "  tags {\n" +
                "    __typename\n" +
                "    ...TagShortInfoFragment\n" +
                "  }\n" +
                "  structuredBody {\n" +
                "    __typename\n" +
                "    ...StructuredBodyFragment\n" +
                "  }\n" +
                "  photo {\n" +
                "    __typename\n" +
                "    ... on Photo {\n" +
                "      url\n" +
                "      width\n" +
                "      height\n" +
                "    }\n" +
                "  }\n" +
                "  topLevelComments(limit: 5, sort: BEST) {\n" +
                "    __typename\n" +
                "    ...TopLevelCommentsFragment\n" +
                "  }\n" +
                "}"

        /**
         * Reads the fields in index order and builds the instance; the reader is shadowed inside
         * each nested lambda so that child objects are parsed by their own map functions.
         */
        fun map(reader: ResponseReader): NewsBodyFragment {
            // The response key is __typename, but it is stored in a local named typename and
            // passed positionally to the constructor.
            val typename = reader.readString(NewsBodyFragment.fields[0])!!
            // The id arrives through the custom-scalar path for CustomScalar.ID and is requested
            // as String, matching the property type.
            val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
            val title = reader.readString(NewsBodyFragment.fields[2])!!
            val published = reader.readDouble(NewsBodyFragment.fields[3])!!
            val source = reader.readString(NewsBodyFragment.fields[4])!!
            val author = reader.readString(NewsBodyFragment.fields[5])!!
            val commentsCount = reader.readInt(NewsBodyFragment.fields[6])!!
            val likesCount = reader.readInt(NewsBodyFragment.fields[7])!!
            val isLikedByUser = reader.readBoolean(NewsBodyFragment.fields[8])!!
            // link is declared optional, so no !! is used and a null value flows straight into the
            // nullable property.
            val link = reader.readString(NewsBodyFragment.fields[9])
            val advertisement = reader.readBoolean(NewsBodyFragment.fields[10])!!
            val url = reader.readString(NewsBodyFragment.fields[11])!!
            val isEditorial = reader.readBoolean(NewsBodyFragment.fields[12])!!
            val isUGC = reader.readBoolean(NewsBodyFragment.fields[13])!!
            // Read from the "UGCType" key; may be null.
            val ugcType = reader.readString(NewsBodyFragment.fields[14])
            // The enum is read as its raw string, and the !! makes a missing reaction fail before
            // safeValueOf is reached.
            val userReaction = VoteType.safeValueOf(reader.readString(NewsBodyFragment.fields[15])!!)
            // Each list element is parsed as an object by StructuredDescription.map. Null elements
            // stay null because the list type is List<StructuredDescription?>.
            val structuredDescription = reader.readList<StructuredDescription>(NewsBodyFragment.fields[16]) {
                reader ->
                reader.readObject<StructuredDescription>() { reader ->
                    NewsBodyFragment.StructuredDescription.map(reader)
                }
            }
            // A null authorProfile object leaves the property null instead of failing.
            val authorProfile = reader.readObject<AuthorProfile>(NewsBodyFragment.fields[17]) { reader ->
                NewsBodyFragment.AuthorProfile.map(reader)
            }
            // The trailing map { it!! } turns List<Tag?> into List<Tag>. For example, a list of
            // three tags with a null second entry throws NullPointerException, while a null list
            // stays null through the ?. call.
            val tags = reader.readList<Tag>(NewsBodyFragment.fields[18]) { reader ->
                reader.readObject<Tag>() { reader ->
                    NewsBodyFragment.Tag.map(reader)
                }
            }?.map { it!! }
            // Unlike tags, null elements are kept here, matching the List<StructuredBody?>
            // property type.
            val structuredBody = reader.readList<StructuredBody>(NewsBodyFragment.fields[19]) {
                reader ->
                reader.readObject<StructuredBody>() { reader ->
                    NewsBodyFragment.StructuredBody.map(reader)
                }
            }
            // photo is the only required nested object, so a null or absent photo throws here.
            val photo = reader.readObject<Photo>(NewsBodyFragment.fields[20]) { reader ->
                NewsBodyFragment.Photo.map(reader)
            }!!
            // Arguments are not passed at read time; they travel with the descriptor at
            // fields[21].
            val topLevelComments = reader.readObject<TopLevelComments>(NewsBodyFragment.fields[21]) {
                reader ->
                NewsBodyFragment.TopLevelComments.map(reader)
            }
            // Arguments are positional, so their order must follow the constructor declaration
            // exactly; ugcType lands in uGCType.
            return NewsBodyFragment(typename, id, title, published, source, author,
                    commentsCount, likesCount, isLikedByUser, link, advertisement, url, isEditorial,
                    isUGC, ugcType, userReaction, structuredDescription, authorProfile, tags,
                    structuredBody, photo, topLevelComments)
        }
    }

    /**
     * Wraps one structured-description entry: its runtime __typename plus the parsed
     * StructuredDescriptionFragment.
     */
    data class StructuredDescription(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename and then runs the fragment marshaller on the same writer, so the
         * fragment's fields go into this object rather than into a nested one.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(StructuredDescription.fields[0], this@StructuredDescription.__typename)
            this@StructuredDescription.fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Only fields[0] is referenced by map and marshaller in this class.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The same reader is handed to Fragments.map after __typename is read, so the fragment
             * is parsed from the same JSON object.
             */
            fun map(reader: ResponseReader): StructuredDescription {
                val typename = reader.readString(StructuredDescription.fields[0])!!
                val fragments = StructuredDescription.Fragments.map(reader)
                return StructuredDescription(typename, fragments)
            }
        }

        /**
         * Holds the parsed fragment so that callers reach its fields through
         * fragments.structuredDescriptionFragment.
         */
        data class Fragments(
            val structuredDescriptionFragment: StructuredDescriptionFragment
        ) {
            /**
             * writeFragment merges the fragment's output into the object currently being written.
             */
            fun marshaller() = ResponseFieldMarshaller {
                    writer ->
                writer.writeFragment(this@Fragments.structuredDescriptionFragment.marshaller())
            }

            companion object {
                /**
                 * The forFragment descriptor keyed on __typename is what readFragment is given to
                 * locate the fragment's data.
                 */
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! means the fragment must parse for every entry; a null result throws
                 * instead of leaving the wrapper empty.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val structuredDescriptionFragment = reader.readFragment<app.fragments.StructuredDescriptionFragment>(Fragments.fields[0]) { reader ->
                        StructuredDescriptionFragment.map(reader)
                    }!!
                    return Fragments(structuredDescriptionFragment)
                }
            }
        }
    }

    /**
     * Author wrapper holding __typename and the parsed UserShortInfoFragment; the parent property
     * is nullable, so the whole wrapper may be absent.
     */
    data class AuthorProfile(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Same two-step write as the other wrappers: __typename first, then the fragment's fields
         * merged into the same writer.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(AuthorProfile.fields[0], this@AuthorProfile.__typename)
            this@AuthorProfile.fragments.marshaller().marshal(writer)
        }

        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * __typename is read first, and then the same reader goes to Fragments.map.
             */
            fun map(reader: ResponseReader): AuthorProfile {
                val typename = reader.readString(AuthorProfile.fields[0])!!
                val fragments = AuthorProfile.Fragments.map(reader)
                return AuthorProfile(typename, fragments)
            }
        }

        data class Fragments(
            val userShortInfoFragment: UserShortInfoFragment
        ) {
            fun marshaller() = ResponseFieldMarshaller {
                    writer ->
                writer.writeFragment(this@Fragments.userShortInfoFragment.marshaller())
            }

            companion object {
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * UserShortInfoFragment is required once an authorProfile object is present; a
                 * null fragment result throws.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val userShortInfoFragment = reader.readFragment<app.fragments.UserShortInfoFragment>(Fragments.fields[0]) { reader ->
                        UserShortInfoFragment.map(reader)
                    }!!
                    return Fragments(userShortInfoFragment)
                }
            }
        }
    }

    /**
     * One tag entry; the parent enforces that no element of tags is null.
     */
    data class Tag(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(Tag.fields[0], this@Tag.__typename)
            this@Tag.fragments.marshaller().marshal(writer)
        }

        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The wrapper's __typename is read and then the same reader is passed on to parse
             * TagShortInfoFragment.
             */
            fun map(reader: ResponseReader): Tag {
                val typename = reader.readString(Tag.fields[0])!!
                val fragments = Tag.Fragments.map(reader)
                return Tag(typename, fragments)
            }
        }

        data class Fragments(
            val tagShortInfoFragment: TagShortInfoFragment
        ) {
            fun marshaller() = ResponseFieldMarshaller { writer ->
                writer.writeFragment(this@Fragments.tagShortInfoFragment.toMarshaller())
            }

            companion object {
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * A tag whose fragment cannot be parsed throws here, consistent with the non-null
                 * element rule on tags.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val tagShortInfoFragment = reader.readFragment<app.fragments.TagShortInfoFragment>(Fragments.fields[0]) { reader ->
                        TagShortInfoFragment.map(reader)
                    }!!
                    return Fragments(tagShortInfoFragment)
                }
            }
        }
    }

    /**
     * One block of the article body, pairing __typename with the parsed StructuredBodyFragment.
     */
    data class StructuredBody(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * The body block's own fields come entirely from the fragment marshaller; this wrapper
         * adds only __typename.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(StructuredBody.fields[0], this@StructuredBody.__typename)
            this@StructuredBody.fragments.marshaller().marshal(writer)
        }

        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Called once per non-null list element by the readList lambda in the parent's map.
             */
            fun map(reader: ResponseReader): StructuredBody {
                val typename = reader.readString(StructuredBody.fields[0])!!
                val fragments = StructuredBody.Fragments.map(reader)
                return StructuredBody(typename, fragments)
            }
        }

        data class Fragments(
            val structuredBodyFragment: StructuredBodyFragment
        ) {
            fun marshaller() = ResponseFieldMarshaller {
                    writer ->
                writer.writeFragment(this@Fragments.structuredBodyFragment.marshaller())
            }

            companion object {
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * StructuredBodyFragment is required for each non-null block.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val structuredBodyFragment = reader.readFragment<app.fragments.StructuredBodyFragment>(Fragments.fields[0]) { reader ->
                        StructuredBodyFragment.map(reader)
                    }!!
                    return Fragments(structuredBodyFragment)
                }
            }
        }
    }

    /**
     * QUERY_DOCUMENT selects these through an inline "... on Photo" spread, but they are read here
     * as plain fields of this object, with no Fragments holder.
     */
    data class Photo(
        val __typename: String,
        val url: String,
        val width: Int?,
        val height: Int?
    ) {
        /**
         * width and height are nullable and written as they are; url and __typename are required.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(Photo.fields[0], this@Photo.__typename)
            writer.writeString(Photo.fields[1], url)
            writer.writeInt(Photo.fields[2], width)
            writer.writeInt(Photo.fields[3], height)
        }

        companion object {
            /**
             * Index order here (typename, url, width, height) must match both Photo.map and
             * marshaller.
             */
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("url", "url", null, false, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forInt("height", "height", null, true, null)
            )

            /**
             * Only width and height skip !!, matching their optional=true descriptors; a missing
             * url throws.
             */
            fun map(reader: ResponseReader): Photo {
                val typename = reader.readString(Photo.fields[0])!!
                val url = reader.readString(Photo.fields[1])!!
                val width = reader.readInt(Photo.fields[2])
                val height = reader.readInt(Photo.fields[3])
                return Photo(typename, url, width, height)
            }
        }
    }

    /**
     * Wraps the comment preview requested with limit 5 and sort BEST; the parent property is
     * nullable.
     */
    data class TopLevelComments(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename and then merges TopLevelCommentsFragment's fields into the same
         * object.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(TopLevelComments.fields[0], this@TopLevelComments.__typename)
            this@TopLevelComments.fragments.marshaller().marshal(writer)
        }

        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reached only when the parent's readObject finds a topLevelComments object; a null
             * object never calls this.
             */
            fun map(reader: ResponseReader): TopLevelComments {
                val typename = reader.readString(TopLevelComments.fields[0])!!
                val fragments = TopLevelComments.Fragments.map(reader)
                return TopLevelComments(typename, fragments)
            }
        }

        data class Fragments(
            val topLevelCommentsFragment: TopLevelCommentsFragment
        ) {
            fun marshaller() = ResponseFieldMarshaller {
                    writer ->
                writer.writeFragment(this@Fragments.topLevelCommentsFragment.marshaller())
            }

            companion object {
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * TopLevelCommentsFragment must parse once the wrapper exists; the !! turns a null
                 * result into a NullPointerException.
                 */
                fun map(reader: ResponseReader): Fragments {
                    val topLevelCommentsFragment = reader.readFragment<app.fragments.TopLevelCommentsFragment>(Fragments.fields[0]) { reader ->
                        TopLevelCommentsFragment.map(reader)
                    }!!
                    return Fragments(topLevelCommentsFragment)
                }
            }
        }
    }
}
