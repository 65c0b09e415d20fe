// Stand-in for the analytics settings: the bytes of one events file (baD) and how many files are kept (baF).
package b.a.a.a.a.g;

public final class b_2 {

    public final int baD;
    public final int baF;

    public b_2(int maxFileBytes, int maxFiles) {
        this.baD = maxFileBytes;
        this.baF = maxFiles;
    }
}
