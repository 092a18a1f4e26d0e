/*
 * Converts a CountryFragment into a CountryEntity, copying name, code and iso2 and wrapping the
 * picture URL in a PictureEntity; a null fragment yields null.
 */
package app.mapper3

import app.entity.CountryEntity
import app.entity.PictureEntity
import app.fragments.CountryFragment
import base.BaseDataMapper

class CountryEntityMapper : BaseDataMapper<CountryFragment, CountryEntity>() {
    override fun mapEntity(entity: CountryFragment?): CountryEntity? {
        return entity?.let {
            CountryEntity(
                name = it.name,
                code = it.code,
                iso2 = it.iso2,
                picture = PictureEntity(it.picture.url)
            )
        }
    }
}
