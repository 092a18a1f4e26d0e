/*
 * Wraps StatCareerFragment.map as a singleton function that builds that fragment from the
 * ResponseReader it is given.
 */
package app.comments2

import app.fragments.StatCareerFragment
import com.apollographql.apollo.api.internal.ResponseReader

object TotalStatFragmentReader : Function1<ResponseReader, StatCareerFragment> {
    override fun invoke(reader: ResponseReader): StatCareerFragment {
        return StatCareerFragment.map(reader)
    }
}
