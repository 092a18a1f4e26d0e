package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Singleton function object that passes the reader straight to StatPlayerFragment.read.
 */
public object ModelReaderY : (ResponseReader) -> StatPlayerFragment {
  public override fun invoke(reader: ResponseReader): StatPlayerFragment =
      StatPlayerFragment.read(reader)
}
