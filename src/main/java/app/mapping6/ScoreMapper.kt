/*
 * Copies a LogoEntity's url, width and height unchanged into a BookmakerLogoModel.
 */
package app.mapping6

import betting2.BookmakerLogoModel
import app.model3.LogoEntity

internal fun mapBookmakerLogoModel(
        entity: LogoEntity
): BookmakerLogoModel {
    return BookmakerLogoModel(
            url = entity.url,
            width = entity.width,
            height = entity.height
    )
}
