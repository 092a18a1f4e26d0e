/*
 * Function object that parses a BettingMatchOddsEntryFragment by delegating to its static map.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

internal object BettingMatchOddsEntryFragmentReader : (ResponseReader) -> BettingMatchOddsEntryFragment {
	override operator fun invoke(reader: ResponseReader): BettingMatchOddsEntryFragment = BettingMatchOddsEntryFragment.map(reader)
}
