/*
 * Wraps Nationality.map as a Function1 object, and NationalityListReader passes it to readObject
 * for each list element.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Nationality
import com.apollographql.apollo.api.internal.ResponseReader

object NationalityReader : Function1<ResponseReader, Nationality> {
    override fun invoke(reader: ResponseReader): Nationality {
        return Nationality.map(reader)
    }
}
