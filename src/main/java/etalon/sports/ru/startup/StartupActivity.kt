package etalon.sports.ru.startup

import android.content.Intent
import android.os.Bundle
import analytics.ScreenRoute
import app.navigation.BaseActivity
import etalon.sports.ru.main.MainActivity
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.x90live.fcbarcelona2018.R
import startup.StartupActions
import startup.StartupView
import startup.startupModule

/**
 * The launcher: pings the device to the server and fetches the remote config, then opens the
 * main screen with the link it was started with.
 */
class StartupActivity : BaseActivity(), StartupView {

    private val presenter by inject<StartupActions> { parametersOf(this) }

    override fun getLayoutId(): Int = R.layout.activity_startup

    override fun getModules(): List<Module> = listOf(startupModule)

    override fun getScreenParams(): Map<String, Any> = ScreenRoute.SPLASH.buildStatic()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.loadScreen(SCREEN)
    }

    override fun showScreen() {
        startActivity(Intent(this, MainActivity::class.java).setData(intent.data))
        finish()
    }

    override fun showIntent(intent: Intent?) {
        intent?.let(::startActivity)
        finish()
    }

    override fun onDestroy() {
        presenter.clearJobs()
        super.onDestroy()
    }

    companion object {
        /** The screen name the device ping reports. */
        private const val SCREEN = "splash"
    }
}
