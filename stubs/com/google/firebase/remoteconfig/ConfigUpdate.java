// Stand-in for com.google.firebase.remoteconfig.ConfigUpdate (firebase-config): the keys whose
// server values changed.
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();
}
