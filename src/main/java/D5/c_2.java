/*
 * Adapts a zzfb measurement object to the W0_2 interface. Every overridden method forwards its
 * arguments unchanged to the single final field a and returns that call's result as is. It adds no
 * state, checks or conversions of its own.
 */
package D5;

import F4.W0_2;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzfb;

import java.util.List;
import java.util.Map;

public final class c_2 implements W0_2 {
    public final zzfb a;

    /**
     * No null check is made here, so a null measurement only fails when a method is first called
     * on it.
     */
    public c_2(zzfb measurement) {
        this.a = measurement;
    }

    @Override
    public void b(String name, String value, Bundle bundle) {
        a.zzi(name, value, bundle);
    }

    @Override
    public void c(String name, String value, Bundle bundle) {
        a.zzm(name, value, bundle);
    }

    @Override
    public Map d(String origin, String prefix, boolean includeInternal) {
        return a.zzC(origin, prefix, includeInternal);
    }

    @Override
    public String zzh() {
        return a.zzA();
    }

    @Override
    public String zzi() {
        return a.zzB();
    }

    @Override
    public String zzj() {
        return a.zzy();
    }

    @Override
    public String zzk() {
        return a.zzx();
    }

    @Override
    public long zzl() {
        return a.zzz();
    }

    @Override
    public void zzm(String name) {
        a.zzu(name);
    }

    @Override
    public void zzn(String name) {
        a.zzv(name);
    }

    @Override
    public void zzo(Bundle bundle) {
        a.zzl(bundle);
    }

    @Override
    public List zzq(String origin, String name) {
        return a.zzn(origin, name);
    }

    @Override
    public int zzr(String name) {
        return a.zzF(name);
    }
}
