/*
 * Holds one player's loading state: getPlayerById collects the repository flow and copies every
 * emitted Resource into the state flow that observers read.
 */
package player2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.comments2.Resource
import etalon.sports.ru.player.domain.model.PlayerModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import player.data.PlayerRepository

class PlayerViewModel(
    private val repository: PlayerRepository,
) : ViewModel() {

    /**
     * Holds Resource.empty() until the first emission arrives.
     */
    private val mutableState: MutableStateFlow<Resource<PlayerModel>> =
        MutableStateFlow(Resource.empty())
    val state: StateFlow<Resource<PlayerModel>> = mutableState


    fun getPlayerById(
        inputPlayerId: String,
    ) {
        // Each call launches a new collector, and earlier collectors are not cancelled here.
        viewModelScope.launch {
            repository.getPlayerById(
                playerId = inputPlayerId,
            ).collect { state ->
                mutableState.value = state
            }
        }
    }


}
