/*
 * Test helpers that fill every declared field of CipherState with seeded random longs through
 * reflection, run one zzb call of a zzcc step built on that state, and read the fields back. On
 * top of this they check three rules: named fields stay unchanged, each output bit depends only on
 * the same bit position of the inputs, and a second zzb call continues from the state the first
 * one left.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.gms.internal.zzcc;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.Function;

/** Runs a mixing step on CipherStates and checks the rules that both steps keep. */
final class CipherStates {
    /**
     * The same array is used both to write and to read, so index i always means the same field. of
     * and values need every field to accept a long.
     */
    static final Field[] FIELDS = CipherState.class.getDeclaredFields();

    private CipherStates() {
    }

    /**
     * A fixed seed gives the same values on every run, so failures repeat.
     */
    static long[] random(long seed) {
        Random random = new Random(seed);
        long[] values = new long[FIELDS.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = random.nextLong();
        }
        return values;
    }

    static CipherState of(long[] values) throws Exception {
        CipherState state = new CipherState();
        for (int i = 0; i < FIELDS.length; i++) {
            FIELDS[i].setLong(state, values[i]);
        }
        return state;
    }

    static long[] values(CipherState state) throws Exception {
        long[] values = new long[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = FIELDS[i].getLong(state);
        }
        return values;
    }

    static long[] mixOnce(Function<CipherState, zzcc> step, long[] values) throws Exception {
        CipherState state = of(values);
        // The step is given empty arrays, so the result can depend only on the state.
        step.apply(state).zzb(new byte[0], new byte[0]);
        return values(state);
    }

    static int index(String field) throws Exception {
        for (int i = 0; i < FIELDS.length; i++) {
            if (FIELDS[i].getName().equals(field)) {
                return i;
            }
        }
        // An unknown name throws, so a misspelt field fails the test instead of being skipped.
        throw new NoSuchFieldException(field);
    }

    static void readOnlyFieldsKeepTheirValues(Function<CipherState, zzcc> step, String... readOnly) throws Exception {
        long[] before = random(1);
        long[] after = mixOnce(step, before);
        for (String field : readOnly) {
            assertEquals(field, before[index(field)], after[index(field)]);
        }
        // At least one field must change, so a step that does nothing fails.
        assertFalse(java.util.Arrays.equals(before, after));
    }

    // Low 32 bits from one state and high 32 from another give the same split of the results.
    static void eachBitDependsOnlyOnTheSameBit(Function<CipherState, zzcc> step) throws Exception {
        // spliced takes the low 32 bits from first and the high 32 from second. If every result
        // bit comes only from the same bit of the inputs, as with and, or, xor and not, the
        // outputs must splice the same way. An addition would carry from bit 31 into bit 32 and
        // break the match.
        long low = 0xFFFFFFFFL;
        long[] first = random(2);
        long[] second = random(3);
        long[] spliced = new long[first.length];
        for (int i = 0; i < first.length; i++) {
            spliced[i] = (first[i] & low) | (second[i] & ~low);
        }
        long[] firstOut = mixOnce(step, first);
        long[] secondOut = mixOnce(step, second);
        long[] splicedOut = mixOnce(step, spliced);
        for (int i = 0; i < first.length; i++) {
            assertEquals(FIELDS[i].getName(), (firstOut[i] & low) | (secondOut[i] & ~low), splicedOut[i]);
        }
    }

    static void secondCallContinuesFromTheFirst(Function<CipherState, zzcc> step) throws Exception {
        CipherState state = of(random(4));
        zzcc mixer = step.apply(state);
        // Null arrays here, unlike the empty ones in mixOnce.
        mixer.zzb(null, null);
        long[] afterFirst = values(state);
        mixer.zzb(null, null);
        long[] afterSecond = values(state);
        assertFalse(java.util.Arrays.equals(afterFirst, afterSecond));
        // The second call must equal one fresh step on the fields the first call left, so for this
        // seed nothing outside the fields carries over.
        assertArrayEquals(mixOnce(step, afterFirst), afterSecond);
    }
}
