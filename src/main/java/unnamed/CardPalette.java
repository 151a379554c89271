package unnamed;

import androidx.compose.material3.CardColors;

/** A card's colours (material3's CardColors) as CardStyles.colors hands them to Cards.card. */
public final class CardPalette {
    public final CardColors colors;

    public CardPalette(CardColors colors) {
        this.colors = colors;
    }
}
