/*
 * Settings screen whose clicks are routed by view id through viewClick. The notice image toggles
 * AdManager's personal-recommendation flag and swaps its icon. Feedback and about open their
 * activities by Intent, and the two policy entries call PrivacyActivity.start with 1 or 0.
 * initViews shows the icon that matches the current flag and hides the toggle except on the vivo,
 * xiaomi and baidu channels. The bound fields are filled by SettingFragment_ViewBinding.
 */
package book.kdoiii.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import book.kdoiii.home.R;
import book.kdoiii.home.activty.AboutActivity;
import book.kdoiii.home.activty.FeedbackActivity;
import book.kdoiii.home.activty.PrivacyActivity;
import book.kdoiii.home.ad.AdManager;
import book.kdoiii.home.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @OnClick({
            R.id.qib_user_notice,
            R.id.feedback,
            R.id.policy,
            R.id.layoutPrivacy,
            R.id.layoutAbout,
    })
    public void viewClick(View view) {
        // Stays null for the toggle and the two policy branches, so only feedback and about reach
        // startActivity at the end.
        Intent intent = null;
        switch (view.getId()) {

            case R.id.qib_user_notice:
                // Reads the flag, then writes its opposite, so the icon and toast describe the new
                // state. For example, an enabled flag becomes disabled, with the close icon and
                // the "closed" toast.
                if (AdManager.isPersonalRecommendEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdManager.setPersonalRecommendEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager.setPersonalRecommendEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                break;
            case R.id.policy:
                // return skips the intent check at the end, where intent would be null anyway.
                PrivacyActivity.start(getContext(), 1);
                return;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                return;
            case R.id.layoutAbout:
                intent = new Intent(getActivity(), AboutActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的");
        // Sets the icon from the stored flag so it matches the state that the first tap will flip.
        if (AdManager.isPersonalRecommendEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // The channel resource is compared case-sensitively, so any other value, including "Vivo",
        // hides the toggle. The icon was still set above either way.
        if ("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

}
