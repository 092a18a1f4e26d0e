/*
 * Hosts the profile tab's content and switches one container between a login screen and an
 * authorized user screen. The presenter is injected lazily with this fragment as its view and is
 * asked to refresh on each resume. The view callbacks showActive and showInactive replace the
 * container's child only when the wrong kind is shown, which they decide by reading the tag of the
 * fragment currently in it. onUpdate forces the authorized screen, and tab pause and resume events
 * are passed to the newest child.
 */
package userprofile

import authhost.R as AuthHostR
import callbacks.UpdateListener
import app.di8.bettingModule
import etalon.sports.ru.auth.ui.presentation.LogInFragment
import etalon.sports.ru.user.ui.R
import app.navigation.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import app.profile.edit.UserAuthorizedFragment as UserFragment
import app.chat.presenter.UserStatePresenter
import app.chat.presenter.UserStateView

class AuthHostFragment : BaseFragment(), UpdateListener, UserStateView {

    private val trackerLazy = inject<UserStatePresenter> { parametersOf(this) }

    override fun getLayoutId(): Int
        = AuthHostR.layout.fragment_auth_host

    override fun getModules(): List<Module>
        = listOf(bettingModule)

    override fun onResume() {
        super.onResume()
        preparedTracker.updateView()
    }

    private val preparedTracker: UserStatePresenter
        get() = trackerLazy.value

    override fun showActive() {
        // Skipping when the user screen is already in place avoids recreating it, and losing its
        // state, on every resume.
        if (hasFragmentTag(TAG_USER)) {
            return
        }
        showFragment(UserFragment.newInstance(false))
    }

    override fun showInactive() {
        // Either login tag counts as already shown.
        if (!hasFragmentTag(TAG_LOG_IN) && !hasFragmentTag(TAG_MULTI_LOG_IN)) {
            showFragment(LogInFragment.newInstance(false))
        }
    }

    private fun showFragment(fragment: BaseFragment) {
        val transaction = childFragmentManager.beginTransaction()
        // The tag set here is the one hasFragmentTag later reads back; any other fragment type
        // gets no tag, so it never matches.
        val tag = when (fragment) {
            is LogInFragment -> TAG_MULTI_LOG_IN
            is UserFragment -> TAG_USER
            else -> null
        }
        transaction.replace(R.id.content, fragment, tag)
        transaction.commit()
    }

    // Checks whether the fragment currently in the container carries the given tag
    private fun hasFragmentTag(tag: String): Boolean {
        val fragmentByTag = childFragmentManager.findFragmentById(R.id.content)
        return fragmentByTag?.tag == tag
    }

    override fun onUpdate() {
        showActive()
    }

    override fun onTabResumed() {
        (childFragmentManager.fragments.lastOrNull() as? BaseFragment)?.onTabResumed()
    }

    override fun onTabPaused() {
        (childFragmentManager.fragments.lastOrNull() as? BaseFragment)?.onTabPaused()
    }

    companion object {

        private const val TAG_LOG_IN = "tag_log_in_fragment"
        private const val TAG_MULTI_LOG_IN = "tag_multi_log_in_fragment"
        private const val TAG_USER = "tag_user_fragment"
    }
}
