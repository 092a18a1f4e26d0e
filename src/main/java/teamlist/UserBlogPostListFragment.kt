/*
 * Shows a paged list of blog posts for one user's profile, or for the signed-in user's own profile
 * when no user id argument is given. ListingPresenter loads pages and calls back into the view
 * methods setLoading, showItems, appendItems, setEmpty, showError and setHasMore. These choose
 * between full-screen progress and zero-state holders and the adapter's own loading and error
 * rows. PostsAdapter gets one lambda per row action: posts, comments, reactions through
 * ReactionPresenter, complaints through ComplaintView and deletion through BlogPostViewModel,
 * whose result LiveData removes the row. The user model that UserAuthorizedPresenter delivers on
 * each resume gates post creation and the moderator check.
 */
package teamlist

import analytics.AnalyticsEvent
import analytics.ScreenRoute as AnalyticsScreenParams
import base.PropertyTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import auth3.isLoggedIn
import auth3.startAuthActivityFromFragment
import app.user.presenter.UserAuthorizedPresenter
import app.user.presenter.UserAuthorizedView
import app.navigation.BaseFragment
import app.navigation.IntentFactory
import app.blogs.BlogPostViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import comments.dialog.navigateToComments as rememberCommentPath
import app.complaint.ComplaintHandler
import app.complaint.ComplaintType
import app.complaint.ComplaintView
import report.showComplaint as openComplaintDialog
import app.di5.module as blogPostModule
import user.di.userModule
import comments.dialog.showDeleteDialog
import app.errors.listener.ErrorListener
import etalon.sports.ru.ObjectType
import app.model2.BlogModel
import etalon.sports.ru.extension.showSnackbar
import etalon.sports.ru.extension.toComplaintText
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.ui.databinding.FragmentUserBlogPostListBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import posts.PostsAdapter
import profile.ListingByArticleCallback
import profilemodules.profileModule
import reaction.ReactionPresenter
import reaction.ReactionView
import feedback.ActionType
import feedback.ReactionType as UserReaction
import reaction2.ReactModel
import reactions.reactionEvent as buildReactionEvent
import reactions.showReactionError
import app.comments2.LoadState
import user.moderation.ModeratorRole
import transitions.ListAnimator
import toast.ToastHelper
import app.errors.checkError
import app.errors.showErrorDialog
import di.modules.AppModules
import di.modules.ViewModules
import di3.NotificationsModule
import di4.DataModule
import zerostate.ZeroStateViewHolder
import complaint.R as ComplaintR
import core.R as CoreR
import userui.R as UserUiR

/**
 * Injected presenters and views are built with this fragment as their view through
 * parametersOf(this), so their callbacks land in the overrides below.
 */
