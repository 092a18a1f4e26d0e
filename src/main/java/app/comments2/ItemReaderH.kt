/*
 * Wraps UserFragment.map as a function object that turns a response reader into a user fragment.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.fragments.UserFragment

internal object ItemReaderH : Function1<ResponseReader, UserFragment> {
    override fun invoke(reader: ResponseReader): UserFragment {
        return UserFragment.map(reader)
    }
}
