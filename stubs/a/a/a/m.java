// Stand-in for the rate-app library's show modes (a.a.a.m): aWB asks at every multiple of the
// launch count, aWC at multiples that are powers of two, aWD only once.
package a.a.a;

public enum m {
    aWB, aWC, aWD
}
