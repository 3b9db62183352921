/*
 * Translates between layout resources and their generated binding classes. getLayoutId turns the
 * tag string on a layout's root view into an R.layout id. getDataBinder then turns that id and the
 * inflated root view into the matching binding by calling the binding's static bind.
 * convertBrIdToString gives the name of a binding variable id. Both lookup switches cover the same
 * fifty layouts, so a layout added to one must be added to the other. No instance state is kept,
 * and every miss ends in null or 0 rather than an exception.
 */
package android.databinding;

import android.view.View;

import com.eldatro.loan.R;

/**
 * Generated glue: maps each data-binding layout of the app to its binding class. ViewDataBinding
 * and DataBindingUtil create it and call it for every inflate/bind.
 */
class DataBinderMapper {

    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Returns null for a layout that has no binding class.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels of an int switch must be compile-time constants, so this only compiles while
        // the R.layout fields are constant ints. Each case passes the already-inflated root view
        // and the component to that binding class's static bind and returns the binding built
        // around that view.
        switch (layoutId) {
            // The basic layouts bind with the layout name in camel case plus Binding, e.g.
            // basic_repay_layout gives BasicRepayLayoutBinding.
            case R.layout.basic_repay_layout:
                return unnamed.BasicRepayLayoutBinding.bind(view, bindingComponent);
            case R.layout.basic_scratch_layout:
                return unnamed.BasicScratchLayoutBinding.bind(view, bindingComponent);
            case R.layout.basic_scratch_prepare_layout:
                return unnamed.BasicScratchPrepareLayoutBinding.bind(view, bindingComponent);
            case R.layout.basic_scratch_succeed_layout:
                return unnamed.BasicScratchSucceedLayoutBinding.bind(view, bindingComponent);
            case R.layout.basic_staging_layout:
                return unnamed.BasicStagingLayoutBinding.bind(view, bindingComponent);
            // Shared layouts: WinningListAct inflates the recycler view layout and WebViewAct the
            // web view one, so a change here reaches every screen using them.
            case R.layout.common_recycler_view:
                return unnamed.CommonRecyclerViewBinding.bind(view, bindingComponent);
            case R.layout.common_time_button_layout:
                return unnamed.CommonTimeButtonLayoutBinding.bind(view, bindingComponent);
            case R.layout.common_view_pager:
                return unnamed.CommonViewPagerBinding.bind(view, bindingComponent);
            case R.layout.common_web_view_act:
                return unnamed.CommonWebViewActBinding.bind(view, bindingComponent);
            // Class names in the credit group don't follow one rule. credit_accumulation_fund_act,
            // credit_bank_act, credit_bank_bind_act and credit_center_act map to names without
            // Act. The center two/three, linker, person, phone, work and zmxy layouts keep
            // ActBinding. Find a class by its case here, not by guessing from the layout name.
            case R.layout.credit_accumulation_fund_act:
                return unnamed.CreditAccumulationFundBinding.bind(view, bindingComponent);
            case R.layout.credit_bank_act:
                return unnamed.CreditBankBinding.bind(view, bindingComponent);
            case R.layout.credit_bank_bind_act:
                return unnamed.CreditBankBindBinding.bind(view, bindingComponent);
            case R.layout.credit_center_act:
                return unnamed.CreditCenterBinding.bind(view, bindingComponent);
            case R.layout.credit_center_three_act:
                return unnamed.CreditCenterThreeActBinding.bind(view, bindingComponent);
            case R.layout.credit_center_two_act:
                return unnamed.CreditCenterTwoActBinding.bind(view, bindingComponent);
            case R.layout.credit_linker_act:
                return unnamed.CreditLinkerActBinding.bind(view, bindingComponent);
            case R.layout.credit_person_act:
                return unnamed.CreditPersonActBinding.bind(view, bindingComponent);
            case R.layout.credit_phone_act:
                return unnamed.CreditPhoneActBinding.bind(view, bindingComponent);
            case R.layout.credit_phone_two_act:
                return unnamed.CreditPhoneTwoActBinding.bind(view, bindingComponent);
            case R.layout.credit_work_act:
                return unnamed.CreditWorkActBinding.bind(view, bindingComponent);
            case R.layout.credit_zmxy_act:
                return unnamed.CreditZmxyActBinding.bind(view, bindingComponent);
            // gd_map_act also loses its prefix in the class name, which becomes MapActBinding.
            case R.layout.gd_map_act:
                return unnamed.MapActBinding.bind(view, bindingComponent);
            // A new binding is returned for each view passed in; nothing is cached here between
            // calls.
            case R.layout.item_credit_center:
                return unnamed.ItemCreditCenterBinding.bind(view, bindingComponent);
            case R.layout.item_credit_linker:
                return unnamed.ItemCreditLinkerBinding.bind(view, bindingComponent);
            case R.layout.item_poi_layout:
                return unnamed.ItemPoiLayoutBinding.bind(view, bindingComponent);
            case R.layout.item_two_credit_center:
                return unnamed.ItemTwoCreditCenterBinding.bind(view, bindingComponent);
            case R.layout.item_work_photo:
                return unnamed.ItemWorkPhotoBinding.bind(view, bindingComponent);
            // Worked case: getLayoutId("layout/main_act_0") yields R.layout.main_act, and this
            // case then returns MainActBinding.bind(view, bindingComponent).
            case R.layout.main_act:
                return unnamed.MainActBinding.bind(view, bindingComponent);
            case R.layout.mall_banner:
                return unnamed.MallBannerBinding.bind(view, bindingComponent);
            case R.layout.mall_cashback_frag:
                return unnamed.MallCashbackFragBinding.bind(view, bindingComponent);
            case R.layout.mall_cashback_game_item:
                return unnamed.MallCashbackGameItemBinding.bind(view, bindingComponent);
            case R.layout.mall_cashback_good_item:
                return unnamed.MallCashbackGoodItemBinding.bind(view, bindingComponent);
            // mall_frag maps to MallFragmentBinding, spelling out the suffix that the layout name
            // shortens.
            case R.layout.mall_frag:
                return unnamed.MallFragmentBinding.bind(view, bindingComponent);
            case R.layout.mall_goods_detail_act:
                return unnamed.MallGoodsDetailActBinding.bind(view, bindingComponent);
            case R.layout.mall_item:
                return unnamed.MallItemBinding.bind(view, bindingComponent);
            case R.layout.mall_operate_result_act:
                return unnamed.MallOperateResultActBinding.bind(view, bindingComponent);
            // The confirm and payment layouts drop their act suffix in the class name;
            // OrderConfirmAct and OrderPaymentAct use exactly these two classes.
            case R.layout.mall_order_confirm_act:
                return unnamed.MallOrderConfirmBinding.bind(view, bindingComponent);
            case R.layout.mall_order_payment_act:
                return unnamed.MallOrderPaymentBinding.bind(view, bindingComponent);
            case R.layout.mine_credit_work_photo_act:
                return unnamed.MineCreditWorkPhotoBinding.bind(view, bindingComponent);
            case R.layout.mine_frag:
                return unnamed.MineFragBinding.bind(view, bindingComponent);
            // mine_setting_act, order_detail_act and scraping_card_act expand act to Activity in
            // the class name.
            case R.layout.mine_setting_act:
                return unnamed.MineSettingActivityBinding.bind(view, bindingComponent);
            case R.layout.order_detail_act:
                return unnamed.OrderDetailActivityBinding.bind(view, bindingComponent);
            case R.layout.order_item:
                return unnamed.OrderItemBinding.bind(view, bindingComponent);
            case R.layout.scraping_card_act:
                return unnamed.ScrapingCardActivityBinding.bind(view, bindingComponent);
            // The forgot, login and modify layouts drop the act suffix, while register and reset
            // keep it as ActBinding.
            case R.layout.user_forgot_password_act:
                return unnamed.UserForgotPasswordBinding.bind(view, bindingComponent);
            case R.layout.user_login_act:
                return unnamed.UserLoginBinding.bind(view, bindingComponent);
            case R.layout.user_modify_password_act:
                return unnamed.UserModifyPasswordBinding.bind(view, bindingComponent);
            case R.layout.user_register_act:
                return unnamed.UserRegisterActBinding.bind(view, bindingComponent);
            case R.layout.user_reset_password_act:
                return unnamed.UserResetPasswordActBinding.bind(view, bindingComponent);
            case R.layout.winning_item:
                return unnamed.WinningItemBinding.bind(view, bindingComponent);
        }
        // Reached for any id outside the fifty cases, including the 0 that getLayoutId returns for
        // an unknown tag, so callers must handle null.
        return null;
    }

    /**
     * No layout has a merge root, so no binding spans several views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Ignores both views and layoutId, so a caller passing several root views gets null even
        // for the fifty layouts handled above.
        return null;
    }

    /**
     * Maps a root tag such as "layout/main_act_0" to its layout id; 0 when unknown.
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so a null tag has to become 0
        // before the switch.
        if (tag == null) {
            return 0;
        }
        // A String switch matches the whole tag exactly, with case and suffix counting.
        // "layout/main_act_0" finds R.layout.main_act, while "layout/main_act_1" or
        // "Layout/main_act_0" fall through to 0.
        switch (tag) {
            // Every tag is "layout/" plus the layout name plus "_0", in the same order as the
            // getDataBinder cases.
            case "layout/basic_repay_layout_0":
                return R.layout.basic_repay_layout;
            case "layout/basic_scratch_layout_0":
                return R.layout.basic_scratch_layout;
            case "layout/basic_scratch_prepare_layout_0":
                return R.layout.basic_scratch_prepare_layout;
            case "layout/basic_scratch_succeed_layout_0":
                return R.layout.basic_scratch_succeed_layout;
            case "layout/basic_staging_layout_0":
                return R.layout.basic_staging_layout;
            case "layout/common_recycler_view_0":
                return R.layout.common_recycler_view;
            case "layout/common_time_button_layout_0":
                return R.layout.common_time_button_layout;
            case "layout/common_view_pager_0":
                return R.layout.common_view_pager;
            case "layout/common_web_view_act_0":
                return R.layout.common_web_view_act;
            case "layout/credit_accumulation_fund_act_0":
                return R.layout.credit_accumulation_fund_act;
            case "layout/credit_bank_act_0":
                return R.layout.credit_bank_act;
            case "layout/credit_bank_bind_act_0":
                return R.layout.credit_bank_bind_act;
            case "layout/credit_center_act_0":
                return R.layout.credit_center_act;
            case "layout/credit_center_three_act_0":
                return R.layout.credit_center_three_act;
            case "layout/credit_center_two_act_0":
                return R.layout.credit_center_two_act;
            case "layout/credit_linker_act_0":
                return R.layout.credit_linker_act;
            case "layout/credit_person_act_0":
                return R.layout.credit_person_act;
            case "layout/credit_phone_act_0":
                return R.layout.credit_phone_act;
            case "layout/credit_phone_two_act_0":
                return R.layout.credit_phone_two_act;
            case "layout/credit_work_act_0":
                return R.layout.credit_work_act;
            case "layout/credit_zmxy_act_0":
                return R.layout.credit_zmxy_act;
            // The tag keeps the layout name gd_map_act even though the binding class is
            // MapActBinding: tags follow the layout, not the class.
            case "layout/gd_map_act_0":
                return R.layout.gd_map_act;
            case "layout/item_credit_center_0":
                return R.layout.item_credit_center;
            case "layout/item_credit_linker_0":
                return R.layout.item_credit_linker;
            case "layout/item_poi_layout_0":
                return R.layout.item_poi_layout;
            case "layout/item_two_credit_center_0":
                return R.layout.item_two_credit_center;
            case "layout/item_work_photo_0":
                return R.layout.item_work_photo;
            case "layout/main_act_0":
                return R.layout.main_act;
            case "layout/mall_banner_0":
                return R.layout.mall_banner;
            case "layout/mall_cashback_frag_0":
                return R.layout.mall_cashback_frag;
            case "layout/mall_cashback_game_item_0":
                return R.layout.mall_cashback_game_item;
            case "layout/mall_cashback_good_item_0":
                return R.layout.mall_cashback_good_item;
            case "layout/mall_frag_0":
                return R.layout.mall_frag;
            case "layout/mall_goods_detail_act_0":
                return R.layout.mall_goods_detail_act;
            case "layout/mall_item_0":
                return R.layout.mall_item;
            case "layout/mall_operate_result_act_0":
                return R.layout.mall_operate_result_act;
            case "layout/mall_order_confirm_act_0":
                return R.layout.mall_order_confirm_act;
            case "layout/mall_order_payment_act_0":
                return R.layout.mall_order_payment_act;
            case "layout/mine_credit_work_photo_act_0":
                return R.layout.mine_credit_work_photo_act;
            case "layout/mine_frag_0":
                return R.layout.mine_frag;
            case "layout/mine_setting_act_0":
                return R.layout.mine_setting_act;
            case "layout/order_detail_act_0":
                return R.layout.order_detail_act;
            case "layout/order_item_0":
                return R.layout.order_item;
            case "layout/scraping_card_act_0":
                return R.layout.scraping_card_act;
            case "layout/user_forgot_password_act_0":
                return R.layout.user_forgot_password_act;
            case "layout/user_login_act_0":
                return R.layout.user_login_act;
            case "layout/user_modify_password_act_0":
                return R.layout.user_modify_password_act;
            case "layout/user_register_act_0":
                return R.layout.user_register_act;
            case "layout/user_reset_password_act_0":
                return R.layout.user_reset_password_act;
            case "layout/winning_item_0":
                return R.layout.winning_item;
        }
        // Android resource ids are never 0, so 0 can't be mistaken for a real layout.
        // getDataBinder has no case for it and returns null.
        return 0;
    }

    /**
     * Only the ids whose names survive (com.rd.basic.BR) are known.
     */
    String convertBrIdToString(int id) {
        // Only six ids have names. For example, 44 returns "touchListener" and 67 returns
        // "adapter", while 1 or any other unlisted id returns null.
        switch (id) {
            // 0 is the data binding catch-all id, named "_all".
            case 0:
                return "_all";
            case 43:
                return "selectedIndex";
            case 44:
                return "touchListener";
            case 45:
                return "layoutMode";
            case 67:
                return "adapter";
            case 77:
                return "rowCount";
        }
        // An unlisted id gives null rather than a placeholder name, so any caller that prints the
        // result must allow for it.
        return null;
    }
}
