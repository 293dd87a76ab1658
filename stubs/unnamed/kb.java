// Stand-in for the ad request of the ad SDK that AdHelper calls under this name, made by its
// builder kb.a.
package unnamed;

public class kb {
    public static class a {
        // Builds the request.
        public kb a() {
            return new kb();
        }
    }
}
