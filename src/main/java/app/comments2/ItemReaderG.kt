/*
 * Wraps ReactFragment.map as a function object that turns a response reader into a ReactFragment.
 */
package app.comments2

import com.apollographql.apollo.api.internal.ResponseReader
import app.fragments.ReactFragment

internal object ItemReaderG : Function1<ResponseReader, ReactFragment> {
    override fun invoke(reader: ResponseReader): ReactFragment {
        return ReactFragment.map(reader)
    }
}
