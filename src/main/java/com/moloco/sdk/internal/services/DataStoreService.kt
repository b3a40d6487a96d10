/*
 * Stores strings under string keys in one preferences DataStore file,
 * datastore/com.moloco.sdk.preferences_pb, in the app's files directory. Instances built for the
 * same files directory share a single DataStore through the companion map.
 */
package com.moloco.sdk.internal.services

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import java.io.File

/**
 * Persistent key-value strings.
 */
internal interface DataStoreService {
    suspend fun save(key: String, value: String)
    suspend fun load(key: String): String?
}

/** The SDK's preferences in the app's files directory. */
internal class DataStoreServiceImpl(context: Context) : DataStoreService {
    /**
     * The lock makes the look-up-and-create step atomic, so two instances made at once on
     * different threads still get the same store.
     */
    private val dataStore: DataStore<Preferences> = synchronized(stores) {
        stores.getOrPut(context.filesDir) {
            PreferenceDataStoreFactory.create { File(context.filesDir, "datastore/$FILE_NAME") }
        }
    }

    override suspend fun save(key: String, value: String) {
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

    /**
     * first() reads one current snapshot and stops collecting; a key never saved yields null.
     */
    override suspend fun load(key: String): String? = dataStore.data.first()[stringPreferencesKey(key)]

    companion object {
        private const val FILE_NAME = "com.moloco.sdk.preferences_pb"

        // DataStore allows one instance per file.
        private val stores = mutableMapOf<File, DataStore<Preferences>>()
    }
}
