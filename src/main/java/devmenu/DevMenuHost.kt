/*
 * Callbacks the hosting activity provides for the menu's analytics-log and remote-config rows.
 */
package devmenu

interface DevMenuHost {

    fun showAnalyticsLog()
    fun openLocalRemoteConfigSettings()

}
