/*
 * Builds the intents that open each of the app's screens, as the IntentFactory interface asks for
 * them. Screens are named either by class or, through ComponentName, by a full class-name string
 * in the app's own package. Web and share actions go to outside apps through ACTION_VIEW and
 * ACTION_SEND. Most public methods pass their arguments to a few private builders, so each
 * screen's extra keys are written in one place and must match the keys that screen reads. The
 * Context is the only state; it supplies the package name, the explicit component and the
 * store-link string.
 */
package app.navigation

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import chat2.ChatEditorActivity
import android.net.Uri
import android.os.Parcelable
import etalon.sports.ru.ObjectType
import etalon.sports.ru.content.enums.TagTypeEnum
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.main.MainActivity
import etalon.sports.ru.more.about.AboutActivity
import etalon.sports.ru.more.language.LanguageActivity
import etalon.sports.ru.more.notification.NotificationActivity
import etalon.sports.ru.more.notification.announcement.AnnouncementMatchActivity
import etalon.sports.ru.player.presentation.screen.list.SquadActivity

/**
 * Builds the intents of the app's screens, with the extras each screen reads.
 */
class IntentFactoryImpl(private val context: Context) : IntentFactory {

    /**
     * An explicit intent for an activity class this module can refer to directly.
     */
    private fun screen(cls: Class<*>) = Intent(context, cls)

    /** A screen whose activity class is named here by its class name. */
    private fun screen(className: String) = Intent().setComponent(ComponentName(context.packageName, className))

    /**
     * Every extra is written even when null or false, so the comment list always finds all six
     * keys. Casting objectType to Parcelable? makes Kotlin pick the Parcelable overload of
     * putExtra, and a null type is stored as a null extra.
     */
    private fun comments(
        objectType: ObjectType?,
        objectId: String?,
        parentId: String? = null,
        commentId: String? = null,
        openReply: Boolean = false,
        hasFocus: Boolean = false
    ) = screen(COMMENT_LIST)
        .putExtra("object_type", objectType as Parcelable?)
        .putExtra("news_id", objectId)
        .putExtra("thread_comment_id", parentId)
        .putExtra("message_id", commentId)
        .putExtra("is_show_reply", openReply)
        .putExtra("is_show_keyboard", hasFocus)

    /**
     * fromPush is false unless getNewsScreenIntent passes it. The photo is cast to Parcelable? so
     * the Parcelable overload of putExtra is chosen.
     */
    private fun news(newsId: String, photo: PhotoLabelModel?, fromPush: Boolean = false) =
        screen(NEWS).putExtra("id", newsId).putExtra("push", fromPush)
            .putExtra("news_photo", photo as Parcelable?)

    private fun blogPost(postId: String) = screen(BLOG_POST).putExtra("id", postId)

    /**
     * The enum type goes through the Serializable overload of putExtra. Title and type stay null
     * when the caller has only an id.
     */
    private fun tag(tagId: String, title: String? = null, type: TagTypeEnum? = null) =
        screen(TAG).putExtra("arg_tag_id", tagId).putExtra("arg_tag_title", title)
            .putExtra("arg_tag_type", type)

    private fun match(matchId: String) = screen(MATCH).putExtra("id", matchId)

    private fun profile(userId: String) = screen(PROFILE).putExtra("user_id", userId)

    private fun player(playerId: String) = screen(PLAYER).putExtra("id", playerId)

    private fun chat(chatId: String, title: String? = null) =
        screen(CHAT).putExtra("arg_chat_id", chatId).putExtra("arg_chat_title", title)

    /**
     * A null url becomes an empty string, so Uri.parse gets "" rather than null.
     */
    private fun view(url: String?) = Intent(Intent.ACTION_VIEW, Uri.parse(url.orEmpty()))

    /**
     * Main, home, chats and the generic screen all open the same main activity.
     */
    override fun getMainIntent() = screen(MainActivity::class.java)