class UserBlogPostListFragment :
    BaseFragment(),
    ListingView,
    UserAuthorizedView,
    ComplaintHandler,
    ReactionView, PropertyTracker {

    /**
     * Binds to the already inflated view, so it may only be read while a view exists; requireView
     * throws before onCreateView or after the view is destroyed.
     */
    private val viewBinding by viewBinding {
        FragmentUserBlogPostListBinding.bind(requireView())
    }
    private val intentFactory: IntentFactory by inject()
    private val blogPostViewModel: BlogPostViewModel by viewModel()
    private val complaintView: ComplaintView by inject { parametersOf(this) }
    /**
     * Read once and cached; null when the fragment was not built through newInstance, which makes
     * the screen treat the list as the signed-in user's own.
     */
    private val userId: String? by lazy {
        arguments?.getString(ARG_USER_ID)
    }
    private val userAuthorizedPresenter: UserAuthorizedPresenter by inject { parametersOf(this) }
    /**
     * The presenter receives the cached userId at injection, so both always agree on whose posts
     * are listed.
     */
    private val listingPresenter: ListingPresenter by inject { parametersOf(userId, this) }
    /**
     * Full-screen holder used only while the adapter has no rows; its retry reloads the first page
     * and its second callback logs a notify-us event with the value it receives.
     */
    private val loadingStateHolder: ZeroStateViewHolder by lazy {
        ZeroStateViewHolder(viewBinding.containerError.root, { loadFirstPage() }) {
            trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.buildSingle(it))
        }
    }
    /**
     * The container is chosen once, on first use: the authorized container for the own list,
     * otherwise the generic zero container; both callbacks are empty.
     */
    private val zeroStateHolder: ZeroStateViewHolder by lazy {
        ZeroStateViewHolder(
            if (isAuthorizedUser()) {
                viewBinding.containerAuthorized.root
            } else {
                viewBinding.containerZero.root
            },
            {},
            {}
        )
    }
    private val reactionPresenter: ReactionPresenter by inject { parametersOf(this) }
    /**
     * Registered as a field because the Activity Result API needs registration before the fragment
     * starts; the post screen is opened through it so its result can reach handleNewBlogPost.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleNewBlogPost(it.data)
    }
    private val adapter: PostsAdapter by lazy {
        // Arguments are positional and must follow the PostsAdapter constructor order; the empty
        // lambdas and the poll lambda drop their events.
        PostsAdapter(
            listingPresenter::nextPage,
            {},
            {},
            ::openBlogPost,
            { objectType, newsId, commentPath ->
                rememberCommentPath(commentPath)
                openComments(objectType, newsId)
            },
            { typeAction, type, objectId, userReaction, position ->
                reactionPresenter.sendReaction(typeAction, type, objectId, userReaction, position)
            },
            { newsId, pollId, optionId, optionName -> },
            { id, text, link ->
                trackEvent(AnalyticsEvent.SHARE_NEWS.buildSingle(id))
                startActivity(intentFactory.getShareIntent(text, link))
            },
            { blogPostId ->
                if (!isLoggedIn(preferences())) {
                    // A signed-out user is sent to sign-in instead of getting the complaint
                    // dialog.
                    startAuthActivityFromFragment(viewBinding.ltRoot, true)
                } else {
                    openComplaintDialog(requireContext(), ComplaintType.BLOGPOST, blogPostId) { message ->
                        complaintView.onCommentComplaintSent(blogPostId, message.toComplaintText())
                    }
                }
            },
            { blogPostId ->
                showDeleteDialog(requireContext(), ObjectType.BLOGPOST, blogPostId) {
                    // Deletion is requested only after the user confirms; the outcome arrives
                    // through deleteBlogPostResult, observed in onViewCreated.
                    blogPostViewModel.requestDeletion(blogPostId)
                }
            },
            { id ->
                listingPresenter.editBlogPost(id)
                // A null id is logged as an empty string.
                trackEvent(AnalyticsEvent.TO_POST_EDITOR_EDIT.buildSingle(id.orEmpty()))
            },
            { userId ->
                startActivity(intentFactory.getUserProfileIntent(userId))
            },
            { isAuthorizedUser() },
            {
                // True only if a role of the stored user matches the news-moderator id; false
                // while userAuthorizedModel is still null.
                userAuthorizedModel?.roles?.firstOrNull {
                    it.id == ModeratorRole.MODERATOR_NEWS.getValue()
                } != null
            },
            { blogPostId ->
                trackEvent(AnalyticsEvent.POST_OPEN_MENU.buildSingle(blogPostId))
            },
            { blogPostId ->
                trackEvent(AnalyticsEvent.POST_CANCEL_MENU.buildSingle(blogPostId))
            },
            ::openEditorBlogPost,
            complaintView::onUserBlocked,
            { userId ->
                complaintView.showComplaintDialog(userId, ComplaintType.USER)
            }
        )
    }

    /**
     * Set only by showUser; null means no signed-in user or the user is not loaded yet.
     */
    private var userAuthorizedModel: UserAuthorizedModel? = null
    private var parentCallback: ListingByArticleCallback? = null

    /**
     * The attempt is always logged as "try_new"; without a loaded user a second "non_auth" event
     * is logged and sign-in starts instead of the editor.
     */
    private fun openEditorBlogPost() {
        val action = AnalyticsEvent.TO_POST_EDITOR_CREATE

        trackEvent(action.buildSingle("try_new"))

        if (userAuthorizedModel != null) {
            listingPresenter.openPostEditor()
        } else {
            trackEvent(action.buildSingle("non_auth"))
            startAuthActivityFromFragment(viewBinding.ltRoot, true)
        }
    }

    private fun openComments(type: ObjectType, id: String) {
        startActivity(intentFactory.getCommentsIntent(type, id))
    }

    /**
     * Reached only when the adapter is empty. The first listener answers the network case with the
     * no-connection state, and the second answers the general case with the error state;
     * unauthorized is ignored by both, and show=false hides the holder.
     */
    private fun handleLoadError(show: Boolean, error: Throwable?) {
        if (show) {
            if (error != null) {
                checkError(error, object : ErrorListener {
                    override fun onNetworkError() {
                        loadingStateHolder.showNoConnection()
                    }

                    override fun onError() {
                        error.message
                    }

                    override fun onUnauthorized() = Unit
                })
            }
            if (error != null) {
                checkError(error, object : ErrorListener {
                    override fun onError() {
                        error.message
                        loadingStateHolder.showError(error)
                    }

                    override fun onUnauthorized() = Unit

                    override fun onNetworkError() = Unit
                })
            }
        } else {
            loadingStateHolder.hide()
        }
    }

    private fun showRetrySnackbar(textRes: Int, iconRes: Int, actionTextRes: Int? = null, onClick: () -> Unit = {}) {
        viewBinding.ltRoot.showSnackbar(textRes, iconRes, actionTextRes, onClick)
    }

    private fun showAdapterError(show: Boolean, error: Throwable?) {
        adapter.showError(show, error)
    }

    /**
     * A returned "id" extra removes that post from the list; a missing intent or extra leaves the
     * list untouched.
     */
    private fun handleNewBlogPost(intent: Intent?) {
        val objId = intent?.getStringExtra("id")

        objId?.run {
            // The list animation is set up before removeItem changes the rows.
            ListAnimator.animate(viewBinding.list)
            adapter.removeItem(this)
        }
    }

    private fun loadFirstPage() {
        listingPresenter.loadFirstPage()
    }

    // Without a user id the list belongs to the signed-in user
    private fun isAuthorizedUser(): Boolean {
        return userId == null
    }

    private fun showAuth() {
        startAuthActivityFromFragment(viewBinding.ltRoot, true)
    }

    /**
     * The own list reports the static profile-posts screen, and another user's list reports the
     * profile tab with "posts" and that user's id, or an empty string.
     */
    override fun getScreenParams(): Map<String, Any> {
        return if (isAuthorizedUser()) {
            AnalyticsScreenParams.PROFILE_POSTS.buildStatic()
        } else {
            AnalyticsScreenParams.PROFILE_USER_TAB.buildPair("posts", userId.orEmpty())
        }
    }

    /**
     * Every event sent from this fragment carries the screen params above.
     */
    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    private fun openBlogPost(blogModel: BlogModel) {
        val action = AnalyticsEvent.CLICK_COMMENTS_PROFILE.buildPair("post", blogModel.id)
        trackEvent(action)
        // Launched through loginLauncher rather than startActivity, so the screen's result can
        // remove a post.
        loginLauncher.launch(intentFactory.getBlogPostIntent(blogModel.id))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when there is no parent fragment or it lacks the callback; pull-to-refresh then
        // only reloads.
        parentCallback = parentFragment as? ListingByArticleCallback
    }

    override fun sendComplaint(complaintId: String, reason: String) {
        showRetrySnackbar(CoreR.string.complaint_message, CoreR.drawable.ic_snackbar_complaint, CoreR.string.snackbar_action) {
            complaintView.onCommentComplaintSent(complaintId, reason)
        }
    }

    override fun selectComplaintType(objectId: String, complaintType: ComplaintType) {
        // Opens the user complaint dialog for objectId and forwards the chosen reason as a user
        // complaint.
        openComplaintDialog(requireContext(), ComplaintType.USER, objectId) {
            complaintView.onUserComplaintSent(objectId, it.toComplaintText())
        }
    }

    override fun onDestroy() {
        // Cleanup runs in onDestroy rather than with the view, matching the fragment-scoped
        // lifetime of these injected objects.
        complaintView.clearJobs()
        listingPresenter.clearCache()
        reactionPresenter.clearCache()
        userAuthorizedPresenter.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The user is reloaded on every resume, so a sign-in done on another screen updates
        // userAuthorizedModel and the create and moderator checks.
        userAuthorizedPresenter.loadCurrentUser()
        trackScreen()
    }

    override fun getModules(): List<Module> = listOf(
            blogPostModule,
            DataModule.module,
            profileModule,
            userModule(),
            ViewModules.getModule(),
            AppModules.getModule(),
            NotificationsModule.getModule()
        )

    override fun dismiss() {
        showRetrySnackbar(CoreR.string.complaint_sent, CoreR.drawable.ic_snackbar_complaint)
    }

    override fun trackProperties(properties: Map<String, Any?>) {
        // Null values are dropped first, which makes the unchecked cast to a non-null value map
        // hold.
        @Suppress("UNCHECKED_CAST")
        trackEvent(properties.filterValues { it != null } as Map<String, Any>)
    }

    override fun showUserBlockedMessage() {
        showRetrySnackbar(ComplaintR.string.user_blocked, CoreR.drawable.ic_snackbar_block)
    }

    /**
     * During pull-to-refresh the swipe spinner is the only loading sign. Otherwise an empty
     * adapter shows the full-screen progress, and a filled one shows the adapter's loading row,
     * posted to the list's queue instead of run at once.
     */
    override fun setLoading(show: Boolean) {
        with(viewBinding) {
            if (!swipeRefresh.isRefreshing) {
                val items = adapter.getItems()
                if (items.isNullOrEmpty()) {
                    progress.isVisible = show
                } else {
                    list.post {
                        adapter.setLoading(show)
                    }
                }
            }

            if (!show) {
                // Only hiding touches the spinner; show=true never starts it, since the swipe
                // gesture already did.
                swipeRefresh.isRefreshing = show
            }
        }
    }

    /**
     * Same split as setLoading: an inline adapter error when rows exist, the full-screen error
     * when none do, nothing during refresh.
     */
    override fun showError(show: Boolean, error: Throwable?) {
        if (!viewBinding.swipeRefresh.isRefreshing) {
            if (!adapter.getItems().isNullOrEmpty()) {
                showAdapterError(show, error)
            } else {
                handleLoadError(show, error)
            }
        }
    }

    override fun showError(messageId: String, userReaction: UserReaction, error: Throwable, type: ObjectType) {
        // The row's reaction is reset to userReaction before the error and dialog appear; the
        // dialog callbacks log server or network errors or open sign-in.
        updateReaction(messageId, userReaction)

        showReactionError(userReaction, requireContext(), error)

        requireContext().showErrorDialog(
            error,
            { trackEvent(AnalyticsEvent.ERROR_SERVER.buildSingle(it)) },
            { trackEvent(AnalyticsEvent.ERROR_NETWORK.buildNoArg()) },
            { showAuth() }
        )
    }
    private fun updateReaction(messageId: String, userReaction: UserReaction) {
        adapter.updateReactionById(userReaction, messageId)
    }

    override fun showItems(items: List<*>) {
        // Appends to the current rows and drops nulls; 20 rows plus a page of 20 gives 40.
        adapter.setItems(adapter.getItems().orEmpty() + items.filterNotNull())
    }

    override fun appendItems(items: List<Any>) {
        // Replaces all rows, then always runs the empty check with appendProcessing set.
        adapter.setItems(items)
        setEmpty(true)
    }

    /**
     * Does nothing during refresh. With appendProcessing, an empty list shows the zero state;
     * otherwise the zero state is hidden.
     */
    override fun setEmpty(appendProcessing: Boolean) {
        if (!viewBinding.swipeRefresh.isRefreshing) {
            if (appendProcessing) {
                if (adapter.getItems()?.isEmpty() == true) {
                    zeroStateHolder.showEmpty()
                    return
                } else if (isAuthorizedUser()) {
                    // On the own list one row still counts as empty: a count of 1 shows the empty
                    // state, and 2 hides it.
                    if (adapter.getItems().orEmpty().count() <= 1) {
                        zeroStateHolder.showEmpty()
                        return
                    }
                }
            }

            zeroStateHolder.hide()
        }
    }

    override fun showReaction(typeAction: ActionType, react: ReactModel, userReaction: UserReaction, type: ObjectType, position: Int) {
        // The row at position gets the new reaction, then the event is logged with the "content"
        // source.
        sendReaction(react, userReaction, position)
        trackEvent(buildReactionEvent(typeAction, react, "content"))
    }

    private fun sendReaction(react: ReactModel, userReaction: UserReaction, position: Int) {
        adapter.updateReaction(userReaction, react.objectID, position)
    }

    override fun showMessage(id: String?) {
        startActivity(intentFactory.editPostIntent(id.orEmpty()))
    }

    override fun loadWebPage(sessionToken: String, lang: String, team: String, source: String?) {
        // Opens the post editor with source as the id, or an empty string when source is null.
        startActivity(intentFactory.editPostIntent(source.orEmpty()))
    }

    /**
     * Decides whether the adapter keeps asking for the next page through
     * listingPresenter::nextPage.
     */
    override fun setHasMore(hasMore: Boolean) {
        adapter.setHasMore(hasMore)
    }

    override fun showUser(user: UserAuthorizedModel?) {
        userAuthorizedModel = user
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            list.run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@UserBlogPostListFragment.adapter
                // Default item animations are off; removals animate through ListAnimator instead.
                itemAnimator = null
            }

            swipeRefresh.setOnRefreshListener {
                // The parent is notified first, then the first page is reloaded.
                parentCallback?.onRefresh()
                loadFirstPage()
            }
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), CoreR.color.refresh_indicator))

            // Observed with viewLifecycleOwner, so the observer ends with the view and is
            // registered again when the view is recreated.
            blogPostViewModel.deleteBlogPostResult.observe(viewLifecycleOwner) {
                when (it.status) {
                    LoadState.SUCCESS -> {
                        progressBlock.isVisible = false
                        // A success without data only hides the progress block and removes
                        // nothing.
                        val messageId = it.data?.id ?: return@observe
                        ListAnimator.animate(list)
                        adapter.removeItem(messageId)
                    }

                    LoadState.ERROR -> {
                        progressBlock.isVisible = false

                        context?.let { context ->
                            ToastHelper.makeText(context, CoreR.string.error_message, Toast.LENGTH_SHORT).show()
                        }
                    }

                    LoadState.LOADING -> {
                        progressBlock.isVisible = true
                    }

                    LoadState.EMPTY -> {
                        progressBlock.isVisible = false
                    }

                    else -> Unit
                }
            }

            // The first page is requested once per view creation, and again on each
            // pull-to-refresh.
            loadFirstPage()
        }
    }

    override fun getLayoutId(): Int = UserUiR.layout.fragment_user_blog_post_list

    fun goBack() {
        startActivity(intentFactory.getMainIntent())
    }

    companion object {
        private const val ARG_USER_ID = "user_id"
        /**
         * Only this factory sets ARG_USER_ID; a fragment created any other way lists the signed-in
         * user's posts.
         */
        fun newInstance(userId: String): UserBlogPostListFragment {
            return UserBlogPostListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_USER_ID, userId)
                }
            }
        }
    }
}
