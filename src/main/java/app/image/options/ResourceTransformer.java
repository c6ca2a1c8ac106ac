package app.image.options;

import android.content.Context;

import resource.Resource;

public interface ResourceTransformer extends ThemeDownloadAdapter {
    /**
     * Also contributes to digests, so a transform can take part in cache keys.
     */
    Resource transform(Context context, Resource resource, int i, int i2);
}
