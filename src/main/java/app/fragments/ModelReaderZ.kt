/*
 * Turns an Apollo ResponseReader into a StatPlayerFragment by handing the reader to
 * StatPlayerFragment.map.
 */
package app.fragments

import fragments.StatPlayerFragment
import com.apollographql.apollo.api.internal.ResponseReader

public object ModelReaderZ : (ResponseReader) -> StatPlayerFragment {
  public override fun invoke(reader: ResponseReader): StatPlayerFragment =
      StatPlayerFragment.map(reader)
}
