/*
 * Function object handing the home side's fragment parsing to StatTeamMatchFragment.map.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeStatTeamMatchFragmentReader : (ResponseReader) -> StatTeamMatchFragment {
	override operator fun invoke(reader: ResponseReader): StatTeamMatchFragment = StatTeamMatchFragment.map(reader)
}
