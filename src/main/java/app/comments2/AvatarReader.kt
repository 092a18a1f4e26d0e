/*
 * Wraps Avatar.map as a Function1 object, so it can be passed wherever a ResponseReader-to-Avatar
 * function is expected.
 */
package app.comments2

import app.comments2.GetPlayerByIdQuery.Avatar
import com.apollographql.apollo.api.internal.ResponseReader

object AvatarReader : Function1<ResponseReader, Avatar> {
    override fun invoke(reader: ResponseReader): Avatar {
        return Avatar.map(reader)
    }
}
