/*
 * Requests runtime permissions through j_2 and handles its two callbacks. b runs the optional
 * callback's onGranted when its all flag is true; otherwise b, like a, shows a dialog asking
 * whether to go and authorize. That dialog's "是" action dismisses it and passes the permissions to
 * j_2.h.
 */
package book.kdoiii.home.util;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import h.c.a.d_2;
import h.c.a.j_2;

import java.util.List;

public class PermissionUtils {
    public interface PermissionCallback {
        void onGranted();
    }

    public static void requestPermissions(final Activity activity, final PermissionCallback callback, String... permissions) {
        // 使用builder创建
        j_2 build = j_2.j(activity);
        // 添加权限
        build.e(permissions);
        // 请求
        build.f(new d_2() {
            // Shared by both callbacks, so at most one dialog appears per request even if b and a
            // both fire.
            boolean dialogShown = false;

            @Override
            public void b(List<String> permissions, boolean all) {
                // callback may be null, in which case a full grant does nothing.
                if (all) {
                    if (callback != null)
                        callback.onGranted();
                } else if (!dialogShown) {
                    showSettingsDialog(activity, permissions);
                    dialogShown = true;
                }
            }

            @Override
            public void a(List<String> permissions, boolean never) {
                if (!dialogShown) {
                    showSettingsDialog(activity, permissions);
                    dialogShown = true;
                }
            }
        });
    }

    private static void showSettingsDialog(final Activity activity, final List<String> permissions) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        builder.addAction("否", (dialog, index) -> dialog.dismiss());
        builder.addAction("是", (dialog, index) -> {
            dialog.dismiss();
            j_2.h(activity, permissions);
        });
        builder.show();
    }
}
