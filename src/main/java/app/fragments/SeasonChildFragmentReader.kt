/*
 * Function object that parses the season's StatSeasonChildFragment through its static map.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

internal object SeasonChildFragmentReader : (ResponseReader) -> StatSeasonChildFragment {
	override operator fun invoke(reader: ResponseReader): StatSeasonChildFragment = StatSeasonChildFragment.map(reader)
}
