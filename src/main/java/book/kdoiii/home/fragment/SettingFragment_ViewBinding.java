/*
 * Binds SettingFragment's fields and click handlers to views under a source root. It looks up each
 * id, fills topBar and qib_user_notice, and gives five views a debouncing listener that forwards
 * every click to viewClick. unbind clears the target and the two fields, and a second call throws.
 */
package book.kdoiii.home.fragment;

import android.view.View;
import android.widget.ImageView;

import book.kdoiii.home.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;
        // Fails with an exception that names the field if the id is missing or the view is not a
        // QMUITopBarLayout.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // findRequiredView looks the view up by id; the message names what needed it if it is not found.
        View view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        // The view found above serves as both the field and the click target, so the image that
        // the toggle updates is the same view that was tapped.
        target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // DebouncingOnClickListener ignores clicks that arrive too soon after a previous one, so a
        // rapid double tap flips the flag only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View clickedView) {
                        target.viewClick(clickedView);
                    }
                });

        // Views bound only for clicks are not stored on the target, so unbind has no fields of
        // theirs to clear.
        View view2 = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
        view2.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View clickedView) {
                        target.viewClick(clickedView);
                    }
                });

        View view3 = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
        view3.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View clickedView) {
                        target.viewClick(clickedView);
                    }
                });

        View view4 = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
        view4.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View clickedView) {
                        target.viewClick(clickedView);
                    }
                });

        View view5 = Utils.findRequiredView(source, R.id.layoutAbout, "method 'viewClick'");
        view5.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View clickedView) {
                        target.viewClick(clickedView);
                    }
                });

    }

    @Override
    public void unbind() {
        SettingFragment target = this.target;
        // The first unbind sets target to null, so any later call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The listeners captured the constructor's target parameter rather than this field, so
        // nulling it does not stop them from calling viewClick.
        this.target = null;
        target.topBar = null;
        target.qib_user_notice = null;
    }
}
