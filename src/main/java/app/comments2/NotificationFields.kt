/*
 * Exposes a notification's label, description, title, priority and enabled flag as Singles, plus a
 * subscribe call that returns a Completable.
 */
package app.comments2

import io.reactivex.Completable
import io.reactivex.Single

interface NotificationFields {
    val label: Single<String>
    val description: Single<String>
    val title: Single<String>
    val priority: Single<Int>
    val isEnabled: Single<Boolean>
    fun subscribe(isSet: Boolean): Completable
}
