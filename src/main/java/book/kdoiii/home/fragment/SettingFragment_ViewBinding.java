package book.kdoiii.home.fragment;

import android.view.View;
import android.widget.ImageView;

import book.kdoiii.home.R;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // c.b looks the view up by id; the message names what needed it if it is not found.
        View view = c.b(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = c.a(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        view.setOnClickListener(
                new b() {
                    public void a(View clickedView) {
                        target.viewClick(clickedView);
                    }
                });

        // These views are not kept as fields, only given the shared click handler.
        View view2 = c.b(source, R.id.feedback, "method 'viewClick'");
        view2.setOnClickListener(
                new b() {
                    public void a(View clickedView) {
                        target.viewClick(clickedView);
                    }
                });

        View view3 = c.b(source, R.id.policy, "method 'viewClick'");
        view3.setOnClickListener(
                new b() {
                    public void a(View clickedView) {
                        target.viewClick(clickedView);
                    }
                });

        View view4 = c.b(source, R.id.layoutPrivacy, "method 'viewClick'");
        view4.setOnClickListener(
                new b() {
                    public void a(View clickedView) {
                        target.viewClick(clickedView);
                    }
                });

        View view5 = c.b(source, R.id.layoutAbout, "method 'viewClick'");
        view5.setOnClickListener(
                new b() {
                    public void a(View clickedView) {
                        target.viewClick(clickedView);
                    }
                });

    }
}
