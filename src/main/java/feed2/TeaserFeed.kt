/*
 * Holds today's matches for the teaser strip and the tabs above it, and turns live match events
 * and betting ads into EventBus posts and analytics maps. loadNewsFeed and loadFeed replace
 * matchList through updateMatches, which also sets currentIndex and currentMatch. The event path
 * (loadUserReactions to processEvent) then changes those same MatchModel2 objects in place.
 * fetchProfile and fetchSettings read that state, while submitRequest uses only its arguments. A
 * feed load must come before event handling and index lookups, because until then matchList holds
 * only what the constructor received.
 */
package feed2

import app.feed2.FeedTab
import app.feed2.TabModel
import app.peltavio.MatchModel2
import app.matchevent.MatchListPenaltyScoreEvent
import app.matchevent.MatchListScoreEvent
import app.matchevent.MatchListTimeEvent
import app.match.MatchInteractor
import app.news3.TabTitles
import app.nativead.CustomAdModel
import app.remoteconfig.RemoteConfig
import app.ui.EventBus
import app.ui.Optional
import app.selvevo.SelveVoDao
import app.tag.TagType
import mapper2.ParticipantViewMapper
import ads2.AdSource
import ads4.AdEventType
import ads4.BettingAdType
import analytics.AnalyticsEvent
import app.comments2.NotificationFields
import etalon.sports.ru.extension.isInFuture
import etalon.sports.ru.extension.letBoth
import etalon.sports.ru.extension.toMatchMinute
import feedcontainer.FeedContainerModel
import feedtag.TagFeedItem
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import match.event.MatchTimeEntity
import match.event.EventPenaltyShootoutEntity as PenaltyShootoutEntity
import match.event.EventScoreChangeEntity as ScoreChangeEntity
import match.event.ScorePairEntity
import match.event.TimestampedEventEntity
import matchstatus.MatchStatus
import matchstate.MatchTimeState
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * updateMatches clears and refills matchList, so a list passed in here is itself overwritten on
 * each feed load.
 */
