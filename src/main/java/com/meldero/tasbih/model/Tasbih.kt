package com.meldero.tasbih.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// Entity
@Entity
class Tasbih(
    // PRIMARY KEY
    // AUTO INCREMENT
    // COLUMN
    @PrimaryKey(
        autoGenerate = true
    )
    val id: Int,
    // COLUMN
    @ColumnInfo(
        name = "count"
    )
    val count: Long,
    // COLUMN
    @ColumnInfo(
        name = "name"
    )
    val name: String
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // if this instance is same as obj, return true
        if (this === other) {
            return true
        }
        if (other !is Tasbih) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (count != other.count) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with a multiplier of 31, starting from id. For id 2, the result becomes
        // 62 plus the name's hash, and then that total times 31 plus the count's hash.
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String {
        return "Tasbih(id=$id, name=$name, count=$count)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeLong(count)
    }

    class TasbihCreator : Parcelable.Creator<Tasbih> {
        override fun createFromParcel(parcel: Parcel): Tasbih {
            val id = parcel.readInt()
            val name = parcel.readString()
            val count = parcel.readLong()
            // The constructor takes id, count and name, which is not the order they are stored in
            // the parcel.
            return Tasbih(
                id,
                count,
                name!!
            )
        }

        override fun newArray(size: Int): Array<Tasbih?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when it
         * rebuilds a parcelled Tasbih.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Tasbih> = TasbihCreator()
    }
}
