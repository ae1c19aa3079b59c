/*
 * Wraps the editor of the preferences obtained through b.a(owner), so that every key passes
 * through b.e and every value through b.b before it is stored. Booleans and numbers are turned
 * into their string form first, which means every scalar type is written with putString. String
 * sets are converted one element at a time. apply, commit and clear are passed straight through,
 * and each put returns this so calls can be chained.
 */
package com.securepreferences;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class SecurePreferencesEditor implements SharedPreferences.Editor {

	final b owner;
	private SharedPreferences.Editor mEditor;

	public SecurePreferencesEditor (b preferences) {
		owner = preferences;
		mEditor = b.a(preferences).edit();
	}

	public final void apply () {
		mEditor.apply();
	}

	public final SharedPreferences.Editor clear () {
		mEditor.clear();
		return this;
	}

	public final boolean commit () {
		return mEditor.commit();
	}

	public final SharedPreferences.Editor putBoolean (String string, boolean bl) {
		mEditor.putString(b.e(string), b.b(owner, Boolean.toString(bl)));
		return this;
	}

	public final SharedPreferences.Editor putFloat (String string, float f) {
		mEditor.putString(b.e(string), b.b(owner, Float.toString(f)));
		return this;
	}

	public final SharedPreferences.Editor putInt (String string, int n) {
		mEditor.putString(b.e(string), b.b(owner, Integer.toString(n)));
		return this;
	}

	public final SharedPreferences.Editor putLong (String string, long l) {
		mEditor.putString(b.e(string), b.b(owner, Long.toString(l)));
		return this;
	}

	public final SharedPreferences.Editor putString (String string, String string2) {
		mEditor.putString(b.e(string), b.b(owner, string2));
		return this;
	}

	public final SharedPreferences.Editor putStringSet (String string, Set set) {
		String string2;
		// A new set is built, so the caller's set is left unchanged; a null set throws at
		// set.size().
		HashSet<String> hashSet = new HashSet<String>(set.size());
		Iterator iterator = set.iterator();
		while (iterator.hasNext()) {
			string2 = (String) iterator.next();
			hashSet.add(b.b(owner, string2));
		}
		mEditor.putStringSet(b.e(string), hashSet);
		return this;
	}

	public final SharedPreferences.Editor remove (String string) {
		mEditor.remove(b.e(string));
		return this;
	}
}
