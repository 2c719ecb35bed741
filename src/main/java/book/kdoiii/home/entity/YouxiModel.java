/*
 * Record stored through LitePal, made of nine public string fields that are all null by default.
 */
package book.kdoiii.home.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String title, type, image, huamian, biaoqian, renqi, sysId, yunyingshang, score;
}
