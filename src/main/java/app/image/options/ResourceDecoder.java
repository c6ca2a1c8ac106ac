package app.image.options;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder {
    /**
     * handles reports whether this decoder accepts the source under the given options.
     */
    boolean handles(Object obj, Options options) throws IOException;

    Resource decode(Object source, int i, int i2, Options options) throws IOException;
}
