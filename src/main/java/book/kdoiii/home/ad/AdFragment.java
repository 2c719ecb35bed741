package book.kdoiii.home.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import book.kdoiii.home.base.BaseFragment;

/**
 * Base for pages that act after an ad turn: showAd() shows a due interstitial and then runs
 * onLazyInit().
 */
public abstract class AdFragment extends BaseFragment {
    protected Context mContext;
    private FrameLayout interstitial;

    @Override
    protected View P() {
        // Assigned before delegating, so mContext is set by the time initWidgets() runs.
        mContext = getActivity();
        return super.P();
    }

    @Override
    protected void a0(View view) {
        super.a0(view);
        initWidgets();
    }

    /**
     * Runs once the view is attached; puts the interstitial's container over the screen.
     */
    protected void initWidgets() {
        interstitial = new FrameLayout(mContext);
        interstitial.setVisibility(View.GONE);
        ViewGroup content = requireActivity().findViewById(android.R.id.content);
        // Added to the activity's content root, not the fragment view, so it covers the whole
        // screen; each initWidgets() call adds another container.
        content.addView(interstitial, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected abstract void onLazyInit();

    protected void showAd() {
        // onLazyInit runs only through the ad turn: after the interstitial closes or fails, or at
        // once when none is due.
        AdBaseActivity.showInterstitial(requireActivity(), interstitial, this::onLazyInit);
    }
}
