/*
 * Round-trips news and blog entities through an in-memory Room ContentDatabase built with
 * Gson-backed type converters, and reads them back through alphaDao and betaDao. The fixtures nest
 * a user, photos, tag objects and body blocks, so equality after reading also covers the converted
 * columns. The queries are checked for newest-first order, an exclusive upper time bound, a page
 * size, the news-type filter and lookup by id.
 */
package app.blog.storage

import android.app.Application
import androidx.room.Room
import app.blog.model.BlockBodyEntity
import app.blog.model.BlogEntity
import app.blog.model.BlogPhotoEntity
import app.blog.model.MetaInfoPhotoEntity
import app.blog.model.NewsEntity
import app.blog.model.NewsType
import app.blog.model.PhotoEntity
import app.blog.model.TagEntity
import app.blog.model.TagObjectEntity
import app.blog.model.TopCommentListEntity
import app.comment.db.CommentJsonSerializer
import app.entity.AvatarEntity
import app.entity.Role
import app.entity.UserEntity
import app.serialization.ConfigListJsonConverter
import app.serialization.ItemListJsonConverter
import com.google.gson.Gson
import content.PublicationStatus
import etalon.sports.ru.content.db.ContentDatabase
import etalon.sports.ru.content.enums.TagTypeEnum
import feedback.ReactionType
import kotlinx.coroutines.runBlocking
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
class ContentDaoImplTest {
    private val gson = Gson()
    /**
     * Each test instance gets a fresh in-memory database, so no rows carry over between tests;
     * main-thread queries are allowed because the test calls the DAOs on its own thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ContentDatabase::class.java)
        .addTypeConverter(RoleListJsonConverter(gson))
        .addTypeConverter(ItemListJsonConverter(gson))
        .addTypeConverter(ConfigListJsonConverter(gson))
        .addTypeConverter(CommentJsonSerializer(gson))
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    private val user = UserEntity("u1", "Writer", AvatarEntity("a.png"), 40, listOf(Role("author")), null)
    private val body = arrayListOf(BlockBodyEntity("paragraph", "<p>Hi</p>"))
    private val tags = arrayListOf(TagEntity("t1", "Club", TagObjectEntity(TagTypeEnum.TEAM)))

    /**
     * Only the id, published time and type vary, so any difference in the results comes from those
     * fields.
     */
    private fun news(id: String, published: Long, type: NewsType) = NewsEntity(
        id = id, title = "News $id", structuredDescription = body, published = published, source = "src",
        photo = PhotoEntity("p.png", 10, 20), author = "Writer", authorProfile = user, tags = tags,
        structuredBody = body, topLevelCommentList = TopCommentListEntity(), commentsCount = 2, likesCount = 3,
        isLikedByUser = true, link = null, advertisement = false, url = "https://news.example/$id",
        isEditorial = true, isUGC = false, ugcType = null, userReaction = ReactionType.LIKE, newsType = type
    )

    private fun blog(id: String, time: Long) = BlogEntity(
        id, "Blog $id", time, body, body, user, BlogPhotoEntity("b.png", MetaInfoPhotoEntity(30, 40)), tags,
        TopCommentListEntity(), 1, 2, ReactionType.NONE, "https://blog.example/$id", PublicationStatus.PUBLISHED
    )

    @Test
    fun newsReadBackByIdAndPageOfOneTypeBeforeADate() = runBlocking {
        val dao = db.alphaDao()
        val old = news("1", 100, NewsType.GENERAL)
        val new = news("2", 200, NewsType.GENERAL)
        // Saved out of order, with a FUN item at 150 that falls inside the time range and must be
        // dropped by the type filter.
        dao.saveAll(listOf(old, new, news("3", 150, NewsType.FUN)))

        // A bound of 1000 keeps both GENERAL items, newest first: 200, then 100.
        assertEquals(listOf(new, old), dao.observeArticles(1000, 10, NewsType.GENERAL).blockingGet())
        // With the bound at 200, the item published at 200 is left out, so the bound is exclusive.
        assertEquals(listOf(old), dao.observeArticles(200, 10, NewsType.GENERAL).blockingGet())
        assertEquals(listOf(new), dao.fetchArticles("2"))
    }

    @Test
    fun blogsReadBackByIdAndPageBeforeATime() = runBlocking {
        val dao = db.betaDao()
        // The expected copy has an empty description while the saved one has null, so a null list
        // is expected to come back as empty.
        val old = blog("1", 100).copy(structuredDescription = arrayListOf())
        val new = blog("2", 200)
        dao.saveAll(listOf(old.copy(structuredDescription = null), new))

        assertEquals(listOf(new, old), dao.observeMatches(1000, 10).blockingGet())
        // With bound 200 and page size 1, only the blog at 100 comes before the bound.
        assertEquals(listOf(old), dao.observeMatches(200, 1).blockingGet())
        assertEquals(listOf(old), dao.fetchMatches("1"))
    }
}
