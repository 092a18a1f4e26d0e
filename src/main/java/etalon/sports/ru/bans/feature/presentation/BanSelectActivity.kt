/*
 * Shows a screen where a moderator picks a ban type and, for temporary bans, a number of days,
 * then confirms from the toolbar menu. Each choice goes straight to a BanUserPresenter obtained
 * through Koin with this activity as its view. The ban action sends the user id taken from the
 * intent, and the presenter answers through the BanUserView callbacks, which either finish the
 * activity with RESULT_OK or show a toast.
 */
package etalon.sports.ru.bans.feature.presentation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import analytics.ScreenRoute
import app.ids.ResourceIds
import app.moderation.BanUserPresenter
import app.moderation.BanUserView
import app.moderation.ban.BanType
import app.navigation.BaseActivity
import bans.BanDrawables
import bans.BanIds
import bans.BanLayouts
import bans.BanMenus
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.bans.feature.databinding.ActivityBansBinding
import injection.module as serviceModule
import numbers.NumberParser
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import toast.AppToast

class BanSelectActivity : BaseActivity(), BanUserView {

    companion object {}

    override fun getScreenParams(): Map<String, Any> = ScreenRoute.ADMIN_BAN_USER.buildStatic()

    private val viewBinding by viewBinding(ActivityBansBinding::bind, BanIds.root)

    /**
     * Read once from the "user_id" extra; it is null when the extra is missing and is passed on
     * unchanged.
     */
    private val userId: String? by lazy { intent.getStringExtra("user_id") }

    /**
     * parametersOf(this) passes this activity to the presenter as the view that receives its
     * results.
     */
    private val presenter: BanUserPresenter by inject { parametersOf(this) }

    /**
     * Adds serviceModule to the Koin modules this activity asks BaseActivity to load.
     */
    override fun getModules(): List<Module> = listOf(serviceModule)

    @LayoutRes
    override fun getLayoutId(): Int = BanLayouts.activityBans

    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(BanMenus.banMenu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // The presenter is destroyed before the activity's own teardown, while the view it refers
        // to still exists.
        presenter.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            BanIds.actionBan -> {
                // userId may be null here; the presenter receives it as it is.
                presenter.banUser(userId)
            }
            android.R.id.home -> finish()
        }
        // The superclass result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun showBanError(errorMessage: Boolean, stringResId: Int) {
        showErrorMessage(errorMessage, getString(stringResId))
    }

    /**
     * Sets RESULT_OK and closes whatever success value is passed.
     */
    override fun showBanned(success: Boolean) {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * A true flag finishes with RESULT_OK and shows no text; with a false flag a non-null message
     * is toasted, and a null message does nothing.
     */
    override fun showErrorMessage(errorMessage: Boolean, message: String?) {
        when {
            errorMessage -> {
                setResult(RESULT_OK)
                finish()
            }
            message != null -> {
                AppToast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupViews() {
        with(viewBinding) {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                title = getString(ResourceIds.banUserTitle)
                setIcon(BanDrawables.actionBarIcon)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            // The listener reacts to the checked button id; any other id leaves the presenter's
            // ban type unchanged.
            banTypeGroup.setOnCheckedChangeListener { group, _ ->
                etBanDays.visibility = View.GONE
                when (group.checkedRadioButtonId) {
                    BanIds.radioShadow -> {
                        presenter.setBanType(BanType.SHADOW)
                    }
                    BanIds.radioTemporary -> {
                        presenter.setBanType(BanType.TEMPORARY)
                        etBanDays.visibility = View.VISIBLE
                    }
                    BanIds.radioPermanent -> {
                        presenter.setBanType(BanType.PERMANENT)
                    }
                }
            }

            etBanDays.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Every edit sends the text to NumberParser.toLong with 0L and hands the
                    // result to the presenter, so the days value follows the field as it is typed.
                    presenter.setBanDays(NumberParser.toLong(s.toString(), 0L))
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }
}
