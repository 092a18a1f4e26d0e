/*
 * Builds and shows the daily bonus MaterialDialog: a header for one BonusItem above a list of all
 * prize days. The dialog opens on the prize at the one-based prizeIndex and fires a VIEW event on
 * open and a CLICK event on the call-to-action button. Tapping an unlocked day swaps the header
 * and reorders the list through DailyBonusContract. A ScrollDebouncer reports the first debounced
 * scroll of the list. Its subscription sits in a CompositeDisposable, which is disposed after that
 * first report or when the dialog is dismissed.
 */
package app.dailybonus.ui

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bd.BonusItem
import bd.BonusPage
import app.bonus.daily.DailyBonusContract
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.logError
import betting.LayoutIds
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import ve.DailyBonusDialogBinding
import io.reactivex.disposables.CompositeDisposable
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import app.comments2.ScrollDebouncer
import ads4.AdEventType

/**
 * Runs once at open and again each time another unlocked day is chosen, so it overwrites every
 * header field it touches.
 */
fun bindDailyPrize(dailyPrize: BonusItem, binding: DailyBonusDialogBinding){
    val btnCallToAction = binding.btnCallToAction
    val imgBackground = binding.imgBackground
    applyPrizeColors(dailyPrize, imgBackground, btnCallToAction)
    binding.title.text = dailyPrize.amount
    binding.imgBookmakerLogo.loadImage(dailyPrize.logo)
    binding.description.text = dailyPrize.imageUrl
}

private fun RecyclerView.setupPrizeList(
    dailyBonuses: BonusPage,
    prizeIndex: Int,
    scrollListener: ScrollDebouncer,
    compositeDisposable: CompositeDisposable,
    scrollPrizesListener: () -> Unit,
    adapter: DailyBonusListAdapter
) {
    this.adapter = adapter
    adapter.submitList(dailyBonuses.bonuses)
    // prizeIndex is one-based. Values up to 4 leave the list at its start; larger ones are brought
    // into view, e.g. prizeIndex 7 scrolls to adapter position 6.
    if (prizeIndex > 4) scrollToPrize(prizeIndex, this)
    addOnScrollListener(scrollListener)
    // only the first scroll is reported, after that the list stops listening
    compositeDisposable.add(
        scrollListener
            .debouncedEvents()
            .subscribe(
                {
                    scrollPrizesListener()
                    scrollListener.complete()
                    // Once disposed, the composite rejects later adds, and the dispose in the
                    // dismiss handler has no further effect.
                    compositeDisposable.dispose()
                    removeOnScrollListener(scrollListener)
                },
                { error -> error.logError() }
            )
    )
}

/**
 * Turns a one-based day into a zero-based adapter position, e.g. day 1 becomes position 0. The
 * cast requires the list to use a LinearLayoutManager.
 */
fun scrollToPrize(position: Int, rvDailyBonus: RecyclerView) {
    (rvDailyBonus.layoutManager as LinearLayoutManager).scrollToPosition(position - 1)
}

private fun applyPrizeColors(dailyPrize: BonusItem, imageView: ImageView, view: TextView) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so both
        // prize colors must be valid color strings.
        imageView.setColorFilter(Color.parseColor(dailyPrize.primaryColor))
        DrawableCompat
            .setTint(view.background, Color.parseColor(dailyPrize.secondaryColor))
}

fun Context.showDailyBonusDialog(
    dailyBonuses: BonusPage,
    prizeIndex: Int,
    browseSponsorListener: (BonusItem) -> Unit,
    scrollPrizesListener: () -> Unit,
    dismissListener: () -> Unit,
    dailyBonusesDataHelper: DailyBonusContract
): MaterialDialog {
    val dialog = MaterialDialog(this)
    dialog.customView(LayoutIds.dialog_daily_bonus, null, false, true)
    dialog.cornerRadius(8f)
    val binding = DailyBonusDialogBinding.bind(dialog.getCustomView())
    // Stays true unless the call-to-action button is pressed, so dismissListener runs only for
    // dismissals without that action.
    var dismissWithoutAction = true
    dailyBonuses.eventListener?.invoke(AdEventType.VIEW)
    // prizeIndex is one-based and must lie in 1..bonuses.size, or this lookup throws.
    val dailyPrize = dailyBonuses.bonuses[prizeIndex - 1]
    val scrollListener = ScrollDebouncer()
    val compositeDisposable = CompositeDisposable() // disposed together with the dialog
    var selectedIndex = prizeIndex
    // Clicks on the day already selected, or on a locked day, do nothing.
    val adapter = DailyBonusListAdapter({ prize ->
            if (selectedIndex != prize.day && prize.isUnlocked)
                binding.rvDailyBonus.also {
                    selectedIndex = prize.day
                    (it.adapter as DailyBonusListAdapter)
                        .submitList(dailyBonusesDataHelper.reorderBonuses(dailyBonuses.bonuses, prize.day, dailyBonuses.currentPosition))
                    // The listener is removed around the programmatic jump so that the jump itself
                    // does not reach the debouncer.
                    it.removeOnScrollListener(scrollListener)
                    scrollToPrize(prize.day, it)
                    it.addOnScrollListener(scrollListener)
                    bindDailyPrize(prize, binding)
                } }, true)
    binding.btnCallToAction.setOnClickListener {
        dailyBonuses.eventListener?.invoke(AdEventType.CLICK)
        browseSponsorListener(dailyPrize)
        dismissWithoutAction = false
    }
    binding.btnClose.setOnClickListener { dialog.dismiss() }
    binding.rvDailyBonus.setupPrizeList(dailyBonuses, prizeIndex, scrollListener, compositeDisposable, scrollPrizesListener, adapter)
    bindDailyPrize(dailyPrize, binding)
    // Runs on every dismissal, whether from the close button or otherwise, and ends scroll
    // reporting.
    dialog.onDismiss {
        scrollListener.complete()
        compositeDisposable.dispose()
        if (dismissWithoutAction) dismissListener()
    }
    dialog.show()
    return dialog
}
