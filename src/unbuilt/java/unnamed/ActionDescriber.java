/*
 * Builds a one-line, human-readable description of a pending tool action from its JSON arguments,
 * with the byte id choosing the action. Ids 0, 10 and the default case look up a desktop entry by
 * "deId" and name the active proot distro for install, uninstall and start prompts. Ids 1 to 9
 * describe actions on a remote desktop. They name it through the host's target dispatcher when a
 * non-blank "profileId" is given, and otherwise as "the open remote desktop". Only counts and
 * coordinates of typed or clipboard text are shown, never the text itself.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import sh.haven.core.local.proot.Compatibility;
import sh.haven.core.local.proot.Distro;
import sh.haven.core.local.proot.PackageFamily;

public final class ActionDescriber implements ResultCallback3 {
   public final byte id;
   public final DesktopToolHost $context;

   public ActionDescriber(DesktopToolHost context, byte id) {
      this.id = id;
      this.$context = context;
   }

   @Override
   public final Object invoke(Object arg) {
      byte id = this.id;
      // Default wording for the desktop-facing cases; it is replaced only when a non-blank
      // profileId is present.
      String target = "the open remote desktop";
      Compatibility compatibility = null;
      DesktopToolHost host = this.$context;
      JSONObject json = (JSONObject)arg;
      DesktopEntry entry;
      String deId;
      String profileId;
      Distro distro;
      PackageFamily family;
      String name;
      Iterator iterator;
      Object found = null;
      switch (id) {
         case 0:
            // getClass on a null argument throws NullPointerException, so a missing JSON object
            // fails here before any field is read.
            json.getClass();
            deId = json.optString("deId");
            iterator = DesktopEntry.entries.iterator();

            // Linear search for the first entry whose desktop id equals deId; found ends as null
            // when the loop runs out.
            while(true) {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }

               found = iterator.next();
               if (Objects2.same(((DesktopEntry)found).getDesktop().getId(), deId)) {
                  break;
               }
            }

            entry = (DesktopEntry)found;
            distro = host.session.getProotManager().getActiveDistro();
            family = distro.getFamily();
            // Compatibility is looked up only for a known entry, against the family of the
            // currently active distro.
            if (entry != null) {
               compatibility = entry.getDesktop().compatibilityOn(family);
               found = compatibility;
            } else {
               found = null;
            }

            int compatibilityCase;
            // A null compatibility, from an unknown entry or an entry with no rating for this
            // family, maps to -1 and so to an empty suffix.
            if (found == null) {
               compatibilityCase = -1;
            } else {
               compatibilityCase = CompatibilityIndex.compatibilityIndex[compatibility.ordinal()];
            }

            String note;
            String suffix;
            // Case 1 adds an "experimental on" note and case 2 adds a "known broken on" note, both
            // followed by the family's enum name; every other case adds nothing.
            switch (compatibilityCase) {
               case 1:
                  suffix = family.name();
                  note = " — experimental on ";
                  suffix = Strings.join(note, suffix);
                  break;
               case 2:
                  suffix = family.name();
                  note = " — known broken on ";
                  suffix = Strings.join(note, suffix);
                  break;
               default:
                  suffix = "";
            }

            // An unknown deId is still shown, as its raw id, so the prompt never lacks a name.
            name = entry != null ? entry.displayName : deId;
            return StringConcat.concat("Install ", name, " on ", distro.getLabel(), suffix).append("?").toString();
         case 1:
            json.getClass();
            profileId = json.optString("profileId");
            // A blank profileId is treated the same as a missing one.
            if (StringUtils.isBlank(profileId)) {
               profileId = null;
            }

            if (profileId != null) {
               target = "desktop '" + ((ActionDispatcher11)host.tools.target).invoke(profileId) + '\'';
            }

            return "Let the agent see what " + target + " is rendering";
         case 2:
            json.getClass();
            profileId = json.optString("profileId");
            if (StringUtils.isBlank(profileId)) {
               profileId = null;
            }

            if (profileId != null) {
               target = "desktop '" + ((ActionDispatcher11)host.tools.target).invoke(profileId) + '\'';
            }

            JSONArray points = json.optJSONArray("points");
            String description;
            // A non-empty points array is reported only by its count. Without points, the single
            // x,y click is described instead.
            if (points != null && points.length() > 0) {
               description = ColumnMapHelper.join("Click ", points.length(), " point(s) on ", target);
            } else {
               String clickLabel;
               // clicks defaults to 1 and is clamped to 1 to 3, and only exactly 2 reads as a
               // double-click. For example, clicks 5 clamps to 3 and still reads "Click", and
               // clicks 0 clamps to 1.
               if (MathUtils.clamp(json.optInt("clicks", 1), 1, 3) == 2) {
                  clickLabel = "Double-click";
               } else {
                  clickLabel = "Click";
               }

               // optInt yields 0 for missing coordinates, so a click without x and y reads as
               // (0,0).
               int x = json.optInt("x");
               int y = json.optInt("y");
               StringBuilder clickBuilder = new StringBuilder(clickLabel);
               clickBuilder.append(" (").append(x).append(",").append(y);
               clickBuilder.append(") on ").append(target);
               description = clickBuilder.toString();
            }

            return description;
         case 3:
            json.getClass();
            profileId = json.optString("profileId");
            if (StringUtils.isBlank(profileId)) {
               profileId = null;
            }

            if (profileId != null) {
               target = "desktop '" + ((ActionDispatcher11)host.tools.target).invoke(profileId) + '\'';
            }

            return "Let the agent inspect OCR and spatial elements on " + target;
         case 4:
            json.getClass();
            profileId = json.optString("profileId");
            if (StringUtils.isBlank(profileId)) {
               profileId = null;
            }

            if (profileId != null) {
               target = "desktop '" + ((ActionDispatcher11)host.tools.target).invoke(profileId) + '\'';
            }

            String query = json.optString("query");
            return Strings.joinAll("Click text \"", query, "\" on ", target);
         case 5:
            json.getClass();
            profileId = json.optString("profileId");
            if (StringUtils.isBlank(profileId)) {
               profileId = null;
            }

            if (profileId != null) {
               target = "desktop '" + ((ActionDispatcher11)host.tools.target).invoke(profileId) + '\'';
            }

            return "Move mouse on " + target;
         case 6:
            json.getClass();
            profileId = json.optString("profileId");
            if (StringUtils.isBlank(profileId)) {
               profileId = null;
            }

            if (profileId != null) {
               target = "desktop '" + ((ActionDispatcher11)host.tools.target).invoke(profileId) + '\'';
            }

            // Any missing drag coordinate likewise reads as 0.
            int startX = json.optInt("startX");
            int startY = json.optInt("startY");
            int endX = json.optInt("endX");
            int endY = json.optInt("endY");
            StringBuilder dragBuilder = Strings.start("Drag (", startX, ",", ") → (", startY);
            HashCombiner.appendPair(endX, endY, ",", ") on ", dragBuilder);
            dragBuilder.append(target);
            return dragBuilder.toString();
         case 7:
            json.getClass();
            profileId = json.optString("profileId");
            if (StringUtils.isBlank(profileId)) {
               profileId = null;
            }

            if (profileId != null) {
               target = "desktop '" + ((ActionDispatcher11)host.tools.target).invoke(profileId) + '\'';
            }

            // A non-blank key wins over text. When there is no key, the message gives only the
            // length of text, for example "Type 5 chars into" the target for a five-character
            // string.
            String key = json.optString("key");
            if (StringUtils.isBlank(key)) {
               key = null;
            }

            return key != null ? Strings.joinAll("Send key '", key, "' to ", target) : ColumnMapHelper.join("Type ", json.optString("text").length(), " chars into ", target);
         case 8:
            json.getClass();
            profileId = json.optString("profileId");
            if (StringUtils.isBlank(profileId)) {
               profileId = null;
            }

            if (profileId != null) {
               target = "desktop '" + ((ActionDispatcher11)host.tools.target).invoke(profileId) + '\'';
            }

            return "Scroll " + target;
         case 9:
            json.getClass();
            profileId = json.optString("profileId");
            if (StringUtils.isBlank(profileId)) {
               profileId = null;
            }

            if (profileId != null) {
               target = "desktop '" + ((ActionDispatcher11)host.tools.target).invoke(profileId) + '\'';
            }

            // Only the clipboard text's length enters the message.
            return JsonBuilder.format(json.optString("text").length(), "Set ", target, " clipboard (", " chars)");
         case 10:
            json.getClass();
            deId = json.optString("deId");
            iterator = DesktopEntry.entries.iterator();

            // The same first-match lookup by deId as case 0, but without a compatibility note.
            while(iterator.hasNext()) {
               Object candidate = iterator.next();
               if (Objects2.same(((DesktopEntry)candidate).getDesktop().getId(), deId)) {
                  found = candidate;
                  break;
               }
            }

            entry = (DesktopEntry)found;
            distro = host.session.getProotManager().getActiveDistro();
            return Strings.joinWith("Uninstall ", entry != null ? entry.displayName : deId, " from ", distro.getLabel(), "?");
         default:
            json.getClass();
            deId = json.optString("deId");
            iterator = DesktopEntry.entries.iterator();

            while(iterator.hasNext()) {
               Object candidate = iterator.next();
               if (Objects2.same(((DesktopEntry)candidate).getDesktop().getId(), deId)) {
                  found = candidate;
                  break;
               }
            }

            entry = (DesktopEntry)found;
            distro = host.session.getProotManager().getActiveDistro();
            return Strings.joinWith("Start ", entry != null ? entry.displayName : deId, " on ", distro.getLabel(), "?");
      }
   }
}
