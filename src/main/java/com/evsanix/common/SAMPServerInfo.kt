package com.evsanix.common

import android.os.Parcel
import android.os.Parcelable

/**
 * One server of a project's monitoring list. Entries are equal by address (ip and port), so a
 * fetched entry matches the saved favorite of the same server. Gson stores the fields; the
 * read-only aliases below carry none.
 */
class SAMPServerInfo(
    var id: Int = 0,
    var hostServer: String = "",
    var ip: String = "",
    var port: Int = 0,
    var currentPlayerCount: Int = 0,
    var maxPlayerCount: Int = 0,
    var isHasPassword: Boolean = false,
    var source: Source? = null,
    var plotPoints: Array<Int> = arrayOf()
) : Parcelable {
    var favorite: Boolean = false

    val serverName: String
        get() = hostServer

    val hasPassword: Boolean
        get() = isHasPassword

    enum class Source { ARIZONA_MOBILE, ARIZONA, DIAMOND, VILLAGE, EVOLVE }

    /** Copies the fetched values of the same server; the favorite flag stays as it is. */
    fun updateServerInfo(other: SAMPServerInfo) {
        id = other.id
        hostServer = other.hostServer
        currentPlayerCount = other.currentPlayerCount
        maxPlayerCount = other.maxPlayerCount
        isHasPassword = other.isHasPassword
        source = other.source
        plotPoints = other.plotPoints
    }

    override fun equals(other: Any?): Boolean =
        other is SAMPServerInfo && other.ip == ip && other.port == port

    override fun hashCode(): Int = 31 * ip.hashCode() + port

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(hostServer)
        dest.writeString(ip)
        dest.writeInt(port)
        dest.writeInt(currentPlayerCount)
        dest.writeInt(maxPlayerCount)
        dest.writeInt(if (isHasPassword) 1 else 0)
        dest.writeString(source?.name)
        dest.writeIntArray(plotPoints.toIntArray())
        dest.writeInt(if (favorite) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SAMPServerInfo> {
        override fun createFromParcel(parcel: Parcel): SAMPServerInfo =
            SAMPServerInfo(
                id = parcel.readInt(),
                hostServer = parcel.readString() ?: "",
                ip = parcel.readString() ?: "",
                port = parcel.readInt(),
                currentPlayerCount = parcel.readInt(),
                maxPlayerCount = parcel.readInt(),
                isHasPassword = parcel.readInt() == 1,
                source = parcel.readString()?.let { Source.valueOf(it) },
                plotPoints = parcel.createIntArray()?.toTypedArray() ?: arrayOf()
            ).apply { favorite = parcel.readInt() == 1 }

        override fun newArray(size: Int): Array<SAMPServerInfo?> = arrayOfNulls(size)
    }
}
