/*
 * Copies the nine statistic fields of a ScoreEntity, one for one, into a new ScoreModel.
 */
package app.mapping5

import app.sports.entity.ScoreEntity
import statistic.ScoreModel

object ScoreMappers {
    fun map(entity: ScoreEntity): ScoreModel {
        return mapFields(entity)
    }

    private fun mapFields(entity: ScoreEntity): ScoreModel {
        // Arguments are positional, so their order must match ScoreModel's constructor; swapping
        // two with matching types would compile yet mislabel statistics.
        return ScoreModel(
            entity.offside,
            entity.shot,
            entity.shotOutField,
            entity.cornerKick,
            entity.fall,
            entity.yellowCard,
            entity.redCard,
            entity.penaltyLost,
            entity.possession
        )
    }
}
