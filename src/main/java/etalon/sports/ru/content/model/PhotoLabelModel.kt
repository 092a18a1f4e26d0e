package etalon.sports.ru.content.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A content photo with its label, as a list row and as the photo a content screen opens on.
 */
data class PhotoLabelModel(
    val photo: PhotoModel?,
    val label: LabelModel? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(photo, flags)
        dest.writeParcelable(label, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoLabelModel> {
            override fun createFromParcel(source: Parcel) = PhotoLabelModel(
                source.readParcelable(PhotoModel::class.java.classLoader),
                source.readParcelable(LabelModel::class.java.classLoader)
            )
            override fun newArray(size: Int): Array<PhotoLabelModel?> = arrayOfNulls(size)
        }
    }
}
