package app.model.schema

import android.os.Parcel
import android.os.Parcelable

// A file stored on the server's file service, as a message or profile carries it.
data class Attachment(
    val fileId: String?,
    val fileName: String?,
    val contentType: String?,
    val bucket: String?,
    /** The kind of file the file service says it stored; null when it didn't say. */
    val resourceType: ResourceType? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileId)
        dest.writeString(fileName)
        dest.writeString(contentType)
        dest.writeString(bucket)
        dest.writeString(resourceType?.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Attachment> {
            override fun createFromParcel(source: Parcel) =
                Attachment(source.readString(), source.readString(), source.readString(), source.readString(), source.readString()?.let(ResourceType::valueOf))

            override fun newArray(size: Int) = arrayOfNulls<Attachment>(size)
        }
    }
}

/** The file service's kinds of stored file. */
enum class ResourceType { File, Text, Image, Video, Audio }
