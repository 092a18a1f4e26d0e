package app.blog.model

import app.entity.UserEntity
import com.google.gson.annotations.SerializedName
import feedback.ReactionType

/**
 * Модель новости: карточка ленты (structuredDescription) и тело (structuredBody).
 */
data class NewsEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("structuredDescription")
    val structuredDescription: ArrayList<BlockBodyEntity> = arrayListOf(),
    @SerializedName("published")
    val published: Long = 0,
    @SerializedName("source")
    val source: String,
    @SerializedName("photo")
    val photo: PhotoEntity? = null,
    @SerializedName("author")
    val author: String,
    @SerializedName("authorProfile")
    val authorProfile: UserEntity? = null,
    @SerializedName("tags")
    val tags: ArrayList<TagEntity> = arrayListOf(),
    @SerializedName("structuredBody")
    val structuredBody: ArrayList<BlockBodyEntity> = arrayListOf(),
    @SerializedName("topLevelComments")
    val topLevelCommentList: TopCommentListEntity,
    @SerializedName("commentsCount")
    val commentsCount: Int = 0,
    @SerializedName("likesCount")
    val likesCount: Int = 0,
    @SerializedName("isLikedByUser")
    val isLikedByUser: Boolean = false,
    @SerializedName("link")
    val link: String?,
    @SerializedName("advertisement")
    val advertisement: Boolean,
    @SerializedName("url")
    val url: String,
    @SerializedName("isEditorial")
    val isEditorial: Boolean,
    @SerializedName("isUGC")
    val isUGC: Boolean,
    @SerializedName("UGCType")
    val ugcType: String?,
    @SerializedName("userReaction")
    val userReaction: ReactionType = ReactionType.NONE,
    // Не сериализуется
    var newsType: NewsType = NewsType.GENERAL,
) {
    // Gson builds news through this constructor, so the defaults above are set before it reads the
    // JSON; newsType, which no response carries, stays GENERAL instead of null.
    constructor() : this("", "", source = "", author = "", topLevelCommentList = TopCommentListEntity(), link = null,
        advertisement = false, url = "", isEditorial = false, isUGC = false, ugcType = null)
}
