package com.syrevo.app.android.liveAgora.configurations;

import nl.dionsegijn.konfetti.models.b;
import nl.dionsegijn.konfetti.models.e;
import nl.dionsegijn.konfetti.models.f;

/**
 * Fixed confetti settings: speeds between 4 and 7 and two shape instances. The getter returns 2000
 * directly rather than reading the field.
 */
public final class ParticleConfig {
   private final long timeToLive = 2000L;
   private final float minSpeed;
   private final float maxSpeed;
   private final f[] shapes;

   public ParticleConfig() {
      this.minSpeed = 4.0F;
      this.maxSpeed = 7.0F;
      e firstShape = e.INSTANCE;
      b secondShape = b.INSTANCE;
      this.shapes = new f[]{firstShape, secondShape};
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
