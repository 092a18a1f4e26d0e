/*
 * Adapts a bullet list entity to a BulletListModel through toBlock with the injected paragraph
 * mapper; null gives null.
 */
package app.content.mapper

import app.blog.model.BulletListEntity
import app.model2.BulletListModel
import base.BaseDataMapper

class BlockMapper2(private val paragraphMapper: BlockMapper) :
    BaseDataMapper<BulletListEntity, BulletListModel>() {

    override fun map(bulletList: BulletListEntity?): BulletListModel? {
        return bulletList?.toBlock(paragraphMapper)
    }
}
