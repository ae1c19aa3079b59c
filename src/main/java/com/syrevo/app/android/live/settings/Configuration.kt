package com.syrevo.app.android.live.settings

import nl.dionsegijn.konfetti.models.Shape

/**
 * This class is the default configuration to set the emission.
 */
open class Configuration {
    /**
     * Time to live of the confetti.
     */
    var timeToLive: Long = 1000L

    /**
     * Sets the minimum speed of the confetti.
     */
    var minSpeed: Float = 4f

    /**
     * Sets the maximum speed of the confetti.
     */
    var maxSpeed: Float = 7f

    /**
     * Shapes of the confetti, Shape.Square and Shape.Circle by default.
     */
    var shapes: Array<Shape> = arrayOf(Shape.Square, Shape.Circle)
}