    override fun getHomeIntent() = screen(MainActivity::class.java)

    override fun getChatsIntent() = screen(MainActivity::class.java)

    override fun getScreenIntent() = screen(MainActivity::class.java)

    /**
     * The empty intent opens the chat editor activity.
     */
    override fun getEmptyIntent() = screen(ChatEditorActivity::class.java)

    /**
     * Returns the given intent unchanged, without adding flags or extras.
     */
    override fun wrapIntent(intent: Intent) = intent

    // The profile tab's toolbar action: there is no search screen; it opens the More (settings) hub.
    override fun getSearchIntent() = screen(MORE)

    /**
     * All three login entry points open the same auth screen.
     */
    override fun getLoginIntent() = screen(AUTH)

    override fun loginIntent() = screen(AUTH)

    override fun getAuthIntent() = screen(AUTH)

    /**
     * The settings entry opens the match announcement notification screen.
     */
    override fun getSettingsIntent() = screen(AnnouncementMatchActivity::class.java)

    override fun getNotificationsIntent() = screen(NotificationActivity::class.java)

    /**
     * The broadcast entry opens the language picker.
     */
    override fun getBroadcastIntent(): Intent? = screen(LanguageActivity::class.java)

    override fun getAboutIntent() = screen(AboutActivity::class.java)

    // There is no feedback form: feedback is the app's store page, as the rate card opens it.
    override fun getFeedbackIntent() = view(context.getString(app.res.R.string.rate_app_market_link, context.packageName))

    // There is no help screen: help is the About screen, with its support mail.
    override fun getHelpIntent() = screen(AboutActivity::class.java)

    /** Its one caller is the team tab's "all players" link: the squad. */
    override fun getRulesIntent() = screen(SquadActivity::class.java)

    override fun getCalendarIntent() = screen(CALENDAR)

    override fun getUrlIntent(url: String) = view(url)

    /**
     * The title and fromVideo are dropped: the url opens in an outside viewer, exactly as
     * getUrlIntent does.
     */
    override fun getWebViewIntent(url: String?, title: String?, fromVideo: Boolean) = view(url)

