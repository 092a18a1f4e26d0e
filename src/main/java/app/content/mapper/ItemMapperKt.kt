/*
 * Copies id, text, vote count, order and percents unchanged into a PollOption.
 */
package app.content.mapper

import app.blog.model.PollOptionEntity
import app.model2.PollOption

internal fun PollOptionEntity.toItem() = PollOption(
    id, text, votesCount, order, percents
)
