package app.moderation.ban

import com.apollographql.apollo.rx2.Rx2Apollo
import e2.b_2
import etalon.sports.ru.extension.toErrorOrNull
import app.comments2.ShadowBanMutation
import app.comments2.TemporaryBanMutation
import fq.v_2
import status.BanStatus

class BanRepository(
    private val apolloClient: b_2,
) {

    fun shadowBanUser(userId: String): fq.b_2 =
        Rx2Apollo.from(apolloClient.b(ShadowBanMutation(userId)))
            .j()
            .n {
                // An error extracted from the response fails the stream before any payload is
                // read.
                val exception = it.toErrorOrNull("shadowBan")
                if (exception != null) {
                    return@n v_2.k(exception)
                }

                val shadowBan = it.b()?.userMutations?.shadowBan
                // A missing result and an unsuccessful one fail the same way.
                shadowBan?.let { r ->
                    if (r.success) {
                        v_2.s(true)
                    } else {
                        v_2.k(NullPointerException())
                    }
                } ?: v_2.k(NullPointerException())
            }
            .r()

    fun temporaryBanUser(userId: String, duration: Int): fq.b_2 =
        Rx2Apollo.from(apolloClient.b(TemporaryBanMutation(userId, "Android with love", duration)))
            .j()
            .n {
                val exception = it.toErrorOrNull("temporaryBan")
                if (exception != null) {
                    return@n v_2.k(exception)
                }

                val status = it.b()?.userMutations?.temporaryBan?.status?.name
                // A missing or unrecognised status name falls back to UNKNOWN instead of throwing.
                val banStatus = try {
                    BanStatus.valueOf(status ?: "")
                } catch (t: Throwable) {
                    BanStatus.UNKNOWN
                }


                // Only OK counts as success; every other status, UNKNOWN included, fails.
                if (banStatus == BanStatus.OK) {
                    v_2.s(true)
                } else {
                    v_2.k(NullPointerException())
                }
            }
            .r()
}
