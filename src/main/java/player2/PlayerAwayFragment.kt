/*
 * Shows a player's profile screen: a collapsing header with photo, club, position, birth date and
 * three stat figures, plus a tab pager whose pages depend on the player. It starts from a
 * PlayerModel passed in the arguments and binds it at once. After that it listens to two sources.
 * PlayerViewModel's state flow drives loading, error and success for the player, and
 * NewsVoteViewModel's tagFollowed LiveData supplies the Boolean that picks the tabs. Retry,
 * refresh, tab building and tracking all reuse the shared playerModel field, hasLoaded gates
 * dragging the header, and pages backs both the pager and analytics attribution.
 */
package player2

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import adapter.PagerAdapter
import analytics.AnalyticsEvent
import app.binding.CollapsingHeaderBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import callbacks.ErrorHandler
import player.career.PlayerCareerFragment
import com.google.android.material.appbar.AppBarLayout
import app.remoteconfig.RemoteConfig
import content.EntityKind
import app.di2.databaseModule
import app.di2.serviceModule
import app.di2.viewModelModule
import errors.ErrorChecks
import etalon.sports.ru.extension.appendSeparator
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.loadImageWithPlaceholder
import etalon.sports.ru.extension.setFontSpan
import etalon.sports.ru.extension.setTextSizeSpan
import etalon.sports.ru.player.domain.model.PlayerModel
import format.buildLogoUrl
import format.buildPlayerInfo
import format.findClubCareer
import format.formatDateForLocale
import qm.PlayerCareerFragment as PlayerInfoFragment
import java.util.Locale
import kotlinx.coroutines.launch
import player.career2.PlayerCareerFragment as PlayerMatchesFragment
import app.navigation.BaseFragment
import app.news.NewsVoteViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import player.R
import player.news.PlayerNewsFragment
import sports.position.PlayerPosition
import app.comments2.LoadState
import app.comments2.Resource
import transfers.PlayerTransfersFragment
import zerostate.ZeroStateViewHolder
import base.R as BaseR

class PlayerAwayFragment : BaseFragment() {


    /**
     * Bound to the fragment's view, so it is read only from view callbacks that run after
     * onViewCreated.
     */
    private val viewBinding by viewBinding(CollapsingHeaderBinding::bind)

    /**
     * Tab titles paired with their fragments, cleared and refilled by rebuildTabs.
     * handlePlayerError checks whether it is empty to decide on the full-screen error, and
     * trackEvent indexes it by pager position.
     */
    private var pages = arrayListOf<Pair<String, BaseFragment>>()

    private val playerViewModel by viewModel<PlayerViewModel>()

    private val trackingViewModel by viewModel<NewsVoteViewModel>()

    /**
     * Starts as the argument model and is replaced by the data of each successful load.
     */
    private var playerModel: PlayerModel? = null
    /**
     * Assigned in setupZeroViewHolder, which onViewCreated calls before any observer that uses it
     * is registered.
     */
    private lateinit var zeroViewHolder: ZeroStateViewHolder
    /**
     * False while a load without pull-to-refresh is running or after an error with no tabs, and
     * true after a success.
     */
    private var hasLoaded = false
    /**
     * Holds the current offset listener so that each bindPlayer replaces it rather than stacking
     * another one.
     */
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null


    override fun getLayoutId() = R.layout.fragment_player_profile_away


    companion object Factory {

        private const val ARG_PLAYER = "arg_player_model"

        /**
         * The model is stored as a Parcelable under ARG_PLAYER so it comes back after recreation;
         * onViewCreated reads it back.
         */
        fun newInstance(playerModel: PlayerModel): PlayerAwayFragment {
            val fragment = PlayerAwayFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_PLAYER, playerModel)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the zero state are set up before the observers so their handlers find them
        // ready. The argument model is then bound straight away, and this method starts no fetch
        // itself.
        playerModel = arguments?.getParcelable(ARG_PLAYER)
        setupToolbar()
        setupZeroViewHolder()
        setupSwipeRefresh()
        setupViewPager()
        observePlayerState()
        subscribeToPlayer()
        bindPlayer(playerModel)
        trackPlayerView(playerModel?.id.orEmpty())
    }

