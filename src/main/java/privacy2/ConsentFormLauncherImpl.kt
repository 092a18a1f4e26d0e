/*
 * Runs the Google User Messaging Platform consent flow in a fixed order. First it requests a
 * consent info update; if a form is available, it loads the form; once the form loads, it invokes
 * the shown callback and displays the form only while consent is REQUIRED or UNKNOWN. Each weak
 * reference is read again at every step, so a collected activity or callback silently ends or
 * skips its step. Errors are only logged and are never passed back to the caller.
 */
package privacy2

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.lang.ref.WeakReference

class ConsentFormLauncherImpl: ConsentFormLauncher {

    private fun showConsentFormIfAvailable(
        consentInformation: ConsentInformation,
        activity: WeakReference<Activity>,
        shownCallback: WeakReference<() -> Unit>
    ) {
        // If the activity was collected while the info update was pending, the flow stops here and
        // nothing is loaded or shown.
        val activity = activity.get() ?: return
        UserMessagingPlatform.loadConsentForm(
            activity,
            { consentForm ->
                onConsentFormLoaded(
                    shownCallback,
                    consentInformation,
                    activity,
                    consentForm
                )
            },
            { error ->
                logFormLoadError(error)
            }
        )
    }

    private fun onConsentFormLoaded(
        shownCallback: WeakReference<() -> Unit>,
        consentInformation: ConsentInformation,
        activity: Activity,
        consentForm: ConsentForm
    ) {
        Log.d("ads consent gdrp", "onConsentFormLoad success $consentForm")

        // The callback runs whenever the form loads, even when the status check below keeps the
        // form hidden.
        shownCallback.get()?.invoke()
        // The form is shown only while consent is required or not yet determined
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED ||
            consentInformation.consentStatus == ConsentInformation.ConsentStatus.UNKNOWN
        ) {
            consentForm.show(activity) { formError ->
                logFormDismissed(formError)
            }
        }
    }

    private fun logFormDismissed(formError: FormError?) {
        // formError is null when the form closes without an error.
        Log.d("ads consent gdrp", "form dismissed ${formError?.message}")
    }

    private fun logFormLoadError(error: FormError) {
        Log.e("ads consent gdrp", " onConsentFormLoad error ${error.message}")
    }

    private fun onConsentInfoUpdated(
        consentInformation: ConsentInformation,
        activity: WeakReference<Activity>,
        shownCallback: WeakReference<() -> Unit>
    ) {
        if (consentInformation.isConsentFormAvailable) {
            showConsentFormIfAvailable(
                consentInformation = consentInformation,
                activity = activity,
                shownCallback = shownCallback
            )
        }
    }

    private fun logConsentInfoError(error: FormError) {
        Log.e("ads consent gdrp", "requestConsentInfo error ${error.message}")
    }

    override fun launch(
        activity: WeakReference<Activity>,
        shownCallback: WeakReference<() -> Unit>
    ) {
        // Unlike the later steps, launch needs the activity to be alive at call time: a collected
        // reference makes !! throw.
        val consentInformation = UserMessagingPlatform.getConsentInformation(
            activity.get()!!
        )

        // The builder is used with no options set.
        val params = ConsentRequestParameters.Builder().build()

        consentInformation.requestConsentInfoUpdate(
            activity.get()!!,
            params,
            {
                onConsentInfoUpdated(
                    consentInformation = consentInformation,
                    activity = activity,
                    shownCallback = shownCallback
                )
            },
            { error ->
                logConsentInfoError(error)
            }
        )
    }
}
