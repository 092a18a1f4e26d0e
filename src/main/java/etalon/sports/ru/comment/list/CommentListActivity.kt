package etalon.sports.ru.comment.list

import android.os.Bundle
import app.comment.CommentThreadFragment
import app.navigation.BaseActivity
import etalon.sports.ru.ObjectType
import org.x90live.fcbarcelona2018.R

/**
 * Host of an item's comments: the CommentThreadFragment of the item the intent names (object_type,
 * news_id, message_id; from a push also push and push_type). Reply threads (thread_comment_id, and
 * the list's own ChildListCallbacks) open here once ChildCommentListFragment is in the build.
 */
class CommentListActivity : BaseActivity() {

    private val objectType: ObjectType
        get() = intent.getParcelableExtra("object_type") ?: ObjectType.UNKNOWN

    private val newsId: String
        get() = intent.getStringExtra("news_id").orEmpty()

    override fun getLayoutId(): Int = R.layout.activity_comment_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = CommentThreadFragment.newInstance(objectType, newsId, intent.getStringExtra("message_id"),
                intent.getBooleanExtra("push", false), intent.getStringExtra("push_type"), intent.getStringExtra("thread_title"))
            supportFragmentManager.beginTransaction().replace(R.id.commentContainer, fragment).commit()
        }
    }
}
