package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public abstract class DesktopEntryParser {

    public static final RegexPattern emptyText;
    public static final List blankFields;
    public static final List iconThemes;

    static {
        emptyText = new RegexPattern("");
        blankFields = AndroidHelpers.listOfAll(new String[]{"", "", "", "", "", "", "", ""});
        iconThemes = AndroidHelpers.listOfAll(new String[]{"hicolor", "Adwaita", "Papirus"});
    }

    public static boolean isTrue(String value) {
        String cleanedValue = value == null ? null : StringUtils.trim(value).toString();
        return HexParser.sameText(cleanedValue, "true");
    }

    public static String cleanExec(String value) {
        value = HexParser.replace(value, "%%", "");
        value = HexParser.replace(DesktopEntryParser.emptyText.replace(value, ""), "", "%");
        return StringUtils.trim(Pattern.compile("").matcher(value).replaceAll(" ")).toString();
    }

    public static AppEntry parseDesktopEntry(String input) {
        final String desktopEntrySection = "[Desktop Entry]";
        final String desktopSection = "[";
        final String categoryDelimiter = ";";

        final HashMap entries = new HashMap();

        boolean inDesktopEntry = false;
        LineIterator lineIterator = new LineIterator(input);

        while(lineIterator.hasNext()) {
            String line = StringUtils.trim((String)lineIterator.next()).toString();
            if (line.length() != 0) {
                String desktopVersion = "#";
                if (!HexParser.startsWith(line, desktopVersion, false)) {
                    if (HexParser.startsWith(line, desktopSection, false)) {
                        if (inDesktopEntry) {
                            break;
                        }
                        inDesktopEntry = line.equals(desktopEntrySection);
                    } else if (inDesktopEntry) {
                        int separatorIndex = StringUtils.indexOf('=', 0, 6, line);
                        if (separatorIndex > 0) {
                            String keyName = JsonBuilder.substring(0, separatorIndex, line);
                            if (!StringUtils.contains(keyName, '[')) {
                                String value = line.substring(separatorIndex + 1);
                                value = StringUtils.trim(value).toString();
                                entries.put(keyName, value);
                            }
                        }
                    }
                }
            }
        }

        String elementType = (String)entries.get("Type");
        if (elementType == null) {
            elementType = "Application";
        }

        if (elementType.equals("Application") && !isTrue((String)entries.get("NoDisplay")) && !isTrue((String)entries.get("Hidden")) && !isTrue((String)entries.get("Terminal"))) {
            String cleanedName = (String)entries.get("Name");
            if (cleanedName != null) {
                if (StringUtils.isBlank(cleanedName)) {
                    cleanedName = null;
                }

                if (cleanedName != null) {
                    String cleanedExec = (String)entries.get("Exec");
                    if (cleanedExec != null) {
                        if (StringUtils.isBlank(cleanedExec)) {
                            cleanedExec = null;
                        }

                        if (cleanedExec != null) {
                            cleanedExec = cleanExec(cleanedExec);
                            if (cleanedExec != null) {
                                if (StringUtils.isBlank(cleanedExec)) {
                                    cleanedExec = null;
                                }

                                if (cleanedExec != null) {
                                    List cleanedCategories;
                                    String categories = (String)entries.get("Categories");
                                    if (categories != null) {
                                        Iterable tokens = StringUtils.split(categories, new String[]{categoryDelimiter}, 0, 6);
                                        ArrayList filtered = new ArrayList();

                                        for (Object category : tokens) {
                                            if (!StringUtils.isBlank((String)category)) {
                                                filtered.add(category);
                                            }
                                        }

                                        cleanedCategories = filtered;
                                    } else {
                                        cleanedCategories = EmptyItems.INSTANCE;
                                    }

                                    String iconPath = null;
                                    String icon = (String)entries.get("Icon");
                                    if (icon != null && !StringUtils.isBlank(icon)) {
                                        iconPath = icon;
                                    }

                                    return new AppEntry(cleanedName, cleanedExec, iconPath, cleanedCategories);
                                }
                            }
                        }
                    }
                }
            }

            return null;
        } else {
            return null;
        }
    }
}
