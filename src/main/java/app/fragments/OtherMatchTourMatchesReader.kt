/*
 * Wraps OtherMatchTourMatchesFragment.invoke as a Function1, so BelneMex.Fragments can pass it to
 * readFragment.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

internal object OtherMatchTourMatchesReader : Function1<ResponseReader, OtherMatchTourMatchesFragment> {
  override fun invoke(reader: ResponseReader): OtherMatchTourMatchesFragment =
    OtherMatchTourMatchesFragment.invoke(reader)
}
