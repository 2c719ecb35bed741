/*
 * Switches the main screen between three pages through the bottom tabs and marks the chosen tab by
 * its text colour. A page is created on its first selection and only hidden or shown after that.
 * The clips tab is not a page: it starts MoreActivity with the int extra "type" set to 1. initData
 * wires all four tabs first and then shows page 0.
 */
package book.kdoiii.home;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import book.kdoiii.home.activty.MoreActivity;
import book.kdoiii.home.base.BaseActivity;
import book.kdoiii.home.fragment.HomeFrament;
import book.kdoiii.home.fragment.SettingFragment;
import book.kdoiii.home.fragment.Tab2Frament;

/**
 * Main screen: a bottom bar over the home, quotes and settings pages; the clips tab opens the clip
 * list. Each page is added once and then shown or hidden.
 */
public class MainActivity extends BaseActivity {
    /**
     * Slot i holds the page for tabs[i]: 0 is HomeFrament, 1 is Tab2Frament and 2 is
     * SettingFragment. Each slot stays null until its tab is first chosen.
     */
    private final Fragment[] pages = new Fragment[3];
    private TextView[] tabs;
    /**
     * -1 means no page is shown yet, so the first showPage call hides nothing.
     */
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_quotes), findViewById(R.id.tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> showPage(index));
        }
        findViewById(R.id.tab_clips).setOnClickListener(v -> {
            Intent intent = new Intent(this, MoreActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        });
        showPage(0);
    }

    private void showPage(int index) {
        // Tapping the tab that is already visible builds no transaction.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(pages[current]);
        }
        if (pages[index] == null) {
            pages[index] = index == 0 ? new HomeFrament() : index == 1 ? new Tab2Frament() : new SettingFragment();
            transaction.add(R.id.container, pages[index]);
        } else {
            transaction.show(pages[index]);
        }
        transaction.commit();
        for (int i = 0; i < tabs.length; i++) {
            // The chosen tab gets the first colour and every other tab gets the second.
            tabs[i].setTextColor(i == index ? Color.parseColor("#A36124") : Color.parseColor("#666666"));
        }
        current = index;
    }
}
