/*
 * Null-tolerant BaseDataMapper over LastMatchModelMapping; TeamModelMapping uses it through mapAll
 * for a team's recent matches.
 */
package mapping

import base.BaseDataMapper
import etalon.sports.ru.standing.model.LastModel
import standings.LastEntity

class LastMatchToModelMapper : BaseDataMapper<LastEntity, LastModel>() {

    override fun map(input: LastEntity?): LastModel? {
        return input?.let { LastMatchModelMapping.map(it) }
    }

}
