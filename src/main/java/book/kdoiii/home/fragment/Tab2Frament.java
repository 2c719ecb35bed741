/*
 * Quotes tab that lists database rows in a one-column RecyclerView, with a footer showing a single
 * quote. Tapping a row, a content view or an image stores the text in pendingContent or the url in
 * pendingPath, then calls showAd. When onLazyInit is called, it posts a task that copies the
 * stored text to the clipboard or opens the stored path in a preview, then clears both fields. The
 * footer's background copies its quote at once without an ad, and its more button opens
 * MoreActivity. Views come from a per-fragment id cache that onDestroyView empties.
 */
package book.kdoiii.home.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import book.kdoiii.home.R;
import book.kdoiii.home.ViewIds;
import book.kdoiii.home.activty.MoreActivity;
import book.kdoiii.home.ad.AdFragment;
import book.kdoiii.home.adapter.TabAdapter;
import book.kdoiii.home.decoration.SpaceItemDecoration;
import book.kdoiii.home.util.ClipboardUtils;
import book.kdoiii.home.util.DataDbHelper;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.HashMap;

public final class Tab2Frament extends AdFragment implements TabAdapter.TabItemListener {

    private HashMap<Integer, View> _$_findViewCache;

    /**
     * At most one of these is acted on per ad: pendingContent wins, then pendingPath, and both
     * are cleared.
     */
    private String pendingContent = "";
    /**
     * Starts empty; onImageClick fills it with the tapped url.
     */
    private String pendingPath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topBar)).setTitle("经典语录").setTextColor(Color.parseColor("#38902C"));
        setupRecyclerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onContentClick(String content) {
        // Null content is ignored, so no ad is shown and pendingContent keeps its earlier value.
        if (content != null) {
            pendingContent = content;
            showAd();
        }
    }

    @Override
    public void onImageClick(String url) {
        // Uses the same null guard as onContentClick. An empty url still triggers showAd, but the
        // posted task then skips it because its length is 0.
        if (url != null) {
            pendingPath = url;
            showAd();
        }
    }

    @Override
    protected void onLazyInit() {
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topBar)).post(new Runnable() {
            public final void run() {
                // A non-empty pendingContent is copied and pendingPath is skipped even if it is
                // also set.
                if (pendingContent.length() > 0) {
                    ClipboardUtils.copyText(getHostContext(Tab2Frament.this), pendingContent);
                } else if (pendingPath.length() > 0) {
                    g.a.a.a preview = g.a.a.a.l();
                    preview.F(Tab2Frament.this.requireContext());
                    preview.G(pendingPath);
                    preview.H(true);
                    preview.I(true);
                    preview.J();
                }
                // Clearing both fields means a second run of this task, with no new tap in
                // between, does nothing.
                pendingContent = "";
                pendingPath = "";
            }
        });
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.list);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "list");
        // A span count of 1 makes the grid a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this.mContext, 1));
        ((RecyclerView) _$_findCachedViewById(ViewIds.list)).addItemDecoration(new SpaceItemDecoration(1, QMUIDisplayHelper.dp2px(this.mContext, 15), QMUIDisplayHelper.dp2px(this.mContext, 0)));
        // The adapter is held in Ref.ObjectRef so the item-click listener below can reach it from
        // its anonymous class.
        final Ref.ObjectRef<TabAdapter> adapterRef = new Ref.ObjectRef<>();
        adapterRef.element = new TabAdapter();
        // Inflated with a null parent, so the layout parameters of the XML root are not applied
        // when the view is created.
        View footer = LayoutInflater.from(this.mContext).inflate(R.layout.tab2_item_foot, null);
        final TextView textView = footer.findViewById(R.id.content);
        final View background = footer.findViewById(R.id.bg);
        final QMUIAlphaImageButton moreButton = footer.findViewById(R.id.more);
        Intrinsics.checkNotNullExpressionValue(footer, "view");
        // Adds the footer to the adapter at the default index and orientation.
        adapterRef.element.addFooterView(footer);
        final Ref.ObjectRef<String> contentRef = new Ref.ObjectRef<>();
        // Takes the first row returned by queryPage(2, 1). An empty result makes get(0) throw, and
        // the rest of the list setup never runs.
        contentRef.element = DataDbHelper.queryPage(2, 1).get(0).content;
        Intrinsics.checkNotNullExpressionValue(textView, "content");
        textView.setText(contentRef.element);


        // Copies the footer quote directly, bypassing showAd and both pending fields.
        background.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ClipboardUtils.copyText(getHostContext(Tab2Frament.this), contentRef.element);
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // requireActivity throws if the fragment is no longer attached when the button is
                // tapped.
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                org.jetbrains.anko.b.a.c(activity, MoreActivity.class, new Pair[0]);
            }
        });
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.list);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "list");
        recyclerView2.setAdapter(adapterRef.element);
        adapterRef.element.setOnItemClickListener(new OnItemClickListener() {
            // Reads the tapped item's content, stores it through the static setter and calls
            // reloadContent, which shows the ad. A null content fails the Intrinsics check before
            // anything is stored.
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "view");
                String str = adapterRef.element.getItem(position).content;
                Intrinsics.checkNotNullExpressionValue(str, "adapter.getItem(position).content");
                Tab2Frament.setPendingContent(Tab2Frament.this, str);
                Tab2Frament.reloadContent(Tab2Frament.this);
            }
        });
        // Registers this fragment as the adapter's TabItemListener, the interface that declares
        // onContentClick and onImageClick.
        adapterRef.element.setListener(this);
        // Rows are set last, after the adapter, footer and listeners are already in place.
        adapterRef.element.setList(DataDbHelper.queryPage(0, 2));
    }

    /**
     * These static accessors expose private state to the anonymous classes in this fragment.
     */
    public static final Context getHostContext(Tab2Frament fragment) {
        return fragment.mContext;
    }

    public static final String getPendingContent(Tab2Frament fragment) {
        return fragment.pendingContent;
    }

    public static final void setPendingContent(Tab2Frament fragment, String str) {
        fragment.pendingContent = str;
    }

    public static final String getPendingPath(Tab2Frament fragment) {
        return fragment.pendingPath;
    }

    public static final void setPendingPath(Tab2Frament fragment, String str) {
        fragment.pendingPath = str;
    }

    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns a cached view if there is one. Otherwise it searches the root and caches the result,
     * even a null. Before the view exists it returns null and caches nothing.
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
     * Shows the ad without touching the pending fields, so the posted task acts on whatever was
     * stored just before this call.
     */
    public static final void reloadContent(Tab2Frament fragment) {
        fragment.showAd();
    }
}
