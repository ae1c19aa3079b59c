/*
 * Implements SharedPreferences.Editor over an editor taken from the given EncryptedPreferences.
 * Every typed value is turned into its string form and stored encrypted, so all values end up as
 * strings. Changes wait in mEditor until apply or commit, except remove, which applies at once.
 */
package easypay.appinvoke.utils;

import android.content.SharedPreferences;

import java.util.Set;

public final class EncryptedEditor implements SharedPreferences.Editor {

    protected SharedPreferences.Editor mEditor;

    /**
     * The preferences object whose encrypt is used for every value stored through this editor.
     */
    final EncryptedPreferences this$0;
    public EncryptedEditor(final EncryptedPreferences sharedPreferences) {
        this.this$0 = sharedPreferences;
        this.mEditor = EncryptedPreferences.getPreferences(sharedPreferences).edit();
    }

    /**
     * A null value skips encryption, and the platform editor treats putting null like removing the
     * key.
     */
    public final void putEncrypted(final String s, final String s2) {
        if (s2 != null) {
            this.mEditor.putString(s, EncryptedPreferences.encrypt(this.this$0, s2));
            return;
        }
        this.mEditor.putString(s, s2);
    }

    public final void apply() {
        this.mEditor.apply();
    }

    public final SharedPreferences.Editor clear() {
        this.mEditor.clear();
        // Returns this wrapper, not mEditor, so chained puts still go through encryption.
        return this;
    }

    public final boolean commit() {
        return this.mEditor.commit();
    }

    public final SharedPreferences.Editor putBoolean(final String s, final boolean b) {
        // Example: true is stored as the encrypted form of "true", and putFloat with 1.5f as the
        // encrypted form of "1.5".
        this.mEditor.putString(s, EncryptedPreferences.encrypt(this.this$0, Boolean.toString(b)));
        return this;
    }

    public final SharedPreferences.Editor putFloat(final String s, final float n) {
        this.mEditor.putString(s, EncryptedPreferences.encrypt(this.this$0, Float.toString(n)));
        return this;
    }

    public final SharedPreferences.Editor putInt(final String s, final int n) {
        this.mEditor.putString(s, EncryptedPreferences.encrypt(this.this$0, Integer.toString(n)));
        return this;
    }

    public final SharedPreferences.Editor putLong(final String s, final long n) {
        this.mEditor.putString(s, EncryptedPreferences.encrypt(this.this$0, Long.toString(n)));
        return this;
    }

    public final SharedPreferences.Editor putString(final String s, final String s2) {
        this.putEncrypted(s, s2);
        return this;
    }

    public final SharedPreferences.Editor remove(final String s) {
        this.mEditor.remove(s);
        // Unlike the put methods, the removal is written at once instead of waiting for apply or
        // commit.
        this.mEditor.apply();
        return this;
    }

    @Override
    public SharedPreferences.Editor putStringSet(String s, Set<String> set) {
        return null;
    }
}