    /**
     * The chooser is titled with the title, which also becomes the subject, while the link becomes
     * the text body.
     */
    override fun getShareIntent(title: String?, link: String?): Intent = Intent.createChooser(
        Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, link),
        title
    )

    /**
     * The url accepts any object and is sent as its toString text, under the given MIME type.
     */
    override fun getAttachIntent(type: String, label: String, url: Any) =
        Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_TITLE, label)
            .putExtra(Intent.EXTRA_TEXT, url.toString())

    /**
     * Topics, photos and blog posts all open the blog post screen by id. topicIntent ignores its
     * newsId.
     */
    override fun getTopicIntent(topicId: String) = blogPost(topicId)

    override fun topicIntent(topicId: String, newsId: String) = blogPost(topicId)

    override fun getBlogPostIntent(postId: String) = blogPost(postId)

    override fun getPhotoIntent(topicId: String) = blogPost(topicId)

    override fun contentIntent(content: String, postId: String?) =
        if (content.contains("://")) {
            screen(BLOG_POST).setData(Uri.parse(content))
        } else {
            blogPost(content)
        }

    override fun editPostIntent(postId: String) = screen(POST_EDITOR).putExtra("id", postId)

    /**
     * Urls, items, titles and descriptions are each passed as a single string, which the target
     * screen has to split itself.
     */
    override fun getVideoIntent(title: String, previewUrl: String, urls: String, topicId: String) =
        screen(VIDEO).putExtra("title", title).putExtra("preview_url", previewUrl)
            .putExtra("urls", urls).putExtra("id", topicId)

    override fun getGalleryIntent(previewUrl: String, items: String, titles: String, descs: String) =
        screen(GALLERY).putExtra("preview_url", previewUrl).putExtra("items", items)
            .putExtra("titles", titles).putExtra("descriptions", descs)

    /** Its one caller is the team tab's "full standing" link: the season's table, the team's row marked. */
    override fun getVideoPlayerIntent(videoId: String) =
        screen(STANDINGS).putExtra("team_id", "barcelona").putExtra("season_id", videoId)

    /**
     * Only getNewsScreenIntent can mark a push launch. getArticleIntent drops its title, and only
     * getNewsIntent and photoLabelIntent pass a photo.
     */
    override fun getNewsScreenIntent(newsId: String, fromPush: Boolean) = news(newsId, null, fromPush)

    override fun getArticleIntent(articleId: String, ArticleTitle: String) = news(articleId, null)

    override fun getNewsIntent(newsId: String, photo: PhotoLabelModel?) = news(newsId, photo)

    override fun photoLabelIntent(newsId: String, photo: PhotoLabelModel) = news(newsId, photo)

    /**
     * Of the tag builders, only tagIntent passes a title and type. The fromContent flags are
     * ignored.
     */
    override fun getTagIntent(tag: String) = tag(tag)

    override fun tagIntent(tagId: String, tagTitle: String, tagType: TagTypeEnum) = tag(tagId, tagTitle, tagType)

    override fun tagByIdIntent(tagId: String, fromContent: Boolean) = tag(tagId)

    override fun tagPageIntent(pageId: String, fromContent: Boolean) = tag(pageId)

    override fun getMatchIntent(matchId: String) = match(matchId)

    /**
     * fromLive and matchTitle are dropped, so this opens the same screen as getMatchIntent.
     */
    override fun getMatchScreenIntent(matchId: String, fromLive: Boolean, matchTitle: String) = match(matchId)

    /**
     * This screen reads the match under "match_id", while the match screen itself reads "id".
     */
    override fun getTourMatchesIntent(matchId: String) =
        screen(TOUR_MATCHES).putExtra("match_id", matchId)

    /**
     * teamId may be null, and it is then stored as a null extra.
     */
    override fun getStandingsIntent(teamId: String?, matchId: String) =
        screen(STANDINGS).putExtra("team_id", teamId).putExtra("match_id", matchId)

    /**
     * The title may be any object and is stored as its string form; a null title stays null.
     */
    override fun getPollIntent(matchId: String, title: Any?) =
        screen(POLL).putExtra("match_id", matchId).putExtra("title", title?.toString())

    /** Its one caller is a standings row: the team's page is its tag's news feed. */
    override fun getTeamIntent(teamId: String) = tag(teamId, type = TagTypeEnum.TEAM)

    /**
     * The videoId argument is used as the player id.
     */
    override fun getPlayerScreenIntent(videoId: String, fromComments: Boolean) = player(videoId)

    override fun createPlayerIntent(playerId: String) = player(playerId)

    /**
     * Every user entry point, including the comments and posts lists, opens the same profile
     * screen under "user_id".
     */
    override fun getProfileIntent(userId: String) = profile(userId)

    override fun profileIntent(userId: String) = profile(userId)

    override fun userIntent(userId: String) = profile(userId)

    override fun getUserIntent(userId: String) = profile(userId)

    override fun getUserProfileIntent(userId: String) = profile(userId)

    override fun userCommentsIntent(userId: String) = profile(userId)

    override fun userPostsIntent(userId: String) = profile(userId)

    /**
     * The href is stored as the chat title extra.
     */
    override fun getChatScreenIntent(chatId: String, href: String?) = chat(chatId, href)

    override fun getChatIntent(chatId: String) = chat(chatId)

    override fun getCommentsIntent(objectType: ObjectType, objectId: String) = comments(objectType, objectId)

    override fun commentListIntent(objectType: ObjectType, objectId: String) = comments(objectType, objectId)

    /**
     * With no parent given, commentId becomes "message_id" and "thread_comment_id" stays null.
     */
    override fun getCommentScreenIntent(objectType: ObjectType, contentId: String, commentId: String?) =
        comments(objectType, contentId, commentId = commentId)

    override fun commentsIntent(
        objectType: ObjectType,
        objectId: String,
        parentId: String?,
        commentId: String?,
        openReply: Boolean,
        hasFocusOnEditText: Boolean
    ) = comments(objectType, objectId, parentId, commentId, openReply, hasFocusOnEditText)

    override fun commentIntent(
        objectType: ObjectType,
        objectId: String,
        parentId: String?,
        commentId: String?,
        openReply: Boolean,
        hasFocusOnEditText: Boolean
    ) = comments(objectType, objectId, parentId, commentId, openReply, hasFocusOnEditText)

    /**
     * The argument order differs from the builder's: commentId fills the parent slot
     * ("thread_comment_id") and id fills "message_id". For example, ("c1", "n9", type, "m3", …)
     * puts c1 as the thread and m3 as the message.
     */
    override fun getCommentIntent(
        commentId: String?,
        objectId: String?,
        objectType: ObjectType?,
        id: String?,
        openReply: Boolean,
        hasFocusOnEditText: Boolean
    ) = comments(objectType, objectId, commentId, id, openReply, hasFocusOnEditText)

    /**
     * Only the type, object id, parent id and comment are used, with the comment going to
     * "message_id". The source, notify and recency flags are dropped.
     */
    override fun getCommentMiddleScreenIntent(
        objectType: ObjectType,
        parentId: String,
        comment: String,
        objectId: String?,
        fromProfile: Boolean,
        fromTopic: Boolean,
        commentNotify: String?,
        isRecentlyAdded: Boolean,
        isNotifyEnabled: String?
    ) = comments(objectType, objectId, parentId, comment)

    /**
     * These names are only checked when startActivity runs. If the package declares no activity
     * under a name, Android throws ActivityNotFoundException at that call.
     */
    companion object {
        // Screens of the articles and matches parts, named so this factory builds before they do
        const val NEWS = "etalon.sports.ru.news.post.NewsActivity"
        const val BLOG_POST = "etalon.sports.ru.blogs.BlogPostActivity"
        const val TAG = "etalon.sports.ru.tags.TagActivity"
        // Read by match(), which both match entry points share.
        const val MATCH = "etalon.sports.ru.match.item.MatchActivity"
        const val TOUR_MATCHES = "etalon.sports.ru.match.item.tour.OtherBelneMexListActivity"

        // Host activities the code names but that are not written yet
        const val AUTH = "etalon.sports.ru.auth.ui.presentation.AuthActivity"
        const val CHAT = "etalon.sports.ru.chat.presentation.screen.chat.ChatActivity"
        const val COMMENT_LIST = "etalon.sports.ru.comment.list.CommentListActivity"

        // Screens no caller names a class for: named after the IntentFactory methods that open them
        const val SEARCH = "etalon.sports.ru.search.SearchActivity"
        // Opened by getSearchIntent.
        const val MORE = "etalon.sports.ru.more.MoreActivity"
        const val PROFILE = "etalon.sports.ru.user.ui.ProfileActivity"
        const val PLAYER = "etalon.sports.ru.player.PlayerActivity"
        // Shared by getStandingsIntent and getVideoPlayerIntent, which differ in whether a match
        // or a season id goes with the team id.
        const val STANDINGS = "etalon.sports.ru.match.StandingsActivity"
        const val POLL = "etalon.sports.ru.match.PollActivity"
        const val VIDEO = "etalon.sports.ru.content.VideoActivity"
        const val GALLERY = "etalon.sports.ru.content.GalleryActivity"
        const val POST_EDITOR = "etalon.sports.ru.blogs.PostEditorActivity"
        const val HELP = "etalon.sports.ru.more.HelpActivity"
        const val RULES = "etalon.sports.ru.more.RulesActivity"
        const val CALENDAR = "etalon.sports.ru.match.CalendarActivity"
    }
}
