/*
 * Carries a photo's three label flags and optional text across a Parcel.
 */
package etalon.sports.ru.content.model

import android.os.Parcel
import android.os.Parcelable

/** The labels a news photo shows: highlighted, pinned, a banner and its text. */
data class LabelModel(
    val highlighted: Boolean,
    val pin: Boolean,
    val banner: Boolean,
    val text: String?
) : Parcelable {

    /**
     * Writes the flags as 1 or 0, then the text, in the exact order createFromParcel reads them.
     * For example, (true, false, true, null) writes 1, 0, 1 and a null string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (highlighted) 1 else 0)
        dest.writeInt(if (pin) 1 else 0)
        dest.writeInt(if (banner) 1 else 0)
        dest.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LabelModel> {
        /**
         * Any int other than 1 reads as false.
         */
        override fun createFromParcel(source: Parcel): LabelModel =
            LabelModel(source.readInt() == 1, source.readInt() == 1, source.readInt() == 1, source.readString())

        override fun newArray(size: Int): Array<LabelModel?> = arrayOfNulls(size)
    }
}
