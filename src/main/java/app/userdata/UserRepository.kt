package app.userdata

import com.apollographql.apollo.rx2.Rx2Apollo
import app.comments2.CountryQuery
import app.comments2.UserProfileQuery
import app.entity.CountryEntity
import app.entity.UserAuthorizedEntity
import app.mapper3.CountryDataMapper
import app.mapper3.CountryEntityMapper
import com.google.gson.Gson
import e2.b_2
import etalon.sports.ru.extension.checkResponseErrors
import fq.v_2
import preferences.StringPreferenceProvider

class UserRepository(
    private val gson: Gson,
    private val apolloClient: b_2,
    private val userAuthorizedEntityMapper: CountryDataMapper,
    private val countryEntityMapper: CountryEntityMapper,
    authPreferences: StringPreferenceProvider,
) {
    // Serialized user stored in the auth preferences
    private val user: String? by authPreferences.stringNullablePreference("user")

    /**
     * Decoded from the stored JSON on every read. With no stored user, Gson gets a null string and
     * returns null.
     */
    val cachedUser: UserAuthorizedEntity?
        get() = gson.fromJson(user, UserAuthorizedEntity::class.java)

    fun getCountries(): v_2<List<CountryEntity?>> {
        // Response errors are checked before the list is read. Every entry is mapped even when it
        // or its fragment is null, so each country yields one element and the list may hold nulls.
        return Rx2Apollo.from(apolloClient.d(CountryQuery()))
            .j()
            .i { response -> response.checkResponseErrors() }
            .t<List<CountryQuery.StatCountry?>> { response -> response.b()?.getStatCountryActiveList() }
            .t { item ->
                item.map { country ->
                    countryEntityMapper.map(country?.getFragments()?.getCountryFragment())
                }
            }
    }

    fun fetchUser(userId: String): v_2<UserAuthorizedEntity?> {
        return Rx2Apollo.from(apolloClient.d(UserProfileQuery(userId)))
            .j()
            .t { response ->
                response.checkResponseErrors()
                // Errors are checked before mapping. A null at any level of the user chain passes
                // null to the mapper.
                userAuthorizedEntityMapper.map(
                    response.b()?.getUserQueries()?.getUser()?.getFragments()?.getUserAuthFragment()
                )
            }
    }
}
