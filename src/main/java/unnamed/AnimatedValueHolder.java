package unnamed;

/**
 * Holds one animated value with its running flag, mutex and per-component bounds. The bounds start
 * as the limits for the value's vector type.
 */
public final class AnimatedValueHolder {
   public final TwoWayConverter converter;
   public final Object initialValue;
   public final AnimationState animationState;
   public final MutableValue isRunning;
   public final MutableValue currentValue;
   public final MutatorMutex mutatorMutex;
   public final DefaultSpring defaultSpec;
   public final AnimationVector typeMinVector;
   public final AnimationVector typeMaxVector;
   public AnimationVector lowerBound;
   public AnimationVector upperBound;

   public AnimatedValueHolder(Object value, TwoWayConverter converter, Object initialValue) {
      this.converter = converter;
      this.initialValue = initialValue;
      this.animationState = new AnimationState(converter, value, null, 60);
      this.isRunning = StateFactory.mutableStateOf(false);
      this.currentValue = StateFactory.mutableStateOf(value);
      this.mutatorMutex = new MutatorMutex();
      // A null initialValue is passed through here unchanged.
      this.defaultSpec = new DefaultSpring(3, initialValue);
      AnimationVector vector = this.animationState.velocityVector;
      boolean isVector1D = vector instanceof Vector1D;
      AnimationVector minVector;
      // The vector's runtime type picks a matching min/max limit pair. Any type other than the 1D,
      // 2D and 3D cases falls to the last branch.
      if (isVector1D) {
         minVector = VectorLimits.MIN_1D;
      } else if (vector instanceof Vector2D) {
         minVector = VectorLimits.MIN_2D;
      } else if (vector instanceof Vector3D) {
         minVector = VectorLimits.MIN_3D;
      } else {
         minVector = VectorLimits.MIN_4D;
      }

      this.typeMinVector = minVector;
      AnimationVector maxVector;
      if (isVector1D) {
         maxVector = VectorLimits.MAX_1D;
      } else if (vector instanceof Vector2D) {
         maxVector = VectorLimits.MAX_2D;
      } else if (vector instanceof Vector3D) {
         maxVector = VectorLimits.MAX_3D;
      } else {
         maxVector = VectorLimits.MAX_4D;
      }

      this.typeMaxVector = maxVector;
      // Bounds start as the same references as the type limits, so clampToBounds returns the value
      // untouched until they differ.
      this.lowerBound = this.typeMinVector;
      this.upperBound = this.typeMaxVector;
   }

   public AnimatedValueHolder(Object value, TwoWayConverter converter, Object initialValue, int defaultsMask) {
      // Bit 4 of defaultsMask drops the supplied initialValue and uses null.
      this(value, converter, (defaultsMask & 4) != 0 ? null : initialValue);
   }

   // Coerces each component of the value into the bounds when custom bounds are set.
   public static final Object clampToBounds(AnimatedValueHolder holder, Object value) {
      TwoWayConverter converter = holder.converter;
      AnimationVector upper = holder.upperBound;
      AnimationVector lower = holder.lowerBound;
      // Components are checked only when a bound differs from its type limit.
      if (!ObjectUtils.areEqual(lower, holder.typeMinVector) || !ObjectUtils.areEqual(upper, holder.typeMaxVector)) {
         AnimationVector vector = (AnimationVector) converter.convertToVector.invoke(value);
         int size = vector.getSize();
         int clamped = 0;
         for (int index = 0; index < size; index++) {
            // Only out-of-range components are rewritten. With bounds [0, 1], (1.5, 0.5) becomes
            // (1, 0.5).
            if (vector.get(index) < lower.get(index) || vector.get(index) > upper.get(index)) {
               vector.set(RangeUtils.coerceIn(vector.get(index), lower.get(index), upper.get(index)), index);
               clamped = 1;
            }
         }
         // When nothing was clamped, the original object is returned, not a converted copy.
         if (clamped != 0) {
            return converter.convertFromVector.invoke(vector);
         }
      }
      return value;
   }

   public static final void endAnimation(AnimatedValueHolder holder) {
      AnimationState state = holder.animationState;
      state.velocityVector.reset();
      state.lastFrameTimeNanos = Long.MIN_VALUE;
      // The running flag is cleared after the state is reset, so observers never see it false
      // while the old state remains.
      holder.isRunning.setValue(Boolean.FALSE);
   }

   public static Object runAnimationWithDefaults(AnimatedValueHolder holder, Object targetValue, MotionSpec spec, Function1 listener, ResumeHandle frame, int defaultsMask) {
      // Bit 2 selects defaultSpec and bit 8 passes a null listener. The initialVelocity argument
      // is always built from the animation state's vector.
      if ((defaultsMask & 2) != 0) {
         spec = holder.defaultSpec;
      }

      if ((defaultsMask & 8) != 0) {
         listener = null;
      }

      return holder.runAnimation(targetValue, spec, holder.converter.convertFromVector.invoke(holder.animationState.velocityVector), listener, frame);
   }

   public final Object runAnimation(Object targetValue, MotionSpec spec, Object initialVelocity, Function1 listener, ResumeHandle frame) {
      Object current = this.getCurrentValue();
      TwoWayConverter converter = this.converter;
      TargetMotion motion = new TargetMotion(spec, converter, current, targetValue, (AnimationVector) converter.convertToVector.invoke(initialVelocity));
      long startTime = this.animationState.lastFrameTimeNanos;
      AnimateBlock block = new AnimateBlock(this, initialVelocity, motion, startTime, listener, null);
      // Runs under the same mutex as snapTo and stop, so these operations never run their blocks
      // at the same time.
      return MutatorMutex.mutate(this.mutatorMutex, block, frame);
   }

   public final Object getCurrentValue() {
      return this.animationState.valueState.getValue();
   }

   public final Object snapTo(ResumeHandle frame, Object value) {
      SnapBlock block = new SnapBlock(this, value, null);
      Object result = MutatorMutex.mutate(this.mutatorMutex, block, frame);
      // The suspension marker must be returned as-is so the caller suspends. Any completed result
      // is reported as unit.
      if (result == SuspendState.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return UnitValue.INSTANCE;
      }
   }

   public final Object stop(SuspendLambdaBase frame) {
      IndexedSuspendTask task = new IndexedSuspendTask(this, null, 4);
      Object result = MutatorMutex.mutate(this.mutatorMutex, task, frame);
      if (result == SuspendState.COROUTINE_SUSPENDED) {
         return result;
      } else {
         return UnitValue.INSTANCE;
      }
   }
}
