// Stand-in for the app backend's credit verification endpoints (UserService act/mine/...).
package com.eldatro.loan.backend;

public class CreditApi {

    public static void register(BackendServer server) {
    }
}
