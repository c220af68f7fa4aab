package com.evdatec.frequencysleep.data.local

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.storage.mix.ChannelStateDao
import app.storage.mix.MixDao
import app.storage.mix.PreferencesDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun mixDao(): MixDao

    abstract fun channelStateDao(): ChannelStateDao

    abstract fun preferencesDao(): PreferencesDao

    // Room's generated onOpen work; RoomDelegate is no subclass, so it calls this.
    fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }
}
