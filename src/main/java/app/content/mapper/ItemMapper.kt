/*
 * Maps a poll option entity to a PollOption through toItem; null input gives null.
 */
package app.content.mapper

import app.blog.model.PollOptionEntity
import app.model2.PollOption
import base.BaseDataMapper

class ItemMapper : BaseDataMapper<PollOptionEntity, PollOption>() {
    override fun map(pollOption: PollOptionEntity?): PollOption? {
        return pollOption?.toItem()
    }
}
