/*
 * Wraps AsStatTopAssist.invoke as a function object that builds an AsStatTopAssist from a
 * ResponseReader.
 */
package app.fragments

import app.fragments.TeamStatFragment.AsStatTopAssist
import com.apollographql.apollo.api.internal.ResponseReader

internal object AsStatTopAssistReader : Function1<ResponseReader, AsStatTopAssist> {
    override fun invoke(reader: ResponseReader): AsStatTopAssist = AsStatTopAssist.invoke(reader)
}
