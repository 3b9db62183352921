// Stand-in for the app backend's order endpoints (OrderService).
package com.eldatro.loan.backend;

public class OrderApi {

    public static void register(BackendServer server) {
    }
}
