/*
 * Holds the query text and field descriptors for a guide message payload fragment. The fragment
 * carries a type name, title, optional body, object class and object id.
 */
package app.fragments

import api.graphql.CustomScalar
import com.apollographql.apollo.api.ResponseField

/**
 * body is the only nullable property, and it matches the true nullability flag on its descriptor.
 * Every other field is declared required.
 */
data class NotificationPayloadFragment(
        val __typename: String,
        val title: String,
        val body: String?,
        val objectClass: String,
        val objectId: String
) {
    companion object {
        /**
         * The selection order here matches the descriptor order in RESPONSE_FIELDS, from
         * __typename at index 0 to objectId at index 4.
         */
        val FRAGMENT_DEFINITION: String =
                "fragment NotificationPayloadFragment on GuideMessagePayload {\n" +
                "  __typename\n" +
                "  title\n" +
                "  body\n" +
                "  objectClass\n" +
                "  objectId\n" +
                "}"

        /**
         * objectId is declared with the custom scalar CustomScalar.ID, while the property holds it
         * as a String.
         */
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("body", "body", null, true, null),
                ResponseField.forString("objectClass", "objectClass", null, false, null),
                ResponseField.forCustomType("objectId", "objectId", null, false, CustomScalar.ID, null)
        )
    }
}
