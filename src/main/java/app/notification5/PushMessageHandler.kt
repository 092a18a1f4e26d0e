/*
 * Turns a Firebase data message into a posted notification. It resolves a target id from
 * object-type, logs a PUSH_GET event, packs type-specific extras into a Bundle and hands them to
 * the NotificationBuilder registered for that type. Types without a builder are tracked but not
 * shown. The target id's hashCode is the notification ID, so a later push for the same target
 * replaces the earlier one.
 */
package app.notification5

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle

import com.google.firebase.messaging.RemoteMessage

import etalon.sports.ru.ObjectType

import analytics.Analytics
import analytics.AnalyticsEvent

abstract class PushMessageHandler constructor(
    private val context: Context,
    private val analytics: Analytics
) {
    private val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun onMessageReceived(message: RemoteMessage) {
        // Payloads with an empty data map are dropped before any tracking or posting.
        if (message.data.isNotEmpty()) {
            val body = message.data["body"]
            val pushType = message.data["object-type"]
            val targetId = resolveTargetId(pushType, message.data)
            trackPushOpen(targetId, pushType, body)
            val bundle = buildBundle(targetId, pushType, message.data, body.orEmpty())
            val notificationTargetBuilder = builders[pushType]
            notificationTargetBuilder?.buildNotification(targetId, body, bundle)?.let { notification ->
                notificationManager.notify(targetId.hashCode(), notification)
            }
        }
    }

    /**
     * Maps each type to the data key that holds its target id; an unknown or null type, or a
     * missing key, gives an empty id rather than null.
     */
    private fun resolveTargetId(pushType: String?, data: Map<String, String>) = when (pushType) {
        "chat_reply",
        "comment_reply",
        "comment_like",
        "chat_like" -> data["comment_id"]

        "news" -> data["open-news-id"]

        "blog_post_comment",
        "blog_post_like" -> data["blog_id"]

        "match" -> data["open-match-id"]
        else -> null
    } ?: ""

    /**
     * Key names differ by type: chat types use arg_-prefixed keys, comment types go through
     * putCommentArgs, and news, match and blog_post_like get only id and push. Any other type
     * yields an empty Bundle.
     */
    private fun buildBundle(targetId: String, pushType: String?, data: Map<String, String>, body: String) =
        Bundle().apply {
            when (pushType) {
                "chat_reply", "chat_like" -> putPushArgs(targetId, pushType, data)
                "comment_reply", "comment_like" -> putCommentArgs(targetId, pushType, data)
                "blog_post_comment" -> {
                    putBoolean("push", true)
                    putParcelable("object_type", ObjectType.BLOGPOST)
                    putString("push_type", pushType)
                    putString("news_id", targetId)
                    putString("message_id", data["comment_id"])
                }

                "news" -> {
                    putString("id", targetId)
                    putBoolean("push", true)
                }
                "match" -> {
                    putString("id", targetId)
                    putBoolean("push", true)
                    putString("body", body)
                }
                "blog_post_like" -> {
                    putString("id", targetId)
                    putBoolean("push", true)
                }
            }
        }

    private fun Bundle.putPushArgs(targetId: String, pushType: String?, data: Map<String, String>) {
        putBoolean("arg_push", true)
        putString("arg_push_type", pushType)
        // The chat id comes from object_id, while the message id is the resolved comment_id.
        putString("arg_chat_id", data["object_id"])
        putString("arg_chat_message_id", targetId)
    }

    private fun Bundle.putCommentArgs(
        targetId: String,
        pushType: String?,
        data: Map<String, String>,
        isBlog: Boolean = false
    ) {
        val objectClass = data["object_class"]
        // object_class must match an ObjectType constant name exactly; a missing or unknown value
        // falls back to UNKNOWN, because valueOf throws when nothing matches.
        val objectType = try {
            ObjectType.valueOf(objectClass ?: "")
        } catch (e: Throwable) {
            ObjectType.UNKNOWN
        }
        // Only comment_reply sets is_show_reply; comment_like leaves it false.
        val isReply = (pushType == "comment_reply")
        putBoolean("push", true)
        putParcelable("object_type", objectType)
        putString("push_type", pushType)
        putString("news_id", data["object_id"])
        if (isBlog) {
            putString("thread_comment_id", data["threadId"] ?: targetId)
        } else {
            putString("message_id", targetId)
            putString("thread_comment_id", data["threadId"])
        }
        putBoolean("is_show_reply", isReply)
    }

    /**
     * Keyed by object-type; it must hold one builder for each type that is meant to show a
     * notification.
     */
    abstract val builders: HashMap<String, NotificationBuilder>

    private fun trackPushOpen(targetId: String, pushType: String?, body: String?) {
        // Match pushes log type, id and body; every other type logs only type and id, with a null
        // type logged as an empty string.
        if (pushType == "match") {
            analytics.event(AnalyticsEvent.PUSH_GET.buildTriple(pushType ?: "", targetId, body ?: ""), emptyMap())
        } else {
            analytics.event(AnalyticsEvent.PUSH_GET.buildPair(pushType ?: "", targetId), emptyMap())
        }
    }
}
