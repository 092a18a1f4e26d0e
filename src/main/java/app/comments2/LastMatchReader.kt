/*
 * Wraps LastMatch.map as a Function1 object, and LastMatchListReader passes it to readObject for
 * each list element.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.LastMatch
import com.apollographql.apollo.api.internal.ResponseReader

object LastMatchReader : Function1<ResponseReader, LastMatch> {
    override fun invoke(reader: ResponseReader): LastMatch {
        return LastMatch.map(reader)
    }
}
