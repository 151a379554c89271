package unnamed;

/** An entry of a toolbar row: a key (KeyItemEntry) or a custom key (ComposeContent); ExtraKeys calls it KeyEntry. */
public class ListItem extends ExtraKeys.KeyEntry {
}
