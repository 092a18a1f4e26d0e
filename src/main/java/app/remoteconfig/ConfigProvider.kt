package app.remoteconfig

/**
 * The remote settings RemoteConfig reads, by meaning; each value comes from one key of
 * TextElement.
 */
interface ConfigProvider {
    fun isSwitchOn(): Boolean
    fun getVersionCode(): Long
    fun getVersionRange(): Int
    fun isFeatureEnabled(): Boolean
    fun getUserStatus(): String
    fun getServerUrl(): String
    fun getApiKey(): String
    fun getAppName(): String
    fun getBundleJson(): String
    fun getTheme(): String
    fun getTitle(): String
    fun getRetryCount(): Int
    fun getGroupName(): String
    fun getSource(): String
    fun getMaxIndex(): Int
    fun getVariantName(): String
    fun getCountryCode(): String
    fun getAbTestVariant(): String
    fun getTokenValue(): String
    fun getSubtitle(): String
    fun getDugoutAdVideo(): String
}
