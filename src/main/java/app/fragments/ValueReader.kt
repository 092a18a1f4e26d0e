/*
 * Wraps Value.invoke as a function object that builds a Value from a ResponseReader.
 */
package app.fragments

import app.fragments.TeamStatFragment.Value
import com.apollographql.apollo.api.internal.ResponseReader

internal object ValueReader : Function1<ResponseReader, Value> {
    override fun invoke(reader: ResponseReader): Value = Value.invoke(reader)
}
