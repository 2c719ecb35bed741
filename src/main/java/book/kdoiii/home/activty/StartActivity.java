/*
 * Entry screen that gates the launch screen behind privacy consent. When
 * PrivacyDialog.showIfNeeded returns false, LauncherActivity starts at once. Otherwise the
 * callback decides: onAgree starts it and finishes this screen, and onRefuse only finishes this
 * screen.
 */
package book.kdoiii.home.activty;

import android.content.Intent;

import book.kdoiii.home.R;
import book.kdoiii.home.base.BaseActivity;
import book.kdoiii.home.view.PrivacyDialog;

public class StartActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initData() {
        if (!PrivacyDialog.showIfNeeded(this, new PrivacyDialog.Callback() {
            @Override
            public void onAgree() {
                startActivity(new Intent(host, LauncherActivity.class));
                finish();
            }

            @Override
            public void onRefuse() {
                finish();
            }
        })) {
            startActivity(new Intent(StartActivity.this, LauncherActivity.class));
            finish();
        }
    }
}
