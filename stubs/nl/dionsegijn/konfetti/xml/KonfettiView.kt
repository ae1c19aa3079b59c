// Stand-in for Konfetti 2's KonfettiView (nl.dionsegijn.konfetti.xml; konfetti-core 2.x does not
// resolve here): a view that plays Party bursts of coloured squares and circles over its area.
// Pieces fly out at the Party's angle and speed, slow by its damping, fall, spin and fade.
package nl.dionsegijn.konfetti.xml

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.models.Shape
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.random.Random

/**
 * Each start call queues a burst timed from that moment and asks for a frame. Every onDraw then
 * emits the pieces now due and scales damping, gravity and motion by the time since the last
 * frame, counted in 1/60 s frames and capped at 10. It drops pieces older than timeToLive and
 * keeps asking for frames until every burst has emitted its total and emptied. At that point
 * lastFrame goes back to 0, so the next start counts as one frame.
 */
class KonfettiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private class Piece(
        var x: Float, var y: Float, var vx: Float, var vy: Float,
        val sizePx: Float, val color: Int, val shape: Shape, var angle: Float, val spin: Float,
        val bornAt: Long,
    )

    private class Burst(val party: Party, val startedAt: Long) {
        val pieces = ArrayList<Piece>()
        var emitted = 0
    }

    private val bursts = ArrayList<Burst>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var lastFrame = 0L

    /** Plays the party's burst from now on. */
    fun start(party: Party) {
        bursts.add(Burst(party, SystemClock.uptimeMillis()))
        postInvalidateOnAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val now = SystemClock.uptimeMillis()
        // Movement is in frames of 1/60 s, so speeds and damping read per frame.
        val frames = if (lastFrame == 0L) 1f else ((now - lastFrame) / FRAME_MS).coerceIn(0f, 10f)
        lastFrame = now
        val density = resources.displayMetrics.density
        val done = ArrayList<Burst>()
        for (burst in bursts) {
            emit(burst, now, density)
            val party = burst.party
            val keep = party.damping.toDouble().pow(frames.toDouble()).toFloat()
            val it = burst.pieces.iterator()
            while (it.hasNext()) {
                val p = it.next()
                val age = now - p.bornAt
                if (age > party.timeToLive) {
                    it.remove()
                    continue
                }
                p.vx *= keep
                p.vy = p.vy * keep + GRAVITY_DP * density * frames
                p.x += p.vx * frames
                p.y += p.vy * frames
                p.angle += p.spin * frames
                draw(canvas, p, if (party.fadeOutEnabled) 1f - age.toFloat() / party.timeToLive else 1f)
            }
            if (burst.emitted >= party.emitter.maxParticles && burst.pieces.isEmpty()) done.add(burst)
        }
        bursts.removeAll(done)
        if (bursts.isEmpty()) lastFrame = 0L else postInvalidateOnAnimation()
    }

    /** Adds the pieces due by now: the emitter's total spread evenly over its emission time. */
    private fun emit(burst: Burst, now: Long, density: Float) {
        val party = burst.party
        val config = party.emitter
        val elapsed = now - burst.startedAt - party.delay
        if (elapsed < 0) return
        val due = if (config.emittingTime <= 0 || elapsed >= config.emittingTime) config.maxParticles
        else (config.maxParticles * elapsed / config.emittingTime).toInt()
        val (originX, originY) = when (val position = party.position) {
            is Position.Relative -> (position.x * width).toFloat() to (position.y * height).toFloat()
        }
        while (burst.emitted < due) {
            burst.emitted++
            val degrees = party.angle + (Random.nextFloat() - 0.5f) * party.spread
            val radians = Math.toRadians(degrees.toDouble())
            val speed = (party.speed + Random.nextFloat() * (party.maxSpeed - party.speed)) * density
            val rotation = party.rotation
            val spin = if (rotation.enabled)
                rotation.speed * (1f + (Random.nextFloat() * 2f - 1f) * rotation.variance) * SPIN_DEGREES
            else 0f
            burst.pieces.add(
                Piece(
                    originX, originY, (cos(radians) * speed).toFloat(), (sin(radians) * speed).toFloat(),
                    party.size.random().sizeInDp * density, party.colors.random(), party.shapes.random(),
                    Random.nextFloat() * 360f, spin, now,
                )
            )
        }
    }

    private fun draw(canvas: Canvas, p: Piece, alpha: Float) {
        paint.color = p.color or 0xFF000000.toInt()
        paint.alpha = (alpha.coerceIn(0f, 1f) * 255).toInt()
        val half = p.sizePx / 2
        when (p.shape) {
            Shape.Circle -> canvas.drawCircle(p.x, p.y, half, paint)
            Shape.Square -> {
                canvas.save()
                canvas.rotate(p.angle, p.x, p.y)
                canvas.drawRect(p.x - half, p.y - half, p.x + half, p.y + half, paint)
                canvas.restore()
            }
        }
    }

    private companion object {
        const val FRAME_MS = 1000f / 60f
        const val GRAVITY_DP = 0.2f
        const val SPIN_DEGREES = 6f
    }
}
