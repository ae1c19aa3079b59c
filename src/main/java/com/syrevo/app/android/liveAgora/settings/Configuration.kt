/*
 * Overridable confetti defaults: time to live 1000, speeds 2 to 3, squares and circles.
 */
package com.syrevo.app.android.liveAgora.settings

import nl.dionsegijn.konfetti.models.Shape

open class Configuration {
    var timeToLive = 1000L
    var minSpeed: Float = 2.0f
    var maxSpeed: Float = 3.0f
    var shapes: Array<Shape> = arrayOf(Shape.Square, Shape.Circle)
}
