/*
 * Keeps the tournament id and converts its logo through LogoMapper.mapNonNull.
 */
package app.content.mapper

import app.blog.model.TagTournamentEntity
import app.model2.TagTournamentModel

internal fun TagTournamentEntity.toUiTournament(logoMapper: LogoMapper): TagTournamentModel =
    TagTournamentModel(id = id, logo = logoMapper.mapNonNull(logo))
