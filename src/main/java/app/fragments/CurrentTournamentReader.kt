/*
 * Wraps CurrentTournament.invoke as a function object, which CurrentTournamentListItemReader uses
 * to parse each list element.
 */
package app.fragments

import app.fragments.TeamStatFragment.CurrentTournament
import com.apollographql.apollo.api.internal.ResponseReader

internal object CurrentTournamentReader : Function1<ResponseReader, CurrentTournament> {
    override fun invoke(reader: ResponseReader): CurrentTournament = CurrentTournament.invoke(reader)
}
