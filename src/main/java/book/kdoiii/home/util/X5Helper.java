/*
 * Sets up the QbSdk engine: initX5 starts environment setup and allows its download without Wi-Fi,
 * and openFile hands a local path to QbSdk's file reader. Both apply the same two settings: initX5
 * does so only after the engine reports that it loaded, and openFile does so before every open.
 */
package book.kdoiii.home.util;

import android.content.Context;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.HashMap;

public class X5Helper {

    public static void initX5(Context context) {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean loaded) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.d("TAG", "onViewInitFinished TBS加载结果: " + loaded);
                if (loaded) {
                    HashMap<String, Object> settings = new HashMap<>();
                    settings.put("use_speedy_classloader", true);
                    settings.put("use_dexloader_service", true);
                    QbSdk.initTbsSettings(settings);
                }
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(context, cb);
        // Runs regardless of the load result, since it sits outside the callback.
        QbSdk.setDownloadWithoutWifi(true);
    }

    public static void openFile(Context context, String path) {
        HashMap<String, Object> settings = new HashMap<>();
        settings.put("use_speedy_classloader", true);
        settings.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(settings);
        // The extra parameters are null, and the result callback ignores its value.
        QbSdk.openFileReader(context, path, null, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }
}
