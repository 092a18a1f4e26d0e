/*
 * Checks the Room comment DAO against an in-memory database. Comments for one news item are saved
 * together with decoys for another item and for another object type, then read back in three
 * orders. JUnit makes a fresh instance for each test, so each test gets its own database, and
 * `close()` releases it afterwards.
 */
package app.comment.db

import android.app.Application
import androidx.room.Room
import app.entity.AvatarEntity
import app.entity.Role
import app.entity.UserEntity
import com.google.gson.Gson
import comments.entity.ChildCommentEntity
import comments.entity.ChildCommentListEntity
import comments.entity.ChildCommentParent
import comments.entity.CommentEntity
import etalon.sports.ru.ObjectType
import etalon.sports.ru.ParentObject
import etalon.sports.ru.comment.db.CommentDatabase
import feedback.ReactionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import role.RoleListJsonConverter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommentDaoImplTest {
    /**
     * Roles on the user go through the Gson-backed role-list converter passed here.
     * `allowMainThreadQueries` lets `blockingGet()` run the queries on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CommentDatabase::class.java)
        .addTypeConverter(RoleListJsonConverter(Gson()))
        .allowMainThreadQueries()
        .build()
    private val dao = db.commentDao()

    @After
    fun close() = db.close()

    private val user = UserEntity("u1", "Fan", AvatarEntity("a.png"), 3, listOf(Role("user")), null)

    /**
     * Only id, item, object type, time and likes vary. Each comment gets one reply timed one unit
     * later, the same user and thread id "t$id". The whole nested entity must round-trip, because
     * the checks compare entities by equality.
     */
    private fun comment(id: String, newsId: String, type: ObjectType, time: Long, likes: Int) = CommentEntity(
        id, newsId, type, time, "text $id", likes, user,
        ChildCommentListEntity(listOf(ChildCommentEntity("c$id", newsId, type, time + 1, "reply", 0, user,
            ChildCommentParent(id), "t$id", ReactionType.NONE, false, false))),
        "t$id", 1, ReactionType.LIKE, false, false, ParentObject(newsId, "News $newsId", ObjectType.NEWS)
    )

    @Test
    fun commentsOfOneItemReadBackNewestFirstByPageAndBestByLikes() {
        val old = comment("1", "n1", ObjectType.NEWS, 100, 5)
        val mid = comment("2", "n1", ObjectType.NEWS, 200, 9)
        val new = comment("3", "n1", ObjectType.NEWS, 300, 1)
        // Comment 4 belongs to item "n2" and comment 5 to a BLOGPOST with the same id "n1". No
        // query below may return either.
        dao.saveComments(listOf(old, mid, new, comment("4", "n2", ObjectType.NEWS, 400, 0),
            comment("5", "n1", ObjectType.BLOGPOST, 500, 0)))

        // Page of two, newest first: times 300 and 200, so `new` then `mid`.
        assertEquals(listOf(new, mid), dao.getNewestCommentList("n1", ObjectType.NEWS, 0, 2).blockingGet())
        // The third argument acts as a time cursor. From 200, only the comment older than it (time
        // 100) remains.
        assertEquals(listOf(old), dao.getNewestCommentList("n1", ObjectType.NEWS, 200, 2).blockingGet())
        // Ascending by time: 100, 200, 300.
        assertEquals(listOf(old, mid, new), dao.getOldestCommentList("n1", ObjectType.NEWS, 0).blockingGet())
        // Ordered by likes, highest first: 9, 5, 1, which gives `mid`, `old`, `new`.
        assertEquals(listOf(mid, old, new), dao.getBestCommentList("n1", ObjectType.NEWS, 0).blockingGet())
    }
}
