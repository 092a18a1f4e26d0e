package config

import app.remoteconfig.RemoteConfig

/** The app's switches that Remote Config sets. */
object AppConfig {
    /** Bookmaker odds show when the remote feature switch is on. */
    fun isBettingEnabled(): Boolean = RemoteConfig.isFeatureEnabled()
}
