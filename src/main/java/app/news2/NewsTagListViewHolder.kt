/*
 * Shows a news item's tags as a row of Material chips, one chip per tag, each with a label, an
 * icon loaded by Glide and a click callback. bindTags builds new chips and only appends them to
 * the container. clearTags, which the delegate calls on recycle, is what empties it between items.
 */
package app.news2

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.CustomTarget
import app.remoteconfig.RemoteConfig
import app.model2.ContentNode
import app.model2.Tag
import app.model2.TagPlayerModel
import app.model2.TagTeamModel
import app.model2.TagTournamentModel
import app.news3.RColor
import com.bumptech.glide.request.transition.Transition
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import etalon.sports.ru.content.databinding.ItemNewsTagListBinding
import etalon.sports.ru.content.enums.TagTypeEnum
import etalon.sports.ru.extension.glideRequestOptions

class NewsTagListViewHolder(view: View, private val tagClickListener: (String, String, TagTypeEnum, ContentNode) -> Unit) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(BindingFactory())

    /**
     * Picks the icon by node type: a player's avatar, a tournament's logo, or for a team either
     * its logo or its kit depending on the remote switch. Any other node type gives null.
     */
    private fun getIconUrl(tag: Tag) = when(val node = tag.node) {
        is TagPlayerModel -> node.avatar.url
        is TagTeamModel -> getLabel(node,RemoteConfig.isSwitchEnabled())
        is TagTournamentModel -> node.logo.url
        else -> null
    }

    private fun getLabel(team: TagTeamModel, useLogo: Boolean): String? =
        if (useLogo) team.logo.url else team.kit.url

    /**
     * Glide target that sets the loaded drawable as the chip's icon; clearing the load leaves the
     * last icon in place.
     */
    private class ChipIconTarget(private val chip: Chip) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            chip.chipIcon = resource
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    private fun loadChipIcon(chip: Chip, url: String?) {
        Glide.with(chip).asDrawable()
            .load(url)
            .apply(glideRequestOptions())
            .into(ChipIconTarget(chip))
    }

    fun bindTags(model: NewsTagModel) {
        viewBinding.apply {
            model.tagList.forEach {
                tagsContainer.addView(Chip(root.context).apply {
                    // Players are labelled by last name and fall back to their name when the last
                    // name is empty; every other tag uses the tag's own name.
                    val name = it.node.let { node ->
                        if (node is TagPlayerModel) if (node.lastName.isEmpty()) node.name else node.lastName else it.name
                    }
                    text = name
                    chipBackgroundColor = ContextCompat.getColorStateList(context, RColor.tagChipBackground)
                    loadChipIcon(chip = this, getIconUrl(it))
                    // The callback gets the tag's name rather than the shown label, so for a
                    // player it may differ from the chip text.
                    setOnClickListener { _ -> tagClickListener(it.id, it.name, it.type, it.node) }
                })
            }
        }
    }

    fun clearTags() {
        viewBinding.tagsContainer.removeAllViews()
    }

    private class BindingFactory : (RecyclerView.ViewHolder) -> ItemNewsTagListBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemNewsTagListBinding {
            return ItemNewsTagListBinding.bind(viewHolder.itemView)
        }
    }
}
