/*
 * A FileEncoder that also reports an encode strategy taken from Options.
 */
package app.image.options;

public interface EncodeStrategyEncoder extends FileEncoder {
    int getEncodeStrategy(Options options);
}
