package etalon.sports.ru.user.domain.model

import user.moderation.BanType

/** A ban on a user: its kind and, for a temporary one, when it ends. */
data class UserBan(val type: BanType, val value: BanTimeType?)
