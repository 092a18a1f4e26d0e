/*
 * Converts a StatTeamMatchStatFragment into a ScoreEntity of per-match counts, with the public map
 * forwarding to the private mapStats.
 */
package app.mapping

import app.fragments.StatTeamMatchStatFragment
import app.sports.entity.ScoreEntity

fun StatTeamMatchStatFragment.map(): ScoreEntity {
    return mapStats()
}

// Missing values are counted as zero.
private fun StatTeamMatchStatFragment.mapStats(): ScoreEntity {
    // Fields are renamed here, for example fouls fills fall and shotsOnTarget fills shot.
    return ScoreEntity(
        offside = offsides ?: 0,
        shot = shotsOnTarget ?: 0,
        shotOutField = shotsOffTarget ?: 0,
        cornerKick = cornerKicks ?: 0,
        fall = fouls ?: 0,
        yellowCard = yellowCards ?: 0,
        redCard = redCards ?: 0,
        penaltyLost = penaltiesMissed ?: 0,
        possession = ballPossession ?: 0
    )
}
