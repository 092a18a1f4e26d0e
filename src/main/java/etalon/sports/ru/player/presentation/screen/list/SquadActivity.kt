/*
 * Shows a team's squad as a sectioned list: one section per playing position, followed by a
 * section for loaned-out players. The screen collects the view model's state flow while the
 * activity is at least started, and turns each load status into a choice among the progress view,
 * the player list and the zero-state view. Player lists from successful loads, and from errors
 * that still carry data, are split by loan status, grouped by position, sorted by squad number and
 * handed to the adapter as headed sections. Pull-to-refresh and the zero-state retry both call the
 * same view model reload.
 */
package etalon.sports.ru.player.presentation.screen.list

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.cache.CacheModel
import app.comments2.LoadState
import app.comments2.Resource
import app.di2.databaseModule
import app.di2.serviceModule
import app.di2.viewModelModule
import app.errors.listener.ErrorListener
import app.navigation.BaseActivity
import app.navigation.IntentFactory
import app.squad.SquadViewModel
import adapter.ClickItemsAdapter
import analytics.AnalyticsEvent
import analytics.ScreenRoute
import base.AppColor
import by.kirich1409.viewbindingdelegate.viewBinding
import app.errors.checkError
import etalon.sports.ru.player.R
import etalon.sports.ru.player.databinding.ActivitySquadBinding
import model.PlayerPositionModel
import model.PlayerTeamModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import sports.position.PlayerPosition
import zerostate.ZeroStateViewHolder

/**
 * Activity для отображения состава команды.
 *
 * Экран показывает игроков команды, сгруппированных по позиции (вратари, защитники, полузащитники,
 * нападающие); игроки, отданные в аренду, выводятся отдельным разделом.
 *
 * @see SquadViewModel
 */
class SquadActivity : BaseActivity() {

    /**
     * Assigned only in setupZeroState, so it must run before subscribeToData; every state handler
     * and both error callbacks use it.
     */
    private lateinit var zeroViewHolder: ZeroStateViewHolder

    private val viewBinding by viewBinding(ActivitySquadBinding::bind, R.id.squadRoot)

    /**
     * Built lazily on first use; the two handlers carry player clicks and the adapter's
     * error-report text back into this activity.
     */
    private val adapter: ClickItemsAdapter by lazy {
        ClickItemsAdapter(SquadPlayerClickHandler(this), SquadErrorTextHandler(this))
    }

    private val viewModel: SquadViewModel by viewModel()

    private val router: IntentFactory by inject()

    override fun getLayoutId(): Int = R.layout.activity_squad

    override fun getModules(): List<Module>
        = listOf(databaseModule, serviceModule, viewModelModule)

