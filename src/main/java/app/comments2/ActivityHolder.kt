/*
 * Hands out an Activity only through a WeakReference, which can be empty.
 */
package app.comments2

import android.app.Activity
import java.lang.ref.WeakReference

interface ActivityHolder {
    fun weakActivity(): WeakReference<Activity?>
}
