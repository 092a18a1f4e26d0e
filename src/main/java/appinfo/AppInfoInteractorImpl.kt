/*
 * Resolves one app's display info: fetches every entity from the repository, picks the one whose
 * bundleId matches, then builds a NewAppInfo for one language. Both steps are map stages on the
 * repository's Single, so a lookup miss becomes that Single's error.
 */
package appinfo

import io.reactivex.Single

internal class AppInfoInteractorImpl(
    private val repository: AppInfoRepository
) : AppInfoInteractor {

    override fun loadAppInfo(appName: String, lang: String): Single<NewAppInfo> {
        return repository.loadEntities()
            .map { findAppEntity(appName, it) }
            .map { toAppInfo(lang, it) }
    }

    private fun findAppEntity(appName: String, list: List<NewAppInfoEntity>): NewAppInfoEntity {
        // The first match wins, so a later duplicate bundleId is ignored; an empty list or no
        // match fails the stream with AppNotFoundException.
        return list.firstOrNull { it.bundleId == appName } ?: throw AppNotFoundException()
    }

    // Texts missing for the requested language fall back to an empty string
    private fun toAppInfo(lang: String, appInfoEntity: NewAppInfoEntity): NewAppInfo {
        val bundleId = appInfoEntity.bundleId
        val title = appInfoEntity.titleList.firstOrNull { it.language == lang }?.text ?: ""
        val subtitle = appInfoEntity.subtitleList.firstOrNull { it.language == lang }?.text ?: ""
        val buttonTitle = appInfoEntity.buttonTitleList.firstOrNull { it.language == lang }?.text ?: ""

        return NewAppInfo(
            bundleId, title, subtitle, buttonTitle, appInfoEntity.isOptional, appInfoEntity.link
        )
    }

    private class AppNotFoundException : Throwable()
}
