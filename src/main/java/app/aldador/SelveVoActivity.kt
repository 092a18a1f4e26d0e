package app.aldador

import android.os.Bundle
import app.navigation.BaseActivity
import org.x90live.fcbarcelona2018.R

/**
 * Hosts the feed personalisation screen, opened from the feed's tab strip. Done saves the
 * selection and closes it with RESULT_OK, which makes the feed reload its tabs.
 */
class SelveVoActivity : BaseActivity() {

    // The paid subscription screen's layout: one plain container.
    override fun getLayoutId(): Int = R.layout.activity_paid_subscription

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, SelveVoFragment())
                .commit()
        }
    }
}
