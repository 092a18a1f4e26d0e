package app.ml.request

import v8.c_2

/**
 * Wraps a single body, which is serialized under the "send_data" key.
 */
data class RequestMachineLearning(
        @c_2("send_data") val sendData: ContentMachineLearningBody
)
