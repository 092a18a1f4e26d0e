/*
 * Contract for reading and recording whether ads consent was already requested.
 */
package ads3

import io.reactivex.Completable
import io.reactivex.Single

interface AdsConsent {
    fun fetchRequested(): Single<Boolean>
    fun markRequested(): Completable
}
