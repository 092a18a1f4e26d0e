/*
 * Contract for loading and filtering country lists and for reading, checking and fetching users;
 * lists and fetched users come back as RxJava Single or Maybe, while the current-user checks
 * answer synchronously.
 */
package user.repository

import app.entity.UserAuthorizedEntity
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import io.reactivex.Maybe
import io.reactivex.Single

interface UserRepository {

    fun getCountries(currentCountryCode: String?): Single<List<CountryModel>>

    fun filterCountries(query: String, list: List<CountryModel>): Single<List<CountryModel>>

    fun hasCurrentUser(): Boolean

    fun getUserById(userId: String): Maybe<UserAuthorizedModel>

    val currentUser: UserAuthorizedEntity?

    fun isCurrentUser(userId: String): Boolean
}
