/*
 * Exposes one team's squad as a StateFlow of Resource values. Collection starts in init and runs
 * in viewModelScope, so it stops when the view model is cleared. Each value the repository emits
 * replaces the current state.
 */
package app.squad

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.comments2.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import player.data.SquadRepository
import model.PlayerTeamModel

class SquadViewModel(private val repository: SquadRepository) : ViewModel() {
    /**
     * Holds a loading resource until the repository's flow emits its first value.
     */
    private val mutableState = MutableStateFlow<Resource<List<PlayerTeamModel>>>(Resource.loading())
    val state: StateFlow<Resource<List<PlayerTeamModel>>> = mutableState

    init {
        getSquadByTeam()
    }

    fun getSquadByTeam() {
        viewModelScope.launch {
            // Each call launches another collector for a fixed team key, and all collectors write
            // to the same state.
            repository.getSquadByTeamFlow("barcelona").collect(SquadStateCollector())
        }
    }

    private inner class SquadStateCollector : FlowCollector<Resource<List<PlayerTeamModel>>> {
        override suspend fun emit(value: Resource<List<PlayerTeamModel>>) {
            updateState(value)
        }

        private fun updateState(value: Resource<List<PlayerTeamModel>>) {
            mutableState.value = value
        }
    }
}
