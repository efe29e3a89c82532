/*
 * Room database holding the word and dialogue tables, reached through one lazily built shared
 * instance whose DAOs serve both entities.
 */
package com.zaltabex.module_host.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zaltabex.libbasecoreui.BaseApplication

@Database(entities = [WordBean::class,DialogueBean::class],version = 1,exportSchema = false)
abstract class MyDateBase :RoomDatabase(){
    abstract val wordDao: WordDao
    abstract val dialogueDao: DialogueDao

    companion object {
        @Volatile
        private var database: MyDateBase? = null

        private const val DB_NAME = "word.db"

        fun getInstance(): MyDateBase {
            // Every call takes the companion's lock before checking, so two threads never build
            // two instances.
            synchronized(this) {
                if (database == null) {
                    val application = BaseApplication.getApplication()
                    // On first creation Room copies the bundled asset into the on-disk word.db
                    // file, and later opens reuse that file.
                    database = Room.databaseBuilder(
                        application,
                        MyDateBase::class.java,
                        DB_NAME
                    )
                        .createFromAsset("korean.db")//assets文件夹下的数据库名称
                        .allowMainThreadQueries()//可以在主线程执行SQL
                        .build()
                }
                return database!!
            }
        }
    }


}
