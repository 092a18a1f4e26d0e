/*
 * Wraps Total.invoke as a function object, which TotalListItemReader uses for each list element.
 */
package app.fragments

import app.fragments.TeamStatFragment.Total
import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalReader : Function1<ResponseReader, Total> {
    override fun invoke(reader: ResponseReader): Total = Total.invoke(reader)
}
