package api.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * The device the push settings belong to: its build, system, screen, push token and ids.
 * Optional fields are written only when defined.
 */
data class Payload(
  val build: Input<Int> = Input.absent(),
  val platform: Int,
  val osVersion: String,
  val screen: String,
  val pushToken: String,
  val userAgent: String,
  val appId: String,
  val androidId: String?,
  val timezone: String,
  val deviceId: String,
  val notificationsEnabled: Boolean,
  val soundEnabled: Boolean,
  val version: Int,
  val experimentGroup: Input<ExperimentGroup> = Input.absent(),
  val personalized: Input<Boolean> = Input.absent(),
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (build.defined) {
      writer.writeInt("build", build.value)
    }
    writer.writeInt("platform", platform)
    writer.writeString("osVersion", osVersion)
    writer.writeString("screen", screen)
    writer.writeString("pushToken", pushToken)
    writer.writeString("userAgent", userAgent)
    writer.writeString("appId", appId)
    writer.writeString("androidId", androidId)
    writer.writeString("timezone", timezone)
    writer.writeString("deviceId", deviceId)
    writer.writeBoolean("notificationsEnabled", notificationsEnabled)
    writer.writeBoolean("soundEnabled", soundEnabled)
    writer.writeInt("version", version)
    if (experimentGroup.defined) {
      writer.writeString("experimentGroup", experimentGroup.value?.rawValue)
    }
    if (personalized.defined) {
      writer.writeBoolean("personalized", personalized.value)
    }
  }
}
