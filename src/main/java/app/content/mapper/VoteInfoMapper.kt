/*
 * Maps a VoteInfoEntity to a VoteInfoModel whose voted option is converted by the injected
 * ItemMapper; a null entity yields null.
 */
package app.content.mapper

import app.blog.model.VoteInfoEntity
import app.model2.VoteInfoModel
import base.BaseDataMapper

class VoteInfoMapper(
    private val optionMapper: ItemMapper
) : BaseDataMapper<VoteInfoEntity, VoteInfoModel>() {
    override fun mapEntity(entity: VoteInfoEntity?) = entity?.toVoteInfoModel(optionMapper)
}

private fun VoteInfoEntity.toVoteInfoModel(optionMapper: ItemMapper) = VoteInfoModel(
    votedOption = optionMapper.map(votedOption)
)
