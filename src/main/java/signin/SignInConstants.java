/*
 * Builds two constants once, when the class loads. CLIENT_KEY is created with argument 2. API is
 * named "SignIn.API" and pairs that key with a new h_2 builder.
 */
package signin;

import keys.ClientKey;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i;

public abstract class SignInConstants {
    public static final ClientKey CLIENT_KEY;
    public static final i API;

    static {
        h_2 clientBuilder = new h_2();
        CLIENT_KEY = new ClientKey(2);
        new Scope(1, "profile");
        new Scope(1, "email");
        API = new i("SignIn.API", CLIENT_KEY, clientBuilder);
    }
}
