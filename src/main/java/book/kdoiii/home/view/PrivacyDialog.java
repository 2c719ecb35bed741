package book.kdoiii.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import book.kdoiii.home.R;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * First-launch consent to the user agreement and privacy policy; the answer "agree" is saved so the
 * dialog is not shown again.
 */
public class PrivacyDialog {
    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface Callback {
        void onAgree();

        void onRefuse();
    }

    /**
     * Returns false when the user agreed before; otherwise shows the dialog and returns true.
     */
    public static boolean showIfNeeded(Activity activity, Callback callback) {
        SharedPreferences preferences = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (preferences.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("欢迎使用" + activity.getString(R.string.app_name)
                        + "！请您仔细阅读《用户协议》和《隐私政策》，同意后即可开始使用。")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction("不同意", (dialog, index) -> {
                    dialog.dismiss();
                    // A refusal saves nothing, so the dialog shows again on the next check.
                    callback.onRefuse();
                })
                .addAction("同意", (dialog, index) -> {
                    // Saved before onAgree, so a callback that finishes or restarts the activity
                    // still leaves the consent recorded.
                    preferences.edit().putBoolean(KEY_AGREED, true).apply();
                    dialog.dismiss();
                    callback.onAgree();
                })
                .show();
        return true;
    }
}
