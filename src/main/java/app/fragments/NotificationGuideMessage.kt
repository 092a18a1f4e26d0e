/*
 * Holds the query text and field descriptors for a guide message fragment. The fragment has a
 * required type name, a required nested payload object and a required Int named after.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField

data class NotificationGuideMessage(
        val __typename: String,
        val payload: Payload,
        val after: Int
) {
    class Payload

    companion object {
        /**
         * The payload selection spreads NotificationPayloadFragment, so that fragment's definition
         * must also be included in any document that uses this one.
         */
        val FRAGMENT_DEFINITION: String =
                "fragment NotificationGuideMessage on GuideMessage {\n" +
                "  __typename\n" +
                "  payload {\n" +
                "    __typename\n" +
                "    ...NotificationPayloadFragment\n" +
                "  }\n" +
                "  after\n" +
                "}"

        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("payload", "payload", null, false, null),
                ResponseField.forInt("after", "after", null, false, null)
        )
    }
}
