/*
 * Wraps Home.FACTORY.map as a Function1 that turns a ResponseReader into a Home value, adding no
 * logic of its own.
 */
package app.fragments

import app.fragments.StatMatchFragment.Home
import com.apollographql.apollo.api.internal.ResponseReader

object HomeReader : Function1<ResponseReader, Home> {
    override fun invoke(reader: ResponseReader): Home = Home.FACTORY.map(reader)
}
