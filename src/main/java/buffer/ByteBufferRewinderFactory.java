/*
 * Glide DataRewinder.Factory for ByteBuffer data: build casts its argument to ByteBuffer and wraps
 * it in a ByteBufferRewinder.
 */
package buffer;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;

import java.nio.ByteBuffer;

public final class ByteBufferRewinderFactory
implements DataRewinder.Factory {
    @Override
    public final DataRewinder build(Object data) {
        // A non-ByteBuffer argument fails here with ClassCastException.
        return new ByteBufferRewinder((ByteBuffer) data);
    }

    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }
}
