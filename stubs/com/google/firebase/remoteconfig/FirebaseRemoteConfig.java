// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, not served
// here). Values come from the defaults (setDefaultsAsync, e.g. R.xml.remote_config_defaults) until
// a fetch activates values from the "server": an in-process map that the start runner or a test
// fills with setServerValuesForTests(map), which also tells the config-update listeners, like the
// real-time updates do. resetForTests() drops server values, defaults and listeners.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> server = new HashMap<>();
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private final List<ConfigUpdateListener> listeners = new ArrayList<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** The active value, else the default, else an empty value. */
    public synchronized FirebaseRemoteConfigValue get(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return new FirebaseRemoteConfigValue(value == null ? "" : value);
    }

    /** The in-process fetch neither waits nor throttles, so the settings change nothing. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads a defaults XML resource: defaultsMap / entry / key + value. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText().trim();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        read.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    /** Fetches the server values and activates them; true when the active values changed. */
    public synchronized Task<Boolean> fetchAndActivate() {
        fetched.clear();
        fetched.putAll(server);
        return activate();
    }

    /** Makes the last fetched values active; true when that changed them. */
    public synchronized Task<Boolean> activate() {
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized void addOnConfigUpdateListener(ConfigUpdateListener listener) {
        listeners.add(listener);
    }

    /** Test hook: the values the server holds from now on; listeners hear of the changed keys. */
    public static void setServerValuesForTests(Map<String, String> values) {
        FirebaseRemoteConfig config = INSTANCE;
        synchronized (config) {
            Set<String> changed = new HashSet<>(values.keySet());
            changed.addAll(config.fetched.keySet());
            changed.removeIf(key -> values.containsKey(key) && values.get(key).equals(config.fetched.get(key)));
            config.server.clear();
            config.server.putAll(values);
            config.fetched.clear();
            config.fetched.putAll(values);
            ConfigUpdate update = new ConfigUpdate(changed);
            for (ConfigUpdateListener listener : config.listeners) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onUpdate(update));
            }
        }
    }

    /** Test hook: no server values, defaults, fetched or active values, or listeners. */
    public static void resetForTests() {
        synchronized (INSTANCE) {
            INSTANCE.server.clear();
            INSTANCE.defaults.clear();
            INSTANCE.fetched.clear();
            INSTANCE.active.clear();
            INSTANCE.listeners.clear();
        }
    }
}
