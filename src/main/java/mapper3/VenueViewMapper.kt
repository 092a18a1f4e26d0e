/*
 * Turns a venue entity into its view model; a null entity yields null.
 */
package mapper3

import base.BaseDataMapper
import entity.VenueEntity
import model.VenueModel

class VenueViewMapper : BaseDataMapper<VenueEntity, VenueModel>() {

    override fun map(entity: VenueEntity?): VenueModel? {
        return entity?.map()
    }
}
