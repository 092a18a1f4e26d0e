/*
 * Maps a nullable TagTournamentEntity to a TagTournamentModel via toUiTournament, converting the
 * logo with the injected LogoMapper; null input gives null.
 */
package app.content.mapper

import app.blog.model.TagTournamentEntity
import app.model2.TagTournamentModel
import base.BaseDataMapper

class TournamentMapper(
    private val logoMapper: LogoMapper
) : BaseDataMapper<TagTournamentEntity?, TagTournamentModel?>() {

    override fun map(tournament: TagTournamentEntity?): TagTournamentModel? =
        tournament?.toUiTournament(logoMapper = logoMapper)
}
