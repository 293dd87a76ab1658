// Stand-in for the Play services internal interface of this name, which no registry serves:
// the one method that StateTransform and PermutationAdapter implement.
package com.google.android.gms.internal;

public interface zzcc {
    void zzb(byte[] first, byte[] second);
}
