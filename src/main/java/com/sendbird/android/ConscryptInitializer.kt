/*
 * Installs Conscrypt as the top-priority security provider at position 1 and logs that position.
 * Failures, including a missing class, are printed and logged, never rethrown.
 */
package com.sendbird.android

import com.sendbird.android.internal.log.h
import java.security.Security
import org.conscrypt.Conscrypt

object ConscryptInitializer : () -> Unit {

    override fun invoke() {
        h.b("initConscrypt")
        try {
            // insertProviderAt returns -1 if Conscrypt is already installed, as happens on
            // repeated inits.
            h.b("conscrypt inserted at ${
                Security.insertProviderAt(
                    Conscrypt.newProvider(),
                    1,
                )
            }",)
        } catch (e: NoClassDefFoundError) {
            println("[SendbirdChat] To enable TLS 1.3, do not exclude conscrypt from your build.gradle")
            h.l(e)
        } catch (e: Throwable) {
            println("[SendbirdChat] TLS 1.3 might be disabled for some unknown reason.")
            h.l(e)
        }
    }
}
