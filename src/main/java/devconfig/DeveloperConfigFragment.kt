/*
 * Developer config screen: the presenter, injected with this fragment as its SettingsView, loads
 * settings and pushes them back through showItems into a DeveloperConfigList adapter shown in
 * rvDevConfig. The adapter is created lazily on first use, from preferences() supplied by
 * BaseFragment. The toolbar's navigation button hands off to the activity's back handling.
 */
package devconfig

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.navigation.BaseFragment
import app.settings.SettingsPresenter
import app.settings.SettingsView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.devmode.R
import etalon.sports.ru.devmode.databinding.FragmentDeveloperConfigBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class DeveloperConfigFragment : BaseFragment(),
    SettingsView {

    companion object {
        fun create(): DeveloperConfigFragment {
            return DeveloperConfigFragment()
        }
    }

    private val viewBinding: FragmentDeveloperConfigBinding by viewBinding { fragment: Fragment ->
        FragmentDeveloperConfigBinding.bind(fragment.requireView())
    }
    private val presenter: SettingsPresenter by inject { parametersOf(this) }
    private val adapter by lazy { DeveloperConfigList(preferences()) }

    override fun getLayoutId() = R.layout.fragment_developer_config

    override fun getModules() = listOf(app.di.module)

    override fun showItems(items: List<Any>) {
        adapter.setItems(items)
    }

    /**
     * Clears the presenter's cache when the fragment is destroyed, before the base class teardown
     * runs.
     */
    override fun onDestroy() {
        presenter.clearCache()
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            // The adapter is attached before loadSettings, so the RecyclerView already has it when
            // items come back through showItems.
            rvDevConfig.setAdapter(adapter)
        }
        presenter.loadSettings()
    }
}
