package app.chat.adapter

import etalon.sports.ru.user.domain.model.UserModel

// A message author's fields under the names the chat rows read them by.

val UserModel.userId: String get() = id
val UserModel.nickname: String get() = name
val UserModel.avatarUrl: String? get() = avatar

/** The user's badge stands in for a missing avatar. */
val UserModel.avatarPlaceholder: Int get() = badge
val UserModel.nicknameColorResId: Int get() = color
val UserModel.nameColorResId: Int get() = color
