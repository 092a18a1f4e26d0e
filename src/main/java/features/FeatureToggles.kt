package features

import app.remoteconfig.RemoteConfig

/** Features switched on and off through Remote Config. */
object FeatureToggles {
    fun isBettingEnabled(): Boolean = RemoteConfig.isFeatureEnabled()
}
