/*
 * Shared string keys the app compares or sends: credit step types, dictionary types, server config
 * codes and the route of the payment result page. As compile-time String constants, they are
 * inlined into each class that uses them.
 */
package com.eldatro.loan.common;

public class CommonConstants {

    // credit steps that share the face / ID-card screen
    public static final String ID_CARD_CREDIT_TYPE = "idCard";
    public static final String PERSONAL_INFO_CREDIT_TYPE = "personInfo";

    // dictionary types (act/dict/list.htm?type=); the reply holds <type>List
    public static final String WORK_DICTIONARY_TYPE = "workTime";
    public static final String BANK_DICTIONARY_KEY = "bankType";

    // config codes in remark/list.htm and h5/list.htm
    public static final String BANK_REMARK_CODE = "bankCardRemark";
    public static final String WEB_VIEW_CODE = "agreement";

    // marks a payment started from the payment page: its result page opens afterwards
    public static final String PAYMENT_URL = "/factory/mall/operateResult";
}
