/*
 * Builds a SideFragment from a ResponseReader through SideFragment.map, the same code as
 * HomeSideFragmentReader.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwaySideFragmentReader : Function1<ResponseReader, SideFragment> {
    override fun invoke(reader: ResponseReader): SideFragment = SideFragment.map(reader)
}
