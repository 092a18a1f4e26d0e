/*
 * Shows the app's about screen: a title and subtitle built from the club name, the app version, a
 * toolbar close action, and a button that opens a support e-mail. Tapping the button logs the
 * support analytics event, then builds a mail intent whose body is assembled in buildEmailBody
 * from values stored in preferences plus app and device details. The screen itself is tracked in
 * onResume.
 */
package etalon.sports.ru.more.about

import org.koin.core.module.Module
import analytics.AnalyticsEvent
import analytics.ScreenRoute
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import app.navigation.BaseActivity
import etalon.sports.ru.more.databinding.ActivityAboutBinding
import more.R

class AboutActivity : BaseActivity() {

    companion object

    /**
     * These delegates read stored preference strings and fall back to an empty string; only userId
     * is checked for emptiness, so the token and device id lines are always written, even when
     * blank.
     */
    private val userId: String by preferences().string("user_id", "")
    private val token: String by preferences().string("push_token", "")
    private val deviceId: String by preferences().string("device_id", "")

    private val viewBinding by viewBinding(ActivityAboutBinding::bind, R.id.root_layout)

    /**
     * Computed on each access, inserting the app name into the subject template.
     */
    private val emailSubject: String
        get() = getString(R.string.support_email_subject, getString(base.R.string.app_name))

    private val supportEmails: Array<String>
        get() = arrayOf("support@mail.example")

    override fun getModules(): List<Module> = emptyList()

    override fun getLayoutId(): Int = R.layout.activity_about

    override fun getScreenParams(): Map<String, Any> = ScreenRoute.SETTINGS_ABOUT_US.buildStatic()

    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewBinding) {
            with(toolbar) {
                inflateMenu(R.menu.menu_about)
                // Returns true only for the close item; any other item is passed to the activity's
                // own onOptionsItemSelected, whose result becomes the listener's return value.
                setOnMenuItemClickListener {
                    if (it.itemId == R.id.action_close) {
                        onBackPressed()
                        true
                    } else {
                        super@AboutActivity.onOptionsItemSelected(it)
                    }
                }
            }
        }

        with(viewBinding.actionButton) {
            setOnClickListener {
                trackEvent(AnalyticsEvent.SUPPORT.buildNoArg())
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to e-mail apps, and the
                // recipients go through EXTRA_EMAIL, which takes a String array.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.putExtra(Intent.EXTRA_EMAIL, supportEmails)
                intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
                intent.putExtra(Intent.EXTRA_TEXT, buildEmailBody())
                intent.data = Uri.parse("mailto:")
                startActivity(Intent.createChooser(intent, getString(R.string.support_chooser_title)))
            }
        }

        val name = getString(R.string.club_name_flavor)

        with(viewBinding.subtitleView) { text = getString(R.string.about_subtitle, name) }
        // The same version literal is also written in appendAppVersion, so the screen and the
        // e-mail stay in step only if both are edited together.
        with(viewBinding.valueView) { text = getString(R.string.about_version, "3.4.3") }
        with(viewBinding.titleView) { text = getString(R.string.about_title, name) }
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    // Body of the support e-mail with the diagnostic details of the user and the device
    private fun buildEmailBody(): String {
        val builder = StringBuilder()
        // The body starts with two empty lines, so the diagnostic lines come after blank space at
        // the top of the message.
        builder.appendNewLines()
        // The order of these calls sets the order of the lines in the message.
        builder.appendSupportToken()
        builder.appendDeviceId()
        builder.appendUserId()
        builder.appendAppName()
        builder.appendAppVersion()
        builder.appendDeviceModel()
        builder.appendOsVersion()
        return builder.toString()
    }

    /**
     * Each helper returns the same builder through apply, so the helpers can also be chained,
     * though buildEmailBody calls them one by one.
     */
    private fun StringBuilder.appendOsVersion() = this.apply {
        append(getString(R.string.support_os_version, Build.VERSION.RELEASE))
    }

    private fun StringBuilder.appendDeviceModel() = this.apply {
        append(getString(R.string.support_device_model, Build.MANUFACTURER, Build.MODEL))
    }

    private fun StringBuilder.appendAppVersion() = this.apply {
        append(getString(R.string.support_app_version, "3.4.3"))
    }

    private fun StringBuilder.appendAppName() = this.apply {
        append(getString(R.string.support_app_name, getString(base.R.string.app_label)))
    }

    private fun StringBuilder.appendUserId() = this.apply {
        // An empty user id, which is the preference default, leaves the user line out of the
        // message completely.
        if (userId.isNotEmpty()) {
            append(getString(R.string.support_user_id, userId))
        }
    }

    private fun StringBuilder.appendDeviceId() = this.apply {
        append(getString(R.string.support_device_id, deviceId))
    }

    private fun StringBuilder.appendSupportToken() = this.apply {
        append(getString(R.string.support_token, token))
    }

    private fun StringBuilder.appendNewLines() = this.apply {
        appendLine()
        appendLine()
    }
}
