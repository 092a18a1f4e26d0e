/*
 * Maps a BookmakerFragment.MatchWidget to a BookmakerEntity through mapBookmakerEntity, passing
 * the injected logo mapper along; a null input returns null.
 */
package app.mapping6

import app.fragments.BookmakerFragment
import base.BaseDataMapper
import app.model3.BookmakerEntity

class BookmakerEntityMapper(
    private val logoMapper: BookmakerLogoMapper
) : BaseDataMapper<BookmakerFragment.MatchWidget, BookmakerEntity>() {

    public override fun mapEntity(entity: BookmakerFragment.MatchWidget?): BookmakerEntity? {
        return entity?.let { mapBookmakerEntity(it, logoMapper) }
    }
}
