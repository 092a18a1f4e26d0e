/*
 * Stores the ads-consent-requested flag in AdPreferences under one fixed key, reading and writing
 * it lazily inside Rx sources.
 */
package ads3

import id.AdPreferences
import io.reactivex.Completable
import io.reactivex.Single

class AdsConsentStorage(
    private val adsPreferences: AdPreferences
) : AdsConsent {

    override fun fetchRequested(): Single<Boolean> =
        Single.fromCallable {
            // Runs only on subscription; a missing key reads as false, so consent counts as not
            // requested until marked.
            adsPreferences.getBoolean("ads_gdrp_requested", false)
        }

    override fun markRequested(): Completable =
        Completable.fromAction {
            adsPreferences.putBoolean("ads_gdrp_requested", true)
        }
}
