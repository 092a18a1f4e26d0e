/*
 * Builds a LogoModel that holds only the entity's url.
 */
package app.content.mapper

import app.blog.model.LogoEntity
import app.model2.LogoModel

fun LogoEntity.toUiLogo(): LogoModel =
    LogoModel(url)
