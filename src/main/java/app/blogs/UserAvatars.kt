package app.blogs

import base.RDrawable
import etalon.sports.ru.user.domain.model.UserModel

/** The image a blog row shows while the user's avatar loads or when there is none. */
val UserModel.avatarPlaceholder: Int
    get() = RDrawable.ic_avatar_placeholder
