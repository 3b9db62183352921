// Stand-in for the app backend's credit verification endpoints (UserService act/mine/...).
package com.eldatro.loan.backend;

public class CreditApi {

    public static void register(BackendServer server) {
        // credit centre, bank card, contacts, Zhima, accumulation fund
        CreditApiA.register(server);
        // personal info, work info, phone operator
        CreditApiB.register(server);
    }
}
