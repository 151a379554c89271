/*
 * Specialises the general converter for types carried as a RustBuffer. Its default lift and lower
 * simply route through liftFromRustBuffer and lowerIntoRustBuffer, which delegate to the general
 * defaults.
 */
package sh.haven.spice;

public interface FfiConverterRustBuffer<KotlinType extends Object> extends FfiConverter<KotlinType, RustBuffer.ByValue> {
  KotlinType lift(RustBuffer.ByValue value);

  RustBuffer.ByValue lower(KotlinType value);

  public final class DefaultImpls {
    /**
     * Makes lift equivalent to liftFromRustBuffer for these types, so the whole buffer is treated
     * as one serialised value.
     */
    public static <KotlinType extends Object> KotlinType lift(FfiConverterRustBuffer <KotlinType> $this, RustBuffer.ByValue value) {
      return $this.liftFromRustBuffer(value);
    }

    public static <KotlinType extends Object> KotlinType liftFromRustBuffer(FfiConverterRustBuffer <KotlinType> $this, RustBuffer.ByValue rbuf) {
      return (KotlinType)FfiConverter.DefaultImpls.liftFromRustBuffer($this, rbuf);
    }

    public static <KotlinType extends Object> RustBuffer.ByValue lower(FfiConverterRustBuffer <KotlinType> $this, KotlinType value) {
      return $this.lowerIntoRustBuffer(value);
    }

    public static <KotlinType extends Object> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverterRustBuffer <KotlinType> $this, KotlinType value) {
      return (RustBuffer.ByValue)FfiConverter.DefaultImpls.lowerIntoRustBuffer($this, value);
    }
  }
}
