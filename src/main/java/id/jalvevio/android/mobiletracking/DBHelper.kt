package id.jalvevio.android.mobiletracking

import android.content.Context
import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Room

@Entity
class DBHelper {
    /**
     * A uid of 0 lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid") var uid: Int = 0
    @ColumnInfo(name = "chacedtrack") var chacedtrack: String? = null

    constructor(data: String?){
        this.chacedtrack = data
    }

    constructor()

    val dBHelper: DBClass?
        get() = dbHelperInstance

    /**
     * The database is built only on the first call. Later calls keep that instance whatever
     * context they pass.
     */
    fun initDBHelper(context: Context?) {
        if (dbHelperInstance == null) {
            dbHelperInstance = Room.databaseBuilder(
                context!!,
                DBClass::class.java, "Rtf9Lv2ZmH7r"
            )
                .build()
        }
    }


    @Dao
    interface DBHelperDAO {
        @Query("SELECT * FROM DBHelper")
        fun getAll(): List<DBHelper?>?

        @Insert(onConflict = OnConflictStrategy.ABORT)
        fun insertAll(vararg users: DBHelper?)

        @Query("DELETE FROM DBHelper")
        fun deleteAll()

        @Delete
        fun delete(user: DBHelper?)
    }

    /**
     * This field is shared by every DBHelper object, so any instance sees the database built
     * through another.
     */
    companion object {
        private var dbHelperInstance: DBClass? = null
    }
}
