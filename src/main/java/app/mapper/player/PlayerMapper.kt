/*
 * Maps a nullable PingDevice to a PingEntity through the map extension, passing null through
 * unchanged.
 */
package app.mapper.player

import app.comments2.PingDeviceMutation.PingDevice
import base.BaseDataMapper
import ping.PingEntity

class PlayerMapper : BaseDataMapper<PingDevice, PingEntity>() {
    override fun mapEntity(item: PingDevice?): PingEntity? = item?.map()
}
