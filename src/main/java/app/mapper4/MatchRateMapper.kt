/*
 * Adapts MatchRateMapping to BaseDataMapper. A null ReactFragment maps to null, and any other is
 * passed to MatchRateMapping.map together with the two injected mappers.
 */
package app.mapper4

import app.fragments.ReactFragment
import app.mapper3.ProfileMapper
import app.reaction.ReactEntity
import base.BaseDataMapper

class MatchRateMapper(
    private val rateObjectMapper: UserInfoMapper,
    private val userMapper: ProfileMapper,
) : BaseDataMapper<ReactFragment, ReactEntity>() {

    override fun mapEntity(entity: ReactFragment?): ReactEntity? {
        return if (entity != null) {
            MatchRateMapping.map(entity, rateObjectMapper, userMapper)
        } else {
            null
        }
    }
}
