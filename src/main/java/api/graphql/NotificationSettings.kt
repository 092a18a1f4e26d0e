package api.graphql

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * The push settings of this device, sent whole with every change.
 */
data class NotificationSettings(
  val timezoneOffset: Int,
  val breakingNews: Boolean,
  val matchAnnouncement: Int,
  val kickoff: Boolean,
  val goals: Boolean,
  val cards: Boolean,
  val transfers: Boolean,
  val results: Boolean,
  val nightMode: Boolean,
  val chat: Boolean,
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeInt("timezoneOffset", timezoneOffset)
    writer.writeBoolean("breakingNews", breakingNews)
    writer.writeInt("matchAnnouncement", matchAnnouncement)
    writer.writeBoolean("kickoff", kickoff)
    writer.writeBoolean("goals", goals)
    writer.writeBoolean("cards", cards)
    writer.writeBoolean("transfers", transfers)
    writer.writeBoolean("results", results)
    writer.writeBoolean("nightMode", nightMode)
    writer.writeBoolean("chat", chat)
  }
}
