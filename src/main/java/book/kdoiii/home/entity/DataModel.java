/*
 * Record stored through LitePal, with public content and image string fields.
 */
package book.kdoiii.home.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String content, image;
}
