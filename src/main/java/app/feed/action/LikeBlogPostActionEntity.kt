/*
 * Gson-mapped reaction payload whose JSON keys objectType, object and reaction fill messageType,
 * blogPost and reaction respectively.
 */
package app.feed.action

import app.blog.model.BlogEntity
import app.reaction.ReactEntity
import com.google.gson.annotations.SerializedName

data class LikeBlogPostActionEntity(
  @SerializedName("objectType")
  private val messageType: String?,
  @SerializedName("object")
  val blogPost: BlogEntity,
  @SerializedName("reaction")
  val reaction: ReactEntity
) : ActionEntity
