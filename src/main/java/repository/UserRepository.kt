/*
 * Wraps Apollo GraphQL calls and one REST upload in RxJava Singles and a Completable, for reading,
 * updating and caching the signed-in user, listing recent events, getting an avatar URL and
 * dismissing events. Each GraphQL call becomes one Single through singleOrError, and a private
 * mapper checks the response and pulls out the nested data. Fetching or updating the user stores
 * the entity as JSON and its id in preferences, so getCachedUser and getUserTeams depend on a
 * successful fetch or update having run first.
 */
package repository

import com.apollographql.apollo.api.Input
import etalon.sports.ru.api.Api
import etalon.sports.ru.extension.checkResponse
import etalon.sports.ru.extension.responseError
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import io.reactivex.Completable
import io.reactivex.Single
import app.comments2.UpdateUserMutation
import app.comments2.UserMarkEventsWatchedFromMutation
import app.comments2.UserNotificationQuery
import app.comments2.UploadImageMutation
import app.comments2.CurrentUserAuthorizedQuery
import app.feed.action.UserRecentEventEntity
import app.notification4.NotificationMapper
import app.mapper3.CountryDataMapper
import app.mapper3.UserAuthorizedMapper
import app.entity.UserAuthorizedEntity
import avatar.UserAvatarUploadResult
import analytics.Analytics
import api.graphql.UserProfileInput
import api.graphql.ImageType
import api.graphql.LocationInput
import api.graphql.UploadImageInput
import preferences.StringPreferenceProvider
import preferences.Preferences
import com.google.gson.Gson
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.rx
import com.google.gson.JsonElement
import okhttp3.MultipartBody

class UserRepository(
	private val api: Api,
	private val apolloClient: ApolloClient,
	private val gson: Gson,
	private val mapper: NotificationMapper,
	private val userAuthorizedModelMapper: UserAuthorizedMapper,
	private val userAuthorizedEntityMapper: CountryDataMapper,
	private val analytics: Analytics,
	authPreferences: StringPreferenceProvider,
	mainPreferences: Preferences
) {

	// AUTH

	private var user by authPreferences.stringNullablePreference(key = "user")
	/**
	 * Reads as an empty string until saveUserEntity stores an id, and getUserTeams sends whatever
	 * value is held here.
	 */
	private var userId by mainPreferences.stringPreference(
		key = "user_id",
		defaultValue = ""
	)


	/**
	 * A null entity returns early, which leaves both preferences holding the previously cached
	 * user; otherwise the JSON and the id are written before the analytics call.
	 */
	private fun saveUserEntity(entity: UserAuthorizedEntity?) {
		entity ?: return
		user = gson.toJson(entity)
		userId = entity.id
		analytics.property()
	}

	fun getCachedUser(): Single<UserAuthorizedEntity> {
		// Parsing runs on each subscription, not when this method is called; fromCallable cannot
		// emit null, so if no JSON was ever stored the Single ends in an error instead of a value.
		return Single.fromCallable { gson.fromJson(user, UserAuthorizedEntity::class.java) }
	}

	// UPDATE

	fun updateUser(
		userId: String,
		email: String?,
		country: CountryModel?,
		phone: String?,
		fullName: String?
	): Single<UserAuthorizedModel> {
		val variables = UpdateUserMutation(
			UserProfileInput(
				nickname = Input.optional(email),
				avatarUrl = Input.optional(fullName),
				bio = Input.optional(phone),
				location = Input.optional(country?.code?.let {
					// A LocationInput is built only when the country and its code are both
					// non-null.
					LocationInput(
						countryCode = Input.fromNullable(it)
					)
				})
			),
			userId
		)
		// The entity is cached before it is mapped to the model, so by the time a subscriber gets
		// the model the preferences already hold the new user.
		return apolloClient.mutate(variables).rx().singleOrError()
			.flatMap(::mapUpdateUserResponse)
			.doOnSuccess(::saveUserEntity)
			.map(userAuthorizedModelMapper::map)
	}

	private fun mapUpdateUserResponse(response: Response<UpdateUserMutation.Data>): Single<UserAuthorizedEntity> {
		response.checkResponse()

		// A null anywhere on the path to the auth fragment becomes a NullPointerException error
		// tagged with the method name, delivered through the Single instead of thrown.
		return response.data?.updateUserProfile?.fragments?.userAuthFragment?.let {
			Single.just(userAuthorizedEntityMapper.map(it))
		} ?: Single.error(NullPointerException("updateUser"))
	}

	// AUTHORIZED

	fun fetchAuthorizedUser(): Single<UserAuthorizedEntity> {
		return apolloClient.query(CurrentUserAuthorizedQuery()).rx().singleOrError()
			.flatMap(::mapAuthorizedUserResponse)
	}

	private fun mapAuthorizedUserResponse(response: Response<CurrentUserAuthorizedQuery.Data>): Single<UserAuthorizedEntity> {
		response.checkResponse()

		return response.data?.currentUser?.fragments?.userAuthFragment?.let {
			// Unlike updateUser, caching happens inside the mapper itself, so the preferences are
			// written before the Single emits.
			userAuthorizedEntityMapper.map(it).also(::saveUserEntity).let { entity -> Single.just(entity) }
		} ?: Single.error(NullPointerException("getAuthorizedUserFromNetwork"))
	}

	// MY TEAMS

	fun getUserTeams(): Single<List<UserRecentEventEntity>> =
		apolloClient.query(UserNotificationQuery(userId)).rx()
			.singleOrError()
			.doOnSuccess {
				it.checkResponse()
			}
			.map {
				mapUserTeams(it)
			}

	/**
	 * A missing event list becomes an empty list, so mapAll always receives a non-null input.
	 */
	private fun mapUserTeams(response: Response<UserNotificationQuery.Data>) =
		mapper.mapAll(response.data?.userNotificationQueries?.listOfRecentEvents ?: emptyList())

	// AVATAR

	private fun parseAvatarUpload(json: JsonElement): UserAvatarUploadResult {
		return gson.fromJson(json, UserAvatarUploadResult::class.java)
	}

	fun uploadAvatar(body: MultipartBody.Part, url: String): Single<UserAvatarUploadResult> {
		return api.uploadAvatar(body, url)
			.map(::parseAvatarUpload)
	}

	fun resetAvatar(): Single<String> {
		// Only the image type is set, and the value this method returns is the upload URL read
		// from the mutation's response.
		val variables = UploadImageInput(
			imageType = ImageType.AVATAR
		)
		return apolloClient.mutate(UploadImageMutation(variables)).rx().singleOrError()
			.flatMap(::mapAvatarUrl)
	}

	private fun mapAvatarUrl(response: Response<UploadImageMutation.Data>): Single<String> {
		// A null result here means the response passed; any non-null error is emitted as the
		// Single's failure instead of thrown.
		val error = response.responseError("loadUserQuery")
		if (error == null) {
			return Single.just(response.data?.imageMutations?.upload?.uploadURL as String)
		}
		return Single.error(error)
	}

	// DISMISS EVENT

	fun dismissEvent(eventId: String): Completable {
		// The response is checked only for its side effect, and ignoreElement then drops the data,
		// so callers learn only completion or an error.
		return apolloClient.mutate(UserMarkEventsWatchedFromMutation(eventId)).rx()
			.singleOrError()
			.doOnSuccess {
				it.checkResponse()
			}
			.ignoreElement()
	}
}
