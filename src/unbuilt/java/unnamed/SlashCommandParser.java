package unnamed;

import java.util.List;
import java.util.Locale;

public abstract class SlashCommandParser {
    public static final List COMMANDS =
            AndroidHelpers.listOfAll(
                    new CommandSpec[] {new CommandSpec("/new", CommandKind.NEW, false),
                        new CommandSpec("/clear", CommandKind.CLEAR, false),
                        new CommandSpec("/model", CommandKind.MODEL, true),
                        new CommandSpec("/save", CommandKind.SAVE, false),
                        new CommandSpec("/history", CommandKind.HISTORY, false),
                        new CommandSpec("", CommandKind.MCP, false)});

    public static ParsedCommand parse(String str) {
        String normalize = HashCombiner.normalize(str, str);
        if (!HexParser.startsWith(normalize, "/", false) || StringUtils.contains(normalize, '\n')) {
            return null;
        }
        List parts = HashUtils.splitLimit(2, "", normalize);
        String lowerCase =
                ((String) parts.get(0))
                        .toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        String str2 = (String) CollectionUtils.getOrNull(1, parts);
        String trimmed =
                str2 != null ? StringUtils.trim(str2).toString() : null;
        String argument =
                (trimmed == null || trimmed.length() <= 0) ? null : trimmed;
        switch (lowerCase.hashCode()) {
            case 1508107:
                if (!lowerCase.equals("") || argument != null) {
                    break;
                }
                return McpCommand.INSTANCE;
            case 1509137:
                if (!lowerCase.equals("/new") || argument != null) {
                    break;
                }
                return NewCommand.INSTANCE;
            case 46928428:
                if (!lowerCase.equals("/save") || argument != null) {
                    break;
                }
                return SaveCommand.INSTANCE;
            case 1234641285:
                if (!lowerCase.equals("/history") || argument != null) {
                    break;
                }
                return HistoryCommand.INSTANCE;
            case 1440316286:
                if (!lowerCase.equals("/clear") || argument != null) {
                    break;
                }
                return ClearCommand.INSTANCE;
            case 1449640026:
                if (!lowerCase.equals("/model")) {
                    break;
                }
                return new ModelCommand(argument);
            default:
                break;
        }
        return null;
    }
}
