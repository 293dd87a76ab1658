/*
 * Runs the shared CipherStates checks on StateTransform, passing its constructor as the step.
 */
package unnamed;

import org.junit.Test;

/** Job 19: StateTransform.zzb mixes a CipherState in place, bit by bit. */
public class StateTransformTest {

    @Test
    public void readOnlyFieldsKeepTheirValues() throws Exception {
        // These fourteen fields must stay unchanged after one call.
        CipherStates.readOnlyFieldsKeepTheirValues(StateTransform::new,
                "X", "H", "J", "ab", "ai", "ae", "c", "A", "k", "L", "E", "O", "ad", "al");
    }

    @Test
    public void eachResultBitDependsOnlyOnTheSameStateBit() throws Exception {
        CipherStates.eachBitDependsOnlyOnTheSameBit(StateTransform::new);
    }

    @Test
    public void secondCallStartsFromWhatTheFirstLeft() throws Exception {
        CipherStates.secondCallContinuesFromTheFirst(StateTransform::new);
    }
}
