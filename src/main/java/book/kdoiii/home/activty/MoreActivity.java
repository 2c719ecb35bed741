/*
 * Shows a list screen whose content depends on the "type" extra. Type 0 lists
 * DataDbHelper.queryPage(4, 150) rows in a TabAdapter under the second tab's title and background.
 * Any other type lists VideoModel.getVideos() in a VideoAdapter, styled as the third tab only when
 * type is 1. Tapping a video opens SimplePlayer. The tab adapter reports back through
 * TabItemListener, to copy text or pass an image URL on. Views are looked up through
 * findViewCached, and two banner containers are filled after the list is set up.
 */
package book.kdoiii.home.activty;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import book.kdoiii.home.R;
import book.kdoiii.home.ad.AdBaseActivity;
import book.kdoiii.home.adapter.TabAdapter;
import book.kdoiii.home.adapter.VideoAdapter;
import book.kdoiii.home.decoration.SpaceItemDecoration;
import book.kdoiii.home.entity.VideoModel;
import book.kdoiii.home.util.ClipboardUtils;
import book.kdoiii.home.util.DataDbHelper;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.List;

public final class MoreActivity extends AdBaseActivity implements TabAdapter.TabItemListener {
    /**
     * A lazily created map from view id to view, filled by findViewCached. A cached null value
     * counts as a miss, so an id that is not found is searched again on each call.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Sets a one-column grid and a spacing decoration built from 15 dp and 0 dp converted to px.
     * It then chooses the adapter and data by type: 0 gives a TabAdapter with this activity as
     * listener, and anything else gives a VideoAdapter. The decoration is added on each call, and
     * the only caller is initData.
     */
    private final void initList(int type) {
        RecyclerView list = (RecyclerView) this.findViewCached(R.id.list);
        list.setLayoutManager(new GridLayoutManager(this.context, 1));
        ((RecyclerView) this.findViewCached(R.id.list))
                .addItemDecoration(
                        new SpaceItemDecoration(1, QMUIDisplayHelper.dp2px(this.context, 15), QMUIDisplayHelper.dp2px(this.context, 0)));

        BaseQuickAdapter listAdapter;
        List items;
        if (type == 0) {
            TabAdapter tabAdapter = new TabAdapter();
            listAdapter = tabAdapter;
            list = (RecyclerView) this.findViewCached(R.id.list);
            list.setAdapter(listAdapter);
            tabAdapter.setListener(this);
            items = DataDbHelper.queryPage(4, 150);
        } else {
            final VideoAdapter videoAdapter = new VideoAdapter();
            list = (RecyclerView) this.findViewCached(R.id.list);
            list.setAdapter(videoAdapter);
            videoAdapter
                    .setOnItemClickListener(
                            new OnItemClickListener() {
                                @Override
                                public final void onItemClick(
                                        BaseQuickAdapter<?, ?> baseAdapter, View view,
                                        int position) {
                                    // Opens the player for the tapped row, with its name as the
                                    // title and its rawId as the video source.
                                    SimplePlayer.start(
                                            MoreActivity.this.host,
                                            videoAdapter.getItem(position).name,
                                            videoAdapter.getItem(position).rawId);
                                }
                            });
            listAdapter = videoAdapter;
            items = VideoModel.getVideos();
        }

        // Whichever adapter was chosen receives its matching list here.
        listAdapter.setList(items);
    }

    /**
     * Used for type 0. It gives a green topbar title and the tab2 background on the R.id.dialog
     * layout.
     */
    private final void applyTabTwoStyle() {
        ((QMUITopBarLayout) this.findViewCached(R.id.topbar))
                .setTitle("经典语录")
                .setTextColor(Color.parseColor("#38902C"));
        ((QMUIWindowInsetLayout2) this.findViewCached(R.id.dialog))
                .setBackgroundResource(R.mipmap.tab2_bg);
    }

    /**
     * Used only for type 1. It gives a purple title and the tab3 background.
     */
    private final void applyTabThreeStyle() {
        ((QMUITopBarLayout) this.findViewCached(R.id.topbar))
                .setTitle("片段")
                .setTextColor(Color.parseColor("#9276CA"));
        ((QMUIWindowInsetLayout2) this.findViewCached(R.id.dialog))
                .setBackgroundResource(R.mipmap.tab3_bg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initData() {
        // A missing extra reads as 0. Type 0 gets the tab-two style and 1 the tab-three style. Any
        // other value keeps the layout's default title and background but still shows the video
        // list.
        int type = this.getIntent().getIntExtra("type", 0);
        if (type != 0) {
            if (type == 1) {
                this.applyTabThreeStyle();
            }
        } else {
            this.applyTabTwoStyle();
        }

        ((QMUITopBarLayout) this.findViewCached(R.id.topbar))
                .addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        MoreActivity.this.finish();
                    }
                });
        // The list and banners are set up after the styling. loadBannerAds receives both banner
        // containers.
        this.initList(type);
        this.loadBannerAds(
                (FrameLayout) this.findViewCached(R.id.banner1),
                (FrameLayout) this.findViewCached(R.id.banner2));
    }

    /**
     * Returns the view for id from viewCache and calls findViewById only on a miss. The map is
     * created on first use.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) viewCache = new HashMap<>();

        View v = this.viewCache.get(id);
        if (v == null) {
            v = this.findViewById(id);
            this.viewCache.put(id, v);
        }
        return v;
    }

    @Override
    public void onContentClick(String content) {
        // Copies the tapped item's text through ClipboardUtils using this.context.
        ClipboardUtils.copyText(this.context, content);
    }

    @Override
    public void onImageClick(String iconUrl) {
        // A null URL is ignored. Otherwise this.host and the URL are passed to the builder from
        // g.a.a.a.l(), and J() is called last.
        if (iconUrl != null) {
            g.a.a.a builder = g.a.a.a.l();
            builder.F(this.host);
            builder.G(iconUrl);
            builder.H(true);
            builder.I(true);
            builder.J();
        }
    }
}
