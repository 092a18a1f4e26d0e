/*
 * Contract for asynchronously loading the full list of app entities.
 */
package appinfo

import io.reactivex.Single

interface AppInfoRepository {
    fun loadEntities(): Single<List<NewAppInfoEntity>>
}
