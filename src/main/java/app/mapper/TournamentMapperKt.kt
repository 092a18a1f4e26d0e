/*
 * Builds a TournamentModel, substituting an empty string when countryFlag is null.
 */
package app.mapper

import app.sports.entity.TournamentEntity
import etalon.sports.ru.match.model.TournamentModel

fun TournamentEntity.toTournamentModel() = TournamentModel(name, countryFlag ?: "")
