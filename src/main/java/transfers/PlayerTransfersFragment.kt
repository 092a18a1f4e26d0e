/*
 * Lists the teams from a player's career records in a vertical RecyclerView. The player arrives as
 * a parcelable argument that newInstance sets, and is read lazily after the view exists.
 */
package transfers

import adapter.MainItemsAdapter
import analytics.ScreenRoute
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.player.R
import etalon.sports.ru.player.databinding.FragmentPlayerCareerBinding
import etalon.sports.ru.player.domain.model.PlayerModel

/** The player's transfers tab: the clubs of his career, the latest first, with their logos. */
class PlayerTransfersFragment : BaseFragment() {

    private val viewBinding by viewBinding(FragmentPlayerCareerBinding::bind)

    private val adapter by lazy { MainItemsAdapter() }

    /**
     * This is null if the fragment was made without newInstance. The list is then empty and the
     * screen parameters get an empty id.
     */
    private val playerModel by lazy { arguments?.getParcelable<PlayerModel>(ARG_PLAYER) }

    override fun getLayoutId(): Int = R.layout.fragment_player_career

    override fun getScreenParams(): Map<String, Any> = ScreenRoute.PLAYER_INFO.buildSingle(playerModel?.id.orEmpty())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        viewBinding.recyclerView.adapter = adapter
        // Careers with no team are dropped, and repeated equal teams keep only their first place.
        // For example, teams A, null, B, A show as A, B.
        adapter.setItems(playerModel?.careers.orEmpty().mapNotNull { it.team }.distinct())
    }

    companion object {
        private const val ARG_PLAYER = "arg_player_transfers"

        fun newInstance(player: PlayerModel): PlayerTransfersFragment = PlayerTransfersFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_PLAYER, player) }
        }
    }
}
