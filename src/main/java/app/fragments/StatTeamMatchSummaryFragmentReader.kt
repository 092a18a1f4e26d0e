/*
 * Exposes StatTeamMatchSummaryFragment.map as a Function1 that converts a ResponseReader into that
 * fragment, adding no logic of its own.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

object StatTeamMatchSummaryFragmentReader : Function1<ResponseReader, StatTeamMatchSummaryFragment> {
    override fun invoke(reader: ResponseReader): StatTeamMatchSummaryFragment = StatTeamMatchSummaryFragment.map(reader)
}
