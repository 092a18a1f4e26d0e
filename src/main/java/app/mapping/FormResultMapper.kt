/*
 * Wraps the last-five conversion as a BaseDataMapper; a null entry maps to null, which mapAll then
 * drops.
 */
package app.mapping

import app.fragments.StatTeamChildFragment
import app.sports.entity.LastFiveEntity
import base.BaseDataMapper

class FormResultMapper : BaseDataMapper<StatTeamChildFragment.LastFive, LastFiveEntity>() {
    override fun mapEntity(lastFive: StatTeamChildFragment.LastFive?): LastFiveEntity? {
        return  lastFive?.toFormResult()
    }
}
