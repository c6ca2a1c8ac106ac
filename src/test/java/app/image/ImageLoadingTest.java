/*
 * Robolectric tests with native graphics against a local StoreServer serving stubs/store-data. The
 * first loads an SVG as a PictureDrawable through SvgSoftwareLayerSetter, expects a software
 * layer, then loads a broken SVG and expects the layer cleared and a decode error. The second
 * checks that Glide.with hands out the app's typed request manager and builder.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lib.request.image.svg.SvgSoftwareLayerSetter;
import com.welrovan.theme.store.StoreTesting;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import storeserver.StoreServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoadingTest {
    private StoreServer server;
    private Activity activity;
    private ImageView view;

    @Before
    public void setUp() throws Exception {
        // Resets Glide's singleton so each test builds a fresh Glide that has no cached results
        // from earlier tests.
        Glide.tearDown();
        // A new server for every test, stopped in tearDown.
        server = StoreTesting.serve(new File("stubs/store-data"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new ImageView(activity);
        // Fixed 48x48 layout params give the view a size; Glide waits for a target size before it
        // loads.
        activity.setContentView(view, new ViewGroup.LayoutParams(48, 48));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void svgShowsAsAPictureOnASoftwareLayerAndABrokenOneFails() throws Exception {
        Glide.with(activity).as(PictureDrawable.class).load(server.baseUrl + "icons/badge.svg")
                .listener(new SvgSoftwareLayerSetter()).into(view);
        // Loads finish asynchronously, so settle waits until the condition holds.
        StoreTesting.settle(() -> view.getDrawable() instanceof PictureDrawable);
        // The picture's intrinsic width equals the 48-pixel view size here.
        assertEquals(48, view.getDrawable().getIntrinsicWidth());
        // Set by the listener once the picture is ready.
        assertEquals(View.LAYER_TYPE_SOFTWARE, view.getLayerType());

        // A one-element array so the anonymous listener can report the failure.
        GlideException[] failure = new GlideException[1];
        Glide.with(activity).as(PictureDrawable.class).load(server.baseUrl + "icons/broken.svg")
                .listener(new SvgSoftwareLayerSetter()).addListener(new RequestListener<PictureDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean first) {
                        failure[0] = e;
                        // Returning false lets Glide go on to update the target as it normally
                        // would.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource source, boolean first) {
                        return false;
                    }
                }).into(view);
        StoreTesting.settle(() -> failure[0] != null);
        // After a failure the listener leaves the view without a software layer.
        assertEquals(View.LAYER_TYPE_NONE, view.getLayerType());
        // The decoder's message must be among the root causes, so the failure is the SVG parse and
        // not the download.
        assertTrue(failure[0].getRootCauses().stream().anyMatch(e -> "Cannot load SVG from stream".equals(e.getMessage())));
    }

    @Test
    public void appLoadsGoThroughTheTypedRequestManager() throws Exception {
        RequestManager manager = Glide.with(activity);
        // Glide.with must return the app's subclass, so app code gets its typed calls.
        assertTrue(manager instanceof ImageRequestManager);
        // Kept as Object so that the runtime type can be checked after the chained priority call.
        Object request = manager.load(server.baseUrl + "previews/Mint_1.png").priority(Priority.HIGH);
        assertTrue(request instanceof ImageRequestBuilder);
        ((ImageRequestBuilder) request).into(view);
        // A PNG ends up as a BitmapDrawable in the view.
        StoreTesting.settle(() -> view.getDrawable() instanceof BitmapDrawable);
    }
}
