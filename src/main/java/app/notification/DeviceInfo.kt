/*
 * Captures the OS release, the app_id resource and a "widthxheight" screen string such as
 * 1080x1920, all once at construction.
 */
package app.notification

import android.content.Context
import android.os.Build
import app.ui.DisplayHelper
import base.R

class DeviceInfo(applicationContext: Context) {
    private val context = applicationContext;

    val osVersion: String = Build.VERSION.RELEASE
    val screenSize = "${DisplayHelper.getScreenWidth()}x${DisplayHelper.getScreenHeight()}"
    val appId: String = applicationContext.getString(R.string.app_id)
}
