/*
 * Reads a JSON array of app entities from RemoteConfig and parses it with Gson; fromCallable
 * defers the read until subscription, so each subscription reads again.
 */
package appinfo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import app.remoteconfig.RemoteConfig

internal class AppInfoRepositoryImpl(
    private val gson: Gson
) : AppInfoRepository {

    override fun loadEntities(): Single<List<NewAppInfoEntity>> {
        return Single.fromCallable { loadJson() }
            .map { parseEntities(it) }
    }

    private fun loadJson(): String {
        return RemoteConfig.getBundleJson()
    }

    private fun parseEntities(json: String): List<NewAppInfoEntity> {
        // The anonymous TypeToken keeps the List element type, which erasure would otherwise lose.
        return gson.fromJson(json, object : TypeToken<List<NewAppInfoEntity>>() {}.type)
    }
}
