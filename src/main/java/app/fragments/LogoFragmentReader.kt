/*
 * Builds a LogoFragment from a ResponseReader by delegating to LogoFragment.map.
 */
package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

internal object LogoFragmentReader : Function1<ResponseReader, LogoFragment> {
    override fun invoke(reader: ResponseReader): LogoFragment = LogoFragment.map(reader)
}
