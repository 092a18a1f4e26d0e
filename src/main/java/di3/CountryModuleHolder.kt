/*
 * Koin module whose factory builds a new CountryPresenter on every request, so callers must supply
 * country and view parameters.
 */
package di3

import app.countrypicker.CountryPresenter
import app.countrypicker.CountryView
import org.koin.dsl.module

val countryModule = module {
    factory { (currentCountry: String, view: CountryView) ->
        CountryPresenter(
            get(),
            currentCountry,
            view
        )
    }
}
