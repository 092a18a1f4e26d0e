/*
 * Loads Google Ad Manager native and banner ads for a RecyclerView and places them in empty
 * AdHolder rows of its AdsListAdapter. start registers an adapter data observer, builds an
 * AdLoader and schedules a request. Requests run through a main-thread handler and load only while
 * some holder is unfilled. Each load result or failure schedules the next request with a growing
 * delay. Loaded ads wait in pendingAds until fillPlaceholders finds a free holder. The
 * RecyclerView must already have an AdsListAdapter and a LinearLayoutManager, or setup throws;
 * stop drops the loader and cancels queued requests.
 */
package app.ads.nativead

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import etalon.sports.ru.extension.isPositive
import ads4.Ads
import ads4.AdHolder
import ads4.addTargeting
import app.remoteconfig.RemoteConfig
import preferences.Preference
import preferences.Preferences

const val TAG_AD_ERROR = "AppErrorNativeAd"

const val TAG_AD_LOG = "AppLogNative"

class NativeAdInserter(
    private val recyclerView: RecyclerView,
    private val screenPlace: String,
    mainPreferences: Preferences,
) {
    private var adUnit: String? = null
    /**
     * This is the delay before the next scheduled request. It is reset to 500 ms on start and on
     * each loaded ad.
     */
    private var retryDelayMs = 500L
    private var scrollObserver: AdapterDataObserver? = null
    private var adLoader: AdLoader? = null
    /**
     * Holds loaded ads that are not yet bound to a holder, in load order; each bound ad is
     * removed.
     */
    private val pendingAds = mutableListOf<Any>()
    /**
     * Scheduled requests run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val langPreference: Preference<String> = mainPreferences.stringPreference("lang", "es")
    private val lang by langPreference

    companion object {
        /**
         * This custom size is offered to banner loads alongside the standard banner sizes.
         */
        private val adSize = AdSize(336, 280)
    }

    private fun setupAdapter(
        adapter: AdsListAdapter,
        manager: LinearLayoutManager,
    ) {
        // Any observer from an earlier start is removed first, so repeated start calls don't stack
        // duplicate observers.
        unregisterObserver(adapter)
        scrollObserver = createDataObserver(adapter, manager)
        registerObserver(adapter)
    }

    private fun registerObserver(adapter: AdsListAdapter) {
        scrollObserver?.let(adapter::registerAdapterDataObserver)
    }

    private fun unregisterObserver(adapter: AdsListAdapter) {
        scrollObserver?.let { observer ->
            kotlin.runCatching {
                adapter.unregisterAdapterDataObserver(observer)
            }.onFailure { e ->
                Log.e(TAG_AD_ERROR, Log.getStackTraceString(e))
            }
        }
    }

    private fun requireAdsAdapter(adapter: RecyclerView.Adapter<*>?): AdsListAdapter =
        adapter as? AdsListAdapter
            ?: throw Exception("Adapter must be extend from AdsListAdapterDelegationAdapter")

    private fun requireLinearLayoutManager(layoutManager: RecyclerView.LayoutManager?): LinearLayoutManager =
        layoutManager as? LinearLayoutManager
            ?: throw Exception("LayoutManager must be extend from LinearLayoutManager")

    /**
     * Both callbacks read the adLoader field when they fire, not the loader built here. After stop
     * clears that field, a late ad is only queued and no further request is scheduled.
     */
    private fun createAdLoader(
        context: Context,
        adUnitId: String,
        adapter: AdsListAdapter,
        manager: LinearLayoutManager,
    ): AdLoader = AdLoader.Builder(context, adUnitId).forNativeAd {
        // A successful load resets the backoff, so the next request follows after 500 ms.
        retryDelayMs = 500L

        insertAd(adLoader, adapter, manager, it)
        scheduleLoad(adLoader, adapter, manager)
    }
        .forAdManagerAdView({
            retryDelayMs = 500L

            insertAd(adLoader, adapter, manager, it)
            scheduleLoad(adLoader, adapter, manager)
        }, AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.MEDIUM_RECTANGLE, adSize)
        .withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e(TAG_AD_ERROR, "Ad failed to load with errorCode ${loadAdError.code}")
                // On failure nothing new is queued, but waiting ads get another placement attempt.
                // The next request then waits for the doubled delay.
                insertAd<Any>(adLoader, adapter, manager)
                scheduleLoad(adLoader, adapter, manager)
            }
        })
        .withNativeAdOptions(NativeAdOptions.Builder().build())
        .build()

    private fun createDataObserver(
        adapter: AdsListAdapter,
        manager: LinearLayoutManager,
    ) = object : AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Only insertions of more than one item trigger a request, and only while the loader
            // is idle; a single inserted item is ignored.
            adLoader?.let { if (!it.isLoading && itemCount > 1) scheduleLoad(it, adapter, manager) }
        }
    }

    // Returns the current delay capped at one minute and doubles it for the next attempt.
    private fun nextDelayMs(): Long = retryDelayMs.also { retryDelayMs = (it * 2).coerceAtMost(60000L) }
        .coerceAtMost(60000L)

    /**
     * Returns the first AdHolder with neither ad set, searching from midPosition to the end, or -1
     * if there is none. midPosition is half of the last visible position minus the first. With 12 and 4, the search starts
     * at index 4.
     */
    private fun findInsertPosition(manager: LinearLayoutManager, adapter: AdsListAdapter): Int {
        val adsList = adapter.items?.toList().orEmpty()
        val midPosition = (manager.findLastVisibleItemPosition() - manager.findFirstVisibleItemPosition()) / 2
        val total = adsList.size
        if (midPosition > -1 && total > 0) {
            for (index in midPosition..<total) {
                val item = adsList[index]
                // A holder counts as free only when it has neither a native nor a banner ad, so
                // filled rows are never overwritten.
                if (item is AdHolder && item.nativeAd == null && item.bannerAd == null) {
                    return index
                }
            }
        }
        return -1
    }

    private fun <T> insertAd(
        loader: AdLoader?,
        adapter: AdsListAdapter,
        manager: LinearLayoutManager,
        item: T? = null,
    ) {
        item?.let(pendingAds::add)

        // Ads are placed only while the loader is idle. With a null loader, as after stop, the ad
        // just stays queued.
        if (loader != null && loader.isLoading.not()) {
            fillPlaceholders(adapter, manager)
        }
    }

    /**
     * Binds queued ads in order to successive free holders, searching again after each bind
     * because bindAd fills the found slot. Whatever is left when no free holder remains stays
     * queued.
     */
    private fun fillPlaceholders(adapter: AdsListAdapter, manager: LinearLayoutManager) {
        if (pendingAds.isEmpty()) {
            return
        }

        var position = findInsertPosition(manager, adapter)
        if (position == -1) {
            return
        }

        // Iterates over a copy because ads are removed from pendingAds inside the loop.
        for (ad in pendingAds.toList()) {
            if (position <= adapter.items?.size ?: 0) {
                adapter.bindAd(ad, position)
                pendingAds.remove(ad)
            }
            position = findInsertPosition(manager, adapter)

            if (position == -1) {
                break
            }
        }
    }

    private fun reloadAds() {
        // Requests immediately instead of through the handler, so the backoff delay is skipped.
        // Does nothing until an ad unit has built a loader.
        adLoader?.let { requestAds(it, requireAdsAdapter(recyclerView.adapter), requireLinearLayoutManager(recyclerView.layoutManager)) }
    }

    private fun scheduleLoad(
        loader: AdLoader?,
        adapter: AdsListAdapter,
        manager: LinearLayoutManager,
    ) {
        loader?.let {
            // Clearing all callbacks keeps at most one request pending. Each call still advances
            // the backoff: two quick calls after a reset post with 500 ms and then 1000 ms, and
            // only the 1000 ms request runs.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ requestAds(it, adapter, manager) }, nextDelayMs())
        }
    }

    private fun requestAds(
        loader: AdLoader,
        adapter: AdsListAdapter,
        manager: LinearLayoutManager,
        contentUrl: String = "https://content.example",
    ) {
        // Example: 6 holders with 4 filled gives 6 > 4, so an ad is requested once no ad is
        // waiting. With all 6 filled, no request is made, and the retry chain stops until the
        // observer or start schedules again.
        val adsCount = adapter.items?.count { it is AdHolder } ?: 0
        val filledCount = adapter.items?.count { it is AdHolder && (it.nativeAd != null || it.bannerAd != null) } ?: 0

        // Queued ads are placed before the load decision, so no request is made while any ad still
        // waits for a free holder.
        if (pendingAds.isNotEmpty()) {
            insertAd<Any>(loader, adapter, manager)
        }

        if (adsCount > filledCount && pendingAds.isEmpty()) {
            loader.loadAd(
                AdManagerAdRequest.Builder()
                    .addCustomTargeting("place_android", screenPlace)
                    .addCustomTargeting("lang_android", lang)
                    .addTargeting()
                    .addCustomTargeting("version_android", "3.4.3")
                    .addCustomTargeting("inread_type", "all")
                    .addCustomTargeting("sessionDepth", Ads.sessionDepth.toString())
                    .addCustomTargeting("ads_appearance", RemoteConfig.getRetryCount().toString())
                    .setContentUrl(contentUrl)
                    .build(),
            )
        }
    }

    /**
     * Only the first non-empty unit takes effect. The loader is built against the RecyclerView's
     * current adapter and layout manager, which must already be set.
     */
    fun setAdUnit(inputAdUnit: String) {
        if (adUnit.isNullOrEmpty()) {
            adUnit = inputAdUnit
            adLoader = createAdLoader(recyclerView.context, inputAdUnit, requireAdsAdapter(recyclerView.adapter), requireLinearLayoutManager(recyclerView.layoutManager))
        }
    }

    /**
     * On the first unit, this builds the loader and requests at once instead of waiting for a
     * scheduled delay.
     */
    fun initAds(inputAdUnit: String) {
        if (adUnit.isNullOrEmpty()) {
            setAdUnit(inputAdUnit)
            reloadAds()
        }
    }

    fun start() {
        // Does nothing when ads are switched off; stop applies the same check.
        if (!Ads.adsEnabled || Ads.adsDisabled) {
            return
        }

        val manager = requireLinearLayoutManager(recyclerView.layoutManager)
        val adapter = requireAdsAdapter(recyclerView.adapter)
        retryDelayMs = 500L

        setupAdapter(adapter, manager)

        // A fresh loader is built on each start, replacing the one stop cleared. Without an ad
        // unit the loader stays null and the schedule below does nothing.
        adUnit?.let {
            adLoader = createAdLoader(recyclerView.context, it, adapter, manager)
        }

        // An empty list schedules nothing here; the observer requests once more than one item is
        // inserted.
        if (adapter.itemCount.isPositive) {
            scheduleLoad(adLoader, adapter, manager)
        }
    }

    fun stop() {
        if (!Ads.adsEnabled || Ads.adsDisabled) {
            return
        }

        // The observer stays registered but does nothing while adLoader is null.
        adLoader = null
        handler.removeCallbacksAndMessages(null)
    }

}
