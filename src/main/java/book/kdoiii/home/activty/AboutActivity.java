/*
 * Builds the about screen with a back button, the app name and the versionName of this installed
 * package.
 */
package book.kdoiii.home.activty;

import android.content.pm.PackageManager;
import android.widget.TextView;

import book.kdoiii.home.R;
import book.kdoiii.home.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * About page: the icon, the app name and the installed version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_name)).setText(R.string.app_name);
        // If the package lookup throws, the stack trace is printed and the version view keeps the
        // text from its layout.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.version)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
