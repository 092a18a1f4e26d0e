package app.mapping3

import app.fragments.OtherMatchStatMatchFragment
import base.BaseDataMapper
import belnemex.OtherBelneMexListEntity

class BelneMexDtoMapper(private val belneMexMapper: EventDtoMapper) :
    BaseDataMapper<OtherMatchStatMatchFragment, OtherBelneMexListEntity>() {

    /**
     * A null fragment maps to null; otherwise each tour match goes through belneMexMapper.
     */
    override fun map(from: OtherMatchStatMatchFragment?): OtherBelneMexListEntity? =
        from?.toBelneMex(belneMexMapper)
}
