package etalon.sports.ru

import android.os.Parcel
import android.os.Parcelable

/**
 * The kind of object a comment, reaction or push belongs to; names match the backend's object
 * classes. Screens pass it in their arguments, so it is Parcelable (written as its name).
 */
enum class ObjectType : Parcelable {
    NEWS,
    BLOGPOST,
    COMMENT,
    CHAT,
    UNKNOWN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ObjectType> {
            override fun createFromParcel(source: Parcel): ObjectType = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<ObjectType?> = arrayOfNulls(size)
        }
    }
}
