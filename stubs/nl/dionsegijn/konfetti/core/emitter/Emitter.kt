// Stand-in for Konfetti 2's Emitter and EmitterConfig (nl.dionsegijn.konfetti.core.emitter;
// konfetti-core 2.x does not resolve here): how long a Party emits and how many pieces.
package nl.dionsegijn.konfetti.core.emitter

import java.util.concurrent.TimeUnit

/** Emits for this long. */
data class Emitter(val duration: Long, val timeUnit: TimeUnit = TimeUnit.MILLISECONDS)

class EmitterConfig(emitter: Emitter) {
    /** Emission time in ms. */
    val emittingTime: Long = emitter.timeUnit.toMillis(emitter.duration)

    /** How many pieces are emitted in all, spread evenly over the emission time. */
    var maxParticles: Int = 0
        private set

    /** Emits this many pieces in all. */
    fun max(amount: Int): EmitterConfig {
        maxParticles = amount
        return this
    }
}
