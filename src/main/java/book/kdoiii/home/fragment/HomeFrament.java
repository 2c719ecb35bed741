/*
 * Home screen with six category covers. Tapping a cover stores a category name and calls the
 * inherited showAd. When onLazyInit is called, it posts a task to the top bar that opens
 * BookActivity with the stored category. The category field is the only state shared between the
 * click handlers and that task, so a tap must come first for the task to see a chosen name. Views
 * are looked up through a per-fragment id cache, which onDestroyView empties.
 */
package book.kdoiii.home.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import book.kdoiii.home.R;
import book.kdoiii.home.ViewIds;
import book.kdoiii.home.activty.BookActivity;
import book.kdoiii.home.ad.AdFragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class HomeFrament extends AdFragment {

    private HashMap<Integer, View> _$_findViewCache;

    /**
     * Starts empty, so if onLazyInit's task runs before any cover is tapped, BookActivity is
     * started with "".
     */
    private String category = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topBar)).setTitle("首页").setTextColor(Color.parseColor("#A36124"));
        // Each cover sets category before calling showAd, so category already holds the chosen
        // name when showAd runs. The five listeners below follow the same pattern.
        _$_findCachedViewById(ViewIds.urbanCover).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                category = "都市文";
                showAd();
            }
        });
        _$_findCachedViewById(ViewIds.rebirthCover).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                category = "重生文";
                showAd();
            }
        });
        _$_findCachedViewById(ViewIds.timeTravelCover).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                category = "穿越文";
                showAd();
            }
        });
        _$_findCachedViewById(ViewIds.houseIntrigueCover).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                category = "宅斗文";
                showAd();
            }
        });
        _$_findCachedViewById(ViewIds.palaceIntrigueCover).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                category = "宫斗文";
                showAd();
            }
        });
        _$_findCachedViewById(ViewIds.campusCover).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                category = "校园文";
                showAd();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed view tree. Clearing the map makes the next lookup
        // search the new root instead of returning views from the old one.
        clearViewCache();
    }

    @Override
    protected void onLazyInit() {
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topBar)).post(new Runnable() {
            // Runs later from the top bar's message queue rather than inside onLazyInit, so it
            // reads category as it stands when the task executes.
            public final void run() {
                Context context = HomeFrament.getHostContext(HomeFrament.this);
                // Throws if the host context is null, so BookActivity is never started without a
                // context.
                Intrinsics.checkNotNullExpressionValue(context, "mContext");
                BookActivity.Companion.start(context, HomeFrament.getCategory(HomeFrament.this));
            }
        });
    }

    /**
     * These static accessors expose private state to the anonymous classes in this fragment.
     */
    public static final Context getHostContext(HomeFrament fragment) {
        return fragment.mContext;
    }

    public static final String getCategory(HomeFrament fragment) {
        return fragment.category;
    }

    public static final void setCategory(HomeFrament fragment, String category) {
        fragment.category = category;
    }

    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Checks the cache first, then searches the fragment's root. With no root yet it returns null
     * and caches nothing. A search that finds nothing stores null, which the next call treats as a
     * miss, so it searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        View found = root.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), found);
        return found;
    }

    /**
     * Calls showAd again without changing category, so a later task reuses the last category that
     * was tapped.
     */
    public static final void reloadCategory(HomeFrament fragment) {
        fragment.showAd();
    }
}
