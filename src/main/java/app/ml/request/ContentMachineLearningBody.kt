package app.ml.request

import v8.c_2

/**
 * platform and domain have defaults, so callers pass only the first three fields.
 */
data class ContentMachineLearningBody(
        @c_2("domain_extra") val domainExtra: String,
        @c_2("uid_auth") val uidAuth: String,
        @c_2("interactions") val interactions: List<Interaction>,
        @c_2("platform") val platform: String = "app",
        @c_2("domain") val domain: String = "tribuna"
)
