/*
 * Bundles device and app details (platform, OS version, push token, identifiers, timezone and
 * flags) as a GraphQL input object. Required fields are written every time. appBuild, group and
 * newUser are Input wrappers that default to absent and are written only when defined, so an
 * absent one leaves its key out rather than sending null.
 */
package api.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

// Данные устройства и приложения, отправляемые вместе с настройками уведомлений.
data class Payload(
  val appBuild: Input<Int> = Input.absent(),
  val platform: Int,
  val osVersion: String,
  val screenSize: String,
  val pushToken: String,
  val userAgent: String,
  val appId: String,
  val androidId: String,
  val timezone: String,
  val deviceId: String,
  val pushEnabled: Boolean,
  val personalized: Boolean,
  val version: Int,
  val group: Input<ExperimentGroup> = Input.absent(),
  val newUser: Input<Boolean> = Input.absent(),
) : InputType {
  /**
   * Optional fields are written only when defined, like the other inputs here.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (appBuild.defined) {
      writer.writeInt("appBuild", appBuild.value)
    }
    writer.writeInt("platform", platform)
    writer.writeString("osVersion", osVersion)
    writer.writeString("screenSize", screenSize)
    writer.writeString("pushToken", pushToken)
    writer.writeString("userAgent", userAgent)
    writer.writeString("appId", appId)
    writer.writeString("androidId", androidId)
    writer.writeString("timezone", timezone)
    writer.writeString("deviceId", deviceId)
    writer.writeBoolean("pushEnabled", pushEnabled)
    writer.writeBoolean("personalized", personalized)
    writer.writeInt("version", version)
    if (group.defined) {
      // group is sent as the enum's rawValue; a group that is defined but null is written as a
      // null string.
      writer.writeString("group", group.value?.rawValue)
    }
    if (newUser.defined) {
      writer.writeBoolean("newUser", newUser.value)
    }
  }
}
