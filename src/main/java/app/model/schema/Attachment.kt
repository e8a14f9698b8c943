package app.model.schema

import android.os.Parcel
import android.os.Parcelable

// A file stored on the server's file service, as a message or profile carries it.
data class Attachment(
    val fileId: String?,
    val fileName: String?,
    val contentType: String?,
    val bucket: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileId)
        dest.writeString(fileName)
        dest.writeString(contentType)
        dest.writeString(bucket)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Attachment> {
            override fun createFromParcel(source: Parcel) =
                Attachment(source.readString(), source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int) = arrayOfNulls<Attachment>(size)
        }
    }
}
