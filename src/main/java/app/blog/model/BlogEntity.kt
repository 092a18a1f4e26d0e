/*
 * Gson model of one blog post, tying author, photo, tags, top comments, counters, the reader's
 * reaction and status together. Gson fills these fields reflectively, so non-null declared types
 * are not checked, and a key missing from the JSON can still leave a field null.
 */
package app.blog.model

import app.entity.UserEntity
import com.google.gson.annotations.SerializedName
import content.PublicationStatus
import feedback.ReactionType

data class BlogEntity(
    @SerializedName("id") val id: String,
    @SerializedName("title") var title: String,
    @SerializedName("publicationTime") val publicationTime: Long,
    @SerializedName("structuredBody") val structuredBody: ArrayList<BlockBodyEntity>,
    @SerializedName("structuredDescription") val structuredDescription: ArrayList<BlockBodyEntity>?,
    @SerializedName("author") val author: UserEntity,
    @SerializedName("photo") val photo: BlogPhotoEntity?,
    @SerializedName("tags") val tags: ArrayList<TagEntity>,
    @SerializedName("topLevelComments") val topLevelCommentList: TopCommentListEntity,
    @SerializedName("commentsCount") val commentsCount: Int,
    @SerializedName("likesCount") val likesCount: Int,
    @SerializedName("userReaction") val userReaction: ReactionType,
    @SerializedName("url") val url: String,
    @SerializedName("status") val status: PublicationStatus
)
