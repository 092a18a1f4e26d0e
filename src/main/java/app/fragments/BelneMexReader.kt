package app.fragments

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes BelneMex.invoke as a Function1 so it can be passed as a reader.
 */
internal object BelneMexReader : Function1<ResponseReader, OtherMatchStatMatchFragment.BelneMex> {
  override fun invoke(reader: ResponseReader): OtherMatchStatMatchFragment.BelneMex =
    OtherMatchStatMatchFragment.BelneMex.invoke(reader)
}
