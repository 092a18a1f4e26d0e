/*
 * Shows a player's career summary as a list. newInstance stores the player model in the arguments,
 * and onViewCreated sets up the RecyclerView and asks the presenter to load. The presenter,
 * injected with the fragment as its view, calls showSummary back with the items for the adapter.
 * The presenter's cache is cleared on destroy, and the screen is tracked on each resume with the
 * player id.
 */
package qm

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding.FragmentPlayerCareerBinding
import app.di2.CareerModules
import etalon.sports.ru.player.domain.model.PlayerModel
import adapter.DetailItemsAdapter
import analytics.ScreenRoute
import app.navigation.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import xl.LayoutIds

class PlayerCareerFragment : BaseFragment(), PlayerCareerView {

    companion object {
        private const val ARG_PLAYER_SUMMARY = "arg_player_summary"

        /**
         * The model goes into the arguments bundle so it survives recreation of the fragment, and
         * playerModel reads it back lazily.
         */
        fun newInstance(model: PlayerModel) =
            PlayerCareerFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(ARG_PLAYER_SUMMARY, model)
                arguments = bundle
            }
    }

    override fun getLayoutId(): Int
        = LayoutIds.fragmentPlayerCareer

    private val viewBinding: FragmentPlayerCareerBinding by viewBinding(FragmentPlayerCareerBinding::bind)

    /**
     * This is null when the arguments lack the model; then nothing loads and the tracked screen id
     * is empty.
     */
    private val playerModel by lazy { arguments?.getParcelable<PlayerModel>(ARG_PLAYER_SUMMARY) }

    private val adapter by lazy { DetailItemsAdapter() }

    // The fragment itself is handed to the presenter as its view.
    private val presenter: PlayerCareerPresenter by inject { parametersOf(this) }

    override fun getModules(): List<Module>
        = listOf(CareerModules.module())

    override fun showSummary(summary: List<@JvmSuppressWildcards Any>) {
        adapter.setItems(summary)
    }

    override fun getScreenParams(): Map<String, Any> =
        ScreenRoute.PLAYER_INFO.buildSingle(playerModel?.id.orEmpty())

    override fun onDestroy() {
        // The presenter's cache is cleared before the base class teardown runs.
        presenter.clearCache()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before loading starts so delivered items have a list to fill.
        viewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@PlayerCareerFragment.adapter
        }

        playerModel?.let {
            presenter.loadSummary(it)
        }
    }
}
