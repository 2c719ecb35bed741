// Stand-in for QMUI arch's fragment base (the arch module is not served by Maven Central):
// P() builds the root view, a0(view) runs once that view is attached (getView() works there).
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class QMUIFragment extends Fragment {
    /** Builds the fragment's root view. */
    protected abstract View P();

    /** Hook called from onViewCreated, after the view returned by P() is attached. */
    protected void a0(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return P();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a0(view);
    }
}
