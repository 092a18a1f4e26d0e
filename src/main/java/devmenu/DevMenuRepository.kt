/*
 * Provides the menu's raw data: a fixed list of row items and the Firebase installation id, each
 * as a Single.
 */
package devmenu

import app.analytics2.AnalyticsItem
import app.debug.config.DebugSpacerItem
import app.developer.ui.DeveloperUiItem
import app.devmode.DeveloperGatewayItem
import com.google.firebase.installations.FirebaseInstallations
import devmode.DevModeItem
import devmode2.DeveloperItem
import io.reactivex.Single

internal class DevMenuRepository {

    /** Получаем Firebase Installation ID */
    fun createInstallationIdObservable(): Single<String> {
        // This Single never errors: a failed or unsuccessful lookup emits a fallback message, so
        // the menu still gets its id row.
        return Single.create { emitter ->
            FirebaseInstallations.getInstance().id
                .addOnCompleteListener { task ->
                    when {
                        emitter.isDisposed -> Unit
                        // On failure both listeners can fire. After the first onSuccess the
                        // emitter reports itself disposed, so the other listener's check drops the
                        // second value.
                        task.isSuccessful -> emitter.onSuccess(task.result)
                        else -> emitter.onSuccess("Unable to get Installation ID")
                    }
                }.addOnFailureListener { _ ->
                    when {
                        emitter.isDisposed -> Unit
                        else -> emitter.onSuccess("Unable to get Installation ID")
                    }
                }
        }
    }

    fun createItemsObservable(): Single<List<Any>> {
        // The list is built only on subscription, and its order is the order of the menu rows.
        return Single.fromCallable<List<Any>> {
            listOf(
                DeveloperGatewayItem(),
                DevModeItem(),
                AnalyticsItem(),
                DeveloperUiItem(),
                DeveloperItem(),
                DebugSpacerItem()
            )
        }
    }

    companion object
}
