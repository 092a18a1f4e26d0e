/*
 * Builds a LogoEntity from a query logo and keeps the url as text.
 */
package app.mapping6

import app.fragments.BookmakerFragment
import app.model3.LogoEntity

internal fun mapLogoEntity(
        bookmakerLogo: BookmakerFragment.Logo
): LogoEntity {
    return LogoEntity(
            url = bookmakerLogo.url.toString(),
            width = bookmakerLogo.width.toString().toInt(),
            height = bookmakerLogo.height.toString().toInt()
    )
}
