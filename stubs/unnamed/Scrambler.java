package unnamed;

// Stand-in for a library's constant scrambler, renamed.
public final class Scrambler {
    public static int mix(int a, int b, int c, int d) {
        return 0;
    }
}
