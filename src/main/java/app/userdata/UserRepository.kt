/*
 * Gives access to user data from two sources. One is a user cached as JSON in the auth preferences
 * and parsed with Gson. The other is Apollo GraphQL queries for active countries and a user
 * profile, each exposed as an RxJava Single built from the first response.
 */
package app.userdata

import com.apollographql.apollo.rx2.Rx2Apollo
import app.comments2.CountryQuery
import app.comments2.UserProfileQuery
import app.entity.CountryEntity
import app.entity.UserAuthorizedEntity
import app.mapper3.CountryDataMapper
import app.mapper3.CountryEntityMapper
import com.google.gson.Gson
import com.apollographql.apollo.ApolloClient
import etalon.sports.ru.extension.checkResponseErrors
import io.reactivex.Single
import preferences.StringPreferenceProvider

class UserRepository(
    private val gson: Gson,
    private val apolloClient: ApolloClient,
    private val userAuthorizedEntityMapper: CountryDataMapper,
    private val countryEntityMapper: CountryEntityMapper,
    authPreferences: StringPreferenceProvider,
) {
    // Serialized user stored in the auth preferences
    private val user: String? by authPreferences.stringNullablePreference("user")

    /**
     * Parsed anew on each access, so it reflects the latest stored preference. Gson returns null
     * when the stored string is null.
     */
    val cachedUser: UserAuthorizedEntity?
        get() = gson.fromJson(user, UserAuthorizedEntity::class.java)

    /**
     * checkResponseErrors runs on the response before mapping. Every entry, including null ones,
     * goes through countryEntityMapper, so the result keeps the server's order and size.
     */
    fun getCountries(): Single<List<CountryEntity?>> {
        return Rx2Apollo.from(apolloClient.query(CountryQuery()))
            .singleOrError()
            .doOnSuccess { response -> response.checkResponseErrors() }
            .map<List<CountryQuery.StatCountry?>> { response -> response.data?.stat_countryActiveList }
            .map { item ->
                item.map { country ->
                    countryEntityMapper.map(country?.fragments?.countryFragment)
                }
            }
    }

    /**
     * Unlike getCountries, the error check runs inside map, just before the nested user fragment
     * is mapped.
     */
    fun fetchUser(userId: String): Single<UserAuthorizedEntity?> {
        return Rx2Apollo.from(apolloClient.query(UserProfileQuery(userId)))
            .singleOrError()
            .map { response ->
                response.checkResponseErrors()
                userAuthorizedEntityMapper.map(
                    response.data?.userQueries?.user?.fragments?.userAuthFragment
                )
            }
    }
}
