/*
 * Wraps the match-widget-to-bookmaker conversion as a BaseDataMapper, handing it the logo mapper
 * and returning null for a null widget.
 */
package app.mapping

import app.fragments.BettingBookmakerFragment
import app.model3.BookmakerEntity
import base.BaseDataMapper

class TeamEntityMapper(
    private val logoEntityDataMapper: ScoreMapper,
) : BaseDataMapper<BettingBookmakerFragment.MatchWidget, BookmakerEntity>() {
    override fun mapEntity(matchWidget: BettingBookmakerFragment.MatchWidget?): BookmakerEntity? {

        return matchWidget?.toTeamData(logoEntityDataMapper)
    }
}
