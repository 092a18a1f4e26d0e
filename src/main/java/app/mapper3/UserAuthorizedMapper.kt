/*
 * Maps a UserAuthorizedEntity to a UserAuthorizedModel by delegating to the toUserAuthorized
 * extension, which uses the injected CountryModelMapper for the user's country; null input yields
 * null.
 */
package app.mapper3

import app.entity.UserAuthorizedEntity
import base.BaseDataMapper
import etalon.sports.ru.user.domain.model.UserAuthorizedModel

class UserAuthorizedMapper(private val mapperCountryModelDataMapper: CountryModelMapper) :
    BaseDataMapper<UserAuthorizedEntity, UserAuthorizedModel>() {
    override fun mapEntity(entity: UserAuthorizedEntity?): UserAuthorizedModel? {
        return entity?.let { it.toUserAuthorized(mapperCountryModelDataMapper) }
    }
}
