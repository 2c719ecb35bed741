/*
 * Book record stored through LitePal, holding a title, type, path, image string and an id. Each
 * setter returns this so calls can be chained, as in new BookModel().setTitle(t).setPath(p).
 */
package book.kdoiii.home.entity;

import org.litepal.crud.LitePalSupport;

public class BookModel extends LitePalSupport {
    private String title, type, path, img;

    /**
     * The id is a boxed Long, so it stays null until setId is called.
     */
    private Long id;


    public Long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public BookModel setId(Long id) {
        this.id = id;
        return this;
    }

    public BookModel setImg(String img) {
        this.img = img;
        return this;
    }

    public BookModel setPath(String path) {
        this.path = path;
        return this;
    }

    public BookModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public BookModel setType(String type) {
        this.type = type;
        return this;
    }
}
