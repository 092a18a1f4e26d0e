/*
 * Wraps Achievement.invoke as a function object, which AchievementListItemReader uses to parse
 * each list element.
 */
package app.fragments

import app.fragments.TeamStatFragment.Achievement
import com.apollographql.apollo.api.internal.ResponseReader

internal object AchievementReader : Function1<ResponseReader, Achievement> {
    override fun invoke(reader: ResponseReader): Achievement = Achievement.invoke(reader)
}
