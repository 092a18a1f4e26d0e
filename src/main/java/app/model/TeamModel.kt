/*
 * Immutable team record with id, name, and two LogoModel images: logo and kit.
 */
package app.model

data class TeamModel(
    val id: String,
    val name: String,
    val logo: LogoModel,
    val kit: LogoModel
)
