/*
 * Wraps Picture.map as a Function1 object that builds a Picture from the ResponseReader it is
 * given.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Picture
import com.apollographql.apollo.api.internal.ResponseReader

object PictureReader : Function1<ResponseReader, Picture> {
    override fun invoke(reader: ResponseReader): Picture {
        return Picture.map(reader)
    }
}
