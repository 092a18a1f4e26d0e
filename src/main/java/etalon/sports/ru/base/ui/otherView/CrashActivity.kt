/*
 * Shows a crash screen for CustomActivityOnCrash, reading the library config from the launching
 * intent and finishing at once if it is absent. onCreate wires one button to restart or close the
 * application through the library, and a report button that may log the error details to analytics
 * and then opens an email chooser. The email body is built by chaining StringBuilder extensions
 * that read three string preferences, the app id, a version string and device data. Screen views
 * are tracked on every onResume, and every event carries the popup "crash" route from
 * getScreenParams.
 */
package etalon.sports.ru.base.ui.otherView

import org.koin.core.module.Module
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.config.CaocConfig
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import analytics.AnalyticsEvent
import analytics.ScreenRoute
import app.AnalyticsProperties
import app.navigation.BaseActivity
import app.NavigationLayouts
import base.R2
import base.RDrawable
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.base.ui.databinding.ActivityCrashBinding
import etalon.sports.ru.extension.applySpan
import etalon.sports.ru.extension.drawableStart
import etalon.sports.ru.extension.finishSpan

class CrashActivity : BaseActivity() {

    /**
     * Each delegate falls back to "" when the key is missing; only userId is checked for emptiness
     * later, so token and device id lines are appended even when blank.
     */
    private val userId by preferences().stringPreference(USER_ID, "")
    private val token by preferences().stringPreference(PUSH_TOKEN, "")
    private val deviceId by preferences().stringPreference(DEVICE_ID, "")

    private val viewBinding by viewBinding(ActivityCrashBinding::bind, AnalyticsProperties.root)

    override fun getLayoutId() = NavigationLayouts.activity_crash

    override fun getModules(): List<Module> = emptyList()

    /**
     * trackEvent reuses this map, so any event sent from this screen is tagged with the same popup
     * route.
     */
    override fun getScreenParams(): Map<String, Any> = ScreenRoute.POPUP.buildSingle("crash")

    override fun trackEvent(event: Map<String, Any>) = analytics()
        .event(event, getScreenParams())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null config means the intent did not carry the library's data; returning right after
        // finish keeps the views and listeners below from being set up.
        val errInfo = CustomActivityOnCrash.getConfigFromIntent(intent) ?: run {
            finish()
            return
        }

        with(viewBinding) {

            // The button's action is fixed once per creation: the details handler only when
            // isShowRestartButton is true and restartActivityClass is non-null, otherwise the retry handler.
            if (errInfo.isShowRestartButton && errInfo.restartActivityClass != null) {
                restartButton.setOnClickListener { onDetailsClick(errInfo) }
            } else {
                restartButton.setOnClickListener { onRetryClick(errInfo) }
            }

            // The span helpers are applied after only the title has been appended, and the message
            // is appended afterwards, so the message comes after the point where finishSpan was
            // called.
            val text1Text = getString(R2.error_server_title)
            val drawableBuilder = SpannableStringBuilder()
                .append(text1Text)
                .applySpan(text1Text)
                .finishSpan()
            messageText.text = drawableBuilder.append(getString(R2.error_server_message))
            messageText.drawableStart(RDrawable.ic_error)


            sendReportButton.setOnClickListener { onSendEmailClick(errInfo) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs in onResume rather than onCreate, coming back from the email chooser
        // logs the screen again.
        trackScreen()
    }

    private fun onDetailsClick(errInfo: CaocConfig) {
        CustomActivityOnCrash.restartApplication(this, errInfo)
    }

    private fun onRetryClick(errInfo: CaocConfig) {
        CustomActivityOnCrash.closeApplication(this, errInfo)
    }

    private fun onSendEmailClick(errInfo: CaocConfig) {
        // The analytics event depends on isShowErrorDetails, but the email chooser opens in every case.
        if (errInfo.isShowErrorDetails) {
            trackEvent(
                AnalyticsEvent.ERROR_NOTIFY_US.buildSingle(
                    CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, intent)
                )
            )
        }

        // ACTION_SENDTO with "mailto:" data restricts matching apps to email clients, and
        // recipients, subject and body travel as extras.
        val send = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, getSupportEmails())
            putExtra(Intent.EXTRA_SUBJECT, getEmailSubject())
            putExtra(Intent.EXTRA_TEXT, buildEmailBody())
        }
        startActivity(Intent.createChooser(send, getString(R2.support_chooser_title)))
    }

    /**
     * The call order sets the body layout: two newlines first, leaving the top of the message
     * empty, then one formatted line per item. userId is the only item that can be left out.
     */
    private fun buildEmailBody(): String = StringBuilder()
        .appendLineBreaks()
        .appendToken()
        .appendDeviceId()
        .appendUserId()
        .appendAppId()
        .appendAppVersion()
        .appendDeviceModel()
        .appendAndroidVersion()
        .toString()

    /**
     * The subject format string receives the app name as its single argument.
     */
    private fun getEmailSubject(): String = getString(R2.support_subject, getString(R2.app_name))

    private fun getSupportEmails(): Array<String> = arrayOf(
        "support@mail.example"
    )

    /**
     * Every extension below returns the same builder so buildEmailBody can chain them.
     */
    private fun StringBuilder.appendLineBreaks(): StringBuilder {
        append("\n")
        append("\n")
        return this
    }

    private fun StringBuilder.appendToken(): StringBuilder {
        append(getString(R2.support_token, token))
        return this
    }

    private fun StringBuilder.appendDeviceId(): StringBuilder {
        append(getString(R2.support_device_id, deviceId))
        return this
    }

    private fun StringBuilder.appendUserId(): StringBuilder {
        // An empty user id produces no line at all rather than a blank label.
        if (userId.isNotEmpty()) {
            append(getString(R2.support_user_id, userId))
        }
        return this
    }

    private fun StringBuilder.appendAppId(): StringBuilder {
        append(getString(R2.support_app_id, getString(R2.app_id)))
        return this
    }

    private fun StringBuilder.appendAppVersion(): StringBuilder {
        append(getString(R2.support_app_version, "3.4.3"))
        return this
    }

    private fun StringBuilder.appendDeviceModel(): StringBuilder {
        // Manufacturer and model are passed as two separate format arguments to one string
        // resource.
        append(getString(R2.support_device_model, Build.MANUFACTURER, Build.MODEL))
        return this
    }

    private fun StringBuilder.appendAndroidVersion(): StringBuilder {
        append(getString(R2.support_android_version, Build.VERSION.RELEASE))
        return this
    }

    companion object {
        /**
         * These keys must match the ones used wherever these preferences are written, or the
         * delegates will read "".
         */
        private const val USER_ID = "user_id"
        private const val PUSH_TOKEN = "push_token"
        private const val DEVICE_ID = "device_id"
    }
}
