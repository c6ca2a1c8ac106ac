/*
 * Holds one section's label text, fixed at construction.
 */
package app.scrub;

/** A section's label: its letter. */
public final class SectionLabel {
    public final String text;

    public SectionLabel(String text) {
        this.text = text;
    }
}
