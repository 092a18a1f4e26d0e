package clicks

import android.view.View

/** Runs [onClick] on each click of the view. */
fun View.setClickListener(onClick: (View) -> Unit) = setOnClickListener(onClick)
