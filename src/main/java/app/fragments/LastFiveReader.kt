/*
 * Wraps LastFive.invoke as a function object, which LastFiveListItemReader uses for each list
 * element.
 */
package app.fragments

import app.fragments.TeamStatFragment.LastFive
import com.apollographql.apollo.api.internal.ResponseReader

internal object LastFiveReader : Function1<ResponseReader, LastFive> {
    override fun invoke(reader: ResponseReader): LastFive = LastFive.invoke(reader)
}
