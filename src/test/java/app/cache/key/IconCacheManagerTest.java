/*
 * Robolectric test with native graphics, so PNG bytes really encode and decode. It saves an icon
 * for a package and activity, checks the file path under external storage and its decoded colour,
 * then checks that getIconPref reads the path stored in the "change_icon" preferences.
 */
package app.cache.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import openid.client.OpenIdCache;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconCacheManagerTest {
    @Test
    public void aChangedIconIsStoredAndItsPreferenceRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both singletons are cleared so that getInstance builds new ones with this test's
        // application.
        OpenIdCache.instance = null;
        IconCacheManager.instance = null;
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Solid red, so any sampled pixel must be red after the round trip.
        icon.eraseColor(Color.RED);

        IconCacheManager.saveIcon(icon, "com.a", "Main");
        File file = IconCacheManager.iconFile("com.a", IconCacheManager.buildIconName("com.a", "Main"));
        // The name joins package and activity with an underscore: "com.a" and "Main" give
        // "com.a_Main".
        assertEquals(new File(Environment.getExternalStorageDirectory(), ".changeicon/com.a_Main"), file);
        byte[] png = Files.readAllBytes(file.toPath());
        // Samples the centre of the 8x8 image.
        assertEquals(Color.RED, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(4, 4));

        // The preference key is the same joined name as the file. commit() makes it readable at
        // once.
        app.getSharedPreferences("change_icon", 0).edit().putString("com.a_Main", file.getPath()).commit();
        assertEquals(file.getPath(), IconCacheManager.getInstance(app).getIconPref("com.a", "Main"));
        // A null activity name gives null, even though an entry for "com.a_Main" exists.
        assertNull(IconCacheManager.getInstance(app).getIconPref("com.a", null));
    }
}
