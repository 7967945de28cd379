/* Stand-in for Matisse (not served): the kinds of media a picker offers; images only here. */
package e.u.a;

import java.util.Collections;
import java.util.Set;

public enum b {
    IMAGE;

    /** The image kinds. */
    public static Set<b> b() {
        return Collections.singleton(IMAGE);
    }
}
