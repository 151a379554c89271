/*
 * Writes bytes and floats into the Parcel held in the public parcel field, and encodes a packed
 * long as a tag byte plus an optional float. The constructor does not set parcel, so callers must
 * assign it before any write.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelWriter {
   public Parcel parcel;
   public final byte kind;

   public ParcelWriter(byte kind2) {
      this.kind = kind2;
   }

   public final void writeByteValue(byte value) {
      byte b = this.kind;
      if (b == 0) {
         {
            this.parcel.writeByte(value);
            return;
         }
      } else {
         this.parcel.writeByte(value);
         return;
      }
   }

   public final void writeFloatValue(float value) {
      byte b = this.kind;
      if (b == 0) {
         {
            this.parcel.writeFloat(value);
            return;
         }
      } else {
         this.parcel.writeFloat(value);
         return;
      }
   }

   public final void writeTaggedLong(long value) {
      byte kind = this.kind;
      if (kind == 0) {
         // The tag follows the long's type bits: 0 gives tag 0, 4294967296 (1L << 32) gives 1,
         // 8589934592 (2L << 32) gives 2, and any other value leaves the tag at 0.
         long type = UnitExtractor.typeBits(value);
         byte tag = 0;
         if (!TextUnitValue.isValueEqual(type, 0L)) {
            if (TextUnitValue.isValueEqual(type, 4294967296L)) {
               tag = 1;
            } else if (TextUnitValue.isValueEqual(type, 8589934592L)) {
               tag = 2;
            }
         }

         this.writeByteValue(tag);
         // The float follows only when the type bits are non-zero. So type 0 writes one byte, and
         // type 1L << 32 writes tag 1 and then the float. An unrecognised non-zero type writes tag
         // 0 followed by a float.
         if (!TextUnitValue.isValueEqual(UnitExtractor.typeBits(value), 0L)) {
            this.writeFloatValue(UnitExtractor.floatValue(value));
         }
      } else {
         long type = UnitExtractor.typeBits(value);
         byte tag = 0;
         if (!TextUnitValue.isValueEqual(type, 0L)) {
            if (TextUnitValue.isValueEqual(type, 4294967296L)) {
               tag = 1;
            } else if (TextUnitValue.isValueEqual(type, 8589934592L)) {
               tag = 2;
            }
         }

         this.writeByteValue(tag);
         if (!TextUnitValue.isValueEqual(UnitExtractor.typeBits(value), 0L)) {
            this.writeFloatValue(UnitExtractor.floatValue(value));
         }
      }
   }
}
