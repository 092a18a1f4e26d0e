/*
 * Maps push type strings to notification builders for the inherited PushMessageHandler. Every
 * builder is created eagerly with the same context when the router is constructed, and each key
 * gets its own instance even where the classes repeat.
 */
package push

import android.content.Context
import analytics.Analytics
import app.notification5.NotificationBuilder
import app.notification5.PushMessageHandler

class PushRouter(
    context: Context,
    analytics: Analytics
) : PushMessageHandler(
    context = context,
    analytics = analytics
) {

    override val builders: HashMap<String, NotificationBuilder> = hashMapOf(
        "news" to NewsPushBuilder(context),
        "match" to MatchPushBuilder(context),
        "chat_reply" to ChatPushBuilder(context),
        "chat_like" to ChatPushBuilder(context),
        "comment_like" to CommentPushBuilder(context),
        "comment_reply" to CommentPushBuilder(context),
        "blog_post_like" to BlogPostPushBuilder(context),
        "blog_post_comment" to CommentPushBuilder(context)
    )

    companion object
}
