package app.blog.model

import com.google.gson.annotations.SerializedName

/** The blog post a delete mutation removed: blogpostMutations.delete { id }. */
data class Subscription(
    @SerializedName("id") val id: String
)
