/*
 * Turns the app's channel string resource into a fixed integer id by looking it up in a static
 * table.
 */
package book.kdoiii.home.entity;

import book.kdoiii.home.App;
import book.kdoiii.home.R;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    /**
     * Keys must match exactly, including case, so "Huawei" would not find the entry for "huawei".
     */
    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei", 8),
            TuplesKt.to("vivo", 9),
            TuplesKt.to("xiaomi", 11),
            TuplesKt.to("oppo", 12),
            TuplesKt.to("tecent", 13),
            TuplesKt.to("wandoujia", 14),
            TuplesKt.to("three", 15),
            TuplesKt.to("baidu", 16),
            TuplesKt.to("meizu", 17)
    );

    private ChannelIdConfig() {
    }

    /**
     * Reads R.string.channel from the application context and looks it up in values. A channel
     * that is not in the table, such as "other", yields null, so unboxing the result straight to
     * int would throw.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }
}
