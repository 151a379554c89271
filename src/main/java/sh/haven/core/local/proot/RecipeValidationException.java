package sh.haven.core.local.proot;

/** Thrown when a recipe fails validation. */
public final class RecipeValidationException extends IllegalArgumentException {
   /**
    * Extends IllegalArgumentException, so handlers for that type also catch recipe failures.
    */
   public RecipeValidationException(String message) {
      super(message);
   }
}
