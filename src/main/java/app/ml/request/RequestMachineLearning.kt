/*
 * Wraps a ContentMachineLearningBody under a "send_data" key for serialization.
 */
package app.ml.request

import com.google.gson.annotations.SerializedName

data class RequestMachineLearning(
        @SerializedName("send_data") val sendData: ContentMachineLearningBody
)
