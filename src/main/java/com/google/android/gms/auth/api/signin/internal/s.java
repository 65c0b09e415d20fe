/*
 * a collects sign-in types and scope names from a SignInConfiguration. Each argument goes through
 * bf.P first. If the config's XY options exist, h.GOOGLE is appended to the list and mapped to a
 * new list of the aai names of the scopes from jx(). When XY is null, nothing is added.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.bf;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class s
{

    public s()
    {
    }

    public static void a(SignInConfiguration config, List list, Map map)
    {
        bf.P(config);
        bf.P(list);
        bf.P(map);
        GoogleSignInOptions options = config.XY;
        if(options != null)
        {
            // A second call appends GOOGLE to the list again, while the map entry is replaced.
            list.add(com.google.android.gms.auth.api.signin.h.GOOGLE);
            List scopeNames = new LinkedList();
            for(Scope scope : options.jx())
                scopeNames.add(scope.aai);

            map.put(com.google.android.gms.auth.api.signin.h.GOOGLE, scopeNames);
        }
    }
}
