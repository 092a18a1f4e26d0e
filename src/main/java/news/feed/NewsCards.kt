package news.feed

import android.text.SpannableStringBuilder
import app.model2.ContentElement
import app.model2.Item
import app.model2.PollOption
import app.poll.PollListener
import feedback.ReactionType
import app.text.appendDescription
import etalon.sports.ru.content.model.PhotoModel
import etalon.sports.ru.content.ui.poll.PollGroupView

// The names a news card (app.news3.ContentViewHolder, NewsViewHolder) reads its models and poll
// view under.

fun PollGroupView.setValueList(options: List<PollOption>) {
    valueList = options
}

fun PollGroupView.setPollResult(votedOption: String) {
    pollResult = votedOption
}

fun PollGroupView.setPollListener(listener: PollListener) {
    pollListener = listener
}

/** Lets go of the card's listener when the card is recycled. */
fun PollGroupView.release() {
    pollListener = null
}

val PollOption.text: String get() = title

val PhotoModel.width: Int get() = imageWidth

val PhotoModel.height: Int get() = imageHeight

fun appendDescription(
    builder: SpannableStringBuilder,
    mode: Boolean,
    structuredDescription: List<ContentElement>,
    linkListener: (String) -> Unit,
) = builder.appendDescription(mode, structuredDescription, linkListener)

/** When the news was published, in seconds. */
fun Item.publishedAt(): Long = created

/** An editorial news carries the status label. */
fun Item.hasStatusLabel(): Boolean = isEditorial

/** A reader's (UGC) news carries its UGC type as a label of its own. */
fun Item.hasCustomLabel(): Boolean = isUgc

fun Item.customLabel(): String? = ugcType

/** An advertisement carries the extra label; its link is the extra text. */
fun Item.hasExtraLabel(): Boolean = advertisement

fun Item.extraText(): String? = advertisementLink

// The getter names the news lists read an Item's fields and reaction under.

fun Item.getId(): String = id

fun Item.getTitle(): String = title

fun Item.getUrl(): String = url

fun Item.getPhoto(): PhotoModel? = photo

fun Item.isAdvertisement(): Boolean = advertisement

fun Item.isUgc(): Boolean = isUgc

fun Item.isEditorial(): Boolean = isEditorial

fun Item.setUserReaction(reaction: ReactionType) {
    this.reaction = reaction
}

fun Item.getReactionCount(): Int = rating

fun Item.setReactionCount(count: Int) {
    rating = count
}
