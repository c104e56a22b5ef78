package unnamed;

/**
 * Holds one animated value with its running flag, mutex and per-component bounds. The bounds start
 * as the limits for the value's vector type.
 */
public final class AnimatedValueHolder {
   public final ss1 converter;
   public final Object initialValue;
   public final c9 animationState;
   public final iy0 isRunning;
   public final iy0 currentValue;
   public final yr0 mutatorMutex;
   public final ij1 defaultSpec;
   public final h9 typeMinVector;
   public final h9 typeMaxVector;
   public h9 lowerBound;
   public h9 upperBound;

   public AnimatedValueHolder(Object value, ss1 converter, Object initialValue) {
      this.converter = converter;
      this.initialValue = initialValue;
      this.animationState = new c9(converter, value, null, 60);
      this.isRunning = StateFactory.I(false);
      this.currentValue = StateFactory.I(value);
      this.mutatorMutex = new yr0();
      // A null initialValue is passed through here unchanged.
      this.defaultSpec = new ij1(3, initialValue);
      h9 vector = this.animationState.g;
      boolean isVector1D = vector instanceof Vector1D;
      h9 minVector;
      // The vector's runtime type picks a matching min/max limit pair. Any type other than the 1D,
      // 2D and 3D cases falls to the last branch.
      if (isVector1D) {
         minVector = VectorLimits.e;
      } else if (vector instanceof Vector2D) {
         minVector = VectorLimits.f;
      } else if (vector instanceof Vector3D) {
         minVector = VectorLimits.g;
      } else {
         minVector = VectorLimits.h;
      }

      this.typeMinVector = minVector;
      h9 maxVector;
      if (isVector1D) {
         maxVector = VectorLimits.a;
      } else if (vector instanceof Vector2D) {
         maxVector = VectorLimits.b;
      } else if (vector instanceof Vector3D) {
         maxVector = VectorLimits.c;
      } else {
         maxVector = VectorLimits.d;
      }

      this.typeMaxVector = maxVector;
      // Bounds start as the same references as the type limits, so clampToBounds returns the value
      // untouched until they differ.
      this.lowerBound = this.typeMinVector;
      this.upperBound = this.typeMaxVector;
   }

   public AnimatedValueHolder(Object value, ss1 converter, Object initialValue, int defaultsMask) {
      // Bit 4 of defaultsMask drops the supplied initialValue and uses null.
      this(value, converter, (defaultsMask & 4) != 0 ? null : initialValue);
   }

   // Coerces each component of the value into the bounds when custom bounds are set.
   public static final Object clampToBounds(AnimatedValueHolder holder, Object value) {
      ss1 converter = holder.converter;
      h9 upper = holder.upperBound;
      h9 lower = holder.lowerBound;
      // Components are checked only when a bound differs from its type limit.
      if (!ObjectUtils.i(lower, holder.typeMinVector) || !ObjectUtils.i(upper, holder.typeMaxVector)) {
         h9 vector = (h9) converter.a.h(value);
         int size = vector.b();
         int clamped = 0;
         for (int index = 0; index < size; index++) {
            // Only out-of-range components are rewritten. With bounds [0, 1], (1.5, 0.5) becomes
            // (1, 0.5).
            if (vector.a(index) < lower.a(index) || vector.a(index) > upper.a(index)) {
               vector.e(RangeUtils.p(vector.a(index), lower.a(index), upper.a(index)), index);
               clamped = 1;
            }
         }
         // When nothing was clamped, the original object is returned, not a converted copy.
         if (clamped != 0) {
            return converter.b.h(vector);
         }
      }
      return value;
   }

   public static final void endAnimation(AnimatedValueHolder holder) {
      c9 state = holder.animationState;
      state.g.d();
      state.h = Long.MIN_VALUE;
      // The running flag is cleared after the state is reset, so observers never see it false
      // while the old state remains.
      holder.isRunning.setValue(Boolean.FALSE);
   }

   public static Object runAnimation$default(AnimatedValueHolder holder, Object targetValue, MotionSpec spec, f50 listener, ResumeHandle frame, int defaultsMask) {
      // Bit 2 selects defaultSpec and bit 8 passes a null listener. The initialVelocity argument
      // is always built from the animation state's vector.
      if ((defaultsMask & 2) != 0) {
         spec = holder.defaultSpec;
      }

      if ((defaultsMask & 8) != 0) {
         listener = null;
      }

      return holder.runAnimation(targetValue, spec, holder.converter.b.h(holder.animationState.g), listener, frame);
   }

   public final Object runAnimation(Object targetValue, MotionSpec spec, Object initialVelocity, f50 listener, ResumeHandle frame) {
      Object current = this.getCurrentValue();
      ss1 converter = this.converter;
      TargetMotion motion = new TargetMotion(spec, converter, current, targetValue, (h9) converter.a.h(initialVelocity));
      long startTime = this.animationState.h;
      AnimateBlock block = new AnimateBlock(this, initialVelocity, motion, startTime, listener, null);
      // Runs under the same mutex as snapTo and stop, so these operations never run their blocks
      // at the same time.
      return yr0.a(this.mutatorMutex, block, frame);
   }

   public final Object getCurrentValue() {
      return this.animationState.f.getValue();
   }

   public final Object snapTo(ResumeHandle frame, Object value) {
      SnapBlock block = new SnapBlock(this, value, null);
      Object result = yr0.a(this.mutatorMutex, block, frame);
      // The suspension marker must be returned as-is so the caller suspends. Any completed result
      // is reported as unit.
      if (result == SuspendState.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return UnitValue.a;
      }
   }

   public final Object stop(SuspendLambdaBase frame) {
      IndexedSuspendTask task = new IndexedSuspendTask(this, null, 4);
      Object result = yr0.a(this.mutatorMutex, task, frame);
      if (result == SuspendState.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return UnitValue.a;
      }
   }
}
