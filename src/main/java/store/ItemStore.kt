/*
 * Contract for saving a TeamStandingEntity and loading one by id. The load returns null when
 * nothing is found.
 */
package store

import standings.TeamStandingEntity

interface ItemStore {

    fun saveItem(item: TeamStandingEntity)

    fun loadItem(id: String): TeamStandingEntity?

}
