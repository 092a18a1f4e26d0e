/*
 * Function object that builds a StatMatchFragment.BettingOdd from a reader through the nested
 * type's factory.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

internal object BettingOddReader : (ResponseReader) -> StatMatchFragment.BettingOdd {
	override operator fun invoke(reader: ResponseReader): StatMatchFragment.BettingOdd = StatMatchFragment.BettingOdd.FACTORY
			           .map(reader)
}
