package unnamed;

public final class ValueHolder9
   extends az4
   implements ModifierNodeInterface {

   public Object value;

   @Override
   public final Object updateParentData(DensityConverter density, Object parentData) {
      return this;
   }
}
