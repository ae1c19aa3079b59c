// Stand-in for Konfetti 2's Shape and Size models (nl.dionsegijn.konfetti.core.models;
// konfetti-core 2.x does not resolve here): what a confetti piece looks like.
package nl.dionsegijn.konfetti.core.models

sealed interface Shape {
    object Square : Shape

    object Circle : Shape
}

/** A piece's width in dp. */
data class Size(val sizeInDp: Int) {
    companion object {
        @JvmField
        val SMALL = Size(6)

        @JvmField
        val MEDIUM = Size(8)

        @JvmField
        val LARGE = Size(10)
    }
}
