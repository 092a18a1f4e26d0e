package app.fragments

/**
 * Function1 over TournamentRound.invoke, used for the nullable tournamentRound selection.
 */
internal object TournamentRoundReader : Function1<h2.o_2, OtherMatchStatMatchFragment.TournamentRound> {
  override fun invoke(reader: h2.o_2): OtherMatchStatMatchFragment.TournamentRound =
    OtherMatchStatMatchFragment.TournamentRound.invoke(reader)
}
