/*
 * Wraps the TaskCompletionSource in a zzj callback and passes it, together with the stored zza, to
 * zzc on the zzm client's service. Arguments of the wrong type cause a ClassCastException.
 */
package com.google.android.gms.internal.recaptchabase

import G4.a_2

import com.google.android.gms.common.api.internal.u_2
import com.google.android.gms.tasks.TaskCompletionSource

class zzg(@JvmField val zza: a_2) : u_2 {
    override fun accept(clientObject: Any?, resultHolder: Any?) {
        val client = clientObject as zzm
        val holder = resultHolder as TaskCompletionSource<*>
        val callback = zzj(holder)
        (client.service as zzf).zzc(callback, zza)
    }
}
