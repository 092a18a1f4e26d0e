/*
 * Turns a CountryEntity into the domain CountryModel, copying its fields, wrapping the picture URL
 * in a CountryPicture and always passing false as the last argument; null input yields null.
 */
package app.mapper3

import app.entity.CountryEntity
import base.BaseDataMapper
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.domain.model.CountryPicture

class CountryModelMapper : BaseDataMapper<CountryEntity, CountryModel>() {
    private infix fun mapModel(entity: CountryEntity): CountryModel {
        return CountryModel(entity.name, entity.code, entity.iso2, CountryPicture(entity.picture.url), false)
    }

    override infix fun mapEntity(entity: CountryEntity?): CountryModel? {
        return entity?.let { mapModel(entity) }
    }
}
