/*
 * Turns a ResponseReader into the type imported here as OffsidePlayerRef by delegating to its
 * invoke and returning the result unchanged.
 */
package app.fragments

import app.fragments.MatchEvents.Player7 as OffsidePlayerRef
import com.apollographql.apollo.api.internal.ResponseReader

object OffsidePlayerRefReader : Function1<ResponseReader, OffsidePlayerRef> {
    override fun invoke(reader: ResponseReader): OffsidePlayerRef = OffsidePlayerRef.invoke(reader)
}
