/*
 * Presenter contract for requesting app info; it extends JobOwner.
 */
package appinfo

import app.navigation.JobOwner

interface AppInfoPresenter : JobOwner {
    fun requestAppInfo(appName: String, lang: String)
}
