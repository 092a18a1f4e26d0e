package etalon.sports.ru.auth.ui.presentation

import android.content.Intent
import android.os.Bundle
import app.navigation.BaseActivity
import org.x90live.fcbarcelona2018.R

/**
 * Hosts the sign-in screen started from comments, chats and the login intent; a fast login closes
 * it once signed in.
 */
class AuthActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_auth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val isFastLogin = intent.getBooleanExtra("is_fast_login", true)
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, LogInFragment.newInstance(isFastLogin))
                .commit()
        }
    }

    /** An e-mail sign-in link that reopens this screen goes to the sign-in screen. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        (supportFragmentManager.findFragmentById(R.id.content) as? BaseLogInFragment)?.onNewIntent(intent)
    }
}
