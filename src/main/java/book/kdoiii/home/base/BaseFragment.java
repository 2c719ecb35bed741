/*
 * Base for the app's fragments built on QMUIFragment: the P override inflates the subclass layout,
 * binds ButterKnife views and calls initViews, and the a0 override runs loadData once per
 * instance. It also shows an info tip that closes itself after one second and routes request code
 * 1025 to an overridable hook. On destroy it unregisters from the default EventBus and cancels its
 * dialogs.
 */
package book.kdoiii.home.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {
    /**
     * Starts true and is cleared after the first loadData, so later a0 calls on the same instance
     * skip loading.
     */
    private boolean pendingInit = true;
    private QMUITipDialog tipDialog;
    private QMUITipDialog dialog;
    protected FragmentActivity activity;
    protected Context context;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void loadData() {
    }

    protected void showTipDialog(View view, String tip) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(tip);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(() -> dismissTipDialog(), 1000l);
    }

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected void onSystemPermissionReturned() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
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
    protected View P() {
        activity = getActivity();
        context = getContext();
        // Inflates with a null parent, so layout parameters on the root element of the layout file
        // are not applied here.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        // initViews runs after binding, so overrides can use the injected views.
        initViews();
        return view;
    }

    @Override
    protected void a0(View view) {
        super.a0(view);
        // 只在第一次时加载数据
        if (pendingInit) {
            loadData();
            pendingInit = false;
        }
    }

    @Override
    public void onDestroy() {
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
