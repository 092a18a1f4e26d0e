/*
 * Wraps CurrentSeason.invoke as a function object that builds a CurrentSeason from a
 * ResponseReader.
 */
package app.fragments

import app.fragments.TeamStatFragment.CurrentSeason
import com.apollographql.apollo.api.internal.ResponseReader

internal object CurrentSeasonReader : Function1<ResponseReader, CurrentSeason> {
    override fun invoke(reader: ResponseReader): CurrentSeason = CurrentSeason.invoke(reader)
}
