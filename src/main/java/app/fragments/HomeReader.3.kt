package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of Home.FACTORY, passed to readObject for the nullable home field.
 */
internal object HomeReader : (ResponseReader) -> StatMatchFragment.Home {
	override operator fun invoke(reader: ResponseReader): StatMatchFragment.Home = StatMatchFragment.Home.FACTORY
			           .map(reader)
}
