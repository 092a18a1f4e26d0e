/*
 * Wires the list adapter's callbacks to the feed presenter, the complaint presenter, the router's
 * intents and analytics, and takes the presenters' results through the FeedView,
 * UserAuthorizedView and ComplaintHandler methods. onViewCreated binds the list and starts the
 * first load, and scrolling to the last row asks for the next page. onResume loads the signed-in
 * user, whose id and roles decide which card menu actions the adapter offers. The binding lives
 * only while the view exists, and the presenters' jobs are cleared in onDestroy.
 */
package app.feed2

import analytics.AnalyticsEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.complaint.ComplaintHandler
import app.complaint.ComplaintPresenter
import app.complaint.ComplaintType
import app.navigation.BaseFragment
import app.navigation.IntentFactory
import app.news3.NewsContent
import app.ui.binding3.FeedListBinding
import app.user.presenter.UserAuthorizedPresenter
import app.user.presenter.UserAuthorizedView
import auth3.isLoggedIn
import auth3.startAuthActivityFromFragment
import base.PropertyTracker
import etalon.sports.ru.billing.ui.PaidSubscriptionActivity
import etalon.sports.ru.extension.toComplaintText
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import feedback.ActionType
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.x90live.fcbarcelona2018.R
import rateapp.rateApp
import report.showComplaint
import user.moderation.ModeratorRole

/**
 * Base of the feed tabs: a refreshable list that the screen's [feedPresenter] fills and pages.
 * Subclasses name the presenter, how a content item opens and where the feed's ads go.
 */
abstract class FeedFragment : BaseFragment(), FeedView, PropertyTracker, UserAuthorizedView, ComplaintHandler {

    /**
     * onViewCreated uses it at once, so a subclass must be able to supply it by then.
     */
    abstract val feedPresenter: FeedPresenterContract

    /** The ad place of this feed's banners. */
    open val feedAdPlace: String = ""

    /**
     * Builds the intents for links, comments, sharing, profiles and a user's posts.
     */
    protected val router: IntentFactory by inject()

    /**
     * Set only between onViewCreated and onDestroyView, so callbacks that arrive outside that span
     * reach it through safe calls and change nothing.
     */
    private var binding: FeedListBinding? = null

    /**
     * Koin passes this fragment to it as its view, and the user it loads comes back through
     * showUser.
     */
    private val userPresenter: UserAuthorizedPresenter by inject { parametersOf(this) }

    /**
     * Gets this fragment as its ComplaintHandler, and its results come back as dismiss,
     * selectComplaintType and showUserBlockedMessage.
     */
    private val complaintPresenter: ComplaintPresenter by inject { parametersOf(this) }

    /** The signed-in user, loaded on resume: the blog cards' menus show by authorship and moderator role. */
    private var user: UserAuthorizedModel? = null

