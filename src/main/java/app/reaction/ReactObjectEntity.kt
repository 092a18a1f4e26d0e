package app.reaction

import v8.c_2

data class ReactObjectEntity(
  @c_2("id") val id: String,
  @c_2("class") val objectClass: String,
  @c_2("likeCount") val likesCount: Int
)
