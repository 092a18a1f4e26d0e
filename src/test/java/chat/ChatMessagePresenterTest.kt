package chat

import ads2.AdSource
import android.app.Application
import android.content.Intent
import app.chat.awaitMain
import app.chat.startChatKoin
import app.nativead.CustomAdModel
import app.ui.Optional
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import etalon.sports.ru.chat.domain.model.ChatOpenChatItem
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMessagePresenterTest {

    private val server = StubServer.start(0)
    private var sent: ChatMessageItem? = null
    private var items: List<Any>? = null

    private val view = object : PrivacyAndTermsView {
        override fun setVisible(visible: Boolean) {}
        override fun setButtonEnabled(enabled: Boolean) {}
        override fun setAcceptEnabled(enabled: Boolean) {}
        override fun showMessage(message: String) {}
        override fun showErrorDialog(throwable: Throwable, title: String, finishActivityOnOk: Boolean) { throw AssertionError(throwable) }
        override fun openUrl(url: String) {}
        override fun showItems(items: List<Any>, saveScrollPosition: Boolean) { this@ChatMessagePresenterTest.items = items }
        override fun showPolicy(item: ChatMessageItem) {}
        override fun showDocument(item: ChatMessageItem) { sent = item }
        override fun showPage(item: ChatMessageItem) {}
        override fun showTerms(item: ChatMessageItem) {}
        override fun showPrivacyInfo(item: CustomAdModel) {}
        override fun showEvent(item: ChatOpenChatItem) {}
        override fun setLoadingVisible(visible: Boolean) {}
        override fun setRefreshing(refreshing: Boolean) {}
        override fun showToast(text: String) {}
        override fun setChecked(checked: Boolean) {}
        override fun showScreenData(data: Map<String, Any?>) {}
        override fun showServerError(e: ServerErrorException) { throw AssertionError(e) }
        override fun openIntent(intent: Intent) {}
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun aSentMessageIsInTheRoomsNextLoad() {
        server.store().sessions["token-u2"] = "u2"
        startChatKoin(RuntimeEnvironment.getApplication(), server.baseUrl(), "token-u2")
        // no ad is served in tests
        loadKoinModules(module { single<AdSource> { NoAds } })
        val presenter = GlobalContext.get().get<ConfigSink> { parametersOf(view) }

        presenter.sendMessage("general", "See you at the stadium")
        awaitMain { sent != null }
        presenter.loadLastMessages("general")
        awaitMain { items != null }

        val messages = items!!.filterIsInstance<ChatMessageItem>()
        assertEquals(sent!!.messageId, messages.last().messageId)
        assertEquals("See you at the stadium", messages.last().text)
        assertEquals("u2", messages.last().user.id)
        assertTrue(server.store().tables["messages"]!!.containsKey(sent!!.messageId))
    }

    private object NoAds : AdSource {
        override val betAndWatchAd: Single<Optional<CustomAdModel>> = Single.just(Optional.empty())
        override val clickableImageAd: Single<Optional<CustomAdModel>> = Single.just(Optional.empty())
        override val commentAd: Single<Optional<CustomAdModel>> = Single.just(Optional.empty())
        override val commentPinnedAdWithPosition: Single<Pair<Optional<CustomAdModel>, Int>> = Single.just(Optional.empty<CustomAdModel>() to 0)
        override val chatAd: Single<Optional<CustomAdModel>> = Single.just(Optional.empty())
        override fun getAdVideo(appName: String, appId: String, getIdWithContext: () -> String): Single<String> = Single.just("")
    }
}
