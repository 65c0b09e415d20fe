// Stand-in for the crash-reporting SDK's kit group: a kit that holds other kits, which f.with starts too.
package b.a.a.a;

import java.util.Collection;

public interface q {

    Collection ex();
}
