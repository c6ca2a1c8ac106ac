package buffer;

import common.ByteBufferRewinder;

import java.nio.ByteBuffer;

import rewinder.Rewinder;
import rewinder.RewinderFactory;

public final class ByteBufferRewinderFactory
implements RewinderFactory {
    @Override
    public final Rewinder build(Object data) {
        // The caller must pass a ByteBuffer, matching getDataClass; anything else throws
        // ClassCastException.
        ByteBuffer byteBuffer = (ByteBuffer)data;
        return new ByteBufferRewinder(byteBuffer);
    }

    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }
}
