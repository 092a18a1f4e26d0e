/*
 * Contract for starting the consent flow. Both the activity and the callback are passed as weak
 * references.
 */
package privacy2

import android.app.Activity
import java.lang.ref.WeakReference

interface ConsentFormLauncher {

    fun launch(
        activity: WeakReference<Activity>,
        shownCallback: WeakReference<() -> Unit>
    )

}
