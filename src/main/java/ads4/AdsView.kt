/*
 * Both callbacks default to no-ops, so implementers override only the ones they need.
 */
package ads4

import app.nativead.CustomAdModel

interface AdsView {
    fun showAd(ad: CustomAdModel) {}
    fun refreshAd(ad: CustomAdModel, position: Int) {}
}
