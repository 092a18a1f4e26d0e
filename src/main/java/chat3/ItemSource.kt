/*
 * Contract for applying a ban of a given type to a user.
 */
package chat3

import app.moderation.ban.BanType
import io.reactivex.Completable

interface ItemSource {
	fun load(type: BanType, userId: String, banDelay: Long): Completable
}
