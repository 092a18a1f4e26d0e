package etalon.sports.ru.content.model

import android.os.Parcel
import android.os.Parcelable

/** A news photo with its labels, handed to the news screen in the "news_photo" extra. */
data class PhotoLabelModel(
    val photo: String?,
    val labels: LabelModel
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(photo)
        labels.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PhotoLabelModel> {
        override fun createFromParcel(source: Parcel): PhotoLabelModel =
            PhotoLabelModel(source.readString(), LabelModel.createFromParcel(source))

        override fun newArray(size: Int): Array<PhotoLabelModel?> = arrayOfNulls(size)
    }
}
