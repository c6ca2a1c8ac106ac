/*
 * A two-method logging contract keyed by java.util.logging Level; implementations decide where
 * messages go.
 */
package app.cache.key;

import java.util.logging.Level;

/**
 * Level-based log sink; the second form records a throwable with the message.
 */
public interface Logger {
    void log(Level level, String message);

    void logWithThrowable(Level level, String message, Throwable throwable);
}
