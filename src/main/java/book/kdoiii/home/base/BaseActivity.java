/*
 * Base for the app's activities: onCreate sets the status bar mode, plays an enter animation, then
 * asks the subclass for its layout and data in a fixed order, while finish plays the matching back
 * animation. It also offers a loading dialog and a success tip that closes itself after one
 * second. onActivityResult routes request code 1025 to an overridable hook, and on destroy the
 * activity unregisters from the default EventBus and cancels both dialogs.
 */
package book.kdoiii.home.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import book.kdoiii.home.R;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.b;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends b {
    protected BaseActivity host;
    protected Context context;
    private QMUITipDialog dialog;
    private QMUITipDialog tipDialog;

    /**
     * Subclasses return false to get the dark status-bar mode instead of the light one in
     * onCreate.
     */
    protected boolean useImmersiveStatusBar() {
        return true;
    }

    protected void onPreCreate() {

    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected void showLoadingDialog(String tip) {
        dialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(tip);
        dialog = builder.create();
        dialog.show();
    }

    protected void dismissDialog() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    protected void showTipDialog(View view, String tip) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(tip);
        tipDialog = builder.create();
        tipDialog.show();
        // The view only supplies the delayed post; after 1000 ms dismissTipDialog closes the tip
        // only if it is still showing, so an early manual close is harmless.
        view.postDelayed(() -> dismissTipDialog(), 1000l);
    }

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected void onSystemPermissionReturned() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1025:
                onSystemPermissionReturned();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useImmersiveStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        context = this;
        host = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // onPreCreate runs before setContentView. ButterKnife.bind must follow setContentView so
        // that the bound views exist, and initData comes last so that it can use them.
        onPreCreate();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        // The check lets subclasses that never registered with EventBus share this teardown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (null != tipDialog) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (null != dialog) {
            dialog.cancel();
            dialog = null;
        }
    }
}
