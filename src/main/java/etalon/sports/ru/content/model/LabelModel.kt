package etalon.sports.ru.content.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The marks shown over a content photo: highlighted, pinned, a banner, and the label's text.
 */
data class LabelModel(
    val highlighted: Boolean = false,
    val pin: Boolean = false,
    val banner: Boolean = false,
    val text: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (highlighted) 1 else 0)
        dest.writeInt(if (pin) 1 else 0)
        dest.writeInt(if (banner) 1 else 0)
        dest.writeString(text)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LabelModel> {
            override fun createFromParcel(source: Parcel) =
                LabelModel(source.readInt() == 1, source.readInt() == 1, source.readInt() == 1, source.readString())
            override fun newArray(size: Int): Array<LabelModel?> = arrayOfNulls(size)
        }
    }
}
