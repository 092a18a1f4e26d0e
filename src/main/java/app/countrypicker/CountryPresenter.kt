/*
 * Drives a country picker screen. Each search either loads the full list through the user
 * interactor or filters a locally cached list, and pushes results, the chosen country and the
 * loading state to CountryView. The first list received is kept in countries, and later non-empty
 * queries filter that cache.
 */
package app.countrypicker

import app.navigation.JobOwner
import etalon.sports.ru.extension.handleError
import etalon.sports.ru.extension.subscribeOnIo
import etalon.sports.ru.user.domain.model.CountryModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import user.repository.UserRepository as UserInteractor

class CountryPresenter(
    private val userInteractor: UserInteractor,
    private var query: String?,
    private val view: CountryView,
) : JobOwner {

    /**
     * Every assignment is forwarded to view.showLoading, so the indicator always mirrors this
     * flag.
     */
    private var isLoading: Boolean = false
        set(value) {
            field = value
            view.showLoading(value)
        }

    /**
     * Cache of the first list received while empty. Later results never replace it, and it is what
     * filterCountries works on.
     */
    private val countries: MutableList<CountryModel> = mutableListOf()
    override val subscriptions: CompositeDisposable = CompositeDisposable()

    fun selectCountry(country: CountryModel) {
        view.showSelectedCountry(country)
    }

    fun searchCountries(query: String) {
        addJob {
            getSource(query)
                .applySchedulers(view)
                // The loading indicator is only shown while nothing has been loaded yet
                .doOnSubscribe { if (countries.size == 0) isLoading = true }
                .doOnTerminate { isLoading = false }
                .subscribe(
                    { countriesList ->
                        view.showCountries(countriesList)
                        // Once filled, the cache keeps its first contents, so filtered results
                        // shown later cannot overwrite it.
                        if (countries.isEmpty()) {
                            countries.addAll(countriesList)
                        }
                    },
                    { e -> handleError(e) },
                )
        }
    }

    /**
     * An empty query reloads using the query given to the constructor, since this parameter
     * shadows that field. Any other text filters the cached countries.
     */
    private fun getSource(query: String): Single<List<CountryModel>> {
        return if (query.isEmpty()) {
            userInteractor.getCountries(this.query).subscribeOnIo()
        } else {
            userInteractor.filterCountries(query, countries).subscribeOnIo()
        }
    }
}
