package sh.haven.core.local.proot

/** Rejects a recipe: throws [RecipeValidationException] with [message]. */
fun recipeError(message: String): Nothing = throw RecipeValidationException(message)
