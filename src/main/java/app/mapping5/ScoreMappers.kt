package app.mapping5

import match.entity.ScoreEntity
import statistic.ScoreModel

object ScoreMappers {
    fun map(entity: ScoreEntity): ScoreModel {
        return mapFields(entity)
    }

    private fun mapFields(entity: ScoreEntity): ScoreModel {
        // Arguments are positional: they must follow ScoreModel's parameter order, or fields of
        // matching type swap without error.
        return ScoreModel(
            entity.id,
            entity.home,
            entity.away,
            entity.homeScore,
            entity.awayScore,
            entity.period,
            entity.type,
            entity.value,
            entity.extra
        )
    }
}
