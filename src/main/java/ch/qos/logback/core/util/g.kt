/*
 * Static helpers that do not depend on each other: concatenating byte arrays, copying a stream,
 * measuring bit length with an overflow check, picking a y2 implementation, building a
 * circular-reveal animator, decoding polymorphic JSON by class discriminator, wrapping edge-effect
 * calls by API level, tagging a view, and copying bytes between buffers. None of them keeps state;
 * each takes all its inputs as arguments. Only g calls itself, once for each level of polymorphic
 * resolution.
 */
package ch.qos.logback.core.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.EdgeEffect

import androidx.compose.ui.focus.u
import androidx.compose.ui.node.K

import com.nimbusds.jose.util.IntegerOverflowException

import io.grpc.internal.d4
import io.grpc.internal.x
import io.grpc.internal.y2

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

import kotlinx.serialization.json.B
import kotlinx.serialization.json.G

abstract class g {
    abstract fun k(message: String)

    companion object {
        @JvmStatic
        fun a(t: Boolean) {
            // The IllegalArgumentException carries no message, so callers get no text to tell one
            // failed check from another.
            if (!t) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun b(vararg bytes: ByteArray?): ByteArray =
            try {
                val byteArrayOutputStream = ByteArrayOutputStream()
                for (buf in bytes) {
                    // Null entries are skipped, so b(x, null, y) gives the bytes of x then y, and
                    // calling it with no arguments gives an empty array.
                    if (buf != null) {
                        byteArrayOutputStream.write(buf)
                    }
                }
                byteArrayOutputStream.toByteArray()
            } catch (e: IOException) {
                // The checked IOException from write(ByteArray) is rethrown unchecked, so callers
                // need no throws clause.
                throw IllegalStateException(e.message, e)
            }

        @JvmStatic
        fun c(arrays: Array<ByteArray>): ByteArray {
            var length = 0
            for (array in arrays) {
                length += array.size
            }
            when (arrays.size) {
                0 -> return ByteArray(0)
                // A single array is returned as the same instance, not a copy, so a later change
                // to the result also changes the input.
                1 -> return arrays[0]
                else -> {
                    // The heap buffer is allocated at exactly the summed length, so array() gives
                    // a backing array with no spare bytes after the puts.
                    val result = ByteBuffer.allocate(length)
                    for (array in arrays) {
                        result.put(array)
                    }
                    return result.array()
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun d(stream: InputStream, os: ByteArrayOutputStream) {
            val buf = ByteArray(8192)
            // read returns -1 only at end of stream; a zero-length read writes nothing and the
            // loop goes on. The stream is not closed here.
            var n = stream.read(buf)
            while (n >= 0) {
                os.write(buf, 0, n)
                n = stream.read(buf)
            }
        }

        @JvmStatic
        fun e(): y2 =
            if (d4.b()) d4() else x()

        /**
         * Create but don't start an [Animator] for circular reveal.
         */
        @JvmStatic
        fun f(
            view: com.google.android.material.circularreveal.h,
            centerX: Float,
            centerY: Float,
            maxRadius: Float,
        ): AnimatorSet {
            // The property animator moves the view's reveal toward the single target value
            // g(centerX, centerY, maxRadius), starting from the view's current value.
            val revealAnimator =
                ObjectAnimator.ofObject(
                    view,
                    com.google.android.material.circularreveal.e.CIRCULAR_REVEAL,
                    com.google.android.material.circularreveal.d.CIRCULAR_REVEAL,
                    com.google.android.material.circularreveal.g(centerX, centerY, maxRadius),
                )
            // The current reveal radius becomes the start radius of the platform animation, so
            // both animators begin from the same circle.
            val r =
                checkNotNull(view.revealInfo) {
                    "Caller must set a non-null RevealInfo before calling this."
                }
            val radius = r.radius
            val circularReveal =
                ViewAnimationUtils.createCircularReveal(
                    view as View,
                    centerX.toInt(),
                    centerY.toInt(),
                    radius,
                    maxRadius,
                )
            val animatorSet = AnimatorSet()
            // The two animators run together, and nothing here starts the set.
            animatorSet.playTogether(revealAnimator, circularReveal)
            return animatorSet
        }

        /**
         * Decodes a value from the JSON tree, resolving a polymorphic serializer
         * through the class discriminator of the decoded object when needed.
         */
        @JvmStatic
        fun g(
            decoder: kotlinx.serialization.json.i,
            deserializer: kotlinx.serialization.a<*>,
        ): Any? {
            // The discriminator lookup runs only for an f serializer when decoder.u().b().h() is
            // false; every other case goes straight to deserialize.
            if (deserializer is kotlinx.serialization.f<*> && !decoder.u().b().h()) {
                val jsonTree = decoder.f()
                val descriptor = deserializer.descriptor
                if (jsonTree !is B) {
                    throw ch.qos.logback.core.net.ssl.h.r(-1,
                        "Expected ${B::class} as the serialized body of ${descriptor.a()}, " +
                                "but had ${jsonTree::class}")
                }
                val jsonObject = jsonTree
                // A g annotation on the descriptor overrides the discriminator name from the
                // decoder configuration c().
                val discriminator =
                    deserializer.descriptor.annotations.filterIsInstance<kotlinx.serialization.json.g>().firstOrNull()?.discriminator
                        ?: decoder.u().b().c()
                val element = jsonObject[discriminator]
                var type: String? = null
                // If the key is missing, type stays null and deserializer.b receives null. When b
                // then returns null, the error says "missing class discriminator".
                if (element != null) {
                    val primitive = element as? G
                    // A discriminator value that is not a primitive, such as a nested object, is
                    // reported through b.j and then ends with a NullPointerException.
                    if (primitive == null) {
                        ch.qos.logback.core.net.ssl.b.j("JsonPrimitive", element)
                        throw NullPointerException()
                    }
                    type = primitive.a()
                }
                val actualSerializer =
                    deserializer.b(
                        decoder,
                        type,
                    )
                        ?: throw ch.qos.logback.core.net.ssl.h.s(
                            -1,
                            "Polymorphic serializer was not found for " + (if (type == null) "missing class discriminator ('null')" else "class discriminator '$type'"),
                            jsonObject.toString())
                val jsonDecoder =
                    kotlinx.serialization.json.internal.j(decoder.u(), jsonObject, discriminator, actualSerializer.descriptor)
                // The recursive call resolves again if the concrete serializer is itself an f.
                // Otherwise it decodes jsonObject through the new decoder.
                return g(jsonDecoder, actualSerializer)
            } else {
                return deserializer.deserialize(decoder)
            }
        }

        @JvmStatic
        fun h(translatedBounds: IntArray): Int =
            Math.min(
                translatedBounds[2] - translatedBounds[0],
                translatedBounds[3] - translatedBounds[1],
            )

        @JvmStatic
        fun i(edgeEffect: EdgeEffect): Float =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                androidx.core.widget.i.b(edgeEffect)
            } else {
                0.0f
            }

        @JvmStatic
        fun j(
            edgeEffect: EdgeEffect,
            deltaDistance: Float,
            displacement: Float,
        ): Float =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                androidx.core.widget.i.c(edgeEffect, deltaDistance, displacement)
            } else {
                // Before S, the pull is applied with h.a and deltaDistance is returned unchanged,
                // so callers treat the whole delta as consumed.
                androidx.core.widget.h.a(edgeEffect, deltaDistance, displacement)
                deltaDistance
            }

        /**
         * Returns the length of [bytes] in bits, or 0 for null.
         */
        @JvmStatic
        @Throws(IntegerOverflowException::class)
        fun l(bytes: ByteArray?): Int {
            if (bytes == null) return 0
            // The product is computed in Long so overflow can be detected. A size of 268435456
            // gives 2147483648, which does not survive toInt, so it throws; 3 bytes give 24.
            val bitCount = bytes.size * 8L
            val result = bitCount.toInt()
            if (result.toLong() != bitCount) {
                throw IntegerOverflowException()
            }
            return result
        }

        @JvmStatic
        fun m(head: u) {
            val c = androidx.compose.ui.layout.g.a()
            // The node returned by head.k() must report o() true, or the method fails at once.
            if (!(head.k().o())) {
                throw IllegalArgumentException("Failed requirement.")
            }
            if (!(head.k().o())) {
                throw IllegalStateException("Check failed.")
            }
            var node: androidx.compose.ui.e? = head.k().m()
            var cur: K? = _COROUTINE.b.S(head)
            // Walks from S(head) along R() links. When a K's aggregate O().f().f() has bit 0x20
            // set, it scans that K's node chain through m(); after each step node resets to the
            // next K's O().j().
            while (cur != null) {
                if ((cur.O().f().f() and 0x20) != 0) {
                    while (node != null) {
                        if ((node.j() and 0x20) != 0 && node is androidx.compose.ui.modifier.f) {
                            if (node.a().a()) {
                                node.a().b()
                                throw NullPointerException()
                            }
                        }
                        node = node.m()
                    }
                }
                cur = cur.R()
                node = cur?.O()?.j()
            }
            if (c.a().invoke() != null) {
                throw ClassCastException()
            }
        }

        /**
         * Stores [savedStateRegistryOwner] as a tag on [view].
         */
        @JvmStatic
        fun n(
            view: View,
            savedStateRegistryOwner: androidx.savedstate.l,
        ) {
            view.setTag(
                androidx.savedstate.a.view_tree_saved_state_registry_owner,
                savedStateRegistryOwner,
            )
        }

        @JvmStatic
        fun o(
            dst: io.ktor.utils.io.core.internal.c,
            src: io.ktor.utils.io.core.internal.c,
            remaining: Int,
        ): Int {
            // Copies at most remaining bytes, limited by what src has between D() and U(). For
            // example, D=2, U=10 and remaining=5 give 5.
            val length = minOf(src.U() - src.D(), remaining)

            // When the room up to dst.l() is not more than length, the space past l() up to j() is
            // added in before the copy is allowed.
            if (dst.l() - dst.U() <= length) {
                val afterLimitSpace = dst.l() - dst.U()
                val availableSpace = afterLimitSpace + (dst.j() - dst.l())

                if (availableSpace < length) {
                    throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
                }

                // W() is called only when the write would run past l().
                if (dst.U() + length - dst.l() > 0) {
                    dst.W()
                }
            }

            io.ktor.utils.io.bits.d.b(src.q(), dst.q(), src.D(), length, dst.U())
            // The source is advanced by the bytes consumed and the destination by the bytes
            // written, so both keep the same count, which is also returned and may be less than
            // remaining.
            src.f(length)
            dst.b(length)
            return length
        }
    }
}
