/*
 * Packs the arguments of five deferred tasks into one Runnable so they can be handed to an
 * executor the same way. The secondary constructors fix the tag and place their parameters into
 * the slots b, c, e_2, f and d. run() switches on the tag, casts the slots back to the types each
 * branch needs, and calls into l, J or the network e. Tag 4 and above builds an Android view
 * hierarchy for Sentry. It stores the result in a shared AtomicReference and counts down a latch,
 * so a thread waiting on that latch can read it.
 */
package com.sendbird.android.internal.main

import android.view.View
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.message.J
import com.sendbird.android.message.i
import com.sendbird.android.user.A
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.ViewHierarchyEventProcessor
import io.sentry.protocol.ViewHierarchy
import io.sentry.protocol.ViewHierarchyNode
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

// Holds the captured values of one of several tasks; `a` selects which one run() performs.
internal class h(
    val b: Any?,
    val c: Any?,
    val e_2: Any?,
    val f: Any?,
    val d: Any?,
    val a: Int
) : Runnable {

    /**
     * Tag 1 reorders its arguments: message goes to c, error to e_2, user to f and handler to d,
     * which is exactly what branch 1 reads back.
     */
    constructor(
        controller: l,
        error: SendbirdException?,
        message: String?,
        handler: com.sendbird.android.h?,
        user: A?
    ) : this(controller, message, error, user, handler, 1)

    /**
     * Tag 2 keeps the declared order, so block lands in f and channel in d.
     */
    constructor(
        message: i,
        sender: J,
        otherMessage: i?,
        block: () -> Unit,
        channel: com.sendbird.android.channel.k
    ) : this(message, sender, otherMessage, block, channel, 2)

    override fun run() {
        when (a) {
            0 -> {
                val handler = d as com.sendbird.android.h
                val second = e_2 as String
                val third = f as String
                // b is the l instance, the three Strings come from c, e_2 and f, and the handler
                // comes from d.
                l.c(b as l, c as String, second, third, handler)
            }
            1 -> {
                val controller = b as l
                val message = c as String
                val error = e_2 as SendbirdException
                // The controller records the error before the handler receives it together with
                // the user, and that user may be null.
                controller.z(error, message)
                (d as com.sendbird.android.h).a(f as A?, error)
            }
            2 -> {
                val block = f as () -> Unit
                val sender = c as J
                val otherMessage = e_2 as i?
                J.b(b as i, sender, otherMessage, block, d as com.sendbird.android.channel.k)
            }
            3 -> {
                val payload = f as com.sendbird.android.internal.network.commands.ws.J
                // e_2 is cast to a nullable exception, so this branch also runs when there is no
                // error.
                com.sendbird.android.internal.network.e.c(
                    b as com.sendbird.android.internal.network.commands.ws.b,
                    c as com.sendbird.android.internal.network.client.k,
                    e_2 as SendbirdException?,
                    payload,
                    d as com.sendbird.android.internal.network.e
                )
            }
            else -> {
                // Snapshots the view hierarchy and releases the waiting thread through the latch
                val result = b as AtomicReference<ViewHierarchy?>
                val view = c as View
                val exporters = e_2 as List<Nothing>
                val latch = f as CountDownLatch
                try {
                    val windows = ArrayList<ViewHierarchyNode>(1)
                    val hierarchy = ViewHierarchy("android_view_system", windows)
                    // The root node is created from the view and added to the window list before a
                    // fills it in from the same view using the exporters.
                    val node = ViewHierarchyEventProcessor.c(view)
                    windows.add(node)
                    ViewHierarchyEventProcessor.a(view, node, exporters)
                    result.set(hierarchy)
                    // The latch is released only on success; if anything throws, the reference is
                    // left unset, the latch is not counted down here, and the error only goes to
                    // the ILogger in d.
                    latch.countDown()
                } catch (e: Throwable) {
                    (d as ILogger).log(SentryLevel.ERROR, "Failed to process view hierarchy.", e)
                }
            }
        }
    }
}
