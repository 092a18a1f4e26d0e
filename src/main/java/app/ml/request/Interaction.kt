package app.ml.request

import v8.c_2

/**
 * action defaults to "view" when a caller omits it.
 */
data class Interaction(
        @c_2("content_id") val contentId: String,
        @c_2("content_type") val contentType: String,
        @c_2("action") val action: String = "view"
)
