/*
 * Converts a PingDevice into a PingEntity from its deviceId, with an empty string in place of a
 * null userId.
 */
package app.mapper.player

import app.comments2.PingDeviceMutation.PingDevice
import ping.PingEntity

internal fun PingDevice.map(): PingEntity = toPingEntity()

private fun PingDevice.toPingEntity(): PingEntity = PingEntity(deviceId, userId ?: "")
