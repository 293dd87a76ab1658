/*
 * Runs the shared CipherStates checks on PermutationAdapter, passing its constructor as the step,
 * and adds one check that the incoming values of R and d are not used.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** Job 20: PermutationAdapter.zzb mixes a CipherState in place, bit by bit. */
public class PermutationAdapterTest {

    @Test
    public void readOnlyFieldsKeepTheirValues() throws Exception {
        // These sixteen fields must come out of one call unchanged.
        CipherStates.readOnlyFieldsKeepTheirValues(PermutationAdapter::new,
                "D", "L", "V", "aL", "ad", "ax", "bi", "bl", "bn", "br", "cf", "f", "h", "t", "v", "x");
    }

    @Test
    public void eachResultBitDependsOnlyOnTheSameStateBit() throws Exception {
        CipherStates.eachBitDependsOnlyOnTheSameBit(PermutationAdapter::new);
    }

    @Test
    public void secondCallStartsFromWhatTheFirstLeft() throws Exception {
        CipherStates.secondCallContinuesFromTheFirst(PermutationAdapter::new);
    }

    @Test
    public void incomingRAndDDoNotChangeTheResult() throws Exception {
        // Inverting every bit of R and d before the call must leave all outputs identical, so both
        // are only written.
        long[] state = CipherStates.random(5);
        long[] other = state.clone();
        other[CipherStates.index("R")] = ~state[CipherStates.index("R")];
        other[CipherStates.index("d")] = ~state[CipherStates.index("d")];
        assertArrayEquals(CipherStates.mixOnce(PermutationAdapter::new, state), CipherStates.mixOnce(PermutationAdapter::new, other));
    }
}
