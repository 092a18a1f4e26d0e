/*
 * Saves tags through the personalized-feed DAO in an in-memory Room database and reads them back.
 * It checks that saving a tag with an existing id replaces that row rather than adding one.
 * Main-thread queries are allowed so the test can call the DAO and blockingGet directly.
 */
package app.selvevo

import android.app.Application
import androidx.room.Room
import app.tag.TagEntity
import app.tag.TagType
import etalon.sports.ru.feed.personalize.PersonalizedFeedDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelveVoDaoImplTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PersonalizedFeedDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun savedTagsReadBackAndASecondSaveReplacesTheSelection() {
        val dao = db.selveVoDao()
        val club = TagEntity("1", "Club", "CLB", "club.png", TagType.CLUB, true, "Spain")
        val league = TagEntity("2", "League", "LGE", "league.png", TagType.LEAGUE, false)
        dao.saveTags(listOf(club, league))
        assertEquals(setOf(club, league), dao.getTags().blockingGet().toSet())

        dao.saveTags(listOf(club.copy(selected = false)))
        // Saving only the club again leaves the league row in place, so a save updates matching
        // rows and keeps the others.
        assertEquals(setOf(club.copy(selected = false), league), dao.getTags().blockingGet().toSet())
    }
}
