/*
 * Wraps Avatar.invoke as a function object that builds an Avatar from a ResponseReader.
 */
package app.fragments

import app.fragments.TeamStatFragment.Avatar
import com.apollographql.apollo.api.internal.ResponseReader

internal object AvatarReader : Function1<ResponseReader, Avatar> {
    override fun invoke(reader: ResponseReader): Avatar = Avatar.invoke(reader)
}
