/*
 * IOException for failed HTTP requests; the status-code constructor puts the code in the message,
 * and no constructor sets a cause.
 */
package app.image.options;

import java.io.IOException;

public final class HttpException extends IOException {
    public HttpException(String message) {
        super(message, null);
    }

    public HttpException(int statusCode) {
        super("Http request failed with status code: " + statusCode, null);
    }

    public HttpException(String message, int loadErrorCode) {
        super(message, null);
    }
}
