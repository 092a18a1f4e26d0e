/*
 * Prepares startup data for a named screen, reporting only completion or failure.
 */
package startup

import io.reactivex.Completable

interface ScreenInteractor {
    fun getScreenData(screen: String): Completable
}
