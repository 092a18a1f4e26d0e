/*
 * Carries a device's notification preferences as a GraphQL input: a timezone offset, a
 * match-announcement integer and eight on/off switches. The marshaller writes every field each
 * time, under a key equal to its property name, so the server always receives the full set.
 */
package api.graphql

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

// Настройки уведомлений устройства, в порядке аргументов вызывающего кода.
data class NotificationSettings(
  val timezoneOffset: Int,
  val breakingNews: Boolean,
  val matchAnnouncement: Int,
  val kickoff: Boolean,
  val goals: Boolean,
  val cards: Boolean,
  val halfTime: Boolean,
  val results: Boolean,
  val nightMode: Boolean,
  val chatNotification: Boolean,
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeInt("timezoneOffset", timezoneOffset)
    writer.writeBoolean("breakingNews", breakingNews)
    // Unlike the switches around it, matchAnnouncement is written as an integer.
    writer.writeInt("matchAnnouncement", matchAnnouncement)
    writer.writeBoolean("kickoff", kickoff)
    writer.writeBoolean("goals", goals)
    writer.writeBoolean("cards", cards)
    writer.writeBoolean("halfTime", halfTime)
    writer.writeBoolean("results", results)
    writer.writeBoolean("nightMode", nightMode)
    writer.writeBoolean("chatNotification", chatNotification)
  }
}
