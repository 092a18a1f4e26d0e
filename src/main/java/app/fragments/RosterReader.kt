/*
 * Wraps Roster.invoke as a function object, which RosterListItemReader uses for each list element.
 */
package app.fragments

import app.fragments.TeamStatFragment.Roster
import com.apollographql.apollo.api.internal.ResponseReader

internal object RosterReader : Function1<ResponseReader, Roster> {
    override fun invoke(reader: ResponseReader): Roster = Roster.invoke(reader)
}
