package unnamed;

public final class KeyboardInputBuffer {
   public final InputQueue buffer = new InputQueue();
   public boolean dirty;
   public int selectionEnd = -1;
   public int selectionStart = -1;
   public String text = "";

   // A single character goes to the character callback only when requested; anything else is sent as text.
   public static void dispatchText(String text, boolean singleChar, ResultCallback3 onChar, ResultCallback3 onText, ValueProducer onDone) {
      // Empty or multi-character text goes to onText. onDone runs once after whichever callback
      // ran.
      if (text.length() == 1 && singleChar) {
         onChar.invoke(text.charAt(0));
         onDone.produce();
      } else {
         onText.invoke(text);
         onDone.produce();
      }
   }
}
