package app.fragments

import h2.o_2

/**
 * Singleton function object that passes the reader straight to StatPlayerFragment.read.
 */
public object ModelReaderY : (o_2) -> StatPlayerFragment {
  public override fun invoke(reader: o_2): StatPlayerFragment =
      StatPlayerFragment.read(reader)
}
