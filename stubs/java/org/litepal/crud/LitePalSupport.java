// Stand-in for LitePal's model base class (not served by Maven Central): save() inserts the
// model as a row of its table and fills its id field.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    /** Inserts this model; returns true when a row was written. */
    public boolean save() {
        return LitePal.insert(this);
    }
}
