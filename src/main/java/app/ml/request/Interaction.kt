/*
 * One content interaction entry for Gson; action defaults to "view" when omitted.
 */
package app.ml.request

import com.google.gson.annotations.SerializedName

data class Interaction(
        @SerializedName("content_id") val contentId: String,
        @SerializedName("content_type") val contentType: String,
        @SerializedName("action") val action: String = "view"
)
