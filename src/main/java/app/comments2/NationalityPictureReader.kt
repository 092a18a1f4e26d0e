/*
 * Builds the Picture1 type, imported here under the alias NationalityPicture, by calling its
 * invoke with the given ResponseReader.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Picture1 as NationalityPicture
import com.apollographql.apollo.api.internal.ResponseReader

object NationalityPictureReader : Function1<ResponseReader, NationalityPicture> {
    override fun invoke(reader: ResponseReader): NationalityPicture {
        return NationalityPicture.invoke(reader)
    }
}
