/*
 * Screen contract fed by PlayerPresenter: loading and error toggles plus rendering of the loaded
 * player.
 */
package player

import etalon.sports.ru.player.domain.model.PlayerModel

interface PlayerView {
    fun showLoading(loading: Boolean)

    /**
     * The error defaults to null, so hiding the error state needs no throwable.
     */
    fun showError(show: Boolean, error: Throwable? = null)

    fun showPlayer(player: PlayerModel)
}
