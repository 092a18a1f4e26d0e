/*
 * Shows the signed-in user's profile: a toolbar, a header bound from the user model, ban details,
 * and a pager with notifications and posts tabs. onViewCreated builds the toolbar, pager and tabs
 * in that order, then puts the injected presenter into loading. The presenter receives this
 * fragment as its parameter and reports back through showUser, showErrorMessage and showBanError.
 * The launch argument decides between a back arrow and a search menu, and tab clicks send
 * analytics events.
 */
package app.profile.edit

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import analytics.AnalyticsEvent
import analytics.ScreenRoute
import app.chat.ui.ProfileHeader
import app.moderation.BanUserPresenter
import app.moderation.BanUserView
import app.navigation.BaseFragment
import app.navigation.IntentFactory
import adapter2.FragmentAdapter as TextElement
import by.kirich1409.viewbindingdelegate.viewBinding
import common.R as CommonR
import design.R as DesignR
import etalon.sports.ru.extension.toDateString
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.domain.model.UserBan
import etalon.sports.ru.user.ui.R
import etalon.sports.ru.user.ui.databinding.FragmentUserAuthorizedBinding
import feed.di.feedModule
import moderation.di.moderationModule
import app.notifications.ui.RecentNotificationFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import teamlist.UserBlogPostListFragment
import profile.di.profileDataModule
import profile.di.profileModule
import screen.ContentScreen
import toast.AppToast
import user.di.userDataModule
import user.di.userModule
import user.moderation.BanType
import viewbinding.emptyViewBindingCallback

class UserAuthorizedFragment : BaseFragment(), ProfileEditView, ContentScreen, BanUserView {

    private val presenter by inject<UserAuthorizedDataPresenter> { parametersOf(this) }
    private val analytics by inject<BanUserPresenter> { parametersOf(this) }
    private val router by inject<IntentFactory>()

    private val viewBinding by viewBinding(
        { fragment: Fragment -> FragmentUserAuthorizedBinding.bind(fragment.requireView()) },
        emptyViewBindingCallback()
    )

    /**
     * Missing arguments or a missing key give false, so a fragment built without newInstance shows
     * the search menu, not a back arrow.
     */
    private val hasBackIcon by lazy { arguments?.getBoolean(ARG_HAS_BACK_ICON) ?: false }

    override fun getLayoutId(): Int = R.layout.fragment_user_authorized

    override fun getModules() = listOf(
        userModule(),
        profileModule(),
        feedModule(),
        userDataModule(),
        moderationModule(),
        profileDataModule()
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // The pager needs its adapter before setupTabs, because setupWithViewPager builds the tabs
        // from the adapter; without it getTabAt returns null and the click listeners are skipped.
        setupViewPager()
        setupTabs()

        showLoading()
    }

    override fun onDestroyView() {
        // This runs before super so the binding still resolves against the live view, and it drops
        // the pager's reference to the adapter built for that view.
        viewBinding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Both presenters are released here rather than in onDestroyView, because they are
        // injected once per fragment instance and outlive view recreation.
        presenter.destroy()
        analytics.destroy()
        super.onDestroy()
    }

    override fun showErrorMessage(banned: Boolean, msg: String?) {
        // The banned flag is ignored; a null message, or a detached fragment with no context,
        // shows nothing.
        msg?.let {
            context?.let { context ->
                AppToast.makeText(context, it, 0).show()
            }
        }
    }

    override fun showUser(model: UserAuthorizedModel) {
        ProfileHeader(
            viewBinding = viewBinding.ltUser,
            editable = false,
            profileEditListener = { startActivity(router.getHelpIntent()) },
        ).bindUser(model)
        // Ban details appear only when the model carries a ban; when it is null, the block views
        // keep whatever state they already had.
        model.banned?.let { showBanInfo(it) }
    }

