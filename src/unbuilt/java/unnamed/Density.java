/*
 * Converts between pixel, dp and sp measures from two values an implementer supplies, getDensity
 * and getFontScale. Pixel and dp conversions divide or multiply by the density. Dp and sp
 * conversions divide or multiply by the font scale, but at a scale of 1.03 or more they use a
 * DensityTable curve when one exists. Packed variants split a long into two float halves, convert
 * each, and repack them.
 */
package unnamed;

public interface Density {
   default long pxToSp(float px) {
      // Goes through dp first; with density 2 and font scale 1, 24 px becomes 12 dp, then 12 sp.
      return this.dpToSp(this.pxToDp(px));
   }

   default float intPxToDp(int px) {
      return (float)px / this.getDensity();
   }

   default float pxToDp(float px) {
      return px / this.getDensity();
   }

   default float dpToPx(float dp) {
      return this.getDensity() * dp;
   }

   default int spToRoundedPx(long sp) {
      return Math.round(this.spToPx(sp));
   }

   default long dpToSp(float dp) {
      float[] fontSizes = DensityTable.fontSizes;
      float value;
      // From this font scale on, a non-linear curve is used when one exists
      if (this.getFontScale() >= 1.03F) {
         FontScaleCurve curve = DensityTable.forScale(this.getFontScale());
         if (curve != null) {
            value = curve.convertDpToSp(dp);
         } else {
            value = dp / this.getFontScale();
         }
      } else {
         value = dp / this.getFontScale();
      }

      // 4294967296L is the sp unit type
      return TextUnitPacker.pack(4294967296L, value);
   }

   default int dpToRoundedPx(float dp) {
      float px = this.dpToPx(dp);
      // Float.isInfinite is true for both signs, so negative infinity also yields
      // Integer.MAX_VALUE; NaN gives 0 through Math.round.
      if (Float.isInfinite(px)) {
         return Integer.MAX_VALUE;
      } else {
         int rounded = Math.round(px);
         return rounded;
      }
   }

   default long packedPxToDp(long packedValue) {
      // 9205357640488583168L marks an unspecified size and is passed through unchanged
      if (packedValue != 9205357640488583168L) {
         float width = this.pxToDp(Float.intBitsToFloat((int)(packedValue >> 32)));
         float height = this.pxToDp(Float.intBitsToFloat((int)(packedValue & 4294967295L)));
         return CoroutineLauncher.packFloats(width, height);
      }

      return 9205357640488583168L;
   }

   default float spToScaledPx(long sp) {
      if (!TextUnitValue.isValueEqual(UnitExtractor.unitType(sp), 4294967296L)) {
         Failures.fail("Only Sp can convert to Px");
      }

      float[] fontSizes = DensityTable.fontSizes;
      float value;
      if (this.getFontScale() >= 1.03F) {
         FontScaleCurve curve = DensityTable.forScale(this.getFontScale());
         if (curve == null) {
            value = UnitExtractor.value(sp);
            return this.getFontScale() * value;
         } else {
            return curve.convertSpToDp(UnitExtractor.value(sp));
         }
      } else {
         value = UnitExtractor.value(sp);
         return this.getFontScale() * value;
      }
   }

   default long packedDpToPx(long packedValue) {
      // 9205357640488583168L marks an unspecified size and is passed through unchanged
      if (packedValue != 9205357640488583168L) {
         float width = this.dpToPx(PackedDpSize.unpackWidth(packedValue));
         float height = this.dpToPx(PackedDpSize.unpackHeight(packedValue));
         // The mask keeps a negative height's sign-extended bits out of the width half.
         return (long)Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
      }

      return 9205357640488583168L;
   }

   default float spToPx(long sp) {
      if (!TextUnitValue.isValueEqual(UnitExtractor.unitType(sp), 4294967296L)) {
         Failures.fail("Only Sp can convert to Px");
      }

      // With font scale 1 and density 3, 10 sp gives 10 dp, then 30 px.
      return this.dpToPx(this.spToScaledPx(sp));
   }

   float getFontScale();

   float getDensity();
}
