/*
 * Maps the page info of a cursor-paged comment list between a GraphQL response and a Kotlin value.
 * map reads the three fields through a ResponseReader in RESPONSE_FIELDS order, and marshaller
 * writes them back through the same descriptors, so both sides share one index layout.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The CommentListPageInfo selection on PaginationByCursor; cursor holds endCursor.
 */
data class CommentListPageInfo(
    val __typename: String,
    val cursor: String,
    val hasNextPage: Boolean
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], cursor)
        writer.writeBoolean(RESPONSE_FIELDS[2], hasNextPage)
    }

    companion object {
        val FRAGMENT_DEFINITION = "fragment CommentListPageInfo on PaginationByCursor {\n" +
                "  __typename\n" +
                "  endCursor\n" +
                "  hasNextPage\n" +
                "}"

        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("endCursor", "endCursor", null, false, null),
            ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null)
        )

        /**
         * Every field is required: the !! on each read throws NullPointerException when the
         * response lacks it, so a page info without endCursor fails instead of yielding an empty
         * cursor.
         */
        fun map(reader: ResponseReader): CommentListPageInfo = CommentListPageInfo(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!,
            reader.readBoolean(RESPONSE_FIELDS[2])!!
        )
    }
}
