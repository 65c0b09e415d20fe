package b.a.a.a.a.g;

public final class r {

    private static final q bbv = new q((byte) 0);

    public static q uz() {
        return bbv;
    }
}
