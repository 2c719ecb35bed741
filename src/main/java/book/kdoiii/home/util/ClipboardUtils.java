/*
 * Puts a string on the system clipboard as plain text labelled "Label", shows a short toast and
 * returns true.
 */
package book.kdoiii.home.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public class ClipboardUtils {
    public static boolean copyText(Context context, String content) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", content);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(context, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
            return true;
        }catch (Exception e){
            // Any exception while getting the service or setting the clip ends here, so no toast
            // appears and the caller gets false.
            return false;
        }

    }
}
