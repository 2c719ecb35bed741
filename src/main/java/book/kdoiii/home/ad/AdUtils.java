/*
 * Converts the screen's DisplayMetrics into the sizes that AdBaseActivity passes to its ad slots.
 */
package book.kdoiii.home.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Ad sizes from the screen: images in px, templates in dp.
 */
public class AdUtils {
    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getImageWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getImageHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * Divides pixels by density, so 1080 px at density 3.0 gives 360 dp.
     */
    public static float getExpressWidth(Context context) {
        return metrics(context).widthPixels / metrics(context).density;
    }

    /**
     * Applies the same conversion to a given height, so 300 px at density 2.0 gives 150 dp.
     */
    public static float getExpressHeight(Context context, int heightPx) {
        return heightPx / metrics(context).density;
    }
}
