// Stand-in for the settings that the analytics lifecycle handler (com.a.a.a.af) holds; nothing reads them.
package b.a.a.a;

public final class a_2 {
}