    /**
     * Kept by the fragment and not the view, so a recreated view gets the same adapter with the
     * items it already holds.
     */
    private val adapter by lazy {
        FeedAdapter(
            onBrowseListener = { url -> startActivity(router.getUrlIntent(url)) },
            onNewsClickListener = { openContent(it) },
            onBlogPostClickListener = { openContent(it) },
            onCommentListener = { type, id, _ -> startActivity(router.getCommentsIntent(type, id)) },
            reactionListener = { action, type, id, reaction, position ->
                feedPresenter.sendReaction(action, type, id, reaction, position)
            },
            onPollListener = { objectId, pollId, optionTitle, optionId ->
                trackEvent(AnalyticsEvent.POLL_VOTE.buildPair(pollId, optionTitle))
                feedPresenter.refreshFeedPoll(objectId, pollId, optionId)
            },
            onNotifyListener = { text -> trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.buildSingle(text)) },
            onShareListener = { id, title, url ->
                trackEvent(AnalyticsEvent.SHARE_NEWS.buildSingle(id))
                startActivity(router.getShareIntent(title, url))
            },
            onUserClickListener = { userId -> startActivity(router.getProfileIntent(userId)) },
            onComplaintBlogPost = { postId ->
                if (!isLoggedIn(preferences())) {
                    // A signed-out reader is sent to sign in, and no complaint dialog opens.
                    startAuthActivityFromFragment(requireView(), true)
                } else {
                    // The post id is passed both as the object and as the target of the complaint.
                    showComplaint(requireContext(), ComplaintType.BLOGPOST, postId) { message ->
                        complaintPresenter.onComplaintSent(ComplaintType.BLOGPOST, postId, postId, message.toComplaintText())
                    }
                }
            },
            onRemoveBlogPost = { removeContent(it) },
            onCreateOrEditBlogPost = { feedPresenter.openEditor(it) },
            onBanUser = { userId -> startActivity(router.userPostsIntent(userId)) },
            isUserContent = { authorId -> authorId == user?.id },
            isModerator = { user?.roles?.any { it.id == ModeratorRole.MODERATOR_NEWS.getValue() } == true },
            onOpenPopupMenuListener = { postId -> trackEvent(AnalyticsEvent.POST_OPEN_MENU.buildSingle(postId)) },
            onClosePopupMenuListener = { postId -> trackEvent(AnalyticsEvent.POST_CANCEL_MENU.buildSingle(postId)) },
            getBannerAdPlace = { feedAdPlace },
            analyticsEvent = { showScreenData(it) },
            buySubscribeListener = { startActivity(Intent(requireContext(), PaidSubscriptionActivity::class.java)) },
            onOpenBookmakerListener = { url -> startActivity(router.getUrlIntent(url)) },
            rateAppListener = { feedPresenter.loadRateAppInfo() },
            feedbackListener = { feedPresenter.rateAppNo() },
            onCloseListener = { feedPresenter.loadFeed() },
            onShowListener = { feedPresenter.showRateApp() },
            sendFeedbackListener = { feedPresenter.sendFeedback(it) },
            fakeUserBanListener = { userId -> complaintPresenter.onUserBlocked(userId) },
            fakeUserReportListener = { userId -> complaintPresenter.showComplaintDialog(userId, ComplaintType.USER) },
            onScrollViewListener = { ids -> trackEvent(AnalyticsEvent.SCROLL_VIEW.buildSingle(ids.toList())) },
        )
    }

    /**
     * Null values are dropped first, so the unchecked cast to non-null values holds.
     */
    override fun trackProperties(properties: Map<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        trackEvent(properties.filterValues { it != null } as Map<String, Any>)
    }

    /** Opens a news item or a blog post of the feed. */
    abstract fun openContent(model: NewsContent)

    /**
     * By default the presenter deletes the object, and its result comes back through removeItem or
     * showItems.
     */
    open fun removeContent(objectId: String) {
        feedPresenter.deleteObject(objectId)
    }

    /** Shows a content item's banner text in place of opening it. */
    fun setBannerText(text: String) {
        // Shown as a short toast.
        showMessage(text)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FeedListBinding.bind(view).also { binding = it }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        // onScrolled runs on every scroll step, so without the presenter's two checks each step at
        // the bottom would call refreshFeed again.
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast holds because the layout manager is set to a LinearLayoutManager just
                // above.
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // With 20 rows, a last visible position of 19 meets 19 >= 19. An empty list also
                // passes, since the no-position value -1 meets -1 >= -1.
                val last = manager.findLastVisibleItemPosition() >= adapter.itemCount - 1
                if (last && feedPresenter.canLoadMore() && !feedPresenter.isAllFeedLoaded()) {
                    feedPresenter.refreshFeed()
                }
            }
        })
        // Pull-to-refresh logs the PTR event, then loads the feed again from the start.
        binding.refresh.setOnRefreshListener {
            trackEvent(AnalyticsEvent.PTR.buildNoArg())
            feedPresenter.loadInitialFeed()
        }
        // Runs on each view creation, so a recreated view loads the feed again.
        feedPresenter.loadInitialFeed()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so signing in or out on another screen changes the card menus when
        // the reader comes back.
        userPresenter.loadCurrentUser()
    }

    /** A blog post deleted on its screen answers RESULT_OK with its id: the feed is loaded again without it. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked: any RESULT_OK that carries an "id" extra reloads the
        // feed.
        if (resultCode == Activity.RESULT_OK && data?.getStringExtra("id") != null) feedPresenter.loadInitialFeed()
    }

    override fun onDestroyView() {
        // Cleared before super so nothing keeps the destroyed view's binding.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Jobs are cancelled only when the fragment itself is destroyed, and while the view is
        // gone their results meet a null binding.
        feedPresenter.clearJobs()
        complaintPresenter.clearJobs()
        userPresenter.dispose()
        super.onDestroy()
    }

    override fun showItems(items: List<Any>) {
        // Hides the first-load progress once any items arrive.
        binding?.progress?.visibility = View.GONE
        adapter.updateItems(items)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        binding?.refresh?.isRefreshing = isRefreshing
    }

    override fun trackEvent(type: ActionType, data: Map<String, Any>) {
        // The action type is ignored, and only the data is tracked.
        trackEvent(data)
    }

    /** After a positive rating the presenter hands over the store's app id: its page opens. */
    override fun showTitle(title: String) {
        context?.rateApp(title)
    }

    /** The item at [count] changed (a vote, a rating, the rate-app card). */
    override fun showCount(count: Int) {
        // count is used as the adapter position of the row to redraw.
        adapter.onItemChanged(count)
    }

    override fun showMessage(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    override fun showFeedError(isError: Boolean, throwable: Throwable?) {
        // Every result stops the refresh spinner, and only an error with a message shows a toast.
        binding?.refresh?.isRefreshing = false
        if (isError) throwable?.message?.let(::showMessage)
    }

    override fun removeItem(index: Int) {
        // index is the adapter position to remove.
        adapter.onItemRemoved(index)
    }

    override fun showUser(user: UserAuthorizedModel?) {
        // Only stored: the adapter's isUserContent and isModerator lambdas read it the next time a
        // card asks.
        this.user = user
    }

    override fun dismiss() {
        // Confirms the sent complaint with a toast.
        showMessage(getString(R.string.complaint_sent))
    }

    /** The reader reports a card's author: the complaint dialog for that user. */
    override fun selectComplaintType(objectId: String, complaintType: ComplaintType) {
        // The reported object id is sent as the complained-about user's id.
        showComplaint(requireContext(), complaintType, objectId) { message ->
            complaintPresenter.onUserComplaintSent(objectId, message.toComplaintText())
        }
    }

    override fun showUserBlockedMessage() {
        showMessage(getString(R.string.user_blocked))
    }
}
