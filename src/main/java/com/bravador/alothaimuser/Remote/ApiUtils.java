/*
 * Builds Retrofit service proxies for each API area from the client returned by
 * RetrofitClient.getClient. Each call asks Retrofit to create a new proxy for the interface, so no
 * service instance is shared between callers.
 */
package com.bravador.alothaimuser.Remote;

import com.bravador.alothaimuser.AuthPackage.AuthNetwork.AuthService;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartNetwork;
import com.bravador.alothaimuser.BottomNavigationPackage.Main.MainNetwork;
import com.bravador.alothaimuser.BottomNavigationPackage.More.MoreNetwork;

/**
 * Has only static factory methods and holds no state of its own.
 */
public class ApiUtils {

    static public MainNetwork getMainNetwork() {
        return RetrofitClient.getClient().create(MainNetwork.class);
    }

    static public AuthService getAuthNetwork() {
        return RetrofitClient.getClient().create(AuthService.class);
    }

    static public MoreNetwork getMoreNetwork() {
        return RetrofitClient.getClient().create(MoreNetwork.class);
    }

    static public CartNetwork getCartNetwork() {
        return RetrofitClient.getClient().create(CartNetwork.class);
    }

    static public SharedNetwork getSharedNetwork() {
        return RetrofitClient.getClient().create(SharedNetwork.class);
    }
}
