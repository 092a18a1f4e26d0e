/*
 * Builds the single adapter delegate that renders analytics rows held as triples of optional
 * strings, for use in the list adapter's delegate manager. Every Triple item is claimed and its
 * row is inflated from EventItemBinding. On each bind, the row's mode is chosen by the first
 * element that is non-null: event first, then screen, otherwise properties only. Tapping a row
 * toggles its screen and properties block.
 */
package app.analytics2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.EventItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

object EventDelegates {

    private object LayoutInflaterProvider : (ViewGroup) -> LayoutInflater {
        override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
    }

    private object EventItemInflater : (LayoutInflater, ViewGroup) -> EventItemBinding {
        override fun invoke(inflater: LayoutInflater, root: ViewGroup): EventItemBinding {
            // Passing false for attachToParent leaves it to the RecyclerView to attach the row
            // itself.
            return EventItemBinding.inflate(inflater, root, false)
        }
    }

    /**
     * Accepts any Triple, whatever its element types, and never looks at the list or the position;
     * the delegate then treats the item as three optional strings.
     */
    private class EventMatcher : (Any?, List<Any?>, Int) -> Boolean {
        override fun invoke(
            item: Any?,
            items: List<Any?>,
            position: Int
        ) = item is Triple<*, *, *>
    }

    private object EventItemBinder : (AdapterDelegateViewBindingViewHolder<Triple<String?, String?, String?>, EventItemBinding>) -> Unit {
        /**
         * Runs once per view holder creation, so the click listener is set once here, while the
         * mode choice below is registered to run on every bind.
         */
        override fun invoke(adapterBinding: AdapterDelegateViewBindingViewHolder<Triple<String?, String?, String?>, EventItemBinding>) {
            val binding = adapterBinding.binding

            // Shows or hides the screen and properties block on each tap
            fun toggleProperties(view: View) {
                binding.llScreenAndProperties.apply {
                    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }

            binding.root.setOnClickListener(::toggleProperties)

            class BindingListener(private val adapterBinding: AdapterDelegateViewBindingViewHolder<Triple<String?, String?, String?>, EventItemBinding>) :
                (List<Any?>) -> Unit {
                override fun invoke(items: List<Any?>) {

                    // Example: Triple(null, "Home", "a=1") skips the first branch and goes to
                    // showScreen, giving the title "Screen: Home" with "Properties:: a=1" under
                    // it; three nulls fall through to showProperties with the title "Properties:
                    // null".
                    when {
                        adapterBinding.item.first != null -> showEvent(
                            adapterBinding.binding,
                            adapterBinding.item
                        )
                        adapterBinding.item.second != null -> showScreen(
                            adapterBinding.binding,
                            adapterBinding.item
                        )
                        else -> showProperties(adapterBinding.binding, adapterBinding.item)
                    }

                }
            }

            adapterBinding.bind(BindingListener(adapterBinding))
        }
    }

    fun createDelegate(): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<Triple<String?, String?, String?>, Any, EventItemBinding>(
        EventItemInflater,
        EventMatcher(),
        LayoutInflaterProvider,
        EventItemBinder
    )

    /**
     * Null elements still print, as the text null, because the string templates use them as they
     * are.
     */
    private fun showEvent(binding: EventItemBinding, item: Triple<String?, String?, String?>) {
        binding.txtTitle.text = "Event: ${item.first}"
        binding.txtScreen.showView("Screen:: ${item.second}")
        binding.txtProperties.showView("Properties:: ${item.third}")
    }

    private fun showScreen(binding: EventItemBinding, item: Triple<String?, String?, String?>) {
        binding.txtTitle.text = "Screen: ${item.second}"
        // txtScreen is reused here to show the properties text, so the third text view is hidden.
        binding.txtScreen.showView("Properties:: ${item.third}")
        binding.txtProperties.hideView()
    }

    private fun showProperties(binding: EventItemBinding, item: Triple<String?, String?, String?>) {
        binding.txtTitle.text = "Properties: ${item.third}"
        binding.txtScreen.hideView()
        binding.txtProperties.hideView()
    }

    private fun TextView.showView(value: String) {
        visibility = View.VISIBLE
        text = value
    }

    /**
     * The text is cleared as well as hidden, so a recycled row that changes mode keeps none of its
     * old text.
     */
    private fun TextView.hideView() {
        visibility = View.GONE
        text = null
    }

}
