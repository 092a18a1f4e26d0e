/*
 * Registers the device with the backend through an Apollo ping mutation. The mutation carries the
 * screen, platform, app version, a brand-and-model name and the time-zone offset. Subscribing to
 * the ping first makes sure a persisted device id exists, and the response is reduced to a
 * Completable. That Completable errors when the response has no data.
 */
package startup

import android.os.Build
import analytics.Analytics
import app.comments2.PingDeviceMutation
import app.mapper.player.PlayerMapper
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.rxMutate
import etalon.sports.ru.extension.dumpRequestCompleted
import etalon.sports.ru.extension.timezoneOffset
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.util.TimeZone
import java.util.UUID
import preferences.Preferences

class DeviceRepository(
    private val apolloClient: ApolloClient,
    private val mapper: PlayerMapper,
    private val analytics: Analytics,
    mainPreferences: Preferences
) {
    /**
     * Delegated to preferences, so assigning it persists the id across launches.
     */
    private var deviceId by mainPreferences.stringPreference("device_id", "")

    private fun ensureDeviceId() {
        // A random UUID is generated only while the stored value is empty, and
        // analytics.property() runs only in that case. Later calls keep the stored id.
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString()
            analytics.property()
        }
    }

    /**
     * Has the doOnSubscribe signature, and the Disposable parameter is unused, so every
     * subscription to the ping runs the id check.
     */
    private fun onDeviceRegistered(disposable: Disposable) {
        ensureDeviceId()
    }

    private fun mapPingResponse(response: Response<PingDeviceMutation.Data>): Completable {
        response.dumpRequestCompleted()
        // Missing data becomes a NullPointerException error even when the request itself came
        // back, so callers see that case as a failure.
        return response.data?.let { Completable.complete() }
            ?: Completable.error(NullPointerException("pingDevice"))
    }

    fun pingDevice(screen: String): Completable {
        val deviceName = "${Build.BRAND} ${Build.MODEL}"
        val offset = TimeZone.getDefault().timezoneOffset
        return apolloClient
            .rxMutate(PingDeviceMutation(screen, "android", "3.4.3", deviceName, offset))
            .doOnSubscribe(::onDeviceRegistered)
            .flatMapCompletable(this::mapPingResponse)
    }
}
