package ads

import app.remoteconfig.RemoteConfig

/** The ad unit ids the lists' banner rows load: the ad server configured in remote config. */
object AdsConfig {
    fun bannerUnitId(): String = RemoteConfig.getServerUrl()

    fun contentUnitId(): String = RemoteConfig.getServerUrl()
}
