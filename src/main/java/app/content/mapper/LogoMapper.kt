/*
 * Maps a nullable LogoEntity to a LogoModel via toUiLogo; null input gives null.
 */
package app.content.mapper

import app.blog.model.LogoEntity
import app.model2.LogoModel
import base.BaseDataMapper

class LogoMapper : BaseDataMapper<LogoEntity?, LogoModel?>() {

    override fun map(logo: LogoEntity?): LogoModel? = logo?.toUiLogo()

}
