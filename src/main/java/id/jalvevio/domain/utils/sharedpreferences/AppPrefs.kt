/*
 * Every setter writes through the same editor and commits with apply(), so changes land in memory
 * at once and reach disk in the background. getInstance keeps one process-wide instance bound to
 * the application context. The updates stream attaches a single change listener when first
 * subscribed; share() lets every LivePreference and MultiPreferenceAny reuse it. The listener is
 * detached once the last subscriber disposes. Doubles are stored as text, so they are read back
 * with getStringValue.
 */
package id.jalvevio.domain.utils.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Wraps the private "jalvevio" preferences file: plain getters and setters, plus live values fed by
 * one shared change stream.
 */
open class AppPrefs(mContext: Context) {
    private var mSharedPreferences: SharedPreferences

    private val mSharedPreferencesEditor: SharedPreferences.Editor

    private val updates: Observable<String>

    /**
     * lateinit because it is only assigned inside the Observable.create block, which runs when the
     * stream gains its first subscriber. Each re-subscription after a full disposal assigns a new
     * listener.
     */
    private lateinit var listener: SharedPreferences.OnSharedPreferenceChangeListener

    companion object {
        private var mDomPrefs: AppPrefs? = null

        /**
         * Synchronized so that concurrent first calls build only one instance. Once built, the
         * context argument of later calls is ignored.
         */
        @Synchronized
        fun getInstance(context: Context): AppPrefs {
            if (mDomPrefs == null) {
                mDomPrefs = AppPrefs(context.applicationContext)
            }
            return mDomPrefs as AppPrefs
        }
    }

    init {
        val PREF_NAME = "jalvevio"
        mSharedPreferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        mSharedPreferencesEditor = mSharedPreferences.edit()

        // Keys arrive only for changes made after registration; current values are never replayed.
        // This is why LivePreference reads its value itself in onActive.
        updates = Observable.create { emitter: ObservableEmitter<String> ->
            listener = SharedPreferences.OnSharedPreferenceChangeListener { preferences: SharedPreferences?, key: String? -> if (key != null) emitter.onNext(key) }



            // Runs when share() disposes the upstream, that is, after the last subscriber leaves,
            // so the listener is not left registered.
            emitter.setCancellable {
                mSharedPreferences.unregisterOnSharedPreferenceChangeListener(
                    listener
                )
            }

            mSharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        }.share()

    }


    /**
     * Observers receive only changed key names, not their values.
     */
    fun listenUpdatesOnly(keys: List<String>): MultiPreferenceAny {
        return MultiPreferenceAny(updates, keys)
    }

    fun setValue(key: String, value: String) {
        // The editor is shared, so a put from one call and an apply from another end up in the
        // same commit.
        mSharedPreferencesEditor.putString(key, value)
        mSharedPreferencesEditor.apply()
    }

    fun setValue(key: String, value: Int) {
        mSharedPreferencesEditor.putInt(key, value)
        mSharedPreferencesEditor.apply()
    }

    fun setValue(key: String, value: Float) {
        mSharedPreferencesEditor.putFloat(key, value)
        mSharedPreferencesEditor.apply()
    }

    fun setValue(key: String, value: Double) {
        // Saved via toString, so 2.5 becomes "2.5"; parse the result of getStringValue to read it
        // back.
        setValue(key, value.toString())
    }

    fun setValue(key: String, value: Long) {
        mSharedPreferencesEditor.putLong(key, value)
        mSharedPreferencesEditor.apply()
    }

    fun setValue(key: String, value: Boolean) {
        mSharedPreferencesEditor.putBoolean(key, value)
        mSharedPreferencesEditor.apply()
    }

    fun getStringValue(key: String, defaultValue: String): String {
        // The !! holds because the non-null default is returned when the key is absent.
        return mSharedPreferences.getString(key, defaultValue)!!
    }

    fun getIntValue(key: String, defaultValue: Int): Int {
        return mSharedPreferences.getInt(key, defaultValue)
    }

    fun getFloatValue(key: String, defaultValue: Float): Float {
        return mSharedPreferences.getFloat(key, defaultValue)
    }

    fun getLongValue(key: String, defaultValue: Long): Long {
        return mSharedPreferences.getLong(key, defaultValue)
    }

    fun getBooleanValue(keyFlag: String, defaultValue: Boolean): Boolean {
        return mSharedPreferences.getBoolean(keyFlag, defaultValue)
    }

    /**
     * Each call creates a new LivePreference, which subscribes to updates immediately in its
     * constructor.
     */
    fun getString(key: String, defaultValue: String): LivePreference<String> {
        return LivePreference(updates, mSharedPreferences, key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): LivePreference<Int> {
        return LivePreference(updates, mSharedPreferences, key, defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean): LivePreference<Boolean> {
        return LivePreference(updates, mSharedPreferences, key, defaultValue)
    }

    fun getFloat(key: String, defaultValue: Float): LivePreference<Float> {
        return LivePreference(updates, mSharedPreferences, key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): LivePreference<Long> {
        return LivePreference(updates, mSharedPreferences, key, defaultValue)
    }

    fun getStringSet(key: String, defaultValue: Set<String>): LivePreference<Set<String>> {
        return LivePreference(updates, mSharedPreferences, key, defaultValue)
    }

    fun removeKey(key: String) {
        if (mSharedPreferencesEditor != null) {
            mSharedPreferencesEditor.remove(key)
            mSharedPreferencesEditor.apply()
        }
    }

    fun clear() {
        // Removes every key in this preferences file in a single apply().
        mSharedPreferencesEditor.clear().apply()
    }
}
