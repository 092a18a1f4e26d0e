/*
 * Read-only team-season list, empty by default, replaceable only inside this class.
 */
package app.sports.entity

import java.util.Collections

class TeamSeasonHolder {
    var teamSeasons: List<TeamSeasonEntity> = Collections.emptyList()
        private set }
