/*
 * Fixed particle settings: a time-to-live of 2000, a speed range of 4 to 7, and an array holding a
 * circle and a square. All are set at construction, and every value except the shapes is exposed
 * through a getter.
 */
package com.syrevo.app.android.liveAgora.configurations;

import nl.dionsegijn.konfetti.models.Shape;

public final class ParticleConfig {
   private final long timeToLive = 2000L;
   private final float minSpeed;
   private final float maxSpeed;
   private final Shape[] shapes;

   public ParticleConfig() {
      this.minSpeed = 4.0F;
      this.maxSpeed = 7.0F;
      Shape.Circle firstShape = Shape.Circle.INSTANCE;
      Shape.Square secondShape = Shape.Square.INSTANCE;
      this.shapes = new Shape[]{firstShape, secondShape};
   }

   public final long getTimeToLive() {
      return 2000L;
   }

   public final float getMinSpeed() {
      return this.minSpeed;
   }

   public final float getMaxSpeed() {
      return this.maxSpeed;
   }
}
