/*
 * Configures Glide for the app. registerComponents swaps Glide's default URL loader for an
 * OkHttp-backed one built by ImageGlobals.initHttpClient. It also adds an SVG pipeline in which
 * InputStreams decode to SVG and SVG transcodes to PictureDrawable.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;
import com.lib.request.image.svg.SvgDecoder;
import com.lib.request.image.svg.SvgDrawableTranscoder;

import java.io.InputStream;

/**
 * The app's Glide setup (GeneratedAppGlideModuleImpl hands it to Glide): URLs load through the
 * app's client, ImageGlobals.httpClient, so each download reports its progress; SVG streams decode
 * to PictureDrawables.
 */
public final class ImageGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace, not append, so every GlideUrl request goes through this client instead of
        // Glide's built-in fetcher.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(ImageGlobals.initHttpClient(context)));
        // The transcoder and the decoder form one chain: a stream becomes an SVG, which becomes a
        // drawable an ImageView can show.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }

    /** Glide's setup is all here: no modules are read from the manifest. */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
