/*
 * Each ConfigProvider getter reads its TextElement key once through value and then parses the
 * string. Booleans and numbers are trimmed first; strings are returned as read. value is open so a
 * subclass can supply the string from elsewhere, and every getter below goes through it.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Reads each setting from Firebase Remote Config: the fetched value, else the app's default. */
open class DefaultConfigProvider : ConfigProvider {

    protected open fun value(key: String): String = FirebaseRemoteConfig.getInstance().getString(key)

    /**
     * Anything that is not a whole Int after trimming gives 0: " 3 " gives 3, while "2.5" or ""
     * gives 0.
     */
    private fun int(key: String): Int = value(key).trim().toIntOrNull() ?: 0

    /**
     * toBoolean is true only for "true", in any letter case; "yes" or "1" read as false.
     */
    override fun isSwitchOn(): Boolean = value(TextElement.SWITCH_ON).trim().toBoolean()
    /**
     * Same rule as int but as a Long, so values beyond the Int range still parse.
     */
    override fun getVersionCode(): Long = value(TextElement.VERSION_CODE).trim().toLongOrNull() ?: 0L
    override fun getVersionRange(): Int = int(TextElement.VERSION_RANGE)
    override fun isFeatureEnabled(): Boolean = value(TextElement.FEATURE_ENABLED).trim().toBoolean()
    override fun getUserStatus(): String = value(TextElement.USER_STATUS)
    override fun getServerUrl(): String = value(TextElement.SERVER_URL)
    override fun getApiKey(): String = value(TextElement.API_KEY)
    override fun getAppName(): String = value(TextElement.APP_NAME)
    override fun getBundleJson(): String = value(TextElement.BUNDLE_JSON)
    override fun getTheme(): String = value(TextElement.THEME)
    override fun getTitle(): String = value(TextElement.TITLE)
    override fun getRetryCount(): Int = int(TextElement.RETRY_COUNT)
    override fun getGroupName(): String = value(TextElement.GROUP_NAME)
    override fun getSource(): String = value(TextElement.SOURCE)
    override fun getMaxIndex(): Int = int(TextElement.MAX_INDEX)
    override fun getVariantName(): String = value(TextElement.VARIANT_NAME)
    override fun getCountryCode(): String = value(TextElement.COUNTRY_CODE)
    override fun getAbTestVariant(): String = value(TextElement.AB_TEST_VARIANT)
    override fun getTokenValue(): String = value(TextElement.TOKEN_VALUE)
    override fun getSubtitle(): String = value(TextElement.SUBTITLE)
    override fun getDugoutAdVideo(): String = value(TextElement.DUGOUT_AD_VIDEO)
}
