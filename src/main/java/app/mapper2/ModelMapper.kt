/*
 * Fits ModelConverter into the BaseDataMapper contract: a null fragment maps to a null Match, and
 * any other fragment is converted.
 */
package app.mapper2

import base.BaseDataMapper
import app.fragments.MatchStatusFragment
import match.domain.Match

class ModelMapper : BaseDataMapper<MatchStatusFragment, Match>() {

    override fun mapEntity(
        entity: MatchStatusFragment?
    ): Match? {
        return entity?.let { ModelConverter.convert(it) }
    }

}
