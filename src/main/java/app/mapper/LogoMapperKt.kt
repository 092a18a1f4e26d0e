/*
 * Wraps an ImageUrl's url string in a LogoModel.
 */
package app.mapper

import app.sports.entity.ImageUrl
import etalon.sports.ru.match.model.LogoModel

fun ImageUrl.toLogoModel(): LogoModel = LogoModel(url)
