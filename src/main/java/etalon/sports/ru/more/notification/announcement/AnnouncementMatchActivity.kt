/*
 * Lets the user choose one match announcement option out of four checkable rows and saves the
 * choice through NotificationScreen as an Int. On create the stored value selects which row gets
 * the checked drawable. Each row's click handler then stores its own value, checks itself and
 * unchecks the rest. Selection is shown only by swapping check mark drawables, not by the views'
 * checked state, and the rows are not read again on resume.
 */
package etalon.sports.ru.more.notification.announcement

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import analytics.ScreenRoute
import app.di4.DataModule
import app.navigation.BaseActivity
import app.notification.NotificationScreen
import app.notification.NotificationTypeHandler
import app.notification2.FeedType
import base.RDrawable
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.more.databinding.ActivityAnnouncementMatchBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import res.CheckDrawables
import res.DrawableResIds
import res.ViewIds

class AnnouncementMatchActivity : BaseActivity(), NotificationTypeHandler {

    private val viewBinding: ActivityAnnouncementMatchBinding by viewBinding(
        ActivityAnnouncementMatchBinding::bind,
        ViewIds.contentRoot
    )

    private val viewModel: NotificationScreen by inject { parametersOf(this) }

    override fun getScreenParams() = ScreenRoute.SETTINGS_ANNOUNCEMENT.buildStatic()

    override fun getModules() = listOf(DataModule.getModule())

    override fun getLayoutId(): Int = DrawableResIds.activityAnnouncementMatch

    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    /**
     * The rows are compared by view id. For example, a click on txtThirtyBefore unchecks txtNone,
     * txtFifteenBefore and txtOneHourBefore. If exclude is not in the list, every row is
     * unchecked.
     */
    private fun clearOtherCheckmarks(options: List<CheckedTextView>, exclude: View) {
        options.filter { exclude.id != it.id }
            .forEach { it.setCheckMarkDrawable(CheckDrawables.unchecked) }
    }

    /**
     * Only adds the checked drawable. The other rows keep whatever drawable the layout gave them.
     */
    private fun setCheckmark(option: AppCompatCheckedTextView) {
        option.setCheckMarkDrawable(RDrawable.checked)
    }

    override fun onTypeSelected(type: FeedType) = super<NotificationTypeHandler>.onTypeSelected(type)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Holds every row, so the click handlers can clear the others.
        val options = listOf(
            viewBinding.txtNone, viewBinding.txtFifteenBefore, viewBinding.txtThirtyBefore, viewBinding.txtOneHourBefore
        )

        // Stored interval: 2, 3 and 4 are the 15 min, 30 min and 1 hour options, anything else means none
        when (viewModel.getSelectedPage()) {
            2 -> setCheckmark(viewBinding.txtFifteenBefore)
            3 -> setCheckmark(viewBinding.txtThirtyBefore)
            4 -> setCheckmark(viewBinding.txtOneHourBefore)
            else -> setCheckmark(viewBinding.txtNone)
        }

        viewBinding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Choosing none stores 1, and the read on create maps 1 to txtNone through the else
        // branch. The clicked row is checked first, and then the others are cleared, which leaves
        // exactly one row checked.
        viewBinding.txtNone.setOnClickListener { view ->
            viewModel.setSelectedPage(1)
            viewBinding.txtNone.setCheckMarkDrawable(RDrawable.checked)
            clearOtherCheckmarks(options, view)
        }

        viewBinding.txtFifteenBefore.setOnClickListener { view ->
            viewModel.setSelectedPage(2)
            viewBinding.txtFifteenBefore.setCheckMarkDrawable(RDrawable.checked)
            clearOtherCheckmarks(options, view)
        }

        viewBinding.txtThirtyBefore.setOnClickListener { view ->
            viewModel.setSelectedPage(3)
            viewBinding.txtThirtyBefore.setCheckMarkDrawable(RDrawable.checked)
            clearOtherCheckmarks(options, view)
        }

        viewBinding.txtOneHourBefore.setOnClickListener { view ->
            viewModel.setSelectedPage(4)
            viewBinding.txtOneHourBefore.setCheckMarkDrawable(RDrawable.checked)
            clearOtherCheckmarks(options, view)
        }
    }

    override fun onDestroy() {
        viewModel.clearCache()
        super.onDestroy()
    }

    /**
     * The saved choice is not re-applied here, so the rows keep the state from onCreate and later
     * clicks.
     */
    override fun onResume() {
        super.onResume()
        trackScreen()
    }
}
