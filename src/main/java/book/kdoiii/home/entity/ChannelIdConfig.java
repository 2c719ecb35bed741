package book.kdoiii.home.entity;

import book.kdoiii.home.App;
import book.kdoiii.home.R;

import j.m_2;
import j.r.z;

import java.util.HashMap;

/**
 * Maps the build's channel string resource to a numeric channel id.
 */
public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    /**
     * Keys must match the channel resource exactly, lowercase and spelled as stored.
     */
    private static final HashMap<String, Integer> values = z.e(
            m_2.a("huawei", 8),
            m_2.a("vivo", 9),
            m_2.a("xiaomi", 11),
            m_2.a("oppo", 12),
            m_2.a("tecent", 13),
            m_2.a("wandoujia", 14),
            m_2.a("three", 15),
            m_2.a("baidu", 16),
            m_2.a("meizu", 17)
    );

    private ChannelIdConfig() {
    }

    /**
     * Returns null when the channel string is not one of the keys, so callers must handle a
     * missing id.
     */
    public static final Integer getValue() {
        return values.get(App.a().getString(R.string.channel));
    }
}
