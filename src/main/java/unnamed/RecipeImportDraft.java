/*
 * Immutable value holding one recipe import form: url, sha256 and JSON text, a loading flag, error
 * text and three preview strings. equals, hashCode and toString cover all eight fields. The copy
 * methods build an edited draft and take each replacement value only where its mask bit is clear.
 * The no-argument constructor gives the blank starting draft.
 */
package unnamed;

public final class RecipeImportDraft {
   public final String url;
   public final String sha256;
   public final String jsonText;
   public final boolean loading;
   public final String error;
   public final String previewJsonText;
   public final String previewSummary;
   public final String previewScripts;

   /**
    * Stores every argument as given, with no checks, so null is accepted for any String field.
    */
   public RecipeImportDraft(String url, String sha256, String jsonText, boolean loading, String error, String previewJsonText, String previewSummary, String previewScripts) {
      super();
      this.url = url;
      this.sha256 = sha256;
      this.jsonText = jsonText;
      this.loading = loading;
      this.error = error;
      this.previewJsonText = previewJsonText;
      this.previewSummary = previewSummary;
      this.previewScripts = previewScripts;
   }

   /** copy$default under the name the recipe import's field edits (ProfileUpdateAction) call it by. */
   public static RecipeImportDraft copy(RecipeImportDraft draft, String url, String sha256, String jsonText, boolean loading, String error, String previewJsonText, String previewSummary, String previewScripts, int mask) {
      // Passes every argument straight on to copy$default, so both methods follow the same mask
      // rules.
      return copy$default(draft, url, sha256, jsonText, loading, error, previewJsonText, previewSummary, previewScripts, mask);
   }

   // The error value is always taken from the argument.
   public static RecipeImportDraft copy$default(RecipeImportDraft draft, String url, String sha256, String jsonText, boolean loading, String error, String previewJsonText, String previewSummary, String previewScripts, int mask) {
      // Each set mask bit keeps the draft's own field and ignores the matching argument: 1 url, 2
      // sha256, 4 jsonText, 8 loading, 32 previewJsonText, 64 previewSummary, 128 previewScripts.
      // For example, mask 239 sets all of these bits, so a call with error "Timeout" returns a
      // copy of draft that differs only in its error.
      if ((mask & 1) != 0) {
         url = draft.url;
      }

      if ((mask & 2) != 0) {
         sha256 = draft.sha256;
      }

      if ((mask & 4) != 0) {
         jsonText = draft.jsonText;
      }

      if ((mask & 8) != 0) {
         loading = draft.loading;
      }

      if ((mask & 32) != 0) {
         previewJsonText = draft.previewJsonText;
      }

      if ((mask & 64) != 0) {
         previewSummary = draft.previewSummary;
      }

      if ((mask & 128) != 0) {
         previewScripts = draft.previewScripts;
      }

      return new RecipeImportDraft(url, sha256, jsonText, loading, error, previewJsonText, previewSummary, previewScripts);
   }

   /**
    * Compares fields in declaration order and returns false at the first difference; the seven
    * strings go through Objects2.areEqual, and loading is compared with !=.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RecipeImportDraft)) {
         return false;
      } else {
         RecipeImportDraft draft = (RecipeImportDraft)other;
         if (!Objects2.areEqual(this.url, draft.url)) {
            return false;
         } else if (!Objects2.areEqual(this.sha256, draft.sha256)) {
            return false;
         } else if (!Objects2.areEqual(this.jsonText, draft.jsonText)) {
            return false;
         } else if (this.loading != draft.loading) {
            return false;
         } else if (!Objects2.areEqual(this.error, draft.error)) {
            return false;
         } else if (!Objects2.areEqual(this.previewJsonText, draft.previewJsonText)) {
            return false;
         } else if (!Objects2.areEqual(this.previewSummary, draft.previewSummary)) {
            return false;
         } else {
            return Objects2.areEqual(this.previewScripts, draft.previewScripts);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Follows the usual 31-multiplier chain: each step adds one field's hash and then multiplies
      // by 31. The last four fields add 0 when they are null, so a draft with no error or preview
      // still hashes.
      int result = DataClassSupport.hashWithFlag(DataClassSupport.hashWith(DataClassSupport.hashWith(this.url.hashCode() * 31, 31, this.sha256), 31, this.jsonText), 31, this.loading);
      String error = this.error;
      int withError = (result + (error == null ? 0 : error.hashCode())) * 31;
      String previewJsonText = this.previewJsonText;
      int withPreviewJson = (withError + (previewJsonText == null ? 0 : previewJsonText.hashCode())) * 31;
      String previewSummary = this.previewSummary;
      int withPreviewSummary = (withPreviewJson + (previewSummary == null ? 0 : previewSummary.hashCode())) * 31;
      String previewScripts = this.previewScripts;
      return withPreviewSummary + (previewScripts != null ? previewScripts.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // Prints every field in declaration order, and null fields appear as "null".
      return "RecipeImportDraft(url=" + this.url + ", sha256=" + this.sha256 + ", jsonText=" + this.jsonText + ", loading=" + this.loading + ", error=" + this.error + ", previewJsonText=" + this.previewJsonText + ", previewSummary=" + this.previewSummary + ", previewScripts=" + this.previewScripts + ')';
   }

   public RecipeImportDraft() {
      // Blank draft: empty url, sha256 and jsonText, not loading, and null error and previews.
      this("", "", "", false, (String)null, (String)null, (String)null, (String)null);
   }
}
