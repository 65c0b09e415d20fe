// Stand-in for the sender that the analytics lifecycle handler (af) holds; nothing calls it.
package com.a.a.a;

final class p {
}
