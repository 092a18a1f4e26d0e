/*
 * Shows another user's profile: a toolbar with complaint, block and moderator-only ban actions, a
 * header filled from the presenter, and a pager with posts and comments lists for the same user
 * id. The id comes from the arguments Bundle written by create and is read lazily by the pager,
 * the analytics listeners, the menu actions and profile loading. onViewCreated builds the toolbar,
 * pager and tabs, then asks the presenter to load the user; the presenter answers through the
 * UserAuthorizedView overrides. The injected ComplaintView also receives this fragment, and the
 * ComplaintHandler overrides open the complaint picker and show snackbars.
 */
package userprofile

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.content.Intent
import android.os.Bundle
import android.view.View
import adapter2.FragmentAdapter
import analytics.AnalyticsEvent
import analytics.ScreenRoute
import app.chat.ui.ProfileHeader
import app.complaint.ComplaintHandler
import complaint.ComplaintMenu
import app.complaint.ComplaintType
import app.complaint.ComplaintView
import complaint.MatchSummaryDescriptionModel
import complaint.NewsType
import app.navigation.BaseFragment
import app.mapper3.UserAuthorizedMapper
import app.navigation.IntentFactory
import app.user.presenter.UserAuthorizedPresenter
import app.user.presenter.UserAuthorizedView
import base.AppColor
import base.PropertyTracker
import base.R2
import base.RDrawable
import by.kirich1409.viewbindingdelegate.viewBinding
import comments2.CommentsFragment as UserCommentsFragment
import etalon.sports.ru.bans.feature.presentation.BanSelectActivity
import etalon.sports.ru.extension.getResString
import etalon.sports.ru.extension.normalized
import etalon.sports.ru.extension.showSnackbar
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.ui.R
import etalon.sports.ru.user.ui.databinding.FragmentUserAuthorizedBinding
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import profile.R as ProfileR
import profile.ListingByArticleCallback as RefreshListener
import report.showComplaint
import teamlist.UserBlogPostListFragment
import toast.AppToast
import user.di.userDataModule
import user.moderation.ModeratorChecks
import user.repository.UserRepository
import di3.NotificationsModule
import app.chat.domain.di.ProfileModule
import androidx.core.content.ContextCompat

