/*
 * Turns one edited value into a new TextParams and hands it on. The variant picks which argument
 * slot of TextParams.copy receives the input, while every other slot gets null or false along with
 * a per-variant final int. The copy goes to the wrapped callback, and unit is returned. The base
 * is always the params captured at construction, so repeated calls on one instance each start from
 * that same snapshot rather than from the previous copy.
 */
package unnamed;

public final class ParamsCopyCallback implements ResultCallback3 {
   public final byte variant;
   public final ResultCallback3 callback;
   /**
    * This snapshot is copied from on every call and is never reassigned, so results do not build
    * on one another.
    */
   public final TextParams params;

   public ParamsCopyCallback(ResultCallback3 callback, TextParams params, byte variant) {
      this.variant = variant;
      this.callback = callback;
      this.params = params;
   }

   @Override
   public final Object invoke(Object input) {
      UnitHolder unit = UnitHolder.INSTANCE;
      ResultCallback3 target = this.callback;
      String text;
      switch(this.variant) {
      case 0:
         text = (String)input;
         // getClass() here serves as a null check: a null input throws NullPointerException before
         // any copy is made or the callback runs. The same guard comes before every String case.
         text.getClass();
         input = TextParams.copy(this.params, text, null, null, null, null, null, null, false, null, null, 1022);
         target.invoke(input);
         return unit;
      case 1:
         text = (String)input;
         text.getClass();
         input = TextParams.copy(this.params, null, null, null, null, null, null, null, false, text, null, 767);
         target.invoke(input);
         return unit;
      case 2:
         text = (String)input;
         text.getClass();
         input = TextParams.copy(this.params, null, null, null, null, null, null, null, false, null, text, 511);
         target.invoke(input);
         return unit;
      case 3:
         text = (String)input;
         text.getClass();
         input = TextParams.copy(this.params, null, text, null, null, null, null, null, false, null, null, 1021);
         target.invoke(input);
         return unit;
      case 4:
         text = (String)input;
         text.getClass();
         input = TextParams.copy(this.params, null, null, text, null, null, null, null, false, null, null, 1019);
         target.invoke(input);
         return unit;
      case 5:
         text = (String)input;
         text.getClass();
         input = TextParams.copy(this.params, null, null, null, text, null, null, null, false, null, null, 1015);
         target.invoke(input);
         return unit;
      case 6:
         text = (String)input;
         text.getClass();
         input = TextParams.copy(this.params, null, null, null, null, text, null, null, false, null, null, 1007);
         target.invoke(input);
         return unit;
      case 7:
         text = (String)input;
         text.getClass();
         input = TextParams.copy(this.params, null, null, null, null, null, text, null, false, null, null, 991);
         target.invoke(input);
         return unit;
      case 8:
         // This is the only case that takes a Boolean, and it fills the eighth slot, which the
         // String cases leave false.
         input = TextParams.copy(this.params, null, null, null, null, null, null, null, (Boolean)input, null, null, 895);
         target.invoke(input);
         return unit;
      // Any variant not listed above, not only 9, lands here and fills the seventh slot.
      default:
         text = (String)input;
         text.getClass();
         input = TextParams.copy(this.params, null, null, null, null, null, null, text, false, null, null, 959);
         target.invoke(input);
         return unit;
      }
   }
}
