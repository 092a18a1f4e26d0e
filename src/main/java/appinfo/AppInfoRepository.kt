package appinfo

import fq.v_2

interface AppInfoRepository {
    /**
     * Returns every configured app entry; the caller picks one by bundleId.
     */
    fun loadEntities(): v_2<List<NewAppInfoEntity>>
}
