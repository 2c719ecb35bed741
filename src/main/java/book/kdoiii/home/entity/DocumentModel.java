/*
 * Document record stored through LitePal, holding a title, a path and an integer type, with null
 * checks on the two strings.
 */
package book.kdoiii.home.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

/**
 * Title and path are never null: the constructor and setters check them through
 * Intrinsics.checkNotNullParameter.
 */
public final class DocumentModel extends LitePalSupport {

    private String title;
    private String path;
    private int type;

    public final String getPath() {
        return this.path;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * A null title or path throws before any field is assigned, so a half-built object is never
     * produced.
     */
    public DocumentModel(String title, String path, int type) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(path, "path");
        this.title = title;
        this.path = path;
        this.type = type;
    }

    /**
     * Each mask bit selects a default: bit 1 replaces title with "", bit 2 replaces path with "",
     * and bit 4 replaces type with 0. For example, mask 3 keeps only the type that was passed in.
     */
    public /* synthetic */ DocumentModel(String title, String path, int type, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : path, (mask & 4) != 0 ? 0 : type);
    }

    /**
     * Passes mask 7, so all three defaults apply and the null arguments are never checked. The
     * result has title "", path "" and type 0.
     */
    public DocumentModel() {
        this(null, null, 0, 7, null);
    }
}
