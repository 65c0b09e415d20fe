// Stand-in for the clock the events files manager (b.a.a.a.a.d.b_2) reads the current time from.
package b.a.a.a.a.b;

public interface q {

    long tG();
}
