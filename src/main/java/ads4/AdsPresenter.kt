/*
 * Presenter contract for loading ads, resolving a video app id and relaying clickable ads.
 */
package ads4

import app.navigation.JobOwner

interface AdsPresenter : JobOwner {
    fun loadBanners()
    fun fetchAppId(appName: String, appId: String, getIdWithContext: () -> String)
    fun subscribeToAdClicks()
    val appId: String?
}
