/*
 * Callbacks through which CountryPresenter shows the country list, the selected country and the
 * loading state.
 */
package app.countrypicker

import base.DataView
import etalon.sports.ru.user.domain.model.CountryModel

interface CountryView : DataView {
    fun showCountries(countries: List<CountryModel>)
    fun showSelectedCountry(country: CountryModel)
    fun showLoading(isLoading: Boolean)
}
