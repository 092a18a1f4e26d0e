/*
 * Sends a shadow ban or a temporary ban to BanRepository, depending on the ban type.
 */
package chat3

import app.moderation.ban.BanRepository
import app.moderation.ban.BanType
import io.reactivex.Completable

class RepositoryItemSource(
	private val repository: BanRepository
) : ItemSource {

	override fun load(type: BanType, userId: String, banDelay: Long): Completable {
		return if (type == BanType.SHADOW) {
			repository.shadowBanUser(userId)
		} else {
			// Converts milliseconds to whole seconds and drops the remainder, so 90000 becomes 90
			// and 1500 becomes 1.
			val temporaryBanDuration = (banDelay / 1000).toInt()
			repository.temporaryBanUser(userId, temporaryBanDuration)
		}
	}
}
