/*
 * Reads one LastFive element of a response list by passing the list item to LastFiveReader.
 */
package app.fragments

import app.fragments.TeamStatFragment.LastFive
import com.apollographql.apollo.api.internal.ResponseReader

internal object LastFiveListItemReader : Function1<ResponseReader.ListItemReader, LastFive> {
    override fun invoke(reader: ResponseReader.ListItemReader): LastFive = reader.readObject(LastFiveReader)
}
