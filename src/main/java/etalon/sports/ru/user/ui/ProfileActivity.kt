/*
 * Shows the profile fragment in the content container of the activity_user_profile layout.
 */
package etalon.sports.ru.user.ui

import android.os.Bundle
import app.navigation.BaseActivity
import org.x90live.fcbarcelona2018.R
import userprofile.UserAuthorizedFragment

/** Hosts another user's profile, opened with the user's id in the "user_id" extra. */
class ProfileActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_user_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a first start: after recreation the fragment manager restores the fragment, and
        // a new replace would rebuild it. A missing extra is passed on as an empty string.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, UserAuthorizedFragment.create(intent.getStringExtra("user_id").orEmpty()))
                .commit()
        }
    }
}
