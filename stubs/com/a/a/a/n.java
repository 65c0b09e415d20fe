// Stand-in for the session store that the analytics lifecycle handler (af) holds; nothing calls it.
package com.a.a.a;

final class n {
}
