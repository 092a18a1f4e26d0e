/*
 * Shows the rate-app success card with the logo and a two-line message built from resource
 * strings. It closes through either the button or the popup menu, and both paths call the same
 * onCloseListener. bind takes no model because all of its content comes from resources.
 */
package app.rateapp.ui

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.image.loadAvatarWithBorder
import base.AppColor
import base.RDrawable
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.applyBoldSpan
import etalon.sports.ru.extension.getString
import rateappbinding.ItemSuccessBinding
import rateappres.RMenu
import rateappres.RString

class SuccessViewHolder(
    view: View,
    onCloseListener: () -> Unit,
) : RecyclerView.ViewHolder(view) {
    private val viewBinding: ItemSuccessBinding by viewBinding(ItemSuccessBinding::bind)

    /**
     * Inflated on the first menu tap; clicking any item closes the card and consumes the click.
     */
    private val popupMenu by lazy {
        PopupMenu(itemView.context, viewBinding.imgMenu).apply {
            inflate(RMenu.menu_close)
            setOnMenuItemClickListener {
                onCloseListener()
                true
            }
        }
    }

    init {
        viewBinding.btnClose.setOnClickListener { onCloseClick(onCloseListener, it) }
        viewBinding.imgMenu.setOnClickListener { onMenuClick(this, it) }
    }

    private fun View.buildTitle(): SpannableStringBuilder {
        val text1 = getString(RString.rate_app_success_title)
        val text2 = getString(RString.rate_app_success_text)
        // applyBoldSpan receives text1 while the builder holds only the title, before the line
        // break and body text are appended.
        return SpannableStringBuilder().append(text1).applyBoldSpan(text1).append("\n").append(text2)
    }

    fun bind() {
        val binding = viewBinding
        // The border is 4dp in whole pixels; for example, density 1.5 gives exactly 6 px.
        binding.imgLogo.loadAvatarWithBorder(
            RDrawable.ic_logo,
            (4 * binding.root.context.resources.displayMetrics.density).toInt(),
            ContextCompat.getColor(binding.root.context, AppColor.logo_border),
        )
        binding.title.text = binding.root.buildTitle()
    }

    private fun onCloseClick(onCloseListener: () -> Unit, v: View) {
        onCloseListener()
    }

    private fun onMenuClick(holder: SuccessViewHolder, v: View) {
        holder.popupMenu.show()
    }
}
