/*
 * View contract that receives the loaded app info for display.
 */
package appinfo

import base.DataView

interface AppInfoView : DataView {
    fun showAppInfo(appInfo: NewAppInfo)
}
