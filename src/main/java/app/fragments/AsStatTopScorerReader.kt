/*
 * Wraps AsStatTopScorer.invoke as a function object that builds an AsStatTopScorer from a
 * ResponseReader.
 */
package app.fragments

import app.fragments.TeamStatFragment.AsStatTopScorer
import com.apollographql.apollo.api.internal.ResponseReader

internal object AsStatTopScorerReader : Function1<ResponseReader, AsStatTopScorer> {
    override fun invoke(reader: ResponseReader): AsStatTopScorer = AsStatTopScorer.invoke(reader)
}
