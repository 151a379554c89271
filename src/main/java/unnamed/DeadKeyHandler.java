/*
 * Combines a dead-key accent with the key that follows it. An accent code point that arrives while
 * nothing is pending is stored and answered with the shared accented result and an empty list. The
 * next key clears the pending value and gets back the characters to emit. It first tries
 * KeyCharacterMap.getDeadChar and then NFC normalization of the key plus a matching combining
 * mark; if neither composes, the accent and the key are returned separately. A zero code point
 * resets the pending state.
 */
package unnamed;

import android.view.KeyCharacterMap;

import java.text.Normalizer;

public final class DeadKeyHandler {
   /**
    * Holds the pending accent after AnimationDefaults.normalizeChar has processed it; 0 means no
    * accent is pending.
    */
   public int pendingDeadChar = 0;
   /**
    * These shared results carry an empty list; the false flag comes back only on the two reset
    * paths, and every other path returns true.
    */
   public static final DeadKeyResult unaccented = new DeadKeyResult(EmptyListHolder.INSTANCE, false);
   public static final DeadKeyResult accented = new DeadKeyResult(EmptyListHolder.INSTANCE, true);

   public final DeadKeyResult handleDeadKey(int codePoint) {
      if(codePoint == 0) {
         this.pendingDeadChar = 0;
         return unaccented;
      }

      int dead = this.pendingDeadChar;
      // the high bit marks a combining accent
      boolean combining;
      if((codePoint & Integer.MIN_VALUE) != 0) {
         combining = true;
      } else {
         combining = false;
      }

      if(combining) {
         codePoint &= Integer.MAX_VALUE;
      }

      // After the mask, only an input of exactly Integer.MIN_VALUE leaves zero here, so that value
      // resets as well.
      if(codePoint <= 0) {
         this.pendingDeadChar = 0;
         return unaccented;
      }

      if(combining || codePoint == 168 || codePoint == 175 || codePoint == 180 || codePoint == 184 || codePoint == 710 || codePoint == 711 || codePoint == 713 || codePoint == 728 || codePoint == 729 || codePoint == 730 || codePoint == 731 || codePoint == 732 || codePoint == 733 || codePoint == 900 || codePoint == 901 || 768 <= codePoint && codePoint < 880) {
         codePoint = AnimationDefaults.normalizeChar(codePoint);
         // A second accent that arrives while one is pending does not replace it; it falls through
         // and is composed with the pending accent as the key.
         if(dead == 0) {
            this.pendingDeadChar = codePoint;
            return accented;
         }
      }

      this.pendingDeadChar = 0;
      if(dead != 0) {
         int baseChar = AnimationDefaults.normalizeChar(dead);
         int composed = baseChar;
         // If the key repeats the accent, equals its normalized base, or is 32, composition is
         // skipped and composed stays the base, so the accent alone is emitted.
         if(codePoint != dead && codePoint != baseChar && codePoint != 32) {
            try {
               // getDeadChar gives 0 when the pair does not compose, and a runtime exception is
               // handled the same way.
               composed = KeyCharacterMap.getDeadChar(baseChar, codePoint);
            } catch (RuntimeException e) {
               composed = 0;
            }

            if(composed == 0) {
               // fall back to composing with the matching combining mark
               String accent;
               switch(dead) {
               case 96:
               case 768:
                  accent = "\u0300";
                  break;
               case 39:
               case 180:
               case 769:
               case 900:
                  accent = "\u0301";
                  break;
               case 94:
               case 710:
               case 770:
                  accent = "\u0302";
                  break;
               case 126:
               case 732:
               case 771:
                  accent = "\u0303";
                  break;
               case 175:
               case 713:
               case 772:
                  accent = "\u0304";
                  break;
               case 728:
               case 774:
                  accent = "\u0306";
                  break;
               case 729:
               case 775:
                  accent = "\u0307";
                  break;
               case 34:
               case 168:
               case 776:
                  accent = "\u0308";
                  break;
               case 176:
               case 730:
               case 778:
                  accent = "\u030a";
                  break;
               case 733:
               case 779:
                  accent = "\u030b";
                  break;
               case 711:
               case 780:
                  accent = "\u030c";
                  break;
               case 184:
               case 807:
                  accent = "\u0327";
                  break;
               case 731:
               case 808:
                  accent = "\u0328";
                  break;
               case 901:
                  accent = "\u0308\u0301";
                  break;
               default:
                  if(768 <= dead && dead < 880) {
                     char[] chars = Character.toChars(dead);
                     accent = new String(chars);
                  } else {
                     accent = null;
                  }
               }

               if(accent == null) {
                  composed = 0;
               } else {
                  char[] chars = Character.toChars(codePoint);
                  String normalized = Normalizer.normalize(new String(chars).concat(accent), Normalizer.Form.NFC);
                  int length = normalized.length();
                  composed = 0;
                  // NFC must produce exactly one code point, so "e" plus U+0300 becomes the single
                  // "è", while a base with no precomposed form leaves two code points and falls
                  // back.
                  if(normalized.codePointCount(0, length) == 1) {
                     composed = normalized.codePointAt(0);
                  }
               }
            }
         }

         // With no composition, the normalized accent and then the key are both emitted, in that
         // order.
         return composed != 0 ? new DeadKeyResult(AndroidHelpers.listOfOne(Integer.valueOf(composed)), true)
               : new DeadKeyResult(AndroidHelpers.listOfAll(new Integer[]{Integer.valueOf(AnimationDefaults.normalizeChar(dead)), Integer.valueOf(codePoint)}), true);
      }

      // No accent is pending and the key is not an accent, so the key passes through alone.
      return new DeadKeyResult(AndroidHelpers.listOfOne(codePoint), true);
   }
}
