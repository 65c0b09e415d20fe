// Stand-in for the settings object that r holds as its one instance; nothing reads it.
package b.a.a.a.a.g;

public final class q {

    q(byte unused) {
    }
}
