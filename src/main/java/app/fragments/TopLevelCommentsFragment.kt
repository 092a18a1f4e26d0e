/*
 * Turns a GraphQL CommentList fragment response into nested immutable Kotlin values and writes
 * those values back out. Each class pairs a companion map(reader), which reads its fields by index
 * into its private FIELDS array, with a marshaller() that writes the same fields through a
 * ResponseFieldMarshaller. Data moves from TopLevelCommentsFragment to each top-level List item,
 * then to its optional ChildThread, that thread's List1 items and their ParentComment. The
 * Fragments wrappers carry the spread CommentShortInfoFragment. FIELDS indices are positional, so
 * each map, marshaller and FIELDS array must stay aligned when fields are added or reordered.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import api.graphql.CustomScalar

/**
 * Root value for the fragment. Both list and its items may be null, matching the optional forList
 * definition in FIELDS[1].
 */
data class TopLevelCommentsFragment(
        public val `__typename`: String,
        public val list: kotlin.collections.List<List?>?
) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        // A null list skips the loop body. A null item is written as a null object, so item
        // positions in the list are kept.
        writer.writeList(FIELDS[1], list) { value, listItemWriter -> if (value != null) { for (item in value) { listItemWriter.writeObject(item?.marshaller()) }}}
    }

    public companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("list", "list", null, true, null)
        )

        /**
         * The query text asks for childThread with limit 1 and sort BEST, the same arguments that
         * List.FIELDS[2] declares as string values.
         */
        private val QUERY_DOCUMENT: String =
                "fragment TopLevelCommentsFragment on CommentList {\n  __typename\n  list {\n    __typename\n    ...CommentShortInfoFragment\n    threadCommentsCount\n    childThread(limit: 1, sort: BEST) {\n      __typename\n      list {\n        __typename\n        ...CommentShortInfoFragment\n        threadId\n        ... on Comment {\n          parentComment {\n            __typename\n            id\n          }\n        }\n      }\n    }\n  }\n}"

        /**
         * The !! makes a missing __typename throw NullPointerException. Each list element is read
         * as an object and built by List.map.
         */
        public fun map(reader: ResponseReader): TopLevelCommentsFragment = TopLevelCommentsFragment(
                reader.readString(FIELDS[0])!!,
                reader.readList<List>(FIELDS[1]) { value -> value.readObject<List> { reader -> List.map(reader) }})
    }

    public data class List(
            public val `__typename`: String,
            public val threadCommentsCount: Int,
            public val childThread: ChildThread?,
            public val fragments: Fragments
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeInt(FIELDS[1], threadCommentsCount)
            writer.writeObject(FIELDS[2], childThread?.marshaller())
            // The spread fragment is written last with no field key, so its fields merge into the
            // same object as the fields above.
            writer.writeFragment(fragments.marshaller())
        }

        public companion object {
            /**
             * childThread keeps its arguments as strings in the field definition ("limit" to "1",
             * "sort" to "BEST"), mirroring the query document.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("threadCommentsCount", "threadCommentsCount", null, false, null),
                    ResponseField.forObject("childThread", "childThread", mapOf(
                            "limit" to "1",
                            "sort" to "BEST"),
                            true, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments.map reads from this same reader, so CommentShortInfoFragment is taken from
             * the same response object as this list item. threadCommentsCount is required: a null
             * value throws at the !!.
             */
            public fun map(reader: ResponseReader): List = List(
                    reader.readString(FIELDS[0])!!,
                    reader.readInt(FIELDS[1])!!,
                    reader.readObject<ChildThread>(FIELDS[2]) { reader -> ChildThread.map(reader) },
                    Fragments.map(reader))
        }

        /** Fields of the spread CommentShortInfoFragment. */
        public data class Fragments(
                public val commentShortInfoFragment: CommentShortInfoFragment
        ) {
            public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(commentShortInfoFragment.marshaller())
            }

            public companion object {
                private val FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * readFragment may yield null, and the !! turns that into a NullPointerException.
                 * Every List item must therefore carry CommentShortInfoFragment data.
                 */
                public fun map(reader: ResponseReader): Fragments = Fragments(
                        reader.readFragment<CommentShortInfoFragment>(FIELDS[0]) { reader ->
                            CommentShortInfoFragment.map(reader) }!!)
            }
        }
    }

    public data class ChildThread(
            public val `__typename`: String,
            public val list: kotlin.collections.List<List1?>?
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeList(FIELDS[1], list) { value, listItemWriter -> if (value != null) { for (item in value) { listItemWriter.writeObject(item?.marshaller()) }}}
        }

        public companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("list", "list", null, true, null)
            )

            /**
             * Built the same way as the root: the thread list and its elements are optional, and
             * each element is mapped by List1.map.
             */
            public fun map(reader: ResponseReader): ChildThread = ChildThread(
                    reader.readString(FIELDS[0])!!,
                    reader.readList<List1>(FIELDS[1]) { value -> value.readObject<List1> { reader -> List1.map(reader) }})
        }
    }

    /**
     * One comment inside a child thread. It is a separate type from List because it asks for
     * threadId and parentComment in place of threadCommentsCount and childThread.
     */
    public data class List1(
            public val `__typename`: String,
            public val threadId: String?,
            public val parentComment: ParentComment?,
            public val fragments: Fragments
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            // The cast is needed because writeCustom takes a CustomTypeField. It holds only while
            // FIELDS[1] is built with forCustomType; reordering FIELDS would make it throw
            // ClassCastException.
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, threadId)
            writer.writeObject(FIELDS[2], parentComment?.marshaller())
            writer.writeFragment(fragments.marshaller())
        }

        public companion object {
            /**
             * threadId is the ID custom scalar and may be null. parentComment comes from the "...
             * on Comment" branch of the query, so it is optional.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("threadId", "threadId", null, true, CustomScalar.ID,
                            null),
                    ResponseField.forObject("parentComment", "parentComment", null, true,
                            null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * threadId is read as a String with no !!, so a null value passes through.
             * parentComment is null when the response omits it.
             */
            public fun map(reader: ResponseReader): List1 = List1(
                    reader.readString(FIELDS[0])!!,
                    reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField),
                    reader.readObject<ParentComment>(FIELDS[2]) { reader ->
                        ParentComment.map(reader) },
                    Fragments.map(reader))
        }

        /** Fields of the spread CommentShortInfoFragment. */
        public data class Fragments(
                public val commentShortInfoFragment: CommentShortInfoFragment
        ) {
            public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(commentShortInfoFragment.marshaller())
            }

            public companion object {
                private val FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Same rule as List.Fragments.map: a List1 item that has no
                 * CommentShortInfoFragment data fails at the !!.
                 */
                public fun map(reader: ResponseReader): Fragments = Fragments(
                        reader.readFragment<CommentShortInfoFragment>(FIELDS[0]) { reader ->
                            CommentShortInfoFragment.map(reader) }!!)
            }
        }
    }

    /**
     * Holds only the parent comment's id, which is all the query asks for on parentComment.
     */
    public data class ParentComment(
            public val `__typename`: String,
            public val id: String
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            // Uses the same cast rule as List1: FIELDS[1] must stay a forCustomType field.
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
        }

        public companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomScalar.ID, null)
            )

            /**
             * id is required: a null ID read from the response throws at the !!. This differs from
             * the optional threadId in List1.
             */
            public fun map(reader: ResponseReader): ParentComment = ParentComment(
                    reader.readString(FIELDS[0])!!,
                    reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
            )
        }
    }
}
