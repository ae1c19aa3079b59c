/*
 * Wraps one private SharedPreferences file with typed getters and setters built around a single
 * Editor created at construction. Setters only stage changes on that shared editor. Nothing
 * reaches storage until save(), commit(), clearAll() or setWalletBalance() commits it, so several
 * set calls are batched into one write. Long and Double values are stored as strings and parsed
 * back when read. Getters return the given default when a key is absent.
 */
package com.syrevo.app.android.utilities

import android.content.Context
import android.content.SharedPreferences

open class SharedPreferenceUtil(context: Context) {
	var _prefs: SharedPreferences
	var _editor: SharedPreferences.Editor

	init {
		_prefs = context.getSharedPreferences("MyAstrologer", Context.MODE_PRIVATE)
		// edit() is called once, so every setter shares this Editor and its pending changes
		// accumulate across calls until a commit.
		_editor = _prefs!!.edit()
	}

	fun getString(key: String, defaultvalue: String): String {
		var defaultvalue: String = defaultvalue
		if (_prefs != null) {
			defaultvalue = _prefs?.getString(key, defaultvalue) ?: defaultvalue
		}
		return defaultvalue
	}

	fun setString(key: String, value: String) {
		if (_editor != null) {
			_editor!!.putString(key, value)
		}
	}

	fun getBoolean(key: String, defaultvalue: Boolean?): Boolean {
		var defaultvalue = defaultvalue
		if (_prefs != null) {
			defaultvalue = _prefs!!.getBoolean(key, defaultvalue!!)
		}
		return defaultvalue!!
	}

	fun setBoolean(key: String, value: Boolean?) {
		if (_editor != null) {
			_editor!!.putBoolean(key, value!!)
		}
	}

	fun getInt(key: String, defaultvalue: Int): Int {
		var defaultvalue = defaultvalue
		if (_prefs != null) {
			defaultvalue = _prefs!!.getInt(key, defaultvalue)
		}
		return defaultvalue
	}

	fun setInt(key: String, value: Int?) {
		if (_editor != null) {
			_editor!!.putInt(key, value!!)
		}
	}

	fun getDouble(key: String, defaultvalue: Double): Double {
		var defaultvalue = defaultvalue
		if (_prefs != null) {
			// The default is turned into a string so a missing key parses back to it, e.g. default
			// 0.0 becomes "0.0" and then 0.0.
			val stored = _prefs!!.getString(key, java.lang.Double.toString(defaultvalue))
			if (stored != null) defaultvalue = stored.toDouble() else defaultvalue = 0.0
		}
		return defaultvalue
	}

	fun setDouble(key: String, value: Double?) {
		if (_editor != null) {
			// Stored as the value's string form, e.g. 12.5 becomes "12.5", which is what getDouble
			// parses.
			_editor!!.putString(key, value.toString())
		}
	}

	fun getLong(key: String, defaultvalue: Long): Long {
		var defaultvalue = defaultvalue
		if (_prefs != null) {
			val stored = _prefs!!.getString(key, java.lang.Long.toString(defaultvalue))
			if (stored != null) defaultvalue = stored.toLong() else defaultvalue = 0
		}
		return defaultvalue
	}

	fun setLong(key: String, value: Long?) {
		if (_editor != null) {
			_editor!!.putString(key, value.toString())
		}
	}

	fun clearAll() {
		if (_editor != null) {
			// Unlike the setters this commits at once, and it writes the clear together with any
			// other changes still staged on the editor.
			_editor!!.clear().commit()
		}
	}

	fun removeOneItem(key: String) {
		if (_editor != null) {
			_editor!!.remove(key)
		}
	}

	fun save() {
		if (_editor != null) {
			// commit() writes synchronously on the calling thread and covers every change staged
			// since the last commit.
			_editor!!.commit()
		}
	}

	// The put* members stage a value like the set* ones above (same storage form, so getLong and
	// getDouble read what putLong and putDouble wrote); save() or commit() writes them.
	fun putString(key: String, value: String?) {
		// A null value is accepted, and SharedPreferences treats putString with null as removing
		// the key.
		_editor.putString(key, value)
	}

	fun putBoolean(key: String, value: Boolean) {
		_editor.putBoolean(key, value)
	}

	fun putInt(key: String, value: Int) {
		_editor.putInt(key, value)
	}

	fun putLong(key: String, value: Long) {
		setLong(key, value)
	}

	fun putDouble(key: String, value: Double) {
		setDouble(key, value)
	}

	fun remove(key: String) {
		removeOneItem(key)
	}

	fun removeKey(key: String) {
		removeOneItem(key)
	}

	fun commit(): Boolean {
		return _editor.commit()
	}

	// The wallet balance is kept under "wallet_balance_new", the key DialogUtil reads it from.
	fun getWalletBalance(): Double {
		return getDouble(SharedPreferencesConstants.WALLET_BALANCE_NEW, 0.0)
	}

	fun setWalletBalance(value: Double) {
		// Commits straight away, so any other changes staged on the shared editor are written
		// along with the balance.
		setDouble(SharedPreferencesConstants.WALLET_BALANCE_NEW, value)
		save()
	}

	fun getIsWalletOpen(): Boolean {
		return _prefs.getBoolean("is_wallet_open", false)
	}
}
