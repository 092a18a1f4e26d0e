/*
 * Binds one NewsContent item into a feed row: title, a rating with an icon chosen by range, an
 * optional Glide image, like and dislike state, a comment counter, either a poll or a teaser text,
 * and a first-comment snippet. Click handlers are wired once in init and read the content
 * property, which bind2 sets on each bind, so no tap can be handled before the first bind2 call.
 * Taps go to the constructor callbacks, and like and dislike also flip their selected state
 * locally. Subclasses supply objectType and may override the image options, bindImage and
 * bindDescription.
 */
package app.news3

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentPreviewType
import app.model2.ContentElement
import app.model2.PollDescription
import app.model2.PollOption
import app.text.appendDescription
import app.ui.DisplayHelper
import base.RDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import databinding.CommentBinding
import databinding.ContentBinding
import databinding.SocialBinding
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.content.model.PhotoModel
import etalon.sports.ru.extension.getString
import etalon.sports.ru.extension.highlightText
import etalon.sports.ru.extension.isZero
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.extension.setHeight
import feedback.ActionType
import feedback.ReactionType
import app.poll.PollListener
import news.feed.appendDescription
import news.feed.height
import news.feed.release
import news.feed.setPollListener
import news.feed.setPollResult
import news.feed.setValueList
import news.feed.text
import news.feed.width

/**
 * Reaction, comment and share callbacks are plain constructor parameters used only inside init,
 * while the link, click and poll callbacks are kept as properties for use during later binds.
 */
