/*
 * Opens one Room database, translate.db, which holds the text, photo and speech translation
 * results, and hands out a DAO for each. The photo result's region list is stored as a single JSON
 * text column through Converters. getInstance builds the database on its first call from the
 * application context and returns that same object afterwards.
 */
package com.example.module_yd_translate.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.blankj.utilcode.util.GsonUtils
import com.example.lib_ydutil.bean.dbentity.ImgRegion
import com.example.lib_ydutil.bean.dbentity.PicTransResultBean
import com.example.lib_ydutil.bean.dbentity.SpeechTransResultBean
import com.example.lib_ydutil.bean.dbentity.TextTransResultBean
import com.example.module_yd_translate.db.dao.PicTransResultDao
import com.example.module_yd_translate.db.dao.SpeechTransResultDao
import com.example.module_yd_translate.db.dao.TransResultDao
import com.zaltabex.libbasecoreui.BaseApplication

@Database(
    entities = [TextTransResultBean::class, PicTransResultBean::class, SpeechTransResultBean::class],
    version = 1, exportSchema = false
)
@TypeConverters(TransDatabase.Converters::class)
abstract class TransDatabase : RoomDatabase() {
    abstract fun transResultDao(): TransResultDao
    abstract fun picTransResultDao(): PicTransResultDao
    abstract fun speechTransResultDao(): SpeechTransResultDao

    /**
     * Room calls regionsToJson when writing and jsonToRegions when reading, so the two must stay
     * inverse. Both go through Gson with ImgRegion as the element type.
     */
    class Converters {
        @TypeConverter
        fun regionsToJson(list: List<ImgRegion>): String = GsonUtils.toJson(list)

        @TypeConverter
        fun jsonToRegions(json: String): List<ImgRegion> =
            GsonUtils.fromJson(json, GsonUtils.getListType(ImgRegion::class.java))
    }

    companion object {
        @Volatile
        private var database: TransDatabase? = null

        fun getInstance(): TransDatabase {
            // The check and the build run under the companion's lock, so two threads calling at
            // once get one database rather than two.
            synchronized(this) {
                if (database == null) {
                    database = Room.databaseBuilder(
                        BaseApplication.getApplication(),
                        TransDatabase::class.java,
                        "translate.db"
                    ).build()
                }
                return database!!
            }
        }
    }
}
