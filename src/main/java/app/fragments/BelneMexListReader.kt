package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Used for the tourMatches list; each element is handed to BelneMexReader.
 */
internal object BelneMexListReader : Function1<ResponseReader.ListItemReader, OtherMatchStatMatchFragment.BelneMex> {
  override fun invoke(reader: ResponseReader.ListItemReader): OtherMatchStatMatchFragment.BelneMex =
    reader.readObject(BelneMexReader)
}
