/*
 * Maps StatisticToughGuyEntity to StatisticToughGuyModel; null input yields null, otherwise
 * ToughGuyMapperDomainUtil copies the redCards and yellowCards fields.
 */
package tournament.mapping

import app.model.StatisticToughGuyModel
import base.BaseDataMapper
import entity.StatisticToughGuyEntity

class ToughGuyDomainMapper : BaseDataMapper<StatisticToughGuyEntity, StatisticToughGuyModel>() {

    override fun map(toughGuy: StatisticToughGuyEntity?): StatisticToughGuyModel? {
        toughGuy ?: return null
        return ToughGuyMapperDomainUtil.toDomain(toughGuy)
    }
}
