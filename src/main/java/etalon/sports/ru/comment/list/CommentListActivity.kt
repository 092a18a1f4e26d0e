package etalon.sports.ru.comment.list

import android.os.Bundle
import app.comment.ChildCommentListFragment
import app.comment.ChildListCallbacks
import app.comment.CommentThreadFragment
import app.navigation.BaseActivity
import etalon.sports.ru.ObjectType
import org.x90live.fcbarcelona2018.R

/**
 * Host of an item's comments: the CommentThreadFragment of the item the intent names (object_type,
 * news_id, message_id; from a push also push and push_type), or straight the reply thread when
 * thread_comment_id is given. A thread the list opens is shown above it, back returns to the list.
 */
class CommentListActivity : BaseActivity(), ChildListCallbacks {

    private val objectType: ObjectType
        get() = intent.getParcelableExtra("object_type") ?: ObjectType.UNKNOWN

    private val newsId: String
        get() = intent.getStringExtra("news_id").orEmpty()

    override fun getLayoutId(): Int = R.layout.activity_comment_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val threadId = intent.getStringExtra("thread_comment_id")
            val fragment = if (threadId != null) {
                childList(threadId, intent.getStringExtra("message_id"), intent.getBooleanExtra("is_show_reply", false),
                    intent.getBooleanExtra("is_show_keyboard", false), intent.getStringExtra("thread_title"))
            } else {
                CommentThreadFragment.newInstance(objectType, newsId, intent.getStringExtra("message_id"),
                    intent.getBooleanExtra("push", false), intent.getStringExtra("push_type"), intent.getStringExtra("thread_title"))
            }
            supportFragmentManager.beginTransaction().replace(R.id.commentContainer, fragment).commit()
        }
    }

    override fun openChildList(id: String, parentId: String?, isReply: Boolean, expanded: Boolean, title: String?) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.commentContainer, childList(id, parentId, isReply, expanded, title))
            .addToBackStack(null)
            .commit()
    }

    private fun childList(threadId: String, messageId: String?, isReply: Boolean, openKeyboard: Boolean, title: String?) =
        ChildCommentListFragment.newInstance(objectType, newsId, threadId, messageId, isReply, openKeyboard,
            intent.getBooleanExtra("push", false), intent.getStringExtra("push_type"), title)
}
