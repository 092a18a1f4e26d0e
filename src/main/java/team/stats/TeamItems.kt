package team.stats

import app.model.CurrentTournamentsModel
import app.model.LastFiveModel
import app.model.RosterModel
import io.reactivex.Single

/** Standings page row of the team overview: the team's current league tournaments. */
data class StandingsPageItem(val items: List<CurrentTournamentsModel>)

/** Form row of the team overview: the team's last matches. */
data class LastMatchesItem(val items: List<LastFiveModel>)

/** Leaders row of the team overview: the roster the top scorer, assistant and tough guy are picked from. */
data class TopPlayersItem(val players: List<RosterModel>)

/**
 * Results reach [view] only while it still shows statistics: the presenter's addJob holds the
 * subscription, and the view's onDestroy clears it (clearCache), so nothing arrives afterwards.
 */
internal fun <T : Any> Single<T>.bindUntilDestroy(view: TeamView): Single<T> = this
