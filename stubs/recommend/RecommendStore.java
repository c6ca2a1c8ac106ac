package recommend;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the ad-recommendation SDK's store of recommended apps; with no server answer it
 * is never filled.
 */
public final class RecommendStore {
    public static final ArrayList items = new ArrayList();

    public static String prepareData(Context context, String response) {
        return response;
    }

    public static void saveData(Context context, String data) {
    }
}
