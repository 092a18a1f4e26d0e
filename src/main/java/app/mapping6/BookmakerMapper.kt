/*
 * Maps a MatchWidgetEntity to a BettingBookmakerModel through mapBookmakerModel and the injected
 * logo mapper; a null input returns null without mapping.
 */
package app.mapping6

import base.BaseDataMapper
import betting2.BettingBookmakerModel as BookmakerModel
import app.model3.MatchWidgetEnitiy as MatchWidgetEntity

class BookmakerMapper(
    private val logoMapper: BookmakerLogoModelMapper
) : BaseDataMapper<MatchWidgetEntity, BookmakerModel>() {

    public override fun mapEntity(entity: MatchWidgetEntity?): BookmakerModel? {
        return entity?.let { mapBookmakerModel(it, logoMapper) }
    }
}
