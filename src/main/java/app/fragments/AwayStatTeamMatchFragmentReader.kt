/*
 * Function object handing the away side's fragment parsing to StatTeamMatchFragment.map.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwayStatTeamMatchFragmentReader : (ResponseReader) -> StatTeamMatchFragment {
	override operator fun invoke(reader: ResponseReader): StatTeamMatchFragment = StatTeamMatchFragment.map(reader)
}
