package org.talrelix.terminal;

public final class R
{
    private R() {}

    public static final class string {
        public static int terminal_selection_copy                    = 2131823157;
        public static int terminal_selection_mode_character          = 2131823162;
        public static int terminal_selection_mode_line               = 2131823163;
        public static int terminal_selection_mode_word               = 2131823164;
        public static int terminal_selection_more_options            = 2131823165;
        public static int terminal_selection_more_options_description = 2131823166;
        public static int terminal_selection_paste                   = 2131823169;
        public static int terminal_selection_select_all              = 2131823171;
        public static int terminal_selection_select_all_visible      = 2131823172;
        public static int terminal_selection_share                   = 2131823173;
        public static int terminal_selection_this_pane               = 2131823174;
        public static int terminal_selection_whole_screen            = 2131823176;

        private string() {}
    }
}
