/*
 * Wraps AsStatToughGuy.invoke as a function object that builds an AsStatToughGuy from a
 * ResponseReader.
 */
package app.fragments

import app.fragments.TeamStatFragment.AsStatToughGuy
import com.apollographql.apollo.api.internal.ResponseReader

internal object AsStatToughGuyReader : Function1<ResponseReader, AsStatToughGuy> {
    override fun invoke(reader: ResponseReader): AsStatToughGuy = AsStatToughGuy.invoke(reader)
}
