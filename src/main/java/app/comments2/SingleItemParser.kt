/*
 * Reads a StatCareerFragment from a ResponseReader by delegating to StatCareerFragment.map,
 * exposed as a singleton Function1.
 */
package app.comments2

import app.fragments.StatCareerFragment
import com.apollographql.apollo.api.internal.ResponseReader

object SingleItemParser : Function1<ResponseReader, StatCareerFragment> {
  override fun invoke(reader: ResponseReader): StatCareerFragment =
      StatCareerFragment.map(reader)
}
