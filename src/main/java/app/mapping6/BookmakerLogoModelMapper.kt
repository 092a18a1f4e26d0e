/*
 * Turns a LogoEntity into a BookmakerLogoModel through mapBookmakerLogoModel; a null entity maps
 * to null.
 */
package app.mapping6

import base.BaseDataMapper
import betting2.BookmakerLogoModel
import app.model3.LogoEntity

class BookmakerLogoModelMapper
    : BaseDataMapper<LogoEntity, BookmakerLogoModel>() {

    public override fun mapEntity(entity: LogoEntity?): BookmakerLogoModel? {
        return entity?.let { mapBookmakerLogoModel(it) }
    }
}