class UserAuthorizedFragment : BaseFragment(), UserAuthorizedView, RefreshListener, PropertyTracker,
    ComplaintHandler {

    override fun getLayoutId(): Int
        = R.layout.fragment_user_authorized

    private val binding: FragmentUserAuthorizedBinding by viewBinding(FragmentUserAuthorizedBinding::bind)

    /**
     * Reading the id when the arguments are missing or lack the key throws, so an empty profile is
     * never loaded.
     */
    private val userId: String by lazy {
        arguments?.getString(KEY_USER_ID) ?: throw Throwable("Empty userId")
    }

    private val router: IntentFactory by inject()

    /**
     * Presenter and complaint view receive this fragment as a Koin parameter, so their results
     * arrive through the overrides below.
     */
    private val presenter: UserAuthorizedPresenter by inject { parametersOf(this) }

    private val viewModel: ComplaintView by inject { parametersOf(this) }

    private val session: UserRepository by inject()
    private val userMapper: UserAuthorizedMapper by inject()

    override fun getModules(): List<Module>
        = listOf(
            ProfileModule.getModule(),
            NotificationsModule.getModule(),
            userDataModule()
        )

    override fun onDestroy() {
        // The presenter is released only when the fragment itself is destroyed, not with each
        // view, and it is released before the superclass teardown.
        presenter.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clearing the adapter before the view goes lets the pager drop its adapter, which holds
        // childFragmentManager, while the fragment instance may live on.
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViewPager()
        setupTabs()
        loadProfile()
    }

    private fun setupViewPager() {
        // Tab order matters: index 0 is posts and index 1 is comments, and setupTabs relies on
        // this when it attaches the analytics listeners.
        binding.viewPager.adapter = FragmentAdapter(childFragmentManager).apply {
            setItems(
                listOf(
                    getString(R.string.posts_tab) to
                            UserBlogPostListFragment
                                .newInstance(userId),
                    getString(R.string.comments_tab) to
                            UserCommentsFragment.newInstance(userId),
                )
            )
        }
    }

    private fun setupTabs() {
        binding.apply {
            // setupWithViewPager must run first so that getTabAt finds the tabs built from the
            // adapter's titles; before that the lookups return null and no listener is attached.
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.getTabAt(0)?.view?.setOnClickListener { _ ->
                analytics().event(
                    AnalyticsEvent.TAB_CLICK.buildSingle("posts_feed"),
                    ScreenRoute.USER_PROFILE.buildSingle(userId)
                )
            }
            tabLayout.getTabAt(1)?.view?.setOnClickListener { _ ->
                analytics().event(
                    AnalyticsEvent.TAB_CLICK.buildSingle("comments"),
                    ScreenRoute.USER_PROFILE.buildSingle(userId)
                )
            }
        }
    }

    private fun loadProfile() {
        presenter.loadUser(userId)
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            title = getResString(ProfileR.string.user_profile_title)
            setTitleTextColor(ContextCompat.getColor(context, ProfileR.color.title_text))
            setNavigationIcon(RDrawable.ic_back)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
            inflateMenu(ComplaintMenu.user_actions)
            // The moderators' ban entries (comments, posts) lead here: the ban is theirs to start.
            menu.findItem(MatchSummaryDescriptionModel.ban).isVisible = userMapper.map(session.currentUser)
                .let { ModeratorChecks.isNewsModerator(it) || ModeratorChecks.isCommentModerator(it) }
            // If the toolbar has no overflow icon, no tint is applied; SRC_ATOP recolors only the
            // icon's opaque pixels with the theme color.
            overflowIcon?.colorFilter =
                PorterDuffColorFilter(
                    ContextCompat.getColor(requireContext(), AppColor.icon_color),
                    PorterDuff.Mode.SRC_ATOP
                )
            setOnMenuItemClickListener {
                // Returns true only for the handled items. Other items are left to default
                // handling.
                when (it.itemId) {
                    MatchSummaryDescriptionModel.complaint -> {
                        viewModel.showComplaintDialog(userId, ComplaintType.USER)
                        true
                    }

                    MatchSummaryDescriptionModel.block -> {
                        viewModel.onUserBlocked(userId)
                        true
                    }

                    MatchSummaryDescriptionModel.ban -> {
                        // The ban screen receives the id under the "user_id" extra; the item can
                        // only be tapped when it was made visible for moderators above.
                        startActivity(Intent(requireContext(), BanSelectActivity::class.java).putExtra("user_id", userId))
                        true
                    }

                    else -> false
                }
            }
        }
    }

    override fun showLoginRequired() {
        val string = getString(R2.connection_error)
        context?.let { AppToast.makeText(it, string, 0).show() }
    }

    override fun showError(errorMessage: String?) {
        val string = getString(R2.empty_error)
        context?.let { AppToast.makeText(it, string, 0).show() }
    }

    override fun showUser(user: UserAuthorizedModel?) {
        // A null user leaves the header untouched; otherwise a new ProfileHeader is bound to the
        // header layout on each call, and its callback opens the help screen.
        user?.let {
            ProfileHeader(binding.ltUser, false) {
                startActivity(router.getHelpIntent())
            }.bindUser(user)
        }
    }

    override fun onRefresh() {
        // A refresh reloads the profile through the presenter; the pager's lists are not recreated
        // here.
        loadProfile()
    }

    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    override fun trackProperties(properties: Map<String, Any?>) {
        // Null values are dropped first, which makes the unchecked cast to non-null values hold
        // for the analytics call.
        @Suppress("UNCHECKED_CAST")
        trackEvent(properties.filterValues { it != null } as Map<String, Any>)
    }

    override fun close() {
        // Closing starts the main screen instead of popping this fragment.
        startActivity(router.getMainIntent())
    }

    override fun selectComplaintType(objectId: String, complaintType: ComplaintType) {
        // The chosen reason is normalized before it is passed on with the object id.
        showComplaint(requireContext(), ComplaintType.USER, objectId) {
            viewModel.onUserComplaintSent(objectId, it.normalized())
        }
    }

    override fun submitComplaint(
        type: ComplaintType,
        objectId: String,
        complaintId: String,
        reason: String
    ) {
        // The send callback is handed to the snackbar together with its action label, so the
        // complaint view is notified from there rather than right away.
        showSnackbarMessage(
            message = R2.complaint_message,
            icon = RDrawable.ic_complaint,
            action = R2.complaint_action
        ) {
            viewModel.onComplaintSent(type, objectId, complaintId, reason)
        }
    }

    override fun dismiss() {
        // No action label is given, so the default empty click handler is used.
        showSnackbarMessage(
            message = NewsType.dismiss_message,
            icon = RDrawable.ic_dismiss
        )
    }

    private fun showSnackbarMessage(
        message: Int,
        icon: Int,
        action: Int? = null,
        onClick: () -> Unit = {},
    ) {
        binding.root.showSnackbar(message, icon, action, onClick)
    }

    companion object {

        private const val KEY_USER_ID = "user_id"

        /**
         * The id is stored in the arguments, which survive recreation and are the only source
         * userId reads.
         */
        fun create(userId: String): UserAuthorizedFragment {
            return UserAuthorizedFragment().apply {
                arguments = Bundle().apply { putString(KEY_USER_ID, userId) }
            }
        }
    }
}
