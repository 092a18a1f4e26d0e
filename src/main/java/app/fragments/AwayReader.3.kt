package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of Away.FACTORY, passed to readObject for the nullable away field.
 */
internal object AwayReader : (ResponseReader) -> StatMatchFragment.Away {
	override operator fun invoke(reader: ResponseReader): StatMatchFragment.Away = StatMatchFragment.Away.FACTORY
			           .map(reader)
}
