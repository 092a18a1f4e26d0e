package app.mapping6

import app.fragments.BookmakerFragment
import base.BaseDataMapper
import app.model3.LogoEntity

class BookmakerLogoMapper : BaseDataMapper<BookmakerFragment.BookmakerLogo, LogoEntity>() {

    /**
     * A null logo gives null; width and height are parsed.
     */
    public override fun mapEntity(entity: BookmakerFragment.BookmakerLogo?): LogoEntity? {
        return entity?.let { mapLogoEntity(it) }
    }
}
