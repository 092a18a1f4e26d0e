/*
 * Presenter contract for loading a single player by id, with job tracking taken from JobOwner.
 */
package player

import app.navigation.JobOwner

interface PlayerActions : JobOwner {
    fun loadPlayer(playerId: String)
}
