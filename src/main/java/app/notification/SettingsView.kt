/*
 * Declares preference accessors, mostly as set and get pairs, plus three Rx calls: a config load,
 * a per-type check and a Completable.
 */
package app.notification

import app.notification2.FeedType
import gl.SettingsResult
import io.reactivex.Completable
import io.reactivex.Single

interface SettingsView {
    fun setSoundEnabled(value: Boolean)
    fun isSoundEnabled(): Boolean
    fun setVibrationEnabled(value: Boolean)
    fun isVibrationEnabled(): Boolean
    fun setAutoPlayEnabled(value: Boolean)
    fun isAutoPlayEnabled(): Boolean
    fun setDarkTheme(value: Boolean)
    fun isDarkTheme(): Boolean
    fun setCompactMode(value: Boolean)
    fun isCompactMode(): Boolean
    fun setFontSize(value: Int)
    fun getFontSize(): Int
    fun setSearchQuery(value: String)
    fun getSearchQuery(): String
    fun setNotificationsEnabled(value: Boolean)
    fun isNotificationsEnabled(): Boolean
    fun setBadgeEnabled(value: Boolean)
    fun isBadgeEnabled(): Boolean
    fun isPersonalized(): Boolean

    fun getConfig(): Single<SettingsResult>
    /**
     * Emits a flag together with a FeedType, the same pair shape that SettingsPresenter.selectType
     * reads.
     */
    fun checkTypeEnabled(type: FeedType): Single<Pair<Boolean, FeedType>>
    fun getDisposable(): Completable
}
