/*
 * Holds konfetti particle defaults for lifetime, speed range and shapes, open to subclasses.
 */
package com.syrevo.app.android.liveAgora.configurations

import nl.dionsegijn.konfetti.models.Shape

open class Configuration {

    var timeToLive: Long = 2000
    var minSpeed = 4f
    var maxSpeed = 7f
    var shapes: Array<Shape> = arrayOf(Shape.Square, Shape.Circle)
}
