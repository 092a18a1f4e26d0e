/*
 * Wraps TournamentRound.invoke as a Function1, so OtherMatchStatMatchFragment.invoke can pass it
 * to readObject for tournamentRound.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

internal object TournamentRoundReader : Function1<ResponseReader, OtherMatchStatMatchFragment.TournamentRound> {
  override fun invoke(reader: ResponseReader): OtherMatchStatMatchFragment.TournamentRound =
    OtherMatchStatMatchFragment.TournamentRound.invoke(reader)
}
