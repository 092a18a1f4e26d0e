/*
 * Wraps Stat.invoke as a function object that builds a Stat from a ResponseReader.
 */
package app.fragments

import app.fragments.TeamStatFragment.Stat
import com.apollographql.apollo.api.internal.ResponseReader

internal object StatReader : Function1<ResponseReader, Stat> {
    override fun invoke(reader: ResponseReader): Stat = Stat.invoke(reader)
}
