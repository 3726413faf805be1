/*
 * Wraps the TaskCompletionSource in a zzk callback and passes it, together with the stored zza, to
 * zzd on the zzm client's service. Arguments of the wrong type cause a ClassCastException.
 */
package com.google.android.gms.internal.recaptchabase

import G4.c_2

import com.google.android.gms.common.api.internal.u_2
import com.google.android.gms.tasks.TaskCompletionSource

class zzh(@JvmField val zza: c_2) : u_2 {
    override fun accept(clientObject: Any?, resultHolder: Any?) {
        val client = clientObject as zzm
        val holder = resultHolder as TaskCompletionSource<*>
        val callback = zzk(holder)
        (client.service as zzf).zzd(callback, zza)
    }
}
