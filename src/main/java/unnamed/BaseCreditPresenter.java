/*
 * Abstract base for credit-verification screens that turns server auth states into a list of
 * clickable items. The constructor reads verifyArray.json from assets into a MenuList, and that
 * list fixes the item order, labels, tips, actions and required flags. loadUserAuth fetches the
 * user's auth states, stores them and calls onUserAuthLoaded. Each subclass there resets its own
 * collections and calls bindItems, which builds one item per config entry, hands each to addItem,
 * calls onItemsLoaded once, and finally updates the enabled flag. handleItemClick later reads the
 * same stored states to choose which screen to open.
 */
package unnamed;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.eldatro.loan.R;
import com.eldatro.loan.network.api.UserService;
import com.google.gson.Gson;
import com.eldatro.loan.utils.DialogUtils;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BaseCreditPresenter extends PagingRecyclerBindings {

    /**
     * Written only through setEnabled, which bindItems calls at the end of each build.
     */
    private boolean buttonEnabled;

    /**
     * Parsed once in the constructor and reused for every rebuild, so asset changes need a new
     * presenter.
     */
    private MenuList verifyConfig;

    /**
     * Null until the first successful load, and handleItemClick ignores clicks until then.
     */
    private UserAuthInfo userAuth;

    /**
     * Package-private, so only subclasses in this package can create the base.
     */
    BaseCreditPresenter() {
        String verifyString = ViewUtils.readAssetText(ResourceUtils.getContext(), "verifyArray.json");
        verifyConfig = new Gson().fromJson(verifyString, MenuList.class);
    }

    public void loadUserAuth() {
        ApiClient.create(UserService.class)
                .getUserAuth()
                .enqueue(new NetworkCallback<ApiResponse<UserAuthInfo>>(getPresenter(), getCountObservable()) {
                    @Override
                    public void onSuccess(Call<ApiResponse<UserAuthInfo>> call, Response<ApiResponse<UserAuthInfo>> response) {
                        // Missing data is replaced by an empty UserAuthInfo, so onUserAuthLoaded
                        // gets a non-null object from this callback.
                        if (response.body().getData() != null) {
                            userAuth = response.body().getData();
                        } else {
                            userAuth = new UserAuthInfo();
                        }
                        onUserAuthLoaded(userAuth);
                    }
                });
    }

    /**
     * enable starts true, and any required item whose matching state is not "30" sets it false.
     * Optional items never change it. For example, a required personInfo with state "30" plus a
     * required bank with state "20" leaves the button disabled.
     */
    void bindItems(UserAuthInfo userAuth) {
        boolean enable = true;
        for (int i = 0; i < verifyConfig.getList().size(); i++) {
            CreditItemModel itemModel = new CreditItemModel();
            itemModel.setCreditText(verifyConfig.getList().get(i).getItemName());
            itemModel.setCreditValue(verifyConfig.getList().get(i).getTip());
            itemModel.setAction(verifyConfig.getList().get(i).getAction());
            itemModel.setMustFilled("1".equals(verifyConfig.getList().get(i).getIsNeed()));
            // An action missing from these cases still becomes an item, but it gets no status or
            // icon and never affects enable.
            switch (itemModel.getAction()) {
                case "personInfo":
                    itemModel.setCreditStatus(userAuth.getIdState());
                    itemModel.setIconResId(R.string.iconfont_person_msg);
                    if (itemModel.isMustFilled() && !"30".equals(userAuth.getIdState())) {
                        enable = false;
                    }
                    break;
                case "workInfo":
                    itemModel.setCreditStatus(userAuth.getWorkInfoState());
                    itemModel.setIconResId(R.string.iconfont_work_msg);
                    if (itemModel.isMustFilled() && !"30".equals(userAuth.getWorkInfoState())) {
                        enable = false;
                    }
                    break;
                case "contacts":
                    itemModel.setCreditStatus(userAuth.getContactState());
                    itemModel.setIconResId(R.string.iconfont_linker);
                    if (itemModel.isMustFilled() && !"30".equals(userAuth.getContactState())) {
                        enable = false;
                    }
                    break;
                case "bank":
                    itemModel.setCreditStatus(userAuth.getBankCardState());
                    itemModel.setIconResId(R.string.iconfont_recive_bank);
                    if (itemModel.isMustFilled() && !"30".equals(userAuth.getBankCardState())) {
                        enable = false;
                    }
                    break;
                case "zhima":
                    itemModel.setCreditStatus(userAuth.getZhimaState());
                    itemModel.setIconResId(R.string.iconfont_zhimaxinyong);
                    if (itemModel.isMustFilled() && !"30".equals(userAuth.getZhimaState())) {
                        enable = false;
                    }
                    break;
                case "smsVerify":
                    itemModel.setCreditStatus(userAuth.getPhoneState());
                    itemModel.setIconResId(R.string.iconfont_phone_state);
                    if (itemModel.isMustFilled() && !"30".equals(userAuth.getPhoneState())) {
                        enable = false;
                    }
                    break;
                case "moreInfo":
                    itemModel.setCreditStatus(userAuth.getOtherInfoState());
                    itemModel.setIconResId(R.string.iconfont_more_msg);
                    if (itemModel.isMustFilled() && !"30".equals(userAuth.getOtherInfoState())) {
                        enable = false;
                    }
                    break;
                case "accFund":
                    itemModel.setCreditStatus(userAuth.getAccFundState());
                    itemModel.setIconResId(R.string.iconfont_accumulation_fund);
                    if (itemModel.isMustFilled() && !"30".equals(userAuth.getAccFundState())) {
                        enable = false;
                    }
                    break;
            }
            // Every config entry is added in file order, so subclasses receive the items in the
            // same order as the asset.
            addItem(itemModel);
        }

        // onItemsLoaded runs after the last addItem and before the enabled flag changes.
        onItemsLoaded();

        setEnabled(enable);
    }

    /**
     * Clicks are matched by icon resource id rather than action, so each action's icon must stay
     * unique.
     */
    void handleItemClick(View btn, CreditItemModel itemModel) {
        if (userAuth != null) {
            // Until the ID state is "30", only the personal-info item can be opened, and every
            // other item shows the person-first dialog instead.
            if ((itemModel.getIconResId() == R.string.iconfont_person_msg || "30".equals(userAuth.getIdState()))) {
                switch (itemModel.getIconResId()) {
                    case R.string.iconfont_work_msg:
                        //工作信息
                        Router.getInstance()
                                .withPath("/factory/user/creditWork")
                                .withString("state", userAuth.getWorkInfoState())
                                .navigate();
                        break;
                    case R.string.iconfont_recive_bank:
                        //收款银行卡信息
                        if ("30".equals(userAuth.getBankCardState())) {
                            Router.getInstance()
                                    .withPath("/factory/user/creditBindBank")
                                    .navigate();
                        } else {
                            Router.getInstance()
                                    .withPath("/factory/user/creditBank")
                                    .withString("type", "0")
                                    .navigate();
                        }
                        break;
                    case R.string.iconfont_linker:
                        //联系人信息
                        Router.getInstance()
                                .withPath("/factory/user/creditLinker")
                                .withString("state", userAuth.getContactState())
                                .navigate();
                        break;
                    case R.string.iconfont_person_msg:
                        //个人信息
                        Router.getInstance()
                                .withPath("/factory/user/creditPerson")
                                .withString("state", userAuth.getIdState())
                                .navigate();
                        break;
                    case R.string.iconfont_zhimaxinyong:
                        //芝麻信用
                        Router.getInstance()
                                .withPath("/factory/user/creditZmxy")
                                .withString("state", userAuth.getZhimaState())
                                .navigate();
                        break;
                    case R.string.iconfont_phone_state:
                        //手机运营商
                        if (!"10".equals(userAuth.getPhoneState())) {
                            Router.getInstance()
                                    .withPath("/factory/user/creditPhone")
                                    .withString("state", userAuth.getPhoneState())
                                    .navigate();
                        } else {
                            Router.getInstance()
                                    .withPath("/factory/user/creditPhoneTwo")
                                    .withString("state", userAuth.getPhoneState())
                                    .navigate();
                        }
                        break;
                    case R.string.iconfont_more_msg:
                        //更多信息
                        Router.getInstance()
                                .withPath("/factory/user/creditMore")
                                .withString("state", userAuth.getOtherInfoState())
                                .navigate();
                        break;
                    case R.string.iconfont_accumulation_fund:
                        //公积金
                        Router.getInstance()
                                .withPath("/factory/user/creditAccumulation")
                                .withString("state", userAuth.getAccFundState())
                                .navigate();
                        break;

                }
            } else {
                //个人信息
                DialogUtils.showMessageDialog(ViewUtils.getActivity(btn), ResourceUtils.getString(R.string.person_first),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog d) {
                                d.dismiss();
                            }
                        });
            }
        }
    }

    public void onBackClick(View btn) {
        ViewUtils.getActivity(btn).finish();
    }

    // The grid variants' bottom button closes the screen, as the list variant's does.
    public void submit(View btn) {
        onBackClick(btn);
    }

    public boolean getEnabled() {
        return buttonEnabled;
    }

    /**
     * Stores the flag and raises a data-binding change so bound views read getEnabled again.
     */
    public void setEnabled(boolean enabled) {
        this.buttonEnabled = enabled;
        notifyPropertyChanged(32);
    }

    /**
     * Called on each successful load, before any items are built.
     */
    protected abstract void onUserAuthLoaded(UserAuthInfo userAuthInfo);

    /**
     * Called once per config entry, in order, during bindItems.
     */
    protected abstract void addItem(CreditItemModel item);

    /**
     * Called once after all items of a build have been added.
     */
    protected abstract void onItemsLoaded();
}
