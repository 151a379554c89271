/*
 * A Gson type adapter factory that matches the requested type in one of three ways, set by
 * matchKind: the exact raw class (0), the class or any subtype of it (1), or an equal TypeToken
 * (any other value). Returning null lets Gson move on to its next factory.
 */
package unnamed;

public final class TypeMatchFactory implements TypeAdapterFactory {
   public final byte matchKind;
   public final Object matchTarget;
   public final JsonAdapter adapter;

   public TypeMatchFactory(Object matchTarget, JsonAdapter adapter, byte matchKind) {
      this.matchKind = matchKind;
      this.matchTarget = matchTarget;
      this.adapter = adapter;
   }

   @Override
   public JsonAdapter create(Gson gson, TypeToken typeToken) {
      byte kind = this.matchKind;
      JsonAdapter adapter = this.adapter;
      Object target = this.matchTarget;
      switch (kind) {
         case 0:
            Class<?> rawType = typeToken.rawType;
            return rawType != (Class<?>) target ? null : adapter;
         case 1:
            rawType = typeToken.rawType;
            // A hierarchy match returns a new CompositeTypeAdapter built from this factory and the
            // requested raw type, rather than adapter itself.
            return ((Class<?>) target).isAssignableFrom(rawType) ? new CompositeTypeAdapter(this, rawType) : null;
         default:
            return !typeToken.equals((TypeToken) target) ? null : adapter;
      }
   }

   @Override
   public String toString() {
      byte kind = this.matchKind;
      JsonAdapter adapter = this.adapter;
      Object target = this.matchTarget;
      switch (kind) {
         case 0:
            return "Factory[type=" + ((Class<?>) target).getName() + ",adapter=" + adapter + "]";
         case 1:
            return "Factory[typeHierarchy=" + ((Class<?>) target).getName() + ",adapter=" + adapter + "]";
         default:
            // Kinds other than 0 and 1 use Object's toString.
            return super.toString();
      }
   }
}
