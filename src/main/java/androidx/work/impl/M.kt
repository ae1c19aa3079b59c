/*
 * Groups unrelated static helpers in a companion object: encoding text into and reading bytes and
 * text out of ktor packets, reflective lookup of a kotlinx.serialization serializer, building
 * share Bundles, assembling K from a context and configuration, and small utilities for files,
 * futures, stack frames, resource names, Sentry hints, threads, tooltips, dates and ByteBuffers.
 * The helpers keep no shared state. The only calls between them are writeStringUtf8 into
 * writeText, buildShareBundle into buildBaseBundle, shouldReportHint into hintIsInstance, and the
 * sizeless readByteArray into the sized one.
 */
package androidx.work.impl

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.d2
import androidx.appcompat.widget.f2
import com.facebook.FacebookException
import com.facebook.internal.r1
import com.facebook.internal.s1
import com.facebook.share.internal.i0
import java.io.EOFException
import java.io.File
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.reflect.KClass
import org.json.JSONException

abstract class M {
  companion object {
    /** Writes [chars] to this output as UTF-8. */
    @JvmStatic
    public fun io.ktor.utils.io.core.A.writeStringUtf8(chars: String) {
      writeText(this, chars, 0, chars.length, Charsets.UTF_8)
    }

    /**
     * Writes text from fromIndex up to toIndex. For UTF-8 it loops: d.a gets the buffer's q(), U()
     * and l() plus the text range, and returns a packed Int. Its low half goes to buffer.b and its
     * high half advances index; for example 0x00050007 means 5 characters consumed and 7 passed
     * on. The next e.e call gets size 8 when nothing was consumed but text remains, and 1 after
     * progress. The loop returns once all text is consumed. Other charsets get a fresh encoder per
     * call and go to h.v.
     */
    @JvmStatic
    public fun writeText(
      value: io.ktor.utils.io.core.A,
      text: CharSequence,
      fromIndex: Int,
      toIndex: Int,
      charset: Charset,
    ) {
      if (charset == Charsets.UTF_8) {
        var index = fromIndex
        var buffer = io.ktor.utils.io.core.internal.e.e(value, 1, null)
        try {
          while (true) {
            // High 16 bits: characters consumed, low 16 bits: bytes written.
            val result =
              io.ktor.utils.io.core.internal.d.a(
                buffer.q(),
                text,
                index,
                toIndex,
                buffer.U(),
                buffer.l(),
              )
            val consumed = (result ushr 16) and 0xffff
            index += consumed
            buffer.b(result and 0xffff)
            val sizeHint =
              if (consumed == 0 && index < toIndex) 8 else if (index < toIndex) 1 else 0
            if (sizeHint <= 0) {
              return
            }
            buffer = io.ktor.utils.io.core.internal.e.e(value, sizeHint, buffer)
          }
        } finally {
          // The last buffer is handed to e.a both after the normal return and when an exception
          // escapes the loop.
          io.ktor.utils.io.core.internal.e.a(value, buffer)
        }
      } else {
        val encoder = charset.newEncoder()
        ch.qos.logback.core.net.ssl.h.v(encoder, value, text, fromIndex, toIndex)
      }
    }

    /** Decodes the bytes returned by `g.a` for the given [size] as US-ASCII. */
    @JvmStatic
    public fun asciiFromBytes(size: Int, data: ByteArray): String =
      try {
        String(com.elvevio.threeds2.sdk.util.g.a(size, data), Charset.forName("US-ASCII"))
      } catch (e: UnsupportedEncodingException) {
        // This is specified to be present on any implementation of Java it should be impossible
        // to reach this place.
        throw AssertionError(e)
      }

    // Float bits in the high 32 bits, flag in the lowest bit.
    @JvmStatic
    public fun packFloatAndFlag(value: Float, flag: Boolean): Long =
      (value.toBits().toLong() shl 32) or ((if (flag) 1L else 0L) and 0xFFFFFFFFL)

    /**
     * Tries sources in a fixed order and returns the first hit. Enums lacking both g and c
     * annotations get a t from the canonical name and constants. Interfaces get f unless a g
     * annotation names another class in with, which gives null. Then it tries the static
     * Companion's serializer, then the serializer() of a static INSTANCE object, then INSTANCE of
     * a nested $serializer class. Last, it returns f when c is present or g names f; otherwise
     * null.
     */
    @JvmStatic
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    public fun findSerializer(
      _this: KClass<*>,
      vararg args: kotlinx.serialization.b<*>,
    ): kotlinx.serialization.b<*>? {
      val klass = _this.java
      // First try enum
      if (
        klass.isEnum &&
          klass.getAnnotation(kotlinx.serialization.g::class.java) == null &&
          klass.getAnnotation(kotlinx.serialization.c::class.java) == null
      ) {
        @Suppress("UNCHECKED_CAST")
        return kotlinx.serialization.internal.t(
          klass.canonicalName,
          klass.enumConstants as Array<out Enum<*>>,
        )
      }
      if (klass.isInterface) {
        val g = _this.java.getAnnotation(kotlinx.serialization.g::class.java)
        if (g == null || g.with == kotlinx.serialization.f::class) {
          return kotlinx.serialization.f(_this)
        }
        return null
      }

      // Then try Companion obj
      val types = args.copyOf()
      // Any failure reading the static Companion field, such as there being none, becomes null
      // through runCatching and skips this step.
      val companionInstance =
        runCatching {
            val field = klass.getDeclaredField("Companion")
            field.isAccessible = true
            field[null]
          }
          .getOrNull()
      val companion =
        companionInstance?.let { companionInstanceObj ->
          try {
            // The overload is picked by argument count, so two args look for serializer(b, b). A
            // missing overload ends up as NoSuchMethodException below and moves the search on.
            val method =
              if (types.isEmpty()) companionInstanceObj::class.java.getDeclaredMethod("serializer")
              else
                companionInstanceObj::class
                  .java
                  .getDeclaredMethod(
                    "serializer",
                    *Array(types.size) { kotlinx.serialization.b::class.java },
                  )

            method.invoke(companionInstanceObj, *types) as? kotlinx.serialization.b<*>
          } catch (e: NoSuchMethodException) {
            null
          } catch (e: InvocationTargetException) {
            // An exception thrown inside serializer() is rethrown in a new
            // InvocationTargetException around the same cause, using the cause's message or else
            // the wrapper's. Without a cause, the original is rethrown.
            throw e.cause?.let { cause ->
              InvocationTargetException(cause, cause.message ?: e.message)
            } ?: e
          }
        }
      if (companion != null) return companion

      // Then try the serializer() method of the object held in a static INSTANCE field
      val objectSerializer =
        klass.declaredFields
          .filter { it.name == "INSTANCE" && it.type == klass && Modifier.isStatic(it.modifiers) }
          .singleOrNull()
          ?.let { field ->
            val instance = field.get(null)
            // klass.methods lists public methods, inherited ones included. singleOrNull gives null
            // when zero or several methods match, which moves the search on.
            klass.methods
              .filter {
                it.name == "serializer" &&
                  it.parameterTypes.isEmpty() &&
                  it.returnType == kotlinx.serialization.b::class.java
              }
              .singleOrNull()
              ?.invoke(instance) as? kotlinx.serialization.b<*>
          }
      if (objectSerializer != null) return objectSerializer

      // Then try INSTANCE of the generated $serializer class
      try {
        // getField sees only a public INSTANCE. A missing one throws NoSuchFieldException, which
        // is caught, so the lookup falls through to the annotation checks.
        val generated =
          klass.declaredClasses
            .filter { it.simpleName == "\$serializer" }
            .singleOrNull()
            ?.getField("INSTANCE")
            ?.get(null) as? kotlinx.serialization.b<*>
        if (generated != null) return generated
      } catch (nsfe: NoSuchFieldException) {
        // default serializer is not present
      }

      val annotation = _this.java.getAnnotation(kotlinx.serialization.c::class.java)
      if (annotation != null) {
        return kotlinx.serialization.f(_this)
      }

      val poly = _this.java.getAnnotation(kotlinx.serialization.g::class.java)
      if (poly != null) {
        val _c = poly.with
        if (_c == kotlinx.serialization.f::class) {
          return kotlinx.serialization.f(_this)
        }
      }
      return null
    }

    /**
     * Each branch starts from buildBaseBundle and adds its own extras. k adds title, description
     * and image. J adds the photo list from i0.c, which also receives callId. A adds the preview
     * property name, the action type from g().c() and the JSON from i0.m as a string. O and any
     * other type return null.
     */
    @JvmStatic
    public fun buildShareBundle(
      callId: UUID?,
      shareContent: com.facebook.share.model.h?,
      shouldFailOnDataError: Boolean,
    ): Bundle? {
      s1.f(shareContent, "shareContent")
      s1.f(callId, "callId")
      when (shareContent) {
        is com.facebook.share.model.k ->
          return buildBaseBundle(shareContent, shouldFailOnDataError).apply {
            r1.L("com.facebook.platform.extra.TITLE", shareContent.h(), this)
            r1.L("com.facebook.platform.extra.DESCRIPTION", shareContent.g(), this)
            r1.M(this, "com.facebook.platform.extra.IMAGE", shareContent.i())
          }
        is com.facebook.share.model.J -> {
          val photoUrls = i0.c(shareContent, callId)
          return buildBaseBundle(shareContent, shouldFailOnDataError).apply {
            putStringArrayList("com.facebook.platform.extra.PHOTOS", ArrayList(photoUrls))
          }
        }
        is com.facebook.share.model.O -> {
          return null
        }
        is com.facebook.share.model.A -> {
          try {
            val ogJSON = i0.m(callId, shareContent)
            return buildBaseBundle(shareContent, shouldFailOnDataError).apply {
              r1.L(
                "com.facebook.platform.extra.PREVIEW_PROPERTY_NAME",
                shareContent.h(),
                this,
              )
              r1.L(
                "com.facebook.platform.extra.ACTION_TYPE",
                shareContent.g().c(),
                this,
              )
              r1.L("com.facebook.platform.extra.ACTION", ogJSON.toString(), this)
            }
          } catch (e: JSONException) {
            // A JSONException is rethrown as FacebookException with its message, so callers never
            // see the JSONException itself.
            throw FacebookException(
              "Unable to create a JSON Object from the provided ShareOpenGraphContent: " +
                e.message
            )
          }
        }
        else ->
          return null
      }
    }

    /**
     * The friends list is copied into a new ArrayList and added only when r1.B returns false for
     * it. The data-failure flag is stored exactly as given.
     */
    @JvmStatic
    public fun buildBaseBundle(
      shareContent: com.facebook.share.model.h,
      shouldFailOnDataError: Boolean,
    ): Bundle {
      val bundle = Bundle()
      r1.M(bundle, "com.facebook.platform.extra.LINK", shareContent.a())
      r1.L("com.facebook.platform.extra.PLACE", shareContent.d(), bundle)
      r1.L("com.facebook.platform.extra.REF", shareContent.e(), bundle)
      bundle.putBoolean("com.facebook.platform.extra.DATA_FAILURES_FATAL", shouldFailOnDataError)
      val peopleIds = shareContent.c()
      if (!r1.B(peopleIds)) {
        bundle.putStringArrayList(
          "com.facebook.platform.extra.FRIENDS", ArrayList(peopleIds))
      }
      return bundle
    }

    /**
     * Creates a hint that carries [value] for type checks.
     *
     * @param value the object that is used for type checking
     * @return the hint holding the object
     */
    @JvmStatic
    public fun createTypeCheckHint(value: Any?): io.sentry.K {
      // hintIsInstance later tests the type of whatever hint.c() returns.
      val k1 = io.sentry.K()
      k1.j(value, "sentry:typeCheckHint")

      return k1
    }

    /**
     * Builds parts in dependency order: the wrapper from configuration.m() feeds the database,
     * trackers, q and L.l. The database must exist before q and L.l, since both take it. Most
     * parts receive the application context, but the resource read and L.l use the context as
     * given.
     */
    @JvmStatic
    public fun createWorkManagerImpl(
      context: Context,
      configuration: androidx.work.e,
    ): K {
      val processor = androidx.work.impl.utils.taskexecutor.c(configuration.m())
      val contextAppContext = context.applicationContext
      val taskExecutor = processor.c()
      val clock = configuration.a()
      val isRoboUnitTest =
        context.resources.getBoolean(androidx.work.O.workmanager_test_configuration)
      val workDatabase =
        WorkDatabase.Companion.a(contextAppContext, taskExecutor, clock, isRoboUnitTest)
      val trackers =
        androidx.work.impl.constraints.trackers.m(context.applicationContext, processor)
      val introspectionListener = q(context.applicationContext, configuration, processor, workDatabase)
      // The cast is unchecked, so an element of another type fails only when later used as s.
      @Suppress("UNCHECKED_CAST")
      val list =
        L.l(context, configuration, processor, workDatabase, trackers, introspectionListener)
          as List<s>
      return K(
            context.applicationContext,
            configuration,
            processor,
            workDatabase,
            list,
            introspectionListener,
            trackers,
          )
    }

    /** Deletes the files below [file]; the directories themselves are kept. */
    @JvmStatic
    public fun deleteRecursively(file: File): Boolean {
      // Because and does not short-circuit, every entry is tried even after a failure: with three
      // files where the second cannot be deleted, all three are attempted and false is returned.
      // An empty directory gives true, and a null from listFiles gives false.
      if (file.isDirectory) {
        val contents = file.listFiles() ?: return false
        var success = true
        for (entry in contents) {
          success = deleteRecursively(entry) and success
        }
        return success
      }
      // A plain file reports whether delete() succeeded.
      return file.delete()
    }

    /**
     * Invokes [Future.get] uninterruptibly.
     *
     * @param future The future to wait on
     * @return The result contained within the future
     */
    @JvmStatic
    @Throws(ExecutionException::class)
    public fun getUninterruptibly(future: Future<*>): Any? {
      _COROUTINE.b.p(future.isDone, "Future was expected to be done: %s", future)
      // Each InterruptedException is swallowed and get retried. The finally block sets the
      // interrupt flag again so the interruption is not lost, while an ExecutionException
      // propagates unchanged.
      var interrupted = false
      try {
        while (true) {
          try {
            return future.get()
          } catch (e: InterruptedException) {
            interrupted = true
            // this loop continues
          }
        }
      } finally {
        if (interrupted) {
          Thread.currentThread().interrupt()
        }
      }
    }

    @JvmStatic
    public fun callerLocation(): String {
      val e = Throwable()

      val element = e.stackTrace[1]
      return ".(" + element.fileName + ":" + element.lineNumber + ")"
    }

    @JvmStatic
    public fun callerLocationWithMethod(): String {
      val e = Throwable()

      // Same frame as callerLocation, with the method name appended, such as .(Foo.kt:42) run().
      val element = e.stackTrace[1]
      return (".(" +
        element.fileName +
        ":" +
        element.lineNumber +
        ")" +
        " " +
        element.methodName +
        "()")
    }

    @JvmStatic
    public fun getResourceName(mContext: Context, id: Int): String {
      var name: String
      try {
        // An id of -1 gives UNKNOWN without a lookup. Any lookup failure gives the number with a
        // question mark, such as 123?.
        name = if (id != -1) mContext.resources.getResourceEntryName(id) else "UNKNOWN"
      } catch (e: Exception) {
        name = id.toString() + "?"
      }

      return name
    }

    @JvmStatic
    public fun getViewResourceName(view: View): String {
      try {
        val mContext = view.context
        return mContext.resources.getResourceEntryName(view.id)
      } catch (e: Exception) {
        return "UNKNOWN"
      }
    }

    @JvmStatic
    public fun hintIsInstance(hint: io.sentry.K, clazz: Class<*>): Boolean =
      clazz.isInstance(hint.c())

    /**
     * Comparing with true makes a missing or null value count as false.
     */
    @JvmStatic
    public fun isFromHybridSdk(hint: io.sentry.K): Boolean =
      true == hint.d(Boolean::class.javaObjectType, "sentry:isFromHybridSdk")

    @JvmStatic
    public fun shouldReportHint(hint: io.sentry.K): Boolean {
      // Hints whose value is a d or b are reported only if that value is also an S; all others are
      // reported.
      if (
        hintIsInstance(hint, io.sentry.hints.d::class.java) ||
          hintIsInstance(hint, io.sentry.hints.b::class.java)
      ) {
        return hintIsInstance(hint, io.sentry.android.core.S::class.java)
      }

      return true
    }

    /**
     * Starts a thread running [name]. Bit 2 of [defaultsMask] makes it a non-daemon thread and
     * bit 8 leaves it unnamed.
     */
    @JvmStatic
    public fun startDaemonThread(
      name: () -> Unit,
      defaultsMask: Int,
    ): kotlin.concurrent.a {
      // Example: mask 0 gives a daemon thread named Coroutines Debugger Cleaner, while mask 10
      // sets bits 2 and 8 and gives a non-daemon thread with no name set. The thread is already
      // started when returned.
      val isDaemon = (defaultsMask and 2) == 0
      val threadName: String? =
        if ((defaultsMask and 8) != 0) null else "Coroutines Debugger Cleaner"
      val cleaner = kotlin.concurrent.a(name)
      if (isDaemon) {
        cleaner.isDaemon = true
      }
      if (threadName != null) {
        cleaner.name = threadName
      }
      cleaner.start()
      return cleaner
    }

    @JvmStatic
    public fun setTooltipText(view: View, tooltipText: CharSequence?) {
      if (Build.VERSION.SDK_INT >= 26) {
        d2.a(view, tooltipText)
        return
      }
      f2.c(view, tooltipText)
    }

    /**
     * Formats given date to "yyyyMMdd".
     *
     * @param millis Time value in milliseconds of the date to format.
     * @return The formatted date or null if [SimpleDateFormat] throws an [Exception].
     */
    @JvmStatic
    public fun formatDateYyyyyMMdd(millis: Long): String? =
      try {
        // A new formatter is built per call. The date is taken in the default time zone, so millis
        // 0 gives 19700101 in UTC but 19691231 west of it.
        SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(millis))
      } catch (exception: Exception) {
        null
      }

