/*
 * Takes the app's IntentFactory from the global Koin context and checks, through the package
 * manager, which activity each intent resolves to and which extras it carries. Koin is not started
 * in this test, so GlobalContext.get() uses the context the application under Robolectric set up;
 * stopKoin clears it afterwards.
 */
package app.navigation

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IntentFactoryImplTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theAppsIntentFactoryOpensRegisteredScreensWithTheExtrasTheyRead() {
        val factory = GlobalContext.get().get<IntentFactory>()
        val packageManager = RuntimeEnvironment.getApplication().packageManager

        val round = factory.getTourMatchesIntent("m7")
        assertEquals(
            "etalon.sports.ru.match.item.tour.OtherBelneMexListActivity",
            packageManager.resolveActivity(round, 0)!!.activityInfo.name
        )
        // The round intent's id is read from its extras bundle under match_id, while the news
        // intent is read with getStringExtra under id.
        assertEquals("m7", round.extras!!.getString("match_id"))

        val news = factory.getNewsScreenIntent("n3", true)
        assertEquals("etalon.sports.ru.news.post.NewsActivity", packageManager.resolveActivity(news, 0)!!.activityInfo.name)
        assertEquals("n3", news.getStringExtra("id"))
        assertEquals(true, news.getBooleanExtra("push", false))
    }
}
