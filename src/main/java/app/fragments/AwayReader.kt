/*
 * Wraps Away.FACTORY.map as a Function1 that turns a ResponseReader into an Away value, adding no
 * logic of its own.
 */
package app.fragments

import app.fragments.StatMatchFragment.Away
import com.apollographql.apollo.api.internal.ResponseReader

object AwayReader : Function1<ResponseReader, Away> {
    override fun invoke(reader: ResponseReader): Away = Away.FACTORY.map(reader)
}
