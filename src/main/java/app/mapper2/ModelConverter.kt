/*
 * Converts a match-status fragment into a domain Match. The public entry point delegates to a
 * private builder that copies the id, converts the status through SportConverter, and wraps the
 * team and season ids in domain types.
 */
package app.mapper2

import app.fragments.MatchStatusFragment
import match.domain.Match
import match.domain.Model
import match.domain.Season
import match.domain.TextElement
import converter.SportConverter

object ModelConverter {
    fun convert(fragment: MatchStatusFragment): Match {
        return convertModel(fragment)
    }

    // A missing team is mapped to an empty id
    private fun convertModel(fragment: MatchStatusFragment): Match {
        return Match(
            id = fragment.id,
            status = SportConverter.convertStatus(fragment.status),
            home = Model(id = TextElement(fragment.home?.team?.id ?: "")),
            away = Model(id = TextElement(fragment.away?.team?.id ?: "")),
            season = Season(fragment.season.id)
        )
    }
}
