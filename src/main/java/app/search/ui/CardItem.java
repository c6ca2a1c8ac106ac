/*
 * A mutable holder of a card's title and its shown flag.
 */
package app.search.ui;

/** A card of the search screen: its title and whether it is shown. */
public final class CardItem {
    public CharSequence title;
    public boolean displayed;
}
