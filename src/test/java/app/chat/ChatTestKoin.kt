package app.chat

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.di.chatModule
import app.chat.di.module
import app.gateway.GraphqlClientFactory
import com.apollographql.apollo.ApolloClient
import com.google.gson.Gson
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module as koinModule
import org.robolectric.Shadows.shadowOf
import preferences.Preferences
import preferences.PreferencesImpl

/**
 * Does the part of the app's start the chat screens rest on: Koin with the app-wide beans they use and the chat
 * modules, the gateway pointed at [gateway] and, when given, a signed-in session.
 */
fun startChatKoin(app: Application, gateway: String, sessionToken: String? = null) {
    val preferences = PreferencesImpl(app)
    preferences.put("gateway", gateway)
    sessionToken?.let { preferences.put("session_token", it) }
    startKoin {
        androidContext(app)
        modules(koinModule {
            single<Preferences> { preferences }
            single { Gson() }
            single<ApolloClient> { GraphqlClientFactory.createClient(get(), get()) }
        }, chatModule, module)
    }
}

/** Runs the main looper until [done] holds, or fails after about five seconds. */
fun awaitMain(done: () -> Boolean) {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}

/** The rows from the top down, each scrolled to as a user scrolls down to it; read each one as it comes, before the next scroll. */
fun RecyclerView.shownRows(): Sequence<View> = (0 until (adapter?.itemCount ?: 0)).asSequence().mapNotNull { position ->
    scrollToPosition(position)
    shadowOf(Looper.getMainLooper()).idle()
    findViewHolderForAdapterPosition(position)?.itemView
}
