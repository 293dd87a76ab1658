// Stand-in for the banner sizes of the ad SDK that AdHelper calls under this name.
package unnamed;

public class kc {
    public static final kc a = new kc();
    public static final kc g = new kc();
}
