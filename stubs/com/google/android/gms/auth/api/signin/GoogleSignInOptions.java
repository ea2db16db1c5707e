package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for GoogleSignInOptions: what a Google sign-in asks for.
 */
public class GoogleSignInOptions {

    public static final Scope o = new Scope("openid");
    public static final Scope p = new Scope("profile");
    public static final Scope q = new Scope("games_lite");
    public static final Scope r = new Scope("games");
    /** DEFAULT_SIGN_IN */
    public static final GoogleSignInOptions s = new GoogleSignInOptions(3, new ArrayList<Scope>(), null, false,
            false, false, null, null, new HashMap<Integer, d.c.b.b.b.a.e.c.a>(), null);

    public final ArrayList<Scope> e;
    public final Account f;
    public final boolean h;
    public final boolean i;
    public final String j;
    public final String k;
    public final ArrayList<d.c.b.b.b.a.e.c.a> l;
    public final String m;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
                               String hostedDomain, Map<Integer, d.c.b.b.b.a.e.c.a> extensions, String logSessionId) {
        this.e = scopes;
        this.f = account;
        this.h = serverAuthCodeRequested;
        this.i = forceCodeForRefreshToken;
        this.j = serverClientId;
        this.k = hostedDomain;
        this.l = new ArrayList<>(extensions.values());
        this.m = logSessionId;
    }

    /** The extensions keyed by their type. */
    public static Map<Integer, d.c.b.b.b.a.e.c.a> N(List<d.c.b.b.b.a.e.c.a> extensions) {
        Map<Integer, d.c.b.b.b.a.e.c.a> byType = new HashMap<>();
        for (d.c.b.b.b.a.e.c.a extension : extensions) {
            byType.put(extension.type, extension);
        }
        return byType;
    }
}
