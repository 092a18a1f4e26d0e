/*
 * Implements UserRepository over the app's user data repository, turning entities into domain
 * models with two mappers. Countries are fetched, null entries are dropped, the rest are mapped,
 * an extra entry is prepended, and entries whose code matches the current code are marked
 * selected; filtering then runs in memory on that list. Current-user queries read the data
 * repository's cachedUser directly, while getUserById fetches and maps one user.
 */
package user.repository

import app.userdata.UserRepository as UserDataRepository
import app.entity.UserAuthorizedEntity
import app.mapper3.CountryModelMapper
import app.mapper3.UserAuthorizedMapper
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import io.reactivex.Maybe
import io.reactivex.Single

internal class UserRepositoryImpl(private val repository: UserDataRepository,
                                  private val userAuthorizedModelMapper: UserAuthorizedMapper,
                                  private val countryModelMapper: CountryModelMapper
) : UserRepository {

    override fun getCountries(currentCountryCode: String?): Single<List<CountryModel>> {
        return repository
                .getCountries()
                .map { countries ->
                    val result = countryModelMapper.mapAll(countries.filterNotNull())
                    // Built from blank and null fields with selected false, it is inserted at
                    // index 0, ahead of every mapped country.
                    val countyWorld = CountryModel("", "", null, null, false)
                    val resultMutable = result.toMutableList()
                    // The empty entry goes first in the list
                    resultMutable.add(0, countyWorld)
                    // The models are changed in place by setting selected; flags already set by
                    // the mapper are never cleared. For example, with currentCountryCode "DE",
                    // only entries whose code is "DE" get selected set to true.
                    val selectedCountry = resultMutable
                            .map {
                                if (it.code == currentCountryCode) {
                                    it.selected = true
                                }
                                it
                            }
                    selectedCountry.toList()
                }
    }

    override fun filterCountries(query: String, list: List<CountryModel>): Single<List<CountryModel>> {
        // Matches names containing the query ignoring case; the filtering runs only once the
        // Single is subscribed.
        return Single.fromCallable { list.filter { it.name.contains(query, true) } }
    }

    override fun hasCurrentUser(): Boolean {
        return repository.cachedUser != null
    }

    override val currentUser: UserAuthorizedEntity?
        get() = repository.cachedUser

    override fun isCurrentUser(userId: String): Boolean {
       // With no cached user the left side is null, which never equals a String, so the result is
       // false.
       return repository.cachedUser?.id == userId
    }

    override fun getUserById(userId: String): Maybe<UserAuthorizedModel> {
        // The fetched entity is passed through userAuthorizedModelMapper and emitted as a single
        // mapped model.
        return repository.fetchUser(userId)
                .flatMapMaybe { userAuthorizedEntity ->
                    Maybe.just(userAuthorizedModelMapper.map(userAuthorizedEntity))
                }
    }

    companion object
}
