/*
 * Gson request body listing content interactions with auth and domain fields; platform and domain
 * default to "app" and "tribuna" unless given.
 */
package app.ml.request

import com.google.gson.annotations.SerializedName

data class ContentMachineLearningBody(
        @SerializedName("domain_extra") val domainExtra: String,
        @SerializedName("uid_auth") val uidAuth: String,
        @SerializedName("interactions") val interactions: List<Interaction>,
        @SerializedName("platform") val platform: String = "app",
        @SerializedName("domain") val domain: String = "tribuna"
)
