package book.kdoiii.home;

/**
 * Ids of the views that the home and quotes fragments look up.
 */
public final class ViewIds {
    /**
     * These copy the R ids, so a lookup through these fields and one through R.id find the same
     * view.
     */
    public static final int topBar = R.id.topbar;
    public static final int list = R.id.list;
    public static final int urbanCover = R.id.urbanCover;
    public static final int rebirthCover = R.id.rebirthCover;
    public static final int timeTravelCover = R.id.timeTravelCover;
    public static final int houseIntrigueCover = R.id.houseIntrigueCover;
    public static final int palaceIntrigueCover = R.id.palaceIntrigueCover;
    public static final int campusCover = R.id.campusCover;

    private ViewIds() {
    }
}
