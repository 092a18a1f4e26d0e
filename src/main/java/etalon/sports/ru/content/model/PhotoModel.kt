package etalon.sports.ru.content.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A content photo: its address and size. Screens pass it in their arguments, so it is Parcelable.
 */
data class PhotoModel(
    val imageUrl: String? = null,
    val imageWidth: Int = 0,
    val imageHeight: Int = 0
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeInt(imageWidth)
        dest.writeInt(imageHeight)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoModel> {
            override fun createFromParcel(source: Parcel) = PhotoModel(source.readString(), source.readInt(), source.readInt())
            override fun newArray(size: Int): Array<PhotoModel?> = arrayOfNulls(size)
        }
    }
}
