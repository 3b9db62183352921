// Stand-in for the app backend's mall endpoints (MallService).
package com.eldatro.loan.backend;

public class MallApi {

    public static void register(BackendServer server) {
    }
}
