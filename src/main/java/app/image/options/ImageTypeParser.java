/*
 * Reads an image's type from a stream or a ByteBuffer, and its orientation from a stream, drawing
 * buffers from the given ArrayPool.
 */
package app.image.options;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageTypeParser {
    ImageType getType(InputStream is) throws IOException;

    ImageType getType(ByteBuffer byteBuffer) throws IOException;

    int getOrientation(InputStream is, ArrayPool arrayPool) throws IOException;
}
