/*
 * BaseDataMapper wrapper for LastMatchDomainMapping that returns null for null input;
 * TeamDomainMapping uses it through mapAll.
 */
package mapping

import app.fragments.StatTeamStandingFragment
import base.BaseDataMapper
import standings.LastEntity

class LastMatchToDomainMapper :
    BaseDataMapper<StatTeamStandingFragment.LastFive, LastEntity>() {

    override fun map(input: StatTeamStandingFragment.LastFive?): LastEntity? {
        return input?.let { LastMatchDomainMapping.map(input) }
    }
}
