package app.notifications.ui

import android.content.Intent
import android.os.Looper
import app.profile.loadProfileModules
import bd.BonusItem
import bd.BonusPage
import etalon.sports.ru.api.error.ServerErrorException
import feeditems.ReplyCommentFeedItem
import feeditems.SectionHeaderItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import stubserver.StubServer
import titles.SectionTitles

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RecentEventsPresenterTest {

    private val server = StubServer.start(0)

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private class View : RecentEventsView {
        var shown: List<Any>? = null
        var error: Throwable? = null
        override fun showRecentEvents(list: List<Any>) { shown = list }
        override fun setLoading(isLoading: Boolean) = Unit
        override fun showError(hasError: Boolean, throwable: Throwable?) { if (hasError) error = throwable }
        override fun setEmptyVisible(isVisible: Boolean) = Unit
        override fun showPage(it: BonusPage, isVisible: Int) = Unit
        override fun hideItem(it: BonusItem) = Unit
        override fun showItemSelected(it: BonusItem) = Unit
        override fun showItemDetails(it: BonusItem) = Unit
        override fun showScreenData(data: Map<String, Any?>) = Unit
        override fun showServerError(e: ServerErrorException) = Unit
        override fun openIntent(intent: Intent) = Unit
    }

    @Test
    fun theUsersRecentEventsComeFromTheServerUnderTheirHeader() {
        loadProfileModules(server, "u1")
        val view = View()
        val presenter = GlobalContext.get().get<RecentEventsPresenter> { parametersOf(view) }

        presenter.loadRecentEvents()
        for (i in 0 until 100) {
            if (view.shown != null || view.error != null) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val events = view.shown!!
        assertEquals(SectionHeaderItem(SectionTitles.OLDER_HEADER), events[0])
        assertEquals("nt2", (events[1] as ReplyCommentFeedItem).id)
        assertEquals(2, events.size)
    }
}
