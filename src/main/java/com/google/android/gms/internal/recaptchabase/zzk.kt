/*
 * Callback created by zzh: zzc hands its status, result and held TaskCompletionSource to
 * hb.b_2.n0, and zzb ignores its arguments.
 */
package com.google.android.gms.internal.recaptchabase

import G4.b_2
import G4.d_2

import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource

class zzk(private val zza: TaskCompletionSource<*>) : zzd() {
    override fun zzb(status: Status?, result: b_2?) = Unit
    override fun zzc(status: Status, result: d_2?) {
        hb.b_2.n0(status, result, zza)
    }

}
