/*
 * Exposes StatPlayerFragment.map as a Function1 that converts a ResponseReader into a
 * StatPlayerFragment, adding no logic of its own.
 */
package app.fragments

import fragments.StatPlayerFragment
import com.apollographql.apollo.api.internal.ResponseReader

object PlayerInRefStatFragmentReader : Function1<ResponseReader, StatPlayerFragment> {
    override fun invoke(reader: ResponseReader): StatPlayerFragment = StatPlayerFragment.map(reader)
}
