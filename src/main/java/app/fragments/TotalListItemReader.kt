/*
 * Reads one Total element of a response list by passing the list item to TotalReader.
 */
package app.fragments

import app.fragments.TeamStatFragment.Total
import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalListItemReader : Function1<ResponseReader.ListItemReader, Total> {
    override fun invoke(reader: ResponseReader.ListItemReader): Total = reader.readObject(TotalReader)
}
