/*
 * Keeps every screen of this activity in dev_menu_container. The menu is placed there once, and
 * open replaces it with the analytics log or config screen while recording the swap on the back
 * stack, so Back brings the menu back.
 */
package devmenu

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsFragment
import app.navigation.BaseActivity
import devconfig.DeveloperConfigFragment

/**
 * Hosts the developer menu and opens its analytics log and remote config list over it.
 */
class DevMenuActivity : BaseActivity(), DevMenuHost {

    override fun getLayoutId(): Int = R.layout.activity_dev_menu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and replacing it again would discard that restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.dev_menu_container, DevMenuFragment.newInstance())
                .commit()
        }
    }

    override fun showAnalyticsLog() = open(AnalyticsFragment.newInstance())

    override fun openLocalRemoteConfigSettings() = open(DeveloperConfigFragment.create())

    private fun open(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.dev_menu_container, fragment)
            .addToBackStack(null)
            .commit()
    }
}
