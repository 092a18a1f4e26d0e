/*
 * Builds styled, clickable article text in a SpannableStringBuilder, switches an Activity between
 * landscape with hidden system bars and portrait, and shares news through the system chooser.
 * appendDescription walks content elements, and appendBlock appends each block's text or link.
 * applyFontStyle spans the text just appended, so each styling call must follow its append.
 * Sharing sends a text/plain intent and, from API 22, attaches a broadcast PendingIntent so the
 * chosen target is reported.
 */
package app.text

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import app.model2.BulletItem
import app.model2.BulletListModel
import app.model2.ContentElement
import app.model2.FormatModel
import app.model2.LinkModel
import app.model2.TextModel
import app.news3.R
import app.remoteconfig.RemoteConfig
import etalon.sports.ru.content.other.CompatTypefaceSpan

private fun SpannableStringBuilder.appendLinkSpan(
   link: LinkModel,
   mode: Boolean,
   linkListener: (String) -> Unit,
) {
   // A link with null text adds nothing, even when it has an href.
   val text = link.text ?: return
   append(text)
   val format = link.format
   // mode gates all font styling; when false the format is ignored.
   if (format != null && mode) {
      format.applyFontStyle(text, this)
   }
   // Without an href the text stays plain. The span covers only the text just added, e.g. "here"
   // appended at length 10 spans 10 to 14. It keeps the superclass link colour but drops the
   // underline.
   link.href?.let { url ->

      setSpan(object : ClickableSpan() {
         override fun onClick(widget: View) {
            linkListener.invoke(url)
         }

         override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
         }
      }, length - text.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
   }
}

fun SpannableStringBuilder.appendDescription(
   mode: Boolean,
   structuredDescription: List<ContentElement>,
   linkListener: (String) -> Unit,
) {
   // Only BulletItem and BulletListModel produce text; any other element is skipped, and a bare
   // BulletItem is appended with no separator.
   structuredDescription
      .forEach { element ->
         when (element) {
            is BulletItem -> element.appendBlock(mode, this, linkListener)
            is BulletListModel -> {
               element.itemList.forEach {
                  // Each list item starts a new line unless the builder is still empty. E.g. at
                  // length 5 the newline makes it 6 and the bold bullet spans 6 to 8.
                  if (length > 0) {
                     append("\n")
                  }
                  val start = length
                  append("• ")
                  setSpan(
                     StyleSpan(Typeface.BOLD),
                     start, length,
                     Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                  )
                  it.appendBlock(mode, this, linkListener)
               }
            }
            else -> {
            }
         }
      }
}

fun BulletItem.appendBlock(
   mode: Boolean,
   builder: SpannableStringBuilder,
   linkListener: (String) -> Unit,
) {
   // Blocks append in order with no separator, and a TextModel with null text adds nothing.
   blocks.forEach { block ->
      val item = block.values
      if (item is TextModel) {
         val text = item.text
         if (text != null) {
            builder.append(text)
            val format = item.format
            if (format != null && mode) {
               format.applyFontStyle(text, builder)
            }
         }
      }
      if (item is LinkModel) {
         builder.appendLinkSpan(item, mode, linkListener)
      }
   }
}

fun Activity.setLandscapeOrientation() {
   requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
   // Sticky immersive mode hides both system bars; setting only the layout-stable flag in portrait
   // shows them again.
   window.decorView.hideSystemUi()
}

fun Activity.setPortraitOrientation() {
   requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
   window.decorView.showSystemUi()
}

// Spans the textLength characters that end at the end position.
private fun SpannableStringBuilder.applyTypefaceSpan(
   font: TypefaceSpec,
   end: Int,
   textLength: Int,
) {
   // Exclusive on both ends, so text appended later does not pick up this font.
   setSpan(
      CompatTypefaceSpan(font),
      end - textLength, end,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
   )
}

fun FormatModel.applyFontStyle(
   text: String,
   builder: SpannableStringBuilder,
) {
   // Bold with italic uses the medium family in italic, italic alone the regular family, and bold
   // alone medium upright. With neither flag no span is added.
   if (bold && italic) {
      builder
         .applyTypefaceSpan(TypefaceSpec("sans-serif-medium", Typeface.ITALIC), builder.length, text.length)
   } else if (italic) {
      builder
         .applyTypefaceSpan(TypefaceSpec("sans-serif-regular", Typeface.ITALIC), builder.length, text.length)
   } else if (bold) {
      builder
         .applyTypefaceSpan(TypefaceSpec("sans-serif-medium", Typeface.NORMAL), builder.length, text.length)
   }
}

/**
 * share_type rides on the intent so startShareChooser can copy it into its broadcast.
 */
private fun createShareIntent(url: String, shareType: String): Intent {
   return Intent().apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_TEXT, url)
      type = "text/plain"
      putExtra("share_type", shareType)
   }
}

private fun View.hideSystemUi() {
   systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
      View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
      View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
      View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
      View.SYSTEM_UI_FLAG_FULLSCREEN or
      View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
}

private fun View.showSystemUi() {
   systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}

private fun Context.startShareChooser(shareIntent: Intent) {
   // Below API 22 the chooser gets no callback, so the chosen target is not reported.
   val chooser = when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 -> {
         // The app's own package keeps the mutable intent explicit; share_type goes along for ShareReceiver.
         val receiver = Intent("app_chooser_receiver").setPackage(packageName)
            .putExtra("share_type", shareIntent.getStringExtra("share_type"))
         // From API 31 a PendingIntent must declare its mutability; mutable lets the system add
         // the chosen component.
         val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
         } else {
            PendingIntent.FLAG_UPDATE_CURRENT
         }
         // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
         // share_type extra on each share.
         val pendingIntent = PendingIntent.getBroadcast(this, 0, receiver, flags)
         Intent.createChooser(shareIntent, getString(R.string.share_chooser_title), pendingIntent.intentSender)
      }
      else -> Intent.createChooser(shareIntent, getString(R.string.share_chooser_title))
   }
   startActivity(chooser)
}

fun Context.shareNews(title: String?, url: String?) {
   // Remote-config share parameters are appended only to a non-null url; a null url leaves the
   // link part empty.
   val formattedTitle = getString(R.string.news_share_text, title, url?.plus(RemoteConfig.getShareParameters()).orEmpty())
   val shareIntent = createShareIntent(formattedTitle, "share_type_news")
   startShareChooser(shareIntent)
}


fun Fragment.shareNewsFromFragment(title: String?, url: String?) {
   requireContext().shareNews(title, url)
}
