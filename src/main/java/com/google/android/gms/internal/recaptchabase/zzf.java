/*
 * Client proxy over an IBinder, given the IRecaptchaBaseService descriptor. Each request method
 * writes a zze callback and then a request into the Parcel from zza(), and hands it to zzb() with
 * a code.
 */
package com.google.android.gms.internal.recaptchabase;

import G4.a_2;
import G4.c_2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class zzf extends zza implements IInterface {
    public zzf(IBinder binder) {
        super(binder, "com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService");
    }

    public final void zzc(zze callback, a_2 request) {
        Parcel data = zza();
        zzc.zzd(data, callback);
        zzc.zzc(data, request);
        // Code 2 goes with a_2 requests and code 1 with c_2 requests.
        zzb(2, data);
    }

    public final void zzd(zze callback, c_2 request) {
        Parcel data = zza();
        zzc.zzd(data, callback);
        zzc.zzc(data, request);
        zzb(1, data);
    }
}
