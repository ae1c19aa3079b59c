/*
 * Stores a selector and four untyped slots. When run, it casts the slots to the types the chosen
 * case expects and passes them to one static call, except cases 7 and default, which act on a
 * window or view directly. Two constructors fix the selector (3 for a Firestore query, 5 for a
 * Sendbird message), and the third takes it as an argument. Selector and slot contents must agree,
 * or run fails with a ClassCastException.
 */
package androidx.work.impl

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.Window
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Query
import com.payu.otpassist.network.PayUAsyncTaskResponse
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.`PayUNetworkHandler$networkCall$2`
import io.sentry.B2
import io.sentry.E1
import io.sentry.ILogger
import io.sentry.android.core.EnvelopeFileObserverIntegration
import io.sentry.l2
import java.util.concurrent.CountDownLatch
import okhttp3.Response

/** Runs one of several tasks, chosen by [doInBackground], on the stored arguments. */
class u : Runnable {
  /**
   * Values 0 to 7 have their own case; any other value falls to the view-drawing case.
   */
  @JvmField val doInBackground: Int
  @JvmField val first: Any?
  @JvmField val second: Any?
  @JvmField val third: Any?
  @JvmField val fourth: Any?

  constructor(
    client: FirestoreClient,
    query: Query,
    list: List<*>,
    completer: TaskCompletionSource<*>,
  ) {
    doInBackground = 3
    first = client
    second = query
    third = list
    fourth = completer
  }

  override fun run() {
    when (this.doInBackground) {
      // Each s gets e called with first's b() before v.c runs with the configuration, database and
      // the same list.
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val list = this.third as List<s>
        for (i in list) {
          i.e((this.first as androidx.work.impl.model.q).b())
        }
        v.c(this.second as androidx.work.e, this.fourth as WorkDatabase, list)
      }
      1 -> {
        com.google.android.datatransport.runtime.scheduling.b.b(
          this.third as com.google.android.datatransport.runtime.scheduling.b,
          this.first as com.google.android.datatransport.runtime.n,
          this.second as com.google.android.datatransport.j,
          this.fourth as com.google.android.datatransport.runtime.j,
        )
      }
      2 -> {
        FirestoreClient.y(
          this.third as FirestoreClient,
          this.first as TaskCompletionSource<*>,
          this.second as Context,
          this.fourth as FirebaseFirestoreSettings,
        )
      }
      3 -> {
        FirestoreClient.k(
          this.first as FirestoreClient,
          this.second as Query,
          this.third as List<*>,
          this.fourth as TaskCompletionSource<*>,
        )
      }
      4 -> {
        `PayUNetworkHandler$networkCall$2`.a(
          this.third as Response,
          this.first as PayUAsyncTaskResponse,
          this.second as PayUNetworkData,
          this.fourth as String,
        )
      }
      5 -> {
        @Suppress("UNCHECKED_CAST")
        com.sendbird.android.internal.message.J.d(
          this.fourth as com.sendbird.android.channel.k,
          this.second as com.sendbird.android.internal.message.J,
          this.third as com.sendbird.android.message.i,
          this.first as () -> Unit,
        )
      }
      6 -> {
        EnvelopeFileObserverIntegration.b(
          this.third as EnvelopeFileObserverIntegration,
          this.first as E1,
          this.second as B2,
          this.fourth as String,
        )
      }
      // With no decor view yet nothing happens; otherwise first replaces the window callback
      // before i.a runs on the view.
      7 -> {
        val win = this.third as Window
        val dv = win.peekDecorView()
        if (dv != null) {
          win.callback = this.first as Window.Callback
          io.sentry.android.core.internal.util.i.a(
            dv,
            this.second as io.sentry.android.core.g,
            this.fourth as io.sentry.android.core.G,
          )
        }
      }
      else -> {
        val v = this.third as View
        val canvas = this.first as Canvas
        val logger = this.second as ILogger
        val latch = this.fourth as CountDownLatch
        // The latch is counted down in finally, so a waiting thread is released even when draw
        // throws; the failure is only logged at ERROR.
        try {
          v.draw(canvas)
        } catch (e: Throwable) {
          logger.b(l2.ERROR, "Taking screenshot failed (view.draw).", e)
        } finally {
          latch.countDown()
        }
      }
    }
  }

  /**
   * Slots are filled out of parameter order (channel to fourth, sender to second, message to
   * third, callback to first) to match the casts in case 5.
   */
  constructor(
    channel: com.sendbird.android.channel.k,
    sender: com.sendbird.android.internal.message.J,
    message: com.sendbird.android.message.i,
    callback: () -> Unit,
  ) {
    doInBackground = 5
    third = message
    first = callback
    second = sender
    fourth = channel
  }

  /**
   * Parameters arrive as third, first, second, fourth, then the selector.
   */
  constructor(third: Any?, first: Any?, second: Any?, fourth: Any?, doInBackground: Int) {
    this.doInBackground = doInBackground
    this.third = third
    this.first = first
    this.second = second
    this.fourth = fourth
  }
}