    /** Copies as much bytes as possible (limited by [limit]) from `src` buffer to `dst` buffer. */
    @JvmStatic
    public fun copyBytes(src: ByteBuffer, dst: ByteBuffer, limit: Int): Int {
      // When count covers all of src, src is put whole. Otherwise src's limit is lowered to
      // position plus count and restored after the put. Example: src with 10 remaining, dst with 6
      // and limit 8 gives count 6, so 6 bytes move and src keeps 4.
      val count = minOf(limit, minOf(src.remaining(), dst.remaining()))
      if (count == src.remaining()) {
        dst.put(src)
      } else {
        val oldLimit = src.limit()
        (src as Buffer).limit(src.position() + count)
        dst.put(src)
        (src as Buffer).limit(oldLimit)
      }

      return count
    }

    @JvmStatic
    public fun throwPrematureEnd(expected: Int) {
      throw EOFException("Premature end of stream: expected $expected bytes")
    }

    @JvmStatic
    public fun io.ktor.utils.io.core.n.readByteArray(): ByteArray {
      val size = E()
      // A size above Int.MAX_VALUE cannot fit a ByteArray, so it is rejected before toInt.
      if (size > Int.MAX_VALUE) {
        throw IllegalArgumentException("Unable to convert to a ByteArray: packet is too big")
      }

      return readByteArray(size.toInt())
    }

    @JvmStatic
    public fun io.ktor.utils.io.core.n.readByteArray(size: Int): ByteArray {
      // Size 0 returns the shared EmptyByteArray without allocating; otherwise a new array is
      // filled by o.s.
      return if (size == 0) io.ktor.utils.io.core.internal.e.EmptyByteArray
      else ByteArray(size).also { kotlin.jvm.internal.o.s(this, it, size) }
    }

    @JvmStatic
    public fun readText(
      value: io.ktor.utils.io.core.v,
      charset: Charset,
    ): String {
      // A fresh decoder is created per call, and the result of h.u is returned.
      val decoder = charset.newDecoder()
      return ch.qos.logback.core.net.ssl.h.u(decoder, value)
    }
  }

  /**
   * Left for subclasses; none of the companion helpers call get or accept.
   */
  abstract fun get(): Any?

  abstract fun accept(value: String)
}
