/*
 * Adapts child comment entity conversion to BaseDataMapper: a null entity yields null, otherwise
 * the toModel extension builds the model with the injected user mapper.
 */
package comment.data.mapper

import app.mapper3.UserFragmentMapper
import base.BaseDataMapper
import comments.entity.ChildCommentEntity
import etalon.sports.ru.comment.model.ChildCommentModel

class ChildCommentModelDataMapper(
    private val userMapper: UserFragmentMapper
) : BaseDataMapper<ChildCommentEntity, ChildCommentModel>() {
    override fun map(from: ChildCommentEntity?): ChildCommentModel? =
        from?.toModel(userMapper)
}
