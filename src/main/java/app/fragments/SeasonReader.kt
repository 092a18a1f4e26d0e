/*
 * Function object that builds a StatMatchFragment.Season from a reader through the nested type's
 * factory.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

internal object SeasonReader : (ResponseReader) -> StatMatchFragment.Season {
	override operator fun invoke(reader: ResponseReader): StatMatchFragment.Season = StatMatchFragment.Season.FACTORY
			           .map(reader)
}
