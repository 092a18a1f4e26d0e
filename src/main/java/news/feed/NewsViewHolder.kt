/*
 * Holds one news row. The ContentViewHolder base binds the content, social and comment
 * sub-layouts, each found by id in the inflated view, and this class adds the publication date and
 * a status label. bind stores the item so that refresh can replay it later. The label takes one of
 * four forms chosen from the item's flags, with colours resolved from resources and a background
 * drawn in code.
 */
package news.feed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import base.AppColor
import app.comments.CommentPreviewType
import app.model2.Item
import app.news3.ContentViewHolder
import app.news3.NewsColors
import app.news3.NewsStrings
import databinding.CommentBinding
import databinding.ContentBinding
import databinding.SocialBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.news.R
import etalon.sports.ru.news.databinding.ItemNewsListBinding
import feedback.ActionType
import feedback.ReactionType

/**
 * requireViewById throws if any of the three sub-layout ids is missing from the inflated layout.
 */
internal class NewsViewHolder(
    view: View,
    linkListener: (link: String) -> Unit,
    onClickListener: (news: Item) -> Unit,
    onPollListener: (objectId: String, pollStatus: String, reactionPos: String, tileGuid: String) -> Unit,
    onCommentListener: (objectType: ObjectType, objectId: String, previewType: CommentPreviewType) -> Unit,
    reactionListener: (actionType: ActionType, objectType: ObjectType, objectId: String, reactionType: ReactionType, reactionPos: Int) -> Unit,
    onShareListener: (objectId: String, title: String, url: String) -> Unit,
) : ContentViewHolder(
    view = view,
    contentViewBinding = ContentBinding.bind(view.requireViewById<View>(R.id.ltNewsContent)),
    contentSocialViewBinding = SocialBinding.bind(view.requireViewById<View>(R.id.ltNewsSocial)),
    newsCommentViewBinding = CommentBinding.bind(view.requireViewById<View>(R.id.ltNewsComment)),
    linkListener = linkListener,
    onClickListener = { onClickListener(it as Item) },
    onPollListener = onPollListener,
    onCommentListener = onCommentListener,
    reactionListener = reactionListener,
    onShareListener = onShareListener
) {

    private val itemBinding by viewBinding { viewHolder: RecyclerView.ViewHolder -> ItemNewsListBinding.bind(viewHolder.itemView) }
    // Four density-independent pixels converted to whole pixels and then back to a float. At
    // density 2.625 this gives 10.5, truncated to 10.0. It is lazy, so the display metrics are
    // read on first use.
    private val radius by lazy { (4 * itemView.context.resources.displayMetrics.density).toInt().toFloat() }
    override val objectType = ObjectType.NEWS

    private var news: Item? = null

    // The base binds its parts first. Then the item is remembered for refresh, and the date and
    // label are filled in.
    fun bind(news: Item) {
        super.bind2(news)
        this.news = news
        itemBinding.ltNewsContent.apply {
            // Добавляем дату публикации контента
            publicationDate.text = news.publishedAt()
                .formatDate()

            val context = root.context
            bindStatusLabel(context, news)
        }
    }

    /** Binds the news shown again, e.g. to undo a vote the server refused. */
    fun refresh() {
        // Does nothing if bind has never run.
        news?.let { bind(it) }
    }

    private fun bindStatusLabel(context: Context, item: Item) {
        // Branches are checked in order, so an item with both a status flag and a custom label
        // shows only the status label. The extra label also needs non-empty extra text, otherwise
        // the label is hidden.
        when {
            item.hasStatusLabel() -> {
                showLabel(label = context.getString(NewsStrings.statusLabel))
            }
            item.hasCustomLabel() -> {
                // A null or empty custom label hides the view rather than showing an empty
                // coloured badge.
                showLabel(!item.customLabel().isNullOrEmpty(), item.customLabel(), backgroundColor = AppColor.customLabelBackground)
            }
            item.hasExtraLabel() && !item.extraText().isNullOrEmpty() -> {
                showLabel(label = context.getString(NewsStrings.extraLabel), backgroundColor = AppColor.extraLabelBackground, textColor = NewsColors.extraLabelText)
            }
            else -> {
                showLabel(false)
            }
        }
    }

    // Text and colours are set only when the label is visible, so a hidden label keeps its last
    // text and colours until the next visible bind.
    private fun showLabel(visible: Boolean = true, label: String? = null, @ColorRes backgroundColor: Int = AppColor.labelBackground, @ColorRes textColor: Int = NewsColors.labelText) {
        itemBinding.ltNewsContent.statusLabel.apply {
            visibility = if (visible) View.VISIBLE else View.GONE
            if (visibility == View.VISIBLE) {
                text = label
                background = createBackground(radius, ContextCompat.getColor(itemView.context, backgroundColor))
                setTextColor(ContextCompat.getColor(itemView.context, textColor))
            }
        }
    }

    private fun createBackground(radius: Float, @ColorInt color: Int): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            // Corner pairs run top-left, top-right, bottom-right, bottom-left. The left corners
            // stay square and the right side is rounded.
            cornerRadii = floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
        }
    }

    companion object

}