    fun showBanInfo(ban: UserBan) {
        // SHADOW and NONE show nothing. PERMANENT shows the block line with the layout's existing
        // text, and only TEMPORARY fills in the end date.
        if (ban.type == BanType.PERMANENT || ban.type == BanType.TEMPORARY) {
            if (ban.type == BanType.TEMPORARY) {
                // The until value is converted to Long, formatted as a date and inserted into the
                // blocked_until string.
                viewBinding.txtBlockTime.text =
                    getString(
                        R.string.blocked_until,
                        ban.value?.until?.toLong()?.toDateString()
                    )
            }
            viewBinding.txtBlockTime.isVisible = true
            viewBinding.divider.isVisible = true
        }
    }

    override fun showBanError(banned: Boolean, stringResId: Int) {
        showErrorMessage(banned, getString(stringResId))
    }

    override fun onLoadingStart() {
        showLoading()
    }

    override fun hideLoading() {
        presenter.setLoading(false)
    }

    // Back on the tab, after Edit profile too: the header shows the cached user, which a save refreshes.
    override fun onTabResumed() = hideLoading()

    private fun isBackIconEnabled(): Boolean = hasBackIcon

    private fun onBackClick(v: View) {
        requireActivity().onBackPressed()
    }

    private fun setupToolbar() {
        viewBinding.toolbar.apply {
            val color = ContextCompat.getColor(context, CommonR.color.toolbar_title)
            setTitleTextColor(color)
            title = getString(CommonR.string.profile_title)
            // setHasOptionsMenu resolves to the Fragment's method, not the toolbar's, even inside
            // this apply block.
            setHasOptionsMenu(true)

            // The toolbar gets either the back arrow or the search menu, never both.
            if (isBackIconEnabled()) {
                setNavigationIcon(DesignR.drawable.ic_back)
                setNavigationOnClickListener(::onBackClick)
            } else {
                inflateMenu(CommonR.menu.menu_profile)
                setOnMenuItemClickListener(::onMenuItemSelected)
            }
        }
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Only search is handled here; any other item goes to Fragment.onOptionsItemSelected.
            CommonR.id.action_search -> {
                startActivity(router.getSearchIntent())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupViewPager() {
        viewBinding.viewPager.adapter = createTabAdapter()
    }

    private fun setupTabs() {
        viewBinding.apply {
            tabLayout.setupWithViewPager(viewPager)

            // Indexes 0 and 1 follow the item order in createTabAdapter, so reordering the tabs
            // there attaches these analytics events to the wrong tabs.
            tabLayout.getTabAt(0)?.view?.setOnClickListener(::onNotificationsTabClick)
            tabLayout.getTabAt(1)?.view?.setOnClickListener(::onPostsTabClick)
        }
    }

    /**
     * Each pair is a tab title and its page fragment. Both are created whenever the view is built.
     */
    private fun createTabAdapter() = TextElement(childFragmentManager).apply {
        setItems(
            listOf(
                getString(R.string.tab_notifications) to RecentNotificationFragment(),
                getString(R.string.tab_posts) to UserBlogPostListFragment()
            )
        )
    }

    private fun showLoading() {
        // Loading state lives in the presenter; showLoading, onLoadingStart and hideLoading only
        // forward true or false to it.
        presenter.setLoading(true)
    }

    private fun onNotificationsTabClick(v: View) {
        analytics().event(
            AnalyticsEvent.TAB_CLICK.buildSingle("notifications_feed"),
            ScreenRoute.USER_PROFILE.buildSingle("main")
        )
    }

    private fun onPostsTabClick(v: View) {
        analytics().event(
            AnalyticsEvent.TAB_CLICK.buildSingle("posts_feed"),
            ScreenRoute.USER_PROFILE.buildSingle("main")
        )
    }

    companion object {
        private const val ARG_HAS_BACK_ICON = "has_back_icon"

        /**
         * The back-icon choice is kept in arguments so it survives fragment recreation;
         * hasBackIcon reads it lazily.
         */
        fun newInstance(backIcon: Boolean): UserAuthorizedFragment {
            return UserAuthorizedFragment().apply {
                arguments = Bundle().also {
                    it.putBoolean(ARG_HAS_BACK_ICON, backIcon)
                }
            }
        }
    }
}
