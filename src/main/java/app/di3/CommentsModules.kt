package app.di3

import com.google.gson.Gson
import org.koin.dsl.module
import privacy.PrivacyPresenter
import privacy.PrivacyView
import privacy2.PrivacyAcceptanceSource

/**
 * Gson and PrivacyAcceptanceSource must be resolvable from the graph whenever the presenter is
 * requested.
 */
val appModule = module {
    // The view is handed in as a definition parameter when the presenter is requested.
    factory { (view: PrivacyView) ->
        PrivacyPresenter(get<Gson>(), get<PrivacyAcceptanceSource>(), view)
    }
}