abstract class ContentViewHolder(
    view: View,
    val contentViewBinding: ContentBinding,
    val contentSocialViewBinding: SocialBinding,
    val newsCommentViewBinding: CommentBinding,
    private val linkListener: (link: String) -> Unit,
    private val onClickListener: (NewsContent) -> Unit,
    private val onPollListener: (articleId: String, pollId: String, text: String, valueId: String) -> Unit,
    onCommentListener: (objectType: ObjectType, objectId: String, commentType: CommentPreviewType) -> Unit,
    reactionListener: (
        actionType: ActionType,
        objectType: ObjectType,
        objectId: String,
        rateType: ReactionType,
        ratingValue: Int
    ) -> Unit,
    onShareListener: (objectId: String, title: String, url: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Holds the item from the latest bind2 call; reading it before the first bind, for example
     * from a click, throws UninitializedPropertyAccessException.
     */
    lateinit var content: NewsContent
    /**
     * Sent with every reaction and comment callback alongside content.id.
     */
    abstract val objectType: ObjectType
    /**
     * The corner radius is 6 dp in pixels: at density 3.0 that is 18 px. Transforms apply in the
     * order given, so rounding follows CenterCrop.
     */
    open val requestOptions: RequestOptions = RequestOptions().transform(
        CenterCrop(),
        RoundedCorners((6 * view.context.resources.displayMetrics.density).toInt())
    )
        get() = field


    /**
     * Built once per holder as an ellipsis, a space and the localized read-more label;
     * buildReadMore copies it into a fresh spannable each time.
     */
    private val readMoreText: StringBuilder = StringBuilder()
        .append("… ")
        .append(getString(itemView, R.string.news_list_lead_read_more))

    init {
        contentViewBinding.root.setOnClickListener {
            // Rows of locked content ignore taps on the whole card.
            if (!content.isLocked)
                onClickListener.invoke(content)
        }
        contentSocialViewBinding.like.setOnClickListener {
            // The action depends on the state before the tap: like already on gives DELETE,
            // dislike on gives REVERSE, neither gives RATE; the value sent is always 1.
            reactionListener.invoke(
                if (contentSocialViewBinding.like.isSelected)
                    ActionType.DELETE
                else if (contentSocialViewBinding.dislike.isSelected)
                    ActionType.REVERSE
                else ActionType.RATE,
                objectType,
                content.id,
                ReactionType.LIKE,
                1
            )
            // The selection flips after the callback returns, with no check of its outcome, and
            // the opposite button is cleared so at most one of the two stays selected.
            contentSocialViewBinding.like.isSelected = !contentSocialViewBinding.like.isSelected
            contentSocialViewBinding.dislike.isSelected = false
        }
        contentSocialViewBinding.dislike.setOnClickListener {
            // Mirrors the like handler: dislike already on gives DELETE, like on gives REVERSE,
            // otherwise RATE.
            reactionListener.invoke(
                if (contentSocialViewBinding.dislike.isSelected)
                    ActionType.DELETE
                else if (contentSocialViewBinding.like.isSelected)
                    ActionType.REVERSE
                else ActionType.RATE,
                objectType,
                content.id,
                ReactionType.DISLIKE,
                1
            )
            contentSocialViewBinding.dislike.isSelected = !contentSocialViewBinding.dislike.isSelected
            contentSocialViewBinding.like.isSelected = false
        }
        contentSocialViewBinding.comment.setOnClickListener {
            // Icon taps and snippet taps reach the same callback and differ only in the
            // CommentPreviewType.
            onCommentListener.invoke(objectType, content.id, CommentPreviewType.ICON)
        }
        contentSocialViewBinding.share.setOnClickListener {
            onShareListener.invoke(content.id, content.title, content.url)
        }
        newsCommentViewBinding.ltRootComment.setOnClickListener {
            onCommentListener.invoke(objectType, content.id, CommentPreviewType.SNIPPET)
        }
    }

    /**
     * Stores the item first, because helpers called below, such as applyTeaserLines and
     * shouldHideTeaser, read content.
     */
    fun bind2(content: NewsContent) {
        this.content = content

        contentViewBinding.title.text = content.title
        // Default text, kept by the negative branch below; the other branches overwrite it.
        contentSocialViewBinding.rating.text = content.rating.toString()

        // Rating picks text and icon: when isZero() holds the empty-rating string shows, 1 to 19
        // show the number with the normal icon, 20 or more (e.g. 25) the number with the high
        // icon, and negatives such as -3 keep "-3" with the normal icon.
        if (content.rating.isZero()) {
            contentSocialViewBinding.rating.text = getString(contentSocialViewBinding.root, R.string.content_rating_empty)
            contentSocialViewBinding.ratingIcon.setImageResource(RDrawable.ic_rating)
        } else {
            if (content.rating in likesRange) {
                contentSocialViewBinding.rating.text = content.rating.toString()
                contentSocialViewBinding.ratingIcon.setImageResource(RDrawable.ic_rating)
            } else if (content.rating >= 20) {
                contentSocialViewBinding.rating.text = content.rating.toString()
                contentSocialViewBinding.ratingIcon.setImageResource(R.drawable.ic_rating_high)
            } else {
                contentSocialViewBinding.ratingIcon.setImageResource(RDrawable.ic_rating)
            }
        }

        bindImage(contentViewBinding.imgNews, content.photo)

        // Restores reaction state from the model, so a recycled holder drops the selection of its
        // previous item.
        contentSocialViewBinding.like.isSelected = content.reaction === ReactionType.LIKE
        contentSocialViewBinding.dislike.isSelected = content.reaction === ReactionType.DISLIKE
        updateCount(content.commentCount)
        // Every bind uses LeadType.NONE with comments off, so bindComments always hides the
        // snippet and, unless the first element is a poll, the teaser hides whenever the title is
        // non-empty.
        val config = MVTModel(LeadType.NONE, false)
        bindDescription(contentViewBinding, content.id, content.structuredDescription, config)
        bindComments(newsCommentViewBinding, content.comments, config)
    }

    /**
     * Shows the number only when it is non-zero, e.g. 0 hides the counter and 7 shows "7"; the
     * social root must be a ConstraintLayout for the constraint update below.
     */
    private fun updateCount(count: Int) {
        contentSocialViewBinding.commentCount.text = count.toString()
        contentSocialViewBinding.commentCount.visibility = if (count != 0) View.VISIBLE else View.GONE
        // Anchors the share button to the comment icon while the counter is hidden
        val constraintSet = ConstraintSet()
        // Cloning copies the root's current constraints so applyTo changes only the share icon's
        // start connection.
        constraintSet.clone(contentSocialViewBinding.root)
        val anchor = if (count == 0) R.id.imgComment else R.id.txtCommentCount
        constraintSet.connect(R.id.imgShare, ConstraintSet.START, anchor, ConstraintSet.END)
        constraintSet.applyTo(contentSocialViewBinding.root)
    }

    /**
     * Hands the poll group to its release extension; nothing in this class calls it, so whoever
     * owns the holder must.
     */
    fun releasePoll() {
        contentViewBinding.pollGroup.release()
    }

    /**
     * Only the first element decides the mode: a PollDescription shows the poll and hides the
     * teaser, anything else shows teaser text built from the whole list, and an empty list hides
     * both.
     */
    open fun bindDescription(
        viewBinding: ContentBinding,
        contentId: String,
        structuredDescription: List<ContentElement>,
        leadType: MVTModel
    ) = if (structuredDescription.isNotEmpty()) {

        // Runs before the branches so line limits and the ellipsis suffix are set; a GONE it sets
        // can still be overridden by the VISIBLE further down.
        applyTeaserLines(viewBinding, leadType)

        when (val data = structuredDescription.first()) {
            is PollDescription -> {
                bindPoll(viewBinding, data, contentId)
                viewBinding.pollGroup.visibility = View.VISIBLE
                viewBinding.txtTeaser.visibility = View.GONE
            }
            else -> {
                // With no lead and a non-empty title the teaser is dropped, e.g. a title "Match
                // report" hides it while an empty title still shows the text.
                if (leadType.leadType == LeadType.NONE && shouldHideTeaser(leadType)) {
                    viewBinding.txtTeaser.visibility = View.GONE
                    viewBinding.pollGroup.visibility = View.GONE
                } else {
                    viewBinding.txtTeaser.setDescription(structuredDescription, leadType)
                    viewBinding.pollGroup.visibility = View.GONE
                    viewBinding.txtTeaser.visibility = View.VISIBLE
                }
            }
        }
    } else {
        viewBinding.txtTeaser.visibility = View.GONE
        viewBinding.pollGroup.visibility = View.GONE
    }

    /**
     * Locked content or a FULL lead gets unlimited lines; SHORT always gets three lines with the
     * read-more suffix; NONE gets three lines only when the title is empty, otherwise the teaser
     * is hidden here. Reads content, so bind2 must have stored it first.
     */
    private fun applyTeaserLines(binding: ContentBinding, config: MVTModel) {
        if (config.leadType == LeadType.FULL || content.isLocked) {
            binding.txtTeaser.maxLines = Int.MAX_VALUE
            return
        }
        if (config.leadType != LeadType.SHORT && shouldHideTeaser(config)) {
            binding.txtTeaser.visibility = View.GONE
        } else {
            binding.txtTeaser.maxLines = 3
            binding.txtTeaser.setEllipsisSuffix(buildReadMore())
        }
    }

    /**
     * True only for a NONE lead with at least one title character.
     */
    private fun shouldHideTeaser(config: MVTModel) =
        config.leadType == LeadType.NONE && content.title.length > 0

    /**
     * Returns a new spannable on each call, so the spans added by highlightText belong to that
     * builder alone; the label is highlighted inside the ellipsis-prefixed text.
     */
    private fun buildReadMore() =
        SpannableStringBuilder().apply {
            append(readMoreText)
            highlightText(this, getString(itemView, R.string.news_list_lead_read_more))
        }

    private fun bindComments(binding: CommentBinding, comments: List<CommentModel>, config: MVTModel) {
        // The group and its root share one condition, at least one comment and isComment true, and
        // only the first comment is shown.
        binding.commentGroup.visibility = if (comments.isNotEmpty() && config.isComment) View.VISIBLE else View.GONE
        binding.ltRootComment.visibility = if (comments.isNotEmpty() && config.isComment) View.VISIBLE else View.GONE
        if (comments.isNotEmpty() && config.isComment) {
            val comment = comments.first()
            val avatar = binding.imgAvatar
            val user = comment.user
            avatar.loadAvatar(user.avatar, RDrawable.ic_avatar_placeholder)
            binding.author.text = comment.user.name
            binding.text.text = comment.text
        }
    }

    private fun bindPoll(
        binding: ContentBinding,
        poll: PollDescription,
        contentId: String
    ) {
        binding.pollGroup.setValueList(poll.options)

        // When voteInfo, its voted option or that option's text is null, resetVote runs instead of
        // setPollResult.
        poll.voteInfo?.votedOption?.text?.let { binding.pollGroup.setPollResult(it) } ?: binding.pollGroup.resetVote()
        // A new listener per bind captures this contentId and poll, so taps report the currently
        // bound poll; arguments go out as article id, poll id, option text, option id.
        binding.pollGroup.setPollListener(object : PollListener {
            override fun onOptionClick(option: PollOption) {
                onPollListener.invoke(contentId, poll.id, option.text, option.id)
            }
        })
    }

    /**
     * Shown only when the photo exists and its url is non-empty; the height is set from the
     * photo's width and height before loading starts, and the view's layoutParams must be
     * MarginLayoutParams or the cast throws.
     */
    open fun bindImage(imgNews: ImageView, model: PhotoModel?) {
        if (model != null && model.url?.isNotEmpty() == true) {
            setHeight(
                imgNews,
                DisplayHelper.getScaledHeight(
                    imgNews.layoutParams as ViewGroup.MarginLayoutParams,
                    model.width,
                    model.height
                )
            )
            imgNews.visibility = View.VISIBLE
            loadImage(imgNews, model)
        } else {
            imgNews.visibility = View.GONE
        }
    }

    /**
     * Defaults are a FULL lead and no comments, but bind2 passes NONE explicitly.
     */
    data class MVTModel(val leadType: LeadType = LeadType.FULL, val isComment: Boolean = false)

    /**
     * FULL: unlimited teaser lines; SHORT: three lines plus a read-more tail; NONE: teaser hidden
     * when the title is non-empty.
     */
    enum class LeadType { FULL, SHORT, NONE }

    /**
     * Declared inside the holder so the description renderer can use linkListener; SHORT leads get
     * the read-more text appended to the content itself, on top of the ellipsis suffix set in
     * applyTeaserLines.
     */
    fun TextView.setDescription(description: List<ContentElement>, leadType: MVTModel) {
        val sb = SpannableStringBuilder()
        appendDescription(sb, false, description, linkListener)
        if (leadType.leadType == LeadType.SHORT) {
            sb.append(buildReadMore())
        }
        text = sb
    }

    /**
     * Uses requestOptions, so a subclass override changes cropping and rounding for every image
     * loaded here.
     */
    fun loadImage(view: ImageView, photo: PhotoModel) {
        Glide.with(view).load(photo.url).apply(requestOptions).into(view)
    }

    companion object {
        /**
         * Ratings 1 to 19 use the normal icon; 20 and above switch to the high icon.
         */
        private val likesRange = 1..19
    }
}
