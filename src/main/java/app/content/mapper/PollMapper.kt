/*
 * Converts poll data in two stages: toPoll turns a PollFragment into a PollEntity, and mapEntity
 * turns that entity into a PollDescription. In the first stage, both the option list and the voted
 * option go through toPollOption. In the second stage, they go through the injected ItemMapper,
 * with the voted option reaching it via VoteInfoMapper. A null fragment or entity yields null at
 * either stage.
 */
package app.content.mapper

import app.blog.model.PollEntity
import app.blog.model.PollOptionEntity
import app.blog.model.VoteInfoEntity
import app.fragments.PollFragment
import app.fragments.PollOptionFragment
import app.model2.PollDescription
import base.BaseDataMapper

class PollMapper(
    private val optionMapper: ItemMapper,
    private val voteInfoMapper: VoteInfoMapper
) : BaseDataMapper<PollEntity, PollDescription>() {

    fun toPoll(poll: PollFragment?): PollEntity? {
        return poll?.run {
            PollEntity(
                id = id,
                ctime = ctime.toLong(),
                title = title,
                optionList = options.map {
                    toPollOption(it.fragments.pollOptionFragment)
                },
                voteInfo = VoteInfoEntity(
                    votedOption = voteInfo.votedOption?.fragments?.pollOptionFragment?.let {
                        // When no option has been voted for, the safe-call chain yields null and
                        // votedOption stays null, but the VoteInfoEntity itself is still created.
                        toPollOption(it)
                    }
                )
            )
        }
    }

    fun toPollOption(pollOption: PollOptionFragment): PollOptionEntity {
        return PollOptionEntity(
            id = pollOption.id,
            text = pollOption.text,
            votesCount = pollOption.votesCount,
            order = pollOption.order,
            percents = pollOption.percents
        )
    }

    override fun mapEntity(entity: PollEntity?) = entity?.toPollModel(optionMapper, voteInfoMapper)
}

private fun PollEntity.toPollModel(optionMapper: ItemMapper, voteInfoMapper: VoteInfoMapper) =
    PollDescription(
        id = this.id,
        createdTime = this.ctime,
        title = this.title,
        options = optionMapper.mapAll(this.optionList),
        voteInfo = voteInfoMapper.map(this.voteInfo)
    )
