/*
 * Callback interface with two methods, each receiving a Status and a result object of a different
 * type.
 */
package com.google.android.gms.internal.recaptchabase;

import G4.b_2;
import G4.d_2;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface zze extends IInterface {
    void zzb(Status status, b_2 result);

    void zzc(Status status, d_2 result);
}
