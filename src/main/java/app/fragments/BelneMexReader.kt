package app.fragments

/**
 * Exposes BelneMex.invoke as a Function1 so it can be passed as a reader.
 */
internal object BelneMexReader : Function1<h2.o_2, OtherMatchStatMatchFragment.BelneMex> {
  override fun invoke(reader: h2.o_2): OtherMatchStatMatchFragment.BelneMex =
    OtherMatchStatMatchFragment.BelneMex.invoke(reader)
}
