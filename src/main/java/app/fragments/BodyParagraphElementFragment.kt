/*
 * Reads one paragraph element of a GraphQL response and writes it back. map reads the fields in
 * the order of RESPONSE_FIELDS, and marshaller writes them through the same entries. The nested
 * Value reads its __typename, then tries both typed fragments on that same reader. Each class
 * keeps its own RESPONSE_FIELDS, so indexes count only within that class.
 */
package app.fragments

import api.graphql.ContentFormat
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The BodyParagraphElementFragment selection: the element's type, its raw text and its value,
 * which is a BodyText or a BodyLink (the fragment of the other kind stays null).
 */
data class BodyParagraphElementFragment(
    val __typename: String,
    val type: ContentFormat,
    val raw: String,
    val value: Value
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The enum is written as its rawValue, the string that map turns back through safeValueOf.
        writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
        writer.writeString(RESPONSE_FIELDS[2], raw)
        // The value is required and is written as a nested object with its own typename and
        // fragments.
        writer.writeObject(RESPONSE_FIELDS[3], value.marshaller())
    }

    data class Value(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Both fragments are handed to the same writer, so their fields merge into the value
            // object.
            writer.writeFragment(fragments.bodyTextFragment?.getMarshaller())
            writer.writeFragment(fragments.bodyLinkFragment?.marshaller)
        }

        data class Fragments(
            val bodyTextFragment: BodyTextFragment?,
            val bodyLinkFragment: BodyLinkFragment?
        )

        companion object {
            /**
             * Entries 1 and 2 share the __typename key and differ only in their type condition, so
             * the object's __typename decides which fragment is read.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("BodyText")))),
                ResponseField.forFragment("__typename", "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("BodyLink"))))
            )

            fun map(reader: ResponseReader): Value = Value(
                reader.readString(RESPONSE_FIELDS[0])!!,
                Fragments(
                    reader.readFragment(RESPONSE_FIELDS[1]) { BodyTextFragment.map(it) },
                    reader.readFragment(RESPONSE_FIELDS[2]) { BodyLinkFragment.map(it) }
                )
            )
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forEnum("type", "type", null, false, null),
            ResponseField.forString("raw", "raw", null, false, null),
            ResponseField.forObject("value", "value", null, false, null)
        )

        /**
         * Every field is declared non-null, so a null from the reader throws NullPointerException
         * at its !!.
         */
        fun map(reader: ResponseReader): BodyParagraphElementFragment = BodyParagraphElementFragment(
            reader.readString(RESPONSE_FIELDS[0])!!,
            ContentFormat.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
            reader.readString(RESPONSE_FIELDS[2])!!,
            reader.readObject(RESPONSE_FIELDS[3]) { Value.map(it) }!!
        )
    }
}
