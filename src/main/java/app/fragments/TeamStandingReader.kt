/*
 * Wraps TeamStanding.invoke as a function object that builds a TeamStanding from a ResponseReader.
 */
package app.fragments

import app.fragments.TeamStatFragment.TeamStanding
import com.apollographql.apollo.api.internal.ResponseReader

internal object TeamStandingReader : Function1<ResponseReader, TeamStanding> {
    override fun invoke(reader: ResponseReader): TeamStanding = TeamStanding.invoke(reader)
}
