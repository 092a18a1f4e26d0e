/*
 * Shows a player's career as a list. The player model is passed in through the arguments bundle,
 * read back lazily and handed to the presenter, which calls showCareer with the items for the
 * adapter. The fragment also supplies its layout, the calendar Koin module and screen-tracking
 * params keyed by player id, and it calls the presenter's clearCache when destroyed.
 */
package player.career

import adapter.MainItemsAdapter
import analytics.ScreenRoute
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.di2.calendarModule
import app.navigation.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.core.module.Module
import etalon.sports.ru.player.R
import etalon.sports.ru.player.databinding.FragmentPlayerCareerBinding
import etalon.sports.ru.player.domain.model.PlayerModel
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.inject

internal class PlayerCareerFragment : BaseFragment(), PlayerCareerView {

    companion object {
        /**
         * The argument key must match the one read back in playerModel.
         */
        fun newInstance(model: PlayerModel): PlayerCareerFragment =
            PlayerCareerFragment().apply {
                arguments = Bundle().apply { putParcelable("arg_player_career", model) }
            }
    }

    private val viewBinding: FragmentPlayerCareerBinding by viewBinding(FragmentPlayerCareerBinding::bind)

    private val adapter: MainItemsAdapter by lazy {
        MainItemsAdapter()
    }
    /**
     * Koin passes this fragment as the presenter's view parameter.
     */
    private val presenter: PlayerCareerPresenter by inject { parametersOf(this) }

    private val playerModel: PlayerModel? by lazy {
        arguments?.getParcelable<PlayerModel>("arg_player_career")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@PlayerCareerFragment.adapter
        }
        // With no model in the arguments, nothing loads and the list stays empty.
        playerModel?.let(presenter::loadCareer)
    }

    override fun showCareer(sortedCareer: List<Any>) {
        adapter.setItems(sortedCareer)
    }

    override fun getLayoutId(): Int = R.layout.fragment_player_career

    override fun getModules(): List<Module> = listOf(calendarModule)

    /**
     * A missing model yields an empty id here.
     */
    override fun getScreenParams(): Map<String, Any> = ScreenRoute.PLAYER_CAREER.buildSingle(playerModel?.id.orEmpty())

    override fun onDestroy() {
        presenter.clearCache()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }
}