    /**
     * Used both when tracking this screen and as the second argument of every event sent through
     * trackEvent.
     */
    override fun getScreenParams(): Map<String, Any> {
        return ScreenRoute.SQUAD.buildStatic()
    }

    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    /**
     * Инициализация экрана.
     *
     * Flow:
     * 1. Настраиваем toolbar
     * 2. Настраиваем swipe-to-refresh
     * 3. Настраиваем RecyclerView
     * 4. Настраиваем zero-state
     * 5. Подписываемся на состояние ViewModel для обновления UI
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        setupSwipeRefresh()
        setupRecyclerView()
        // Must stay before subscribeToData, because the first emitted state may already call hide
        // or showEmpty on the holder.
        setupZeroState()

        subscribeToData()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    private fun setupRecyclerView() {
        viewBinding.rvSquad.apply {
            layoutManager = LinearLayoutManager(this@SquadActivity)
            adapter = this@SquadActivity.adapter
            itemAnimator = null
        }
    }

    private fun setupToolbar() {
        viewBinding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun setupSwipeRefresh() {
        val refreshLayout: SwipeRefreshLayout = viewBinding.refreshLayout
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, AppColor.accent))
        // Reloads through the same view model call as the zero-state retry, so the result comes
        // back through the normal state flow.
        refreshLayout.setOnRefreshListener {
            trackEvent(AnalyticsEvent.PTR.buildNoArg())
            viewModel.getSquadByTeam()
        }
    }

    private fun setupZeroState() {
        // The first lambda retries the load and the second reports the given text as an
        // error-notify analytics event.
        zeroViewHolder = ZeroStateViewHolder(
            viewBinding.includedBinding.root,
            { viewModel.getSquadByTeam() },
            { trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.buildSingle(it)) }
        )
    }

    /**
     * Подписка на состояние ViewModel для обновления UI.
     *
     * Lifecycle-aware сбор:
     * - При STARTED → начинаем собирать state
     * - При STOPPED → автоматически отменяем сбор
     */
    private fun subscribeToData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED)
            {
                // Any status other than the three handled ones only hides the progress view, which
                // also makes the list visible again.
                viewModel.state.collect { data ->
                    when (data.status) {
                        LoadState.LOADING -> handleLoading()
                        LoadState.ERROR -> handleError(data)
                        LoadState.SUCCESS -> handleSuccess(data)
                        else -> setProgressVisible(false)
                    }
                }
            }
        }
    }

    private fun handleLoading() {
        val b = viewBinding
        // While a pull-to-refresh is running, its own spinner is the only indicator: the list
        // stays on screen and the full progress view is not shown.
        if (b.refreshLayout.isRefreshing.not()) {
            showError(false)
            setZeroStateVisible(false)
            setProgressVisible(true)
        }
    }

    private fun handleError(data: Resource<List<PlayerTeamModel>>) {
        val b: ActivitySquadBinding = viewBinding
        setProgressVisible(false)
        if (b.refreshLayout.isRefreshing) {
            b.refreshLayout.isRefreshing = false
        }
        // If the failed load still carries players, they are shown together with a cache marker
        // for the error; only an empty or null list switches to the error zero state.
        if (data.data.isNullOrEmpty()) {
            showError(true, data)
        } else {
            showError(false, data)
            showPlayers(data.data as List<PlayerTeamModel>, data.error)
        }
    }

    private fun handleSuccess(data: Resource<List<PlayerTeamModel>>) {
        val b: ActivitySquadBinding = viewBinding
        setProgressVisible(false)
        b.refreshLayout.isRefreshing = false
        // A null or empty list shows the empty zero state instead of a blank list.
        if (data.data.isNullOrEmpty().not()) {
            showError(false)
            showPlayers(data.data as List<PlayerTeamModel>)
        } else {
            setZeroStateVisible(true)
        }
    }

    /**
     * Переключение видимости progress и контента.
     *
     * Во время загрузки показываем progress, скрываем RecyclerView.
     * После загрузки показываем RecyclerView, скрываем progress.
     *
     * @param isVisible true - показать progress, false - показать контент
     */
    private fun setProgressVisible(isVisible: Boolean) {
        viewBinding.ltSquadProgress.root.visibility =
            if (isVisible) View.VISIBLE else View.GONE

        viewBinding.rvSquad.visibility =
            if (isVisible) View.GONE else View.VISIBLE
    }

    /**
     * Hides the list whenever the zero state is shown; passing false restores the list and hides
     * the holder.
     */
    private fun setZeroStateVisible(isVisible: Boolean) {
        viewBinding.rvSquad.visibility =
            if (isVisible) View.GONE else View.VISIBLE

        if (isVisible) {
            zeroViewHolder.showEmpty()
        } else {
            zeroViewHolder.hide()
        }
    }

    /**
     * With isVisible true the list is hidden and the error is classified twice, once per callback.
     * For example, a network error reaches only SquadErrorCallback, which shows the no-internet
     * state. A server error makes SquadErrorRetryCallback show the error state. Without an error
     * object, nothing is shown in place of the list.
     */
    private fun showError(isVisible: Boolean, data: Resource<List<PlayerTeamModel>>? = null) {
        viewBinding.rvSquad.visibility =
            if (isVisible) View.GONE else View.VISIBLE

        if (isVisible) {
            if (data != null) {
                data.error?.let {
                    it.checkError(
                        SquadErrorRetryCallback(it, this@SquadActivity, data)
                    )
                }
            }
            if (data != null) {
                data.error?.let {
                    it.checkError(
                        SquadErrorCallback(it, this)
                    )
                }
            }
        } else {
            zeroViewHolder.hide()
        }
    }

    /**
     * The comparator orders by number in descending order, so 10, 7, 1. Because compareValues
     * treats null as smallest, players without a number end up last.
     */
    private fun sortByNumber(players: List<PlayerTeamModel>): List<PlayerTeamModel> {
        return players.sortedWith(SquadNumberComparator())
    }

    /**
     * Sections always come out in the fixed order goalkeepers, defenders, midfielders, forwards,
     * and a position with no players gets no header. Players whose position is none of these four
     * keys appear in no section.
     */
    private fun groupByPosition(players: List<PlayerTeamModel>): List<Any> {
        val result = arrayListOf<Any>()

        val playersByPosition = players.groupBy { it.career.player.position }

        playersByPosition[PlayerPosition.GOALKEEPER]?.let {
            this@SquadActivity.addSection(result, getString(R.string.squad_position_goalkeepers), it)
        }

        playersByPosition[PlayerPosition.DEFENDER]?.let {
            this@SquadActivity.addSection(result, getString(R.string.squad_position_defenders), it)
        }
        playersByPosition[PlayerPosition.MIDFIELDER]?.let {
            this@SquadActivity.addSection(result, getString(R.string.squad_position_midfielders), it)
        }
        playersByPosition[PlayerPosition.FORWARD]?.let {
            this@SquadActivity.addSection(result, getString(R.string.squad_position_forwards), it)
        }

        return result
    }

    /**
     * Appends a single PlayerPositionModel that holds the header text and that section's players,
     * already sorted.
     */
    private fun addSection(
        result: MutableList<Any>,
        position: String,
        players: List<PlayerTeamModel>
    ) {
        result.add(
            PlayerPositionModel(
                position,
                this@SquadActivity.sortByNumber(players)
            )
        )
    }

    /**
     * Items are built in this order: an optional CacheModel for the error, then the position
     * sections, then the loan section. For example, three players with one on loan give up to four
     * position sections, then one loan section holding that player.
     */
    private fun showPlayers(players: List<PlayerTeamModel>, error: Throwable? = null) {
        val list = mutableListOf<Any>()
        error?.let {
            list.add(CacheModel(it))
        }

        // Игроки, отданные в аренду, выводятся отдельным разделом
        val (barcelona, others) = players.partition {
            // A player counts as on loan only when the loan id exists and is non-empty; a null
            // loan, a null id or an empty id all stay in the position sections.
            !it.career.loan?.id.isNullOrEmpty()
        }

        val otherSectioned = this.groupByPosition(others)
        list.addAll(otherSectioned)

        // The loan header is added only when at least one player is on loan.
        if (barcelona.isNotEmpty()) {
            val barcaSection = getString(R.string.squad_position_out_on_loan)
            this@SquadActivity.addSection(list, barcaSection, barcelona)
        }

        adapter.setItems(list)
    }

    /**
     * Swapping the arguments to compareValues is what reverses the natural number order.
     */
    class SquadNumberComparator : Comparator<PlayerTeamModel> {
        override fun compare(o1: PlayerTeamModel, o2: PlayerTeamModel): Int {
            val p1Number = o1.career.number
            val p2Number = o2.career.number
            return compareValues(p2Number, p1Number)
        }
    }

    /**
     * Handles network errors by showing the no-internet zero state; it does nothing visible for
     * the other two error kinds.
     */
    private class SquadErrorCallback(
        private val error: Throwable,
        private val activity: SquadActivity
    ) : ErrorListener {
        override fun onNetworkError() {
            activity.zeroViewHolder.showNoInternet()
        }

        override fun onServerError() {
            error.message
        }

        override fun onOtherError() {}
    }

    /**
     * Only the server-error branch acts, passing the resource's error to the zero-state error
     * view.
     */
    private class SquadErrorRetryCallback(
        private val error: Throwable,
        private val activity: SquadActivity,
        private val data: Resource<List<PlayerTeamModel>>
    ) : ErrorListener {
        override fun onNetworkError() {
        }

        override fun onServerError() {
            error.message
            activity.zeroViewHolder.showError(data.error)
        }

        override fun onOtherError() {
        }
    }

    /**
     * Passed to the adapter as a function value. A click opens the player screen through the
     * injected router.
     */
    private class SquadPlayerClickHandler(private val activity: SquadActivity) : (PlayerTeamModel) -> Unit {
        override fun invoke(player: PlayerTeamModel) {
            onPlayerClick(player)
        }

        private fun onPlayerClick(item: PlayerTeamModel) {
            // A player with a null id is passed to the router as an empty string.
            activity.startActivity(
                activity.router.getPlayerScreenIntent(
                    item.career.player.id.orEmpty()
                )
            )
        }
    }

    /**
     * Forwards text coming from the adapter to the same error-notify analytics event the
     * zero-state holder sends, using this screen's parameters.
     */
    private class SquadErrorTextHandler(private val activity: SquadActivity) : (String) -> Unit {
        override fun invoke(text: String) {
            onError(text)
        }

        private fun onError(error: String) {
            activity.trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.buildSingle(error))
        }
    }

    companion object
}
