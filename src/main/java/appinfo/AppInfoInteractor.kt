/*
 * Declares how to load one app's info, localized, asynchronously.
 */
package appinfo

import io.reactivex.Single

interface AppInfoInteractor {
    fun loadAppInfo(appName: String, lang: String): Single<NewAppInfo>
}