class TeaserFeed(
    private val matchList: MutableList<MatchModel2> = mutableListOf(),
    private val matchInteractor: MatchInteractor,
    private val appSettingsRepository: NotificationFields,
    private val followedTags: SelveVoDao,
    private val adsInteractor: AdSource
) :FeedApi{

    /**
     * Lets submitRequest drop the empty label that bettingLabel returns for BettingAdType.UNKNOWN.
     */
    private object NonEmptyStringPredicate : Predicate<String> {
        override fun test(t: String): Boolean = t.isNotEmpty()
    }
    private fun newsTab(isSelected: Boolean): TabModel =
        createTab(type = FeedTab.NEWS_TAB, titleRes = TabTitles.news, isShowPulse = false, isSelected = isSelected)

    private fun blogsTab(isShowPulse: Boolean, isSelected: Boolean): TabModel =
        createTab(type = FeedTab.BLOGS_TAB, titleRes = TabTitles.blogs, isShowPulse = isShowPulse, isSelected = isSelected)

    private fun funNewsTab(isSelected: Boolean): TabModel =
        createTab(type = FeedTab.FUN_NEWS_TAB, titleRes = TabTitles.funNews, isShowPulse = false, isSelected = isSelected)

    private fun mixedNewsAndFunTab(isSelected: Boolean): TabModel =
        createTab(type = FeedTab.MIXED_NEWS_AND_FUN_TAB, titleRes = TabTitles.news, isShowPulse = false, isSelected = isSelected)

    /**
     * Worked out again on every read as the first LIVE match in list order, or null; processEvent
     * and applyResult change whatever it returns.
     */
    private val liveMatch: MatchModel2?
        get() = matchList.firstOrNull { it.status == MatchStatus.LIVE }

    /**
     * Index of the focused teaser in matchList, set by updateMatches; it is -1 only after an empty
     * list was loaded.
     */
    private var currentIndex: Int = 0
    /**
     * Only updateMatches assigns it, to the same object as matchList[currentIndex]; processEvent
     * reads its status but never reassigns it.
     */
    private var currentMatch: MatchModel2? = null

    /**
     * Returns the backing list itself, so callers see later clears and in-place edits.
     */
    fun getMatchList() = matchList
    private fun isLiveOrRecent(match: MatchModel2): Boolean {
        val isLive = match.status == MatchStatus.LIVE

        // Both sides are in seconds: a match scheduled at 1,000,000 counts until now reaches
        // 1,086,400, and any match scheduled in the future also passes.
        val isRecent = match.scheduledAt + TTL_SECONDS > Date().time / 1000

        return isLive || isRecent
    }

    // Фабрика создания вкладок
    private fun createTab(
        type: FeedTab,
        titleRes: Int,
        tag: TagFeedItem? = null,
        isShowPulse: Boolean,
        isSelected: Boolean
    ) = TabModel(
        type = type,
        titleRes = titleRes,
        title = tag?.smallName,
        showBadge = isShowPulse,
        selected = isSelected,
        objectId = tag?.id
    )

    /**
     * Reads five values in parallel on io and picks one tab layout from them. Followed tag tabs
     * are then appended, and subscribe(false) must complete before the list is emitted.
     */
    private fun buildTabs(deepLink: String): Single<List<TabModel>> {
        return Single.zip(
            appSettingsRepository.label.subscribeOn(Schedulers.io()),
            appSettingsRepository.description.subscribeOn(Schedulers.io()),
            appSettingsRepository.priority.subscribeOn(Schedulers.io()),
            showBlogBadgeFlow().subscribeOn(Schedulers.io()),
            Single.fromCallable { loadAdsSettings() }.subscribeOn(Schedulers.io())
        ) { lang, team, countSessions, isBadge, (showSingleFun, showMixedFun) ->
            // The blogs badge is shown only on every second session
            val isShowPulse = countSessions % 2 == 0 && isBadge
            // Both early branches ignore the badge and the deepLink, so blogs or news is selected
            // whatever link was passed.
            if (lang == "de" && (team == "fcbarcelona" || team == "realmadrid")) {
                listOf(blogsTab(isShowPulse = false, isSelected = true))
            } else if(team == "dortmund" && !RemoteConfig.isFeatureEnabled()) {
                listOf(newsTab(isSelected = true))
            } else {
                when {
                    (showSingleFun || showMixedFun) && lang == "en" -> buildMixedTabs(showMixedFun, isShowPulse, deepLink)
                    else -> buildBlogTabs(deepLink, isShowPulse)
                }
            }
        }.zipWith(followedTabs()) { tabs, tagTabs -> tabs + tagTabs }.flatMap { tabsModel ->
            appSettingsRepository.subscribe(false).andThen(
                Single.just(tabsModel)
            )
        }
    }

    /** A tab for each club and league the user follows, as the personalisation screen saved them. */
    private fun followedTabs(): Single<List<TabModel>> =
        followedTags.getTags().subscribeOn(Schedulers.io()).map { tags ->
            tags.filter { it.selected && (it.type == TagType.CLUB || it.type == TagType.LEAGUE) }.map {
                // Tag tabs start unselected and reuse the news title resource; the mapped tag
                // supplies the tab's title text and objectId.
                createTab(FeedTab.TAGS_TAB, TabTitles.news, ParticipantViewMapper.map(it), isShowPulse = false, isSelected = false)
            }
        }

    private fun loadAdsSettings() = RemoteConfig.getAbTestFlags()

    /**
     * Compares newIndex with currentIndex without updating it. With currentIndex 2, newIndex 3
     * gives the next-match event for matchList[3], newIndex 1 gives the previous-match event, and
     * an equal index gives an empty map. An index outside matchList throws inside the Callable.
     */
    private fun buildEventMap(newIndex: Int): Map<String, Any?> {
        return when {
            newIndex > currentIndex -> matchSwitchEvent(
                matchList[newIndex].id,
                MatchTimeState.FUTURE
            )

            newIndex < currentIndex -> matchSwitchEvent(
                matchList[newIndex].id,
                MatchTimeState.PAST
            )

            else -> mapOf()
        }
    }

    private fun matchSwitchEvent(id: String, timeState: MatchTimeState): Map<String, Any?> =
        when (timeState) {
            MatchTimeState.FUTURE -> AnalyticsEvent.SWITCH_MATCH_NEXT.buildSingle(id)
            MatchTimeState.PAST -> AnalyticsEvent.SWITCH_MATCH_PREV.buildSingle(id)
            else -> mapOf()
        }

    private fun String.isBlogs() = this == "blogs"
    private fun String.notBlogs() = !isBlogs()


    /**
     * && binds tighter than ||, so a live match with odds qualifies, and so does any match
     * carrying a custom ad.
     */
    private fun MatchModel2.hasPlayableContent(): Boolean =
        isLive && bettingOddList.isNotEmpty() || bettingCustomAd != null

    /**
     * subscribe(true) completes before isEnabled is read, and that value becomes isBadge in
     * buildTabs.
     */
    private fun showBlogBadgeFlow() =
        appSettingsRepository.subscribe(true).andThen(appSettingsRepository.isEnabled)

    private fun combineTeasers(
        teaserMatchList: List<MatchModel2>,
        isFootballFeature: Boolean,
        showTabs: List<TabModel>,
        ad: Optional<CustomAdModel>
    ) = let {
        // Taken from the tabs alone. With buildBlogTabs and deepLink "blogs" the list is [news,
        // blogs], which gives 1; the result is -1 if no tab is selected.
        val startIndex = showTabs.indexOfFirst { it.selected }

        // Must run before the model is built so that currentMatchPosition picks up the new
        // currentIndex.
        updateMatches(teaserMatchList, ad, isFootballFeature)
        FeedContainerModel(
            teaserMatchList = teaserMatchList,
            currentMatchPosition = currentIndex,
            selectedTabIndex = startIndex,
            tabList = showTabs
        )
    }

    /**
     * The ended flag is false when currentIndex is -1; the returned list is the shared matchList
     * itself.
     */
    private fun handleMatchEvent(
        matchId: String,
        event: TimestampedEventEntity
    ): Triple<MutableList<MatchModel2>, Int, Boolean> = let {
        processEvent(matchId, event)

        val selectedPos = currentIndex
        val isMatchEnded = if (currentIndex != -1)
            matchList[currentIndex].status == MatchStatus.RESULT
        else false

        Triple(matchList, selectedPos, isMatchEnded)
    }

    /**
     * Time events may promote a match to live, then bump the score and post the minute; goal and
     * penalty subtypes then post scores. A ScorePairEntity closes the live match unless the
     * focused match is already a result.
     */
    private fun processEvent(matchId: String, event: TimestampedEventEntity) { when (val eventValue = event.value) {
        is MatchTimeEntity -> {
            // The first NOT_STARTED match becomes LIVE so that liveMatch finds it below;
            // currentMatch is not reassigned.
            if (currentMatch?.status != MatchStatus.LIVE) {
                setFirstUpcomingLive()
            }

            // Runs before the score event below, so the posted scores already include this goal.
            updateScore(eventValue)

            EventBus.post(
                MatchListTimeEvent(
                    matchId = matchId,
                    time = toMatchMinute(eventValue.matchTime)
                )
            )

            if (eventValue is ScoreChangeEntity) {
                // A score change with neither goalScorer nor assist still changed the score above,
                // but posts no score event.
                if (eventValue.goalScorer != null || eventValue.assist != null) {
                    val currentMatch = liveMatch

                    if (currentMatch != null) {
                        currentMatch.currentMinute = eventValue.matchTime.toString()

                        letBoth(currentMatch.home, currentMatch.away) { home, away ->
                            EventBus.post(
                                MatchListScoreEvent(
                                    matchId = matchId,
                                    homeScore = home.score,
                                    awayScore = away.score
                                )
                            )
                        }
                    }
                }
            }

            if (eventValue is PenaltyShootoutEntity) {
                val currentMatch = liveMatch

                if (currentMatch != null) {
                    currentMatch.currentMinute = eventValue.matchTime.toString()

                    letBoth(currentMatch.home, currentMatch.away) { home, away ->
                        EventBus.post(
                            MatchListPenaltyScoreEvent(
                                matchId = matchId,
                                homeScore = home.penaltyScore,
                                awayScore = away.penaltyScore
                            )
                        )
                    }
                }
            }
        }
        is ScorePairEntity -> {
            if (currentMatch?.status != MatchStatus.RESULT) {
                applyResult(eventValue)
            }
        }
        else -> Unit
    }
    }

    /**
     * Setting RESULT also hides this match from later liveMatch lookups; each score is set only
     * when its side is non-null.
     */
    private fun applyResult(result: ScorePairEntity) {
        val currentMatch = liveMatch
        if (currentMatch != null) {
            currentMatch.status = MatchStatus.RESULT
            currentMatch.home?.score = result.homeScore
            currentMatch.away?.score = result.awayScore
        }
    }

    private fun applyAd(match: MatchModel2, ad: Optional<CustomAdModel>) {
        if (ad.isPresent()) {
            // scheduledAt is in seconds and is scaled to milliseconds here; a match that has
            // already started keeps whatever ad it had.
            val notStarted =
                isInFuture(match.scheduledAt * 1000L)

            if (notStarted) {
                match.bettingCustomAd = ad.get()
            }
        }
    }

    // основные данные
    private fun updateMatches(list: List<MatchModel2>, ad: Optional<CustomAdModel>, isFootballFeature: Boolean) {
        matchList.clear()
        matchList.addAll(list)
        // With isFootballFeature the search runs over a reversed copy, and the found index is
        // mapped back to a position in matchList.
        val feedData = if(isFootballFeature) matchList.reversed() else matchList

        // When no match is live or recent, the last element is used, so -1 appears only for an
        // empty list. With three matches and isFootballFeature, a hit at reversed index 0 gives
        // currentIndex 3 - 1 - 0 = 2.
        val startIndex = feedData.indexOfFirst { isLiveOrRecent(it) }
            .takeIf { it != -1 } ?: feedData.size - 1

        currentIndex = if (isFootballFeature && startIndex != -1) feedData.size - 1 - startIndex else startIndex

        if (startIndex != -1) {
            // feedData[startIndex] is matchList[currentIndex] in either order; only this match can
            // get the ad.
            val currentMatch = feedData[startIndex]

            applyAd(currentMatch, ad)
            this.currentMatch = currentMatch
        }
    }

    /**
     * A missing index, or a match without playable content, gives UNKNOWN with no model.
     */
    private fun loadBettingInfo(index: Int): Pair<BettingAdType, MatchModel2?> = getMatchList().getOrNull(index)
        ?.let { m ->
            if (m.hasPlayableContent()) m.bettingTypeOf() to m
            else BettingAdType.UNKNOWN to null
        } ?: (BettingAdType.UNKNOWN to null)

    private fun hasBetting(
        pair: Pair<BettingAdType, MatchModel2?>
    ): Boolean =
        pair.first != BettingAdType.UNKNOWN && pair.second != null

    /**
     * Only BET_AND_WATCH with a model calls the ad's view listener, and only if that ad and
     * listener exist.
     */
    private fun triggerBetView(pair: Pair<BettingAdType, MatchModel2?>) = when {
        pair.first == BettingAdType.BET_AND_WATCH
                && pair.second != null -> pair.second?.bettingCustomAd?.eventListener?.invoke(AdEventType.VIEW)
        else -> Unit
    }

    /**
     * The status falls back to UNKNOWN for a null model, which bettingLabel maps to "mock" for
     * odds.
     */
    private fun bettingEvent(
        pair: Pair<BettingAdType, MatchModel2?>
    ): Map<String, Any> = pair.let { (type, model) ->
        AnalyticsEvent.BETTING_SHOW.buildSingle(
            bettingStatusText(type, model?.status ?: MatchStatus.UNKNOWN)
        )
    }

    private fun updateScore(timeEvent: MatchTimeEntity) {
        val currentMatch = liveMatch

        if (currentMatch != null) {
            currentMatch.currentMinute = timeEvent.matchTime.toString()

            if (timeEvent is ScoreChangeEntity) {
                letBoth(currentMatch.home, currentMatch.away) { home, away ->
                    if (timeEvent.team.equals("home", ignoreCase = true)) {
                        home.score = home.score + 1
                    } else {
                        away.score = away.score + 1
                    }
                }
            }
        }
    }

    private fun bettingClickEvent(deepLink: String, typeBets: String): Map<String, Any> =
        AnalyticsEvent.BETTING_CLICK.buildPair(
            typeBets,
            deepLink
        )

    private fun bettingStatusText(bettingType: BettingAdType, status: MatchStatus): String =
        bettingType.bettingLabel(status)

    // ---------- LOGIC ----------
    private fun buildBlogTabs(deepLink: String, isBadge: Boolean): List<TabModel> = buildList {
        // Exactly one tab is selected here: blogs when deepLink is "blogs", otherwise news.
        add(newsTab(isSelected = deepLink.notBlogs()))
        add(blogsTab(isShowPulse = isBadge, isSelected = deepLink.isBlogs()))
    }

    /**
     * Without isMixFeature, the news and fun-news tabs are both selected for non-blogs links, and
     * combineTeasers takes the first one, news.
     */
    private fun buildMixedTabs(isMixFeature: Boolean, isBadge: Boolean, deepLink: String): List<TabModel> = buildList {
        if (isMixFeature) add(mixedNewsAndFunTab(isSelected = deepLink.notBlogs()))
        else {
            add(newsTab(isSelected = deepLink.notBlogs()))
            add(funNewsTab(isSelected = deepLink.notBlogs()))
        }
        add(blogsTab(isShowPulse = isBadge, isSelected = deepLink.isBlogs()))
    }

    /* ---------- Betting helpers ---------- */
    private fun MatchModel2.bettingTypeOf(): BettingAdType = when {
        // A match with both a custom ad and odds counts as BET_AND_WATCH.
        bettingCustomAd != null       -> BettingAdType.BET_AND_WATCH
        else                          -> BettingAdType.BETTING_ODDS
    }

    /**
     * The inner when lists every status and has no else. The UNKNOWN type gives an empty label,
     * which submitRequest filters out.
     */
    private fun BettingAdType.bettingLabel(status: MatchStatus): String = when (this) {
        BettingAdType.BETTING_ODDS -> when (status) {
            MatchStatus.LIVE                -> "live"

            MatchStatus.NEXT,
            MatchStatus.NOT_STARTED,
            MatchStatus.POSTPONED           -> "regular"

            MatchStatus.RESULT,
            MatchStatus.CANCELLED,
            MatchStatus.UNKNOWN             -> "mock"
        }

        BettingAdType.BET_AND_WATCH -> "bet_and_watch"
        BettingAdType.UNKNOWN       -> ""
    }


    /* ---------- Marks the first not started match as live ---------- */
    private fun setFirstUpcomingLive() {
        matchList.firstOrNull { it.status == MatchStatus.NOT_STARTED }
            ?.status = MatchStatus.LIVE
    }


    companion object {
        /**
         * One day in seconds: 86,400,000 ms / 1,000 = 86,400.
         */
        private val TTL_SECONDS = TimeUnit.DAYS.toMillis(1) / 1_000
    }

    /**
     * Nothing is emitted until all three sources have produced a value. After that, each new match
     * list emits again with the latest ad and tabs, and updateMatches runs on the shared state
     * each time.
     */
    override fun loadNewsFeed(isFootballFeature: Boolean, deepLink: String): Flowable<FeedContainerModel> =
        Flowable.combineLatest(
            matchInteractor.getTodayMatches().subscribeOn(Schedulers.io()),
            adsInteractor.betAndWatchAd.toFlowable().subscribeOn(Schedulers.io()),
            buildTabs(deepLink).toFlowable().subscribeOn(Schedulers.io())
        ) { teaserMatchList, ad, tabList ->
            combineTeasers(teaserMatchList, isFootballFeature, tabList, ad)
        }

    /**
     * zip pairs emissions one to one and the ad side yields a single item, so this emits at most
     * once, and without tabs.
     */
    override fun loadFeed(isFootballFeature: Boolean): Flowable<FeedContainerModel> =
        Flowable.zip(
            matchInteractor.getTodayMatches().subscribeOn(Schedulers.io()),
            adsInteractor.betAndWatchAd.toFlowable().subscribeOn(Schedulers.io())
        ) { teaserMatchList, ad ->
            zipTeasers(teaserMatchList, isFootballFeature, ad)
        }

    override fun loadUserReactions(matchId: String): Flowable<Triple<List<MatchModel2>, Int, Boolean>> =
        matchInteractor.getMatchDetails(matchId)
            .map { event -> handleMatchEvent(matchId, event) }

    /**
     * Completes empty when the index did not change.
     */
    override fun fetchProfile(newIndex: Int): Maybe<Map<String, Any?>> {
        return Single.fromCallable { buildEventMap(newIndex) }
            .filter { it.isNotEmpty() }
    }

    /**
     * The betting check runs on the subscribing thread and triggerBetView runs on the Android main
     * thread, then the map is built on io. A match without betting completes empty.
     */
    override fun fetchSettings(index: Int): Maybe<Map<String, Any>> {
        return Single.fromCallable { loadBettingInfo(index) }
            .filter { hasBetting(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { triggerBetView(it) }
            .observeOn(Schedulers.io())
            .map { bettingEvent(it) }
    }

    override fun submitRequest(
        bettingType: BettingAdType,
        url: String,
        status: MatchStatus
    ): Maybe<Map<String, Any>> {
        // BET_AND_WATCH gives "bet_and_watch" and a click map carrying url, while UNKNOWN's empty
        // label makes the Maybe complete empty.
        return Single.fromCallable { bettingStatusText(bettingType, status) }
            .filter(NonEmptyStringPredicate)
            .map {
                bettingClickEvent(url, it)
            }
    }

    private fun zipTeasers(
        teaserMatchList: List<MatchModel2>,
        isFootballFeature: Boolean,
        ad: Optional<CustomAdModel>
    ) = let {
        updateMatches(teaserMatchList, ad, isFootballFeature)
        FeedContainerModel(
            teaserMatchList = teaserMatchList,
            currentMatchPosition = currentIndex,
        )
    }
}
