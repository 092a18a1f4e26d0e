/*
 * Maps TeamStatFragment.AsStatToughGuy to StatisticToughGuyEntity; null input gives null,
 * otherwise ToughGuyMapperUtil copies the redCards and yellowCards values.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import base.BaseDataMapper
import entity.StatisticToughGuyEntity

class ToughGuyEntityMapper : BaseDataMapper<TeamStatFragment.AsStatToughGuy, StatisticToughGuyEntity>() {

    override fun map(toughGuy: TeamStatFragment.AsStatToughGuy?): StatisticToughGuyEntity? {
        toughGuy ?: return null
        return ToughGuyMapperUtil.toDomain(toughGuy)
    }
}
