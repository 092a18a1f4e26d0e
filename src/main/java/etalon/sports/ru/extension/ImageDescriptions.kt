package etalon.sports.ru.extension

import android.widget.ImageView

/** Sets the image's description for accessibility services. */
fun ImageView.setImageDescription(description: CharSequence?) {
    contentDescription = description
}
