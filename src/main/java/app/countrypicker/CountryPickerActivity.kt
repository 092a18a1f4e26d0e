/*
 * Shows a searchable country list driven by CountryPresenter, which calls back into this activity
 * through CountryView to fill the list, toggle the progress bar and report a pick. Typing in the
 * search box sends each new text to the presenter, and tapping a row calls selectCountry.
 * showSelectedCountry then serializes the chosen model with Gson, sets it as the OK result and
 * closes the screen.
 */
package app.countrypicker

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.navigation.BaseActivity
import app.navigation.detach
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import delegates.CountryDelegate
import di3.countryModule
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.ui.databinding.ActivityCountryPickerBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.x90live.fcbarcelona2018.R
import user.di.userDataModule

/**
 * Lists the countries [CountryPresenter] loads, the caller's country ([EXTRA_COUNTRY_CODE])
 * selected, with a search; the picked one goes back to the caller as JSON in [EXTRA_COUNTRY].
 */
class CountryPickerActivity : BaseActivity(), CountryView {

    /**
     * Created on first use with the caller's country code, or an empty string when that extra is
     * missing, and with this activity as the view.
     */
    private val presenter: CountryPresenter by inject {
        parametersOf(intent.getStringExtra(EXTRA_COUNTRY_CODE).orEmpty(), this)
    }
    private val gson: Gson by inject()
    private val viewBinding by viewBinding(ActivityCountryPickerBinding::bind, R.id.root)
    private val adapter = ListDelegationAdapter<List<Any>>(CountryDelegate { presenter.selectCountry(it) })

    override fun getLayoutId(): Int = R.layout.activity_country_picker

    override fun getModules() = listOf(countryModule, userDataModule())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.list.adapter = adapter
        viewBinding.editSearch.doAfterTextChanged { presenter.searchCountries(it.toString()) }
        // Asks for the empty query at start, so a list is requested before any typing.
        presenter.searchCountries("")
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun showCountries(countries: List<CountryModel>) {
        adapter.items = countries
        // The whole list is redrawn on each search result.
        adapter.notifyDataSetChanged()
    }

    override fun showSelectedCountry(country: CountryModel) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_COUNTRY, gson.toJson(country)))
        finish()
    }

    override fun showLoading(isLoading: Boolean) {
        viewBinding.progress.isVisible = isLoading
    }

    companion object {
        const val EXTRA_COUNTRY_CODE = "country_code"
        const val EXTRA_COUNTRY = "country"
    }
}
