/*
 * Hosts the developer menu. Once the view exists it attaches a long-lived adapter to the list and
 * asks the presenter to load items, which come back through showItems. Row actions go to the host
 * activity when it implements DevMenuHost, and the restart action finishes the activity with
 * RESULT_OK.
 */
package devmenu

import org.koin.core.module.Module
import analytics.ScreenRoute
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import app.navigation.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.devmode.databinding.FragmentDeveloperBinding
import etalon.sports.ru.extension.toast
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class DevMenuFragment : BaseFragment(), DevMenuView {

    private val viewBinding: FragmentDeveloperBinding by viewBinding(FragmentDeveloperBinding::bind)
    /**
     * Null when the attaching context does not implement DevMenuHost, and then the analytics-log
     * and remote-config actions do nothing.
     */
    private var host: DevMenuHost? = null

    // The presenter is resolved from the Koin scope with this fragment as its view parameter
    private val presenter: DevMenuPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The module's presenter factory takes the view as a parameter and builds a new presenter
        // on each resolution, so the lazy keeps one presenter per fragment.
        get<DevMenuPresenter> { parametersOf(this) }
    }

    private val adapter by lazy {
        DevMenuAdapter(
            onAppRestart = ::closeApp,
            showAnalyticsLog = { host?.showAnalyticsLog() },
            onOpenLocalRemoteConfigSettings = { host?.openLocalRemoteConfigSettings() },
            onCopyIdToClipboard = { text -> requireContext().toast(text) },
            mainPreferences = preferences()
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_developer

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as? DevMenuHost
    }

    override fun onDestroy() {
        presenter.clearCache()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so detaching it here drops the RecyclerView's
        // hold on it while the view is gone; a recreated view attaches it again in onViewCreated.
        viewBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.adapter = adapter
        // Runs on every view creation, so a recreated view reloads the list.
        presenter.loadItems()
    }

    override fun showItems(list: List<Any>) {
        adapter.submitItems(list)
    }

    private fun closeApp() {
        requireActivity().apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun getModules(): List<Module> {
        // The analytics beans come from the app's own start: unloading them with this screen would
        // take them from every other screen.
        return listOf(
            getModule() //цепляем коин модуль с ui зависимостями
        )
    }

    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    override fun getScreenParams(): Map<String, Any> {
        return ScreenRoute.SETTING_DEVELOPER
            .buildStatic()
    }

    companion object {
        fun newInstance(): DevMenuFragment = DevMenuFragment()
    }
}
