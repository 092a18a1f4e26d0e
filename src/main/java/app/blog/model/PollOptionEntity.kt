/*
 * Gson-mapped poll option; vote count, order and integer percentage all come from the JSON,
 * nothing here computes them.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

data class PollOptionEntity(
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String,
    @SerializedName("votesCount") val votesCount: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("percents") val percents: Int
)
