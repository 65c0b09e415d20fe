// Stand-in for the events file roll-over interface that the analytics strategy (com.a.a.a.ag) extends.
package b.a.a.a.a.d;

public interface g {
}
