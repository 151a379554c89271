package unnamed;

/** An entry of a toolbar row: a key (KeyItemEntry) or a custom key (ComposeContent). */
public class ListItem {
}
