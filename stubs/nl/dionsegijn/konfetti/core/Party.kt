// Stand-in for Konfetti 2's Party, Position and Rotation (nl.dionsegijn.konfetti.core;
// konfetti-core 2.x does not resolve here): how one burst of confetti looks and moves, played by
// the stand-in xml.KonfettiView. Konfetti 1.3.2 (nl.dionsegijn.konfetti.KonfettiView) is served
// and is not this.
package nl.dionsegijn.konfetti.core

import nl.dionsegijn.konfetti.core.emitter.EmitterConfig
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size

/**
 * angle: direction in degrees (0 is right, 90 down); spread: degrees around it; speed and
 * maxSpeed: the range of starting speeds in dp per frame; damping: speed kept per frame;
 * colors: 0xRRGGBB; timeToLive: ms each piece lives; delay: ms before the first piece.
 */
data class Party(
    val angle: Int,
    val spread: Int,
    val speed: Float,
    val maxSpeed: Float,
    val damping: Float,
    val size: List<Size>,
    val colors: List<Int>,
    val shapes: List<Shape>,
    val timeToLive: Long,
    val fadeOutEnabled: Boolean,
    val position: Position,
    val delay: Int,
    val rotation: Rotation,
    val emitter: EmitterConfig,
)

/** Where the confetti starts. */
sealed class Position {
    /** A point as fractions of the view's width and height, e.g. (0.5, 0.3). */
    data class Relative(val x: Double, val y: Double) : Position()
}

/** Whether pieces spin, how fast (degrees per frame at speed 1) and how much that varies. */
data class Rotation(
    val enabled: Boolean = true,
    val speed: Float = 1f,
    val variance: Float = 0.5f,
)
