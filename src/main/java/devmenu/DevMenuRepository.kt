package devmenu

import app.analytics2.AnalyticsItem
import app.debug.config.DebugSpacerItem
import app.developer.ui.DeveloperUiItem
import app.devmode.DeveloperGatewayItem
import com.google.firebase.installations.FirebaseInstallations
import devmode.DevModeItem
import devmode2.DeveloperItem
import fq.v_2

internal class DevMenuRepository {

    /** Получаем Firebase Installation ID */
    fun createInstallationIdObservable(): v_2<String> {
        // Always emits a string and never an error: any failure yields a fallback message so the
        // menu still loads.
        return v_2.b { emitter ->
            FirebaseInstallations.getInstance().id
                .addOnCompleteListener { task ->
                    when {
                        emitter.b() -> Unit
                        task.isSuccessful -> emitter.onSuccess(task.result)
                        else -> emitter.onSuccess("Unable to get Installation ID")
                    }
                }.addOnFailureListener { _ ->
                    when {
                        emitter.b() -> Unit
                        else -> emitter.onSuccess("Unable to get Installation ID")
                    }
                }
        }
    }

    fun createItemsObservable(): v_2<List<Any>> {
        // This order is the display order; the installation ID item is added after the spacer.
        return v_2.q {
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
