/*
 * Sorts prompt text into OTP and password prompts using fixed keyword lists in many languages, and
 * pulls links out of text with one URL pattern. A prompt whose input is echoed is never put in
 * either group. An OTP match takes precedence, so isPasswordText is false whenever isOtpText is
 * true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class SensitiveTextDetector {
   public static final List otpKeywords;
   public static final List passwordKeywords;
   public static final RegexPattern urlPattern;

   static {
      otpKeywords = AndroidHelpers.listOfAll(new String[]{"verification code", "one-time", "one time", "otp", "totp", "token", "authenticator", "2fa", "two-factor", "two factor", "code:", "code ", "passcode", "一次性", "動態密碼", "动态密码", "验证码", "驗證碼", "einmal", "vérification", "verificação", "verificación", "ワンタイム", "確認コード", "일회용", "인증 코드", "однораз", "jednoráz", "eenmalig", "tek kullanımlık"});
      passwordKeywords = AndroidHelpers.listOfAll(new String[]{"password", "passphrase", "passwort", "mot de passe", "contraseña", "contrasena", "пароль", "密码", "密碼", "口令", "パスワード", "암호", "비밀번호", "senha", "wachtwoord", "hasło", "haslo", "parola", "şifre", "heslo", "lösenord", "adgangskode", "passord", "salasana", "jelszó", "parolă", "κωδικός", "סיסמה", "كلمة المرور"});
      // Matches http or https followed by any run of characters other than whitespace, <, > and
      // the double quote, so a link ends at the first such character.
      urlPattern = new RegexPattern("https?://[^\\s<>\"]+");
   }

   // Distinct URLs found in the text, in order of appearance.
   public static final List extractUrls(String string) {
      string.getClass();
      MatchSequence matches = RegexPattern.findAll(urlPattern, string);
      MappedSequence mapped = new MappedSequence(matches, new SequenceLambda((byte)19));
      FilteredSequence filtered = new FilteredSequence(mapped, true, new SequenceLambda((byte)20));
      Iterator iterator = new DistinctByIterator(new FilteredSequenceIterator(filtered), new KeySelectorLambda((byte)5));
      List urls;
      // No results return the shared empty list and one result returns a single-element list; only
      // two or more build an ArrayList.
      if (!iterator.hasNext()) {
         urls = EmptyListHolder.EMPTY;
      } else {
         Object firstUrl = iterator.next();
         if (!iterator.hasNext()) {
            urls = AndroidHelpers.listOfSingle(firstUrl);
         } else {
            ArrayList list = new ArrayList<>();
            list.add(firstUrl);
            while (iterator.hasNext()) {
               list.add(iterator.next());
            }
            urls = list;
         }
      }
      return urls;
   }

   public static final boolean isOtpText(Prompt prompt) {
      prompt.getClass();
      if (prompt.echo) {
         return false;
      } else {
         // Locale.ROOT keeps the lowercasing the same whatever the device locale. Matching is by
         // substring, so "code " with its trailing space matches "Enter code here" but not a
         // prompt that ends in "code".
         String lowerCase = prompt.text.toLowerCase(Locale.ROOT);
         lowerCase.getClass();
         Iterator iterator = otpKeywords.iterator();
         while (iterator.hasNext()) {
            if (StringSearch.contains(lowerCase, (String)iterator.next(), false)) {
               return true;
            }
         }
         return false;
      }
   }

   public static final boolean isPasswordText(Prompt prompt) {
      prompt.getClass();
      // Because isOtpText is checked first, "One-time password:" counts as OTP, since "one-time"
      // matches, and not as a password.
      if (!prompt.echo && !isOtpText(prompt)) {
         String lowerCase = prompt.text.toLowerCase(Locale.ROOT);
         lowerCase.getClass();
         Iterator iterator = passwordKeywords.iterator();
         while (iterator.hasNext()) {
            if (StringSearch.contains(lowerCase, (String)iterator.next(), false)) {
               return true;
            }
         }
         return false;
      } else {
         return false;
      }
   }
}
