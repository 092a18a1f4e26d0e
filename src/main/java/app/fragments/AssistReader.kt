/*
 * Adapts Assist parsing into a plain function value by passing the ResponseReader straight to
 * Assist.invoke.
 */
package app.fragments

import app.fragments.MatchEvents.Assist
import com.apollographql.apollo.api.internal.ResponseReader

object AssistReader : Function1<ResponseReader, Assist> {
    override fun invoke(reader: ResponseReader): Assist = Assist.invoke(reader)
}
