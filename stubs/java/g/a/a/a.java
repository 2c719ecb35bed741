// Stand-in for the image-preview library's builder (not served by Maven Central): shows one image
// full screen in a black Dialog, loaded with Glide, with an optional close button.
package g.a.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.bumptech.glide.Glide;

public class a {
    private Context context;
    private String url;
    private boolean closeButton, tapCloses;

    /** A fresh builder. */
    public static a l() {
        return new a();
    }

    public a F(Context context) {
        this.context = context;
        return this;
    }

    public a G(String url) {
        this.url = url;
        return this;
    }

    /** Whether a "关闭" button shows. */
    public a H(boolean show) {
        closeButton = show;
        return this;
    }

    /** Whether a tap on the image closes the preview. */
    public a I(boolean closes) {
        tapCloses = closes;
        return this;
    }

    /** Shows the image full screen. */
    public a J() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (tapCloses) image.setOnClickListener(v -> dialog.dismiss());
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        if (closeButton) {
            Button close = new Button(context);
            close.setText("关闭");
            close.setOnClickListener(v -> dialog.dismiss());
            root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        dialog.setContentView(root);
        Glide.with(context).load(url).into(image);
        dialog.show();
        return this;
    }
}
