/*
 * Wraps Career.invoke as a function object that builds a Career from a ResponseReader.
 */
package app.fragments

import app.fragments.TeamStatFragment.Career
import com.apollographql.apollo.api.internal.ResponseReader

internal object CareerReader : Function1<ResponseReader, Career> {
    override fun invoke(reader: ResponseReader): Career = Career.invoke(reader)
}