    private fun setupToolbar() {
        with(viewBinding) {
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }

            // Posted so the toolbar has been measured. For example, a 168 px toolbar at density 3
            // gives 168 + 30 = 198 px, the height at which the scrim appears.
            toolbar.post {
                val headerTrigger =
                    toolbar.height + (10 * requireActivity().resources.displayMetrics.density).toInt()
                collapsingToolbar.scrimVisibleHeightTrigger = headerTrigger
            }

            collapsingToolbar.isTitleEnabled = false
            val scrollRange = appBar.layoutParams as CoordinatorLayout.LayoutParams
            // The header can only be dragged once the player has loaded
            scrollRange.behavior = AppBarLayout.Behavior().also {
                it.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return hasLoaded
                    }
                })
            }
        }
    }

    private fun setupZeroViewHolder() {
        // The first lambda reloads the player by its current id, with a null id becoming an empty
        // string. The second sends ERROR_NOTIFY_US built from the value it receives.
        zeroViewHolder = ZeroStateViewHolder(
            viewBinding.includedBinding.root,
            {
                loadPlayerInfo(playerModel?.id.orEmpty())
            },
            {
                trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.buildSingle(it))
            }
        )
    }

    private fun setupSwipeRefresh() {
        with(viewBinding.refreshLayout) {
            setColorSchemeColors(
                ContextCompat.getColor(requireContext(), BaseR.color.accent)
            )

            // The pull-to-refresh gesture fetches the same player again; the spinner is stopped in
            // the success and error handlers.
            setOnRefreshListener {
                loadPlayerInfo(playerModel?.id.orEmpty())
            }
        }
    }

    private fun setupViewPager() {

        with(viewBinding) {
            viewPager.adapter = PagerAdapter(childFragmentManager)

            // rebuildTabs adds at most five tabs, so a limit of five keeps each built page alive.
            viewPager.offscreenPageLimit = 5

            tabLayout.setupWithViewPager(viewPager)
        }
    }

    private fun setupAppBarListener(name: StringBuilder) {
        with(viewBinding) {
            // bindPlayer can run many times, once per success and once per followed result, so the
            // previous listener is removed first.
            offsetListener?.let { appBar.removeOnOffsetChangedListener(it) }
            appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                // Sentinel -1 marks "not read yet". totalScrollRange is cached on the first
                // callback, after layout has happened.
                private var scrollRange = -1
                private var isShow = true

                // Shows the player's name in the toolbar only while the header is fully collapsed
                override fun onOffsetChanged(appBar: AppBarLayout, offset: Int) {
                    // Refresh is enabled only with the header fully expanded, so a downward swipe
                    // expands the header instead of refreshing.
                    refreshLayout.isEnabled = (offset == 0)

                    if (scrollRange == -1) {
                        scrollRange = appBar.totalScrollRange
                    }

                    // The offset runs from 0 down to -scrollRange. With a range of 400, an offset
                    // of -400 sums to 0 and shows the name. isShow makes the title change to a
                    // single space only once after leaving the collapsed state.
                    if (scrollRange + offset == 0) {
                        toolbar.title = name
                        isShow = true
                    } else if (isShow) {
                        toolbar.title = " "
                        isShow = false
                    }
                }
            }.also { offsetListener = it })
        }
    }

    private fun observePlayerState() {
        // An ERROR result builds tabs as if followed, which drops the transfers and news tabs. A
        // SUCCESS result rebinds the header and builds tabs from the Boolean, while null data
        // leaves the tabs as they are.
        trackingViewModel.tagFollowed.observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.status) {

                    LoadState.LOADING -> { }

                    LoadState.ERROR -> {
                        showError(false, null)
                        rebuildTabs(playerModel, true)
                    }

                    LoadState.SUCCESS -> {
                        setLoading(false)
                        showError(false, null)
                        resource.data?.let {
                            bindPlayer(playerModel)
                            rebuildTabs(playerModel, it)
                        }
                    }

                    LoadState.EMPTY -> { }

                }
            }
        }
    }

    private fun subscribeToPlayer() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collected only while the view is at least STARTED; repeatOnLifecycle cancels
                // collection below that state and starts it again on each return.
                playerViewModel.state.collect { resource ->
                    when (resource.status) {

                        LoadState.LOADING -> handlePlayerLoading()

                        LoadState.ERROR -> handlePlayerError(resource)

                        LoadState.SUCCESS -> handlePlayerSuccess(resource)

                        LoadState.EMPTY -> Unit
                    }
                }
            }
        }
    }

    private fun loadPlayerInfo(playerId: String) {
        playerViewModel.getPlayerById(playerId)
    }

    private fun bindPlayer(data: PlayerModel?) {
        with(viewBinding) {
            data?.let { player ->
                val activeClub = player.careers.findClubCareer()

                leagueText.text = activeClub?.leagueName

                // The same StringBuilder feeds both the collapsed toolbar title and the header
                // name text.
                val playerWithTeam = player.buildPlayerInfo()

                setupAppBarListener(playerWithTeam)

                textFive.text = playerWithTeam

                textSeven.text = activeClub?.team?.name

                // The when covers every enum constant, so each position maps to a string.
                val playerPosition = when (player.position) {
                    PlayerPosition.GOALKEEPER -> getString(R.string.position_goalkeeper)
                    PlayerPosition.DEFENDER -> getString(R.string.position_defender)
                    PlayerPosition.MIDFIELDER -> getString(R.string.position_midfielder)
                    PlayerPosition.FORWARD -> getString(R.string.position_forward)
                    PlayerPosition.UNKNOWN -> getString(R.string.position_unknown)
                }

                textSix.text = playerPosition

                textOne.text = player.birthDate.formatDateForLocale()

                imageFirst.loadImageWithPlaceholder(player.image.url, R.drawable.placeholder_player)

                imageThird.loadImage(activeClub?.team?.buildLogoUrl())

                with(player) {
                    // first() throws on an empty list, so the player must carry at least one
                    // nationality here.
                    val nationality = nationalities.first()

                    imageSecond.loadImage(nationality.flag.url)

                    val stats = totalStat

                    // For example, 120 matches gives "120" at size 40 in the League Gothic font,
                    // then the separator, then the lowercased caption at size 14.
                    textFour.text = getString(R.string.profile_matches)
                        .lowercase(Locale("es"))
                        .buildStatText(stats.matches)

                    // Goalkeepers show clean sheets and average goals conceded in place of goals
                    // and assists.
                    textThree.text = if (position != PlayerPosition.GOALKEEPER) {
                        getString(R.string.profile_info_previous_match_goals)
                            .lowercase(Locale("es"))
                            .buildStatText(stats.goals)
                    } else {
                        getString(R.string.player_clean_sheets)
                            .lowercase(Locale("es"))
                            .buildStatText(stats.cleanSheets)
                    }

                    textTwo.text = if (position != PlayerPosition.GOALKEEPER) {
                        getString(R.string.profile_info_previous_match_assists)
                            .lowercase(Locale("es"))
                            .buildStatText(stats.assists)
                    } else {
                        getString(R.string.player_conc_avg)
                            .lowercase(Locale("es"))
                            .buildStatText(stats.concededAverage)
                    }
                }
            }
        }
    }

    /**
     * The loading frame and the pager are shown one at a time.
     */
    private fun setLoading(loading: Boolean) {
        viewBinding.frameLayout.isGone = !loading
        viewBinding.viewPager.isGone = loading
    }

    /**
     * With isError set, ErrorChecks classifies the resource's error twice. A general error shows
     * the zero-state error view, a connection error shows the no-connection view, and any other
     * kind shows nothing. A null resource or a null error leaves the zero state unchanged, and
     * isError false hides it.
     */
    private fun showError(isError: Boolean, playerResource: Resource<PlayerModel>? = null) {
        if (isError) {
            playerResource?.let { resource ->
                resource.error?.let { error ->
                    ErrorChecks.check(error, object : ErrorHandler {
                        override fun onOther() {}

                        override fun onConnectionError() {}

                        override fun onError() {
                            error.message
                            zeroViewHolder.showError(resource.error)
                        }
                    })
                }
            }
            playerResource?.let { resource ->
                resource.error?.let { error ->
                    ErrorChecks.check(error, object : ErrorHandler {
                        override fun onOther() {}

                        override fun onConnectionError() {
                            zeroViewHolder.showNoConnection()
                        }

                        override fun onError() {
                            error.message
                        }
                    })
                }
            }
        } else {
            zeroViewHolder.hide()
        }
    }

    /**
     * The spinners stop even when the resource is null. With a resource, null data sets
     * playerModel to null, and bindPlayer then changes nothing.
     */
    private fun handlePlayerSuccess(player: Resource<PlayerModel>?) {
        setLoading(false)

        viewBinding.refreshLayout.isRefreshing = false

        player?.let {
            hasLoaded = true

            showError(false, null)

            playerModel = player.data

            bindPlayer(playerModel)

            // Selects the tag again for the loaded id, once per successful load.
            trackPlayerView(playerModel?.id.orEmpty())
        }
    }

    private fun handlePlayerLoading() {
        with(viewBinding.refreshLayout) {
            // During pull-to-refresh the refresh spinner already shows progress, so the current
            // content and error state stay put. Otherwise the pager is swapped for the loading
            // frame and dragging is blocked.
            if (!isRefreshing) {
                hasLoaded = false
                showError(false, null)
                setLoading(true)
            }
        }
    }

    private fun handlePlayerError(playerResource: Resource<PlayerModel>) {
        setLoading(false)

        // The full-screen error appears only before any tabs exist. Once tabs are built, an error
        // only stops the spinners and keeps the content.
        if (pages.isEmpty()) {
            hasLoaded = false
            showError(true, playerResource)
        }

        viewBinding.refreshLayout.isRefreshing = false
    }

    /**
     * Tab order is transfers, info, career, matches, then news. A player who is not followed, is
     * not a goalkeeper and has matches gets five tabs. A followed goalkeeper gets two, info and
     * career. A null model leaves pages and the pager untouched.
     */
    private fun rebuildTabs(playerModel: PlayerModel?, isPlayerFollowed: Boolean) {
        playerModel?.let {
            pages.clear()
            with(pages) {
                if (!isPlayerFollowed) {
                    addTransferTab(this, it)
                }
                addAgeTab(this, it)
                addBioTab(this, it)
                // The matches tab needs a non-goalkeeper with at least one match in the matches
                // list.
                if (it.position != PlayerPosition.GOALKEEPER && it.matches.isNotEmpty()) {
                    addStatsTab(this, it)
                }
                // The news tab needs news under the player's tag (the check's result is whether
                // that list is empty).
                if (!isPlayerFollowed) {
                    addNewsTab(this, it)
                }
            }

            // The new page list reaches the pager only when its adapter is the PagerAdapter set in
            // setupViewPager.
            viewBinding.viewPager.adapter.let {
                if (it is PagerAdapter) {
                    it.setPages(pages)
                }
            }
        }

    }

    /**
     * Career tab built from player.career.PlayerCareerFragment, titled with player_career.
     */
    private fun addBioTab(
        tabs: ArrayList<Pair<String, BaseFragment>>,
        player: PlayerModel

    ) {
        tabs.add(
            getString(R.string.player_career)
                    to
            PlayerCareerFragment
                .newInstance(player)
        )
    }

    /**
     * Matches tab built from the player.career2 fragment imported as PlayerMatchesFragment.
     */
    private fun addStatsTab(
        tabs: ArrayList<Pair<String, BaseFragment>>,
        player: PlayerModel

    ) {
        tabs.add(
            getString(R.string.profile_matches)
                    to
            PlayerMatchesFragment
                .newInstance(player)
        )
    }

    private fun addTransferTab(
        tabs: ArrayList<Pair<String, BaseFragment>>,
        player: PlayerModel

    ) {
        tabs.add(
            getString(R.string.player_transfers)
                    to
            PlayerTransfersFragment
                .newInstance(player)

        )
    }

    private fun addNewsTab(
        tabs: ArrayList<Pair<String, BaseFragment>>,
        player: PlayerModel
    ) {
        tabs.add(getString(R.string.tab_news) to PlayerNewsFragment.newInstance(player))
    }

    /**
     * Info tab built from the qm fragment imported as PlayerInfoFragment, titled with player_info.
     */
    private fun addAgeTab(
        tabs: ArrayList<Pair<String, BaseFragment>>,
        player: PlayerModel

    ) {
        tabs.add(
            getString(R.string.player_info)
                    to
            PlayerInfoFragment
                .newInstance(player)

        )
    }

    override fun trackEvent(data: Map<String, Any>) {
        // The event is attributed to the screen of the selected tab. When no tab exists at the
        // current pager index, this screen's own params are used.
        val isDisable = viewBinding.viewPager.currentItem

        // For example, with three pages and currentItem 1, the event carries the second page's
        // screen params, and getOrNull returns null instead of throwing on an index past the end.
        analytics()
            .event(
                data,
                pages.getOrNull(isDisable)?.second?.getScreenParams() ?: getScreenParams()
            )

    }


    /**
     * Supplies the database, service and view-model Koin modules through the base fragment's
     * getModules override.
     */
    override fun getModules() =

        listOf(

            databaseModule,

            serviceModule,

            viewModelModule,

        )

    /**
     * Runs at view creation and after each successful load, passing the player id with
     * EntityKind.PLAYER. A null id is passed as an empty string.
     */
    private fun trackPlayerView(playerId: String) {

        trackingViewModel.selectTag(
            playerId,
            EntityKind.PLAYER
        )

    }


    // Large number in the stat font followed by a small caption
    private fun String.buildStatText(statValue: Int) = SpannableStringBuilder().apply {

        // The number is appended first with its size and font spans, and the receiver caption goes
        // after the separator.
        append(statValue.toString())

        setTextSizeSpan(
            statValue.toString(),
            40
        )

        setFontSpan(
            requireContext(),
            "fonts/LeagueGothic-Regular.otf",
            statValue.toString()
        )


        appendSeparator()

        append(this@buildStatText)

        setTextSizeSpan(
            this@buildStatText,
            14
        )
    }

}
