/*
 * Turns a ResponseReader into a GoalScorer by delegating to GoalScorer.invoke and returning its
 * result unchanged.
 */
package app.fragments

import app.fragments.MatchEvents.GoalScorer
import com.apollographql.apollo.api.internal.ResponseReader

object GoalScorerReader : Function1<ResponseReader, GoalScorer> {
    override fun invoke(reader: ResponseReader): GoalScorer = GoalScorer.invoke(reader)
}
