/*
 * Builds a machine-learning interaction request from values stored in preferences and sends it
 * through Api. Subscription runs on the io scheduler and results arrive on the Android main
 * thread.
 */
package learning

import app.ml.request.Interaction
import app.ml.request.ContentMachineLearningBody
import app.ml.request.RequestMachineLearning
import etalon.sports.ru.ObjectType
import etalon.sports.ru.api.Api
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import preferences.Preferences

class MachineLearningRepository(private val api: Api, mainPreferences: Preferences) {

    private val deviceId by mainPreferences.stringPreference("device_id", "")
    private val lang by mainPreferences.stringPreference("lang", "es")
    private val userId by mainPreferences.stringPreference("user_id", "")

    fun sendMachineLearningData(id: String, type: ObjectType): Completable {
        // Always one interaction, carrying the enum constant's name, for example a constant VIDEO
        // becomes "VIDEO".
        val body = listOf(Interaction(id, type.name))
        // With lang "es", the default passed to stringPreference, this yields "fcbarcelona_es".
        val finalLang = "fcbarcelona_$lang"
        return api.sendMachineLearningData(
            deviceId,
            RequestMachineLearning(ContentMachineLearningBody(finalLang, userId, body))
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
