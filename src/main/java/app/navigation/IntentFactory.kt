/*
 * Declares the contract for building Android Intents that open the app's screens or carry share,
 * attach and broadcast actions, so callers get an Intent from an implementation without naming
 * target screens. Every builder returns a non-null Intent except getBroadcastIntent. Default
 * argument values are fixed here; Kotlin does not let an overriding implementation declare its own
 * defaults, so every implementation receives these values when callers omit them.
 */
package app.navigation

import android.content.Intent
import etalon.sports.ru.ObjectType
import etalon.sports.ru.content.enums.TagTypeEnum
import etalon.sports.ru.content.model.PhotoLabelModel

interface IntentFactory {

    fun getMainIntent(): Intent

    fun getSearchIntent(): Intent

    fun getTopicIntent(topicId: String): Intent

    fun getVideoIntent(
        title: String,
        previewUrl: String,
        urls: String,
        topicId: String
    ): Intent

    fun getGalleryIntent(
        previewUrl: String,
        items: String,
        titles: String,
        descs: String
    ): Intent

    fun getVideoPlayerIntent(videoId: String): Intent

    fun getLoginIntent(): Intent

    fun getSettingsIntent(): Intent

    fun getProfileIntent(userId: String): Intent

    fun getTagIntent(tag: String): Intent

    /**
     * href defaults to null, so a chat can be requested by id alone.
     */
    fun getChatScreenIntent(chatId: String, href: String? = null): Intent

    fun getFeedbackIntent(): Intent

    fun getNotificationsIntent(): Intent

    fun getShareIntent(title: String?, link: String?): Intent

    /**
     * url is typed Any, so the compiler accepts any non-null value here.
     */
    fun getAttachIntent(type: String, label: String, url: Any): Intent

    /**
     * This is the only builder that may return null, so a caller must check the result before
     * starting or sending it.
     */
    fun getBroadcastIntent(): Intent?

    fun getPlayerScreenIntent(
        videoId: String,
        fromComments: Boolean = false
    ): Intent

    fun getNewsScreenIntent(newsId: String, fromPush: Boolean = false): Intent

    fun getCalendarIntent(): Intent

    /**
     * Takes an already built Intent and returns an Intent, so the result of another builder can be
     * passed through it. The contract does not say whether the same instance comes back.
     */
    fun wrapIntent(intent: Intent): Intent

    fun getRulesIntent(): Intent

    fun getTeamIntent(teamId: String): Intent

    fun getMatchIntent(matchId: String): Intent

    /**
     * The second parameter is spelled ArticleTitle, and a named argument at a call site must use
     * that exact spelling.
     */
    fun getArticleIntent(articleId: String, ArticleTitle:String): Intent

    fun getPhotoIntent(topicId: String): Intent

    fun getWebViewIntent(url: String?, title: String?, fromVideo: Boolean): Intent

    /**
     * Only objectType, parentId and comment are required; the six other parameters default to null
     * or false.
     */
    fun getCommentMiddleScreenIntent(
        objectType: ObjectType,
        parentId: String,
        comment: String,
        objectId: String? = null,
        fromProfile: Boolean = false,
        fromTopic: Boolean = false,
        commentNotify: String? = null,
        isRecentlyAdded: Boolean = false,
        isNotifyEnabled: String? = null
    ): Intent

    fun getAboutIntent(): Intent

    fun getMatchScreenIntent(
        matchId: String,
        fromLive: Boolean = false,
        matchTitle: String = ""
    ): Intent

    /**
     * title is Any?, so null and values of any type are accepted.
     */
    fun getPollIntent(matchId: String, title: Any?): Intent

    fun getCommentScreenIntent(objectType: ObjectType, contentId: String, commentId: String? = null): Intent

    fun getEmptyIntent(): Intent

    fun getHelpIntent(): Intent

    fun getUrlIntent(url: String): Intent

    fun getScreenIntent(): Intent

    fun getHomeIntent(): Intent

    fun getChatsIntent(): Intent

    fun getAuthIntent(): Intent

    fun loginIntent(): Intent

    fun getChatIntent(chatId: String): Intent

    fun getBlogPostIntent(postId: String): Intent

    fun contentIntent(content: String, postId: String? = null): Intent

    fun editPostIntent(postId: String): Intent

    fun topicIntent(topicId: String, newsId: String): Intent

    fun getNewsIntent(newsId: String, photo: PhotoLabelModel?): Intent

    fun photoLabelIntent(newsId: String, photo: PhotoLabelModel): Intent

    fun tagIntent(tagId: String, tagTitle: String, tagType: TagTypeEnum): Intent

    fun tagByIdIntent(tagId: String, fromContent: Boolean): Intent

    fun tagPageIntent(pageId: String, fromContent: Boolean): Intent

    fun createPlayerIntent(playerId: String): Intent

    fun getStandingsIntent(teamId: String?, matchId: String): Intent

    fun getTourMatchesIntent(matchId: String): Intent

    fun profileIntent(userId: String): Intent

    fun userIntent(userId: String): Intent

    fun getUserIntent(userId: String): Intent

    fun getUserProfileIntent(userId: String): Intent

    fun userCommentsIntent(userId: String): Intent

    fun userPostsIntent(userId: String): Intent

    fun getCommentsIntent(objectType: ObjectType, objectId: String): Intent

    fun commentListIntent(objectType: ObjectType, objectId: String): Intent

    fun commentsIntent(
        objectType: ObjectType,
        objectId: String,
        parentId: String? = null,
        commentId: String? = null,
        openReply: Boolean = false,
        hasFocusOnEditText: Boolean = false
    ): Intent

    /**
     * Unlike commentsIntent, parentId has no default here, so callers must pass it, possibly as
     * null.
     */
    fun commentIntent(
        objectType: ObjectType,
        objectId: String,
        parentId: String?,
        commentId: String? = null,
        openReply: Boolean = false,
        hasFocusOnEditText: Boolean = false
    ): Intent

    /**
     * No parameter has a default here, and the ids and objectType are nullable, so each call
     * spells out all six values.
     */
    fun getCommentIntent(
        commentId: String?,
        objectId: String?,
        objectType: ObjectType?,
        id: String?,
        openReply: Boolean,
        hasFocusOnEditText: Boolean
    ): Intent
}
