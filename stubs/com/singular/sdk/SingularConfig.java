// Stand-in for the Singular attribution SDK's SingularConfig (com.singular.sdk), which is not
// served here. The app builds it with no settings and hands it to Singular.init.
package com.singular.sdk;

public class SingularConfig {
    public SingularConfig() {
    }
}
