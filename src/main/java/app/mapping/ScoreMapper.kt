/*
 * Wraps the bookmaker-logo-to-LogoEntity conversion as a BaseDataMapper, yielding null for a null
 * logo.
 */
package app.mapping

import app.fragments.BettingBookmakerFragment
import app.model3.LogoEntity
import base.BaseDataMapper

class ScoreMapper : BaseDataMapper<BettingBookmakerFragment.Logo, LogoEntity>() {
    override fun mapEntity(logo: BettingBookmakerFragment.Logo?): LogoEntity? {
        return logo?.toScore()
    }
}
