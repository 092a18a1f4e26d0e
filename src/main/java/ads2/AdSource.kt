/*
 * Declares Single-based ad streams, each yielding an optional ad model, plus a comment ad paired
 * with a position and a call that builds ad video HTML.
 */
package ads2

import app.nativead.CustomAdModel
import app.ui.Optional
import io.reactivex.Single

interface AdSource {
    val betAndWatchAd: Single<Optional<CustomAdModel>>
    val clickableImageAd: Single<Optional<CustomAdModel>>
    val commentAd: Single<Optional<CustomAdModel>>
    val commentPinnedAdWithPosition: Single<Pair<Optional<CustomAdModel>, Int>>
    val chatAd: Single<Optional<CustomAdModel>>

    fun getAdVideo(appName: String, appId: String, getIdWithContext: () -> String): Single<String>
}
