/*
 * Screen that lists a player's recent matches. newInstance stores the player in the arguments.
 * onViewCreated sets up a vertical list backed by ScheduleItemsAdapter and asks the presenter to
 * load that player's matches. The presenter is resolved by Koin from careerModule, and its results
 * come back through showMatches.
 */
package player.career2

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ScheduleItemsAdapter
import analytics.ScreenRoute
import app.navigation.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.player.R
import etalon.sports.ru.player.databinding.FragmentPlayerCareerBinding
import etalon.sports.ru.player.domain.model.PlayerModel
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import player.di.careerModule

class PlayerCareerFragment : BaseFragment(), CareerView {

    override fun getLayoutId() = R.layout.fragment_player_career

    private val binding by viewBinding(FragmentPlayerCareerBinding::bind)
    /**
     * Null when the fragment was created without newInstance. In that case no load starts and the
     * screen route uses an empty id.
     */
    private val playerModel by lazy { arguments?.getParcelable<PlayerModel>(ARG_PLAYER) }
    private val matchesAdapter by lazy { ScheduleItemsAdapter() }

    /**
     * The fragment itself is passed as a Koin parameter so that the presenter has it as its
     * CareerView.
     */
    private val presenter: CareerPresenter by inject { parametersOf(this) }

    override fun getScreenParams(): Map<String, Any> {
        return ScreenRoute.PLAYER_MATCHES.buildSingle(playerModel?.id.orEmpty())
    }

    override fun getModules(): List<Module> {
        return listOf(careerModule)
    }

    override fun onDestroy() {
        // Presenter jobs are cleared when the fragment itself is destroyed, before the superclass
        // teardown runs.
        presenter.clearJobs()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = matchesAdapter
        }
        // Each time the view is created, a new load starts. With no player argument, nothing is
        // loaded.
        playerModel?.also { presenter.loadPlayerMatches(it) }
    }

    override fun showMatches(matches: List<Any>) {
        // Replaces the adapter's items with the loaded list.
        matchesAdapter.setItems(matches)
    }

    companion object {
        private const val ARG_PLAYER = "arg_player_summary"

        fun newInstance(player: PlayerModel): PlayerCareerFragment {
            return PlayerCareerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PLAYER, player)
                }
            }
        }
    }
}
