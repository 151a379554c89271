/*
 * One single-argument function whose opcode picks among small conversions used by UI code. They
 * include building enter and exit animation specs, converting colors to Oklab components, and
 * packing or unpacking float pairs. Others return fixed specs or values, draw, or name a rule's
 * class. Static instances exist for opcodes 0 to 15.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ConversionFunction extends Lambda implements ResultCallback3 {
   /**
    * Opcode 16 and any other value not listed share the low-32-bit branch.
    */
   public final byte opcode;
   public static final ConversionFunction Op0 = new ConversionFunction(1, (byte)0);
   public static final ConversionFunction Op1 = new ConversionFunction(1, (byte)1);
   public static final ConversionFunction Op2 = new ConversionFunction(1, (byte)2);
   public static final ConversionFunction Op3 = new ConversionFunction(1, (byte)3);
   public static final ConversionFunction Op4 = new ConversionFunction(1, (byte)4);
   public static final ConversionFunction Op5 = new ConversionFunction(1, (byte)5);
   public static final ConversionFunction Op6 = new ConversionFunction(1, (byte)6);
   public static final ConversionFunction Op7 = new ConversionFunction(1, (byte)7);
   public static final ConversionFunction Op8 = new ConversionFunction(1, (byte)8);
   public static final ConversionFunction Op9 = new ConversionFunction(1, (byte)9);
   public static final ConversionFunction Op10 = new ConversionFunction(1, (byte)10);
   public static final ConversionFunction Op11 = new ConversionFunction(1, (byte)11);
   public static final ConversionFunction Op12 = new ConversionFunction(1, (byte)12);
   public static final ConversionFunction Op13 = new ConversionFunction(1, (byte)13);
   public static final ConversionFunction Op14 = new ConversionFunction(1, (byte)14);
   public static final ConversionFunction Op15 = new ConversionFunction(1, (byte)15);

   public ConversionFunction(int arity, byte opcode) {
      super(arity);
      this.opcode = opcode;
   }

   /**
    * Every branch casts value to its expected type, so a wrong argument type throws
    * ClassCastException.
    */
   @Override
   public final Object invoke(Object value) {
      UnitHolder unit = UnitHolder.INSTANCE;
      switch(this.opcode) {
      case 0: {
         BuildContext context = (BuildContext)value;
         // The enter spec combines a scale animation with a float animation, both over keyframe
         // specs built with 220. The exit spec is a float animation over a spec built with 90.
         TextStyleHolder enter = AnimationSpecs.scaleAnimation(MaterialUiKt.keyframeSpecDefault$default(220, 4, null), 2).combineWith(AnimationSpecs.floatAnimation(MaterialUiKt.keyframeSpecDefault$default(220, 4, null), 4));
         FontFamilyHolder exit = AnimationSpecs.floatAnimationHolder(MaterialUiKt.keyframeSpecDefault$default(90, 6, null), 2);
         return new StateHolder6(enter, exit);
      }
      case 1: {
         BuildContext context = (BuildContext)value;
         return null;
      }
      case 2: {
         Boolean flag = (Boolean)value;
         // Unboxing makes a null Boolean throw NullPointerException; otherwise the same Boolean is
         // returned, and case 3 does the same.
         flag.booleanValue();
         return flag;
      }
      case 3: {
         Boolean flag = (Boolean)value;
         flag.booleanValue();
         return flag;
      }
      case 4: {
         // After converting to Oklab, the converted color's three channel values are read in red,
         // green, blue order. ArgbColor takes alpha first.
         long converted = ColorValues.convert(((ColorValues)value).value, ColorSpaces.Oklab);
         float red = ColorValues.red(converted);
         float green = ColorValues.green(converted);
         float blue = ColorValues.blue(converted);
         float alpha = ColorValues.alpha(converted);
         return new ArgbColor(alpha, red, green, blue);
      }
      case 5: {
         long packed = ((PackedColor)value).packed;
         // High 32 bits become first and low 32 bits second, each read as float bits.
         return new FloatPair(Float.intBitsToFloat((int)(packed >> 32)), Float.intBitsToFloat((int)(packed & 4294967295L)));
      }
      case 6: {
         FloatPair pair = (FloatPair)value;
         // The reverse direction: builds a PackedColor from the pair through
         // NetworkUtils.packFloats.
         long packed = NetworkUtils.packFloats(pair.first, pair.second);
         return new PackedColor(packed);
      }
      case 7: {
         TransitionSegment segment = (TransitionSegment)value;
         return MaterialUiKt.springSpecDefault$default(0.0F, 0.0F, null, 7);
      }
      // Cases 8 and 9 unbox the input, so null or a non-Number throws, and then always return 0.
      case 8:
         ((Number)value).intValue();
         return Integer.valueOf(0);
      case 9:
         ((Number)value).intValue();
         return Integer.valueOf(0);
      case 10: {
         long bits = ((ColorState)value).bits;
         return new ColorStateLong(0L);
      }
      case 11: {
         ColorState state = (ColorState)value;
         long bits = state.bits;
         return state;
      }
      case 12: {
         TransitionSegment segment = (TransitionSegment)value;
         return AnimationSpecs.offsetSpec;
      }
      case 13: {
         DrawScope scope = (DrawScope)value;
         return unit;
      }
      case 14:
         // Fills a rectangle with ColorValues.DEFAULT_COLOR, leaving the rest to
         // drawRectWithDefaults.
         DrawScope.drawRectWithDefaults((DrawScope)value, ColorValues.DEFAULT_COLOR, 0L, 0L, 0.0F, null, 126);
         return unit;
      case 15: {
         PriorityRule rule = (PriorityRule)value;
         rule.getClass();
         // Returns the runtime class's simple name, so subclasses report their own names; a null
         // rule throws at getClass.
         return rule.getClass().getSimpleName();
      }
      case 16: {
         // Keeps only the low 32 bits.
         long low = (int)(((ColorState)value).bits & 4294967295L) & 4294967295L | (long)0 << 32;
         // For example, bits with 5 in the high word and 7 in the low word become 7. Masking the
         // int back with 0xFFFFFFFF undoes sign extension, so a low word with its top bit set
         // stays positive.
         return new ColorState(low);
      }
      default: {
         // Same as case 16.
         long low = (int)(((ColorState)value).bits & 4294967295L) & 4294967295L | (long)0 << 32;
         return new ColorState(low);
      }
      }
   }
}
