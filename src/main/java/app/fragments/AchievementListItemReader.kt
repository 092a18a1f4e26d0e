/*
 * Reads one Achievement element of a response list by passing the list item to AchievementReader.
 */
package app.fragments

import app.fragments.TeamStatFragment.Achievement
import com.apollographql.apollo.api.internal.ResponseReader

internal object AchievementListItemReader : Function1<ResponseReader.ListItemReader, Achievement> {
    override fun invoke(reader: ResponseReader.ListItemReader): Achievement = reader.readObject(AchievementReader)
}
