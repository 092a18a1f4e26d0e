/*
 * Maps a BookmakerFragment.Logo to a LogoEntity through mapLogoEntity, and returns null for a null
 * input.
 */
package app.mapping6

import app.fragments.BookmakerFragment
import base.BaseDataMapper
import app.model3.LogoEntity

class BookmakerLogoMapper : BaseDataMapper<BookmakerFragment.Logo, LogoEntity>() {

    public override fun mapEntity(entity: BookmakerFragment.Logo?): LogoEntity? {
        return entity?.let { mapLogoEntity(it) }
    }
}
