// Stand-in for XXPermissions' result callback (not served by Maven Central).
package h.c.a;

import java.util.List;

public interface d_2 {
    /** Granted permissions; all is true when every requested permission is granted. */
    void b(List<String> granted, boolean all);

    /** Denied permissions; never is true when one of them can no longer be asked for. */
    void a(List<String> denied, boolean never);
}
