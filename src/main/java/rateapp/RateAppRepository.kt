/*
 * Data source that sends feedback and reads the stored user profile.
 */
package rateapp

import app.entity.UserAuthorizedEntity
import io.reactivex.Single

interface RateAppRepository {

    fun sendFeedback(feedback: String): Single<Boolean>

    fun getUserProfile(): UserAuthorizedEntity?

}
