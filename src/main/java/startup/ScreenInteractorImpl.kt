/*
 * Screen data loading here is just the device ping, with the screen name passed straight through.
 */
package startup

import io.reactivex.Completable

class ScreenInteractorImpl(
    private val repository: DeviceRepository
) : ScreenInteractor {
    override fun getScreenData(screen: String): Completable {
        return repository.pingDevice(screen)
    }
}
