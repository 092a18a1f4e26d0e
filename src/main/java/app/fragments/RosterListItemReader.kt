/*
 * Reads one Roster element of a response list by passing the list item to RosterReader.
 */
package app.fragments

import app.fragments.TeamStatFragment.Roster
import com.apollographql.apollo.api.internal.ResponseReader

internal object RosterListItemReader : Function1<ResponseReader.ListItemReader, Roster> {
    override fun invoke(reader: ResponseReader.ListItemReader): Roster = reader.readObject(RosterReader)
}
