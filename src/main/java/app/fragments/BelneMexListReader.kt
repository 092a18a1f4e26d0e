package app.fragments

/**
 * Used for the tourMatches list; each element is handed to BelneMexReader.
 */
internal object BelneMexListReader : Function1<h2.o_2.b_2, OtherMatchStatMatchFragment.BelneMex> {
  override fun invoke(reader: h2.o_2.b_2): OtherMatchStatMatchFragment.BelneMex =
    reader.a(BelneMexReader)
}
