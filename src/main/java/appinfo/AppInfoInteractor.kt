package appinfo

import fq.v_2

interface AppInfoInteractor {
    /**
     * lang must equal a LocalizedText language exactly; appName is compared with bundleId.
     */
    fun loadAppInfo(appName: String, lang: String): v_2<NewAppInfo>
}
