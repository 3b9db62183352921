/*
 * Drives the cashback mall home screen through a chain of requests: category, then banners, then
 * goods and ads. fetchData starts the chain at the category step until a categoryId is known and
 * at the banner step after that; the placeholder retry always restarts from category. The chain
 * fills bannerItems, goodsItems and adItems, which are lists shared with MallViewModel and the two
 * adapters. bindGoods finally notifies both adapters and switches loadingState to content. Item
 * taps and the more-games tap go through Router, and logged-out users are sent to login first.
 */
package unnamed;

import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rd.views.PlaceholderLayout;
import com.youth.banner.listener.OnBannerListener;
import com.eldatro.loan.R;
import com.eldatro.loan.network.api.MallService;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MallHomePresenter {
    /**
     * Passed to every NetworkCallback together with loadingState, so each step of the chain
     * reports refresh and load state.
     */
    public RefreshLoadPresenter refreshListener;
    public MallViewModel viewModel;
    /**
     * Starts in the loading state; only bindGoods switches it to content.
     */
    public ObservableInt loadingState = new ObservableInt(PlaceholderLayout.STATUS_LOADING);
    public PlaceholderLayout.PlaceholderListener placeholderListener;

    /**
     * The fragment binding, used here only to set the toolbar title from the category response.
     */
    private MallCashbackFragBinding host;
    private ArrayList<BannerSlide> bannerItems;
    private ArrayList<GoodsItem> goodsItems;
    private ArrayList<AdItem> adItems;
    private String categoryId;
    /**
     * Set by bindGoods. onMoreClick sends whatever it holds, which is null before the first goods
     * response.
     */
    private String moreUrl;

    public MallHomePresenter(MallCashbackFragBinding host) {
        this.host = host;

        refreshListener = new RefreshLoadPresenter() {
            @Override
            public void onRefreshLayoutReady(PtrFrameLayout frame) {

            }

            @Override
            public void onAdapterReady(BaseQuickAdapter adp) {

            }

            @Override
            public void fetchData() {
                // The first fetch resolves the category; later refreshes reuse that id and start
                // at the banner step.
                if (TextUtils.isEmpty(categoryId))
                    loadCategory();
                else
                    loadBanners();
            }
        };

        bannerItems = new ArrayList<>();

        viewModel = new MallViewModel();

        goodsItems = new ArrayList<>();
        adItems = new ArrayList<>();

        // The view model gets the same list object that loadBanners later fills.
        viewModel.setBanners(bannerItems);

        // Three columns for the goods grid; the ad grid below uses the same settings.
        viewModel.getGoodsIndicator().setRowCount(3);
        viewModel.getGoodsIndicator().setLayoutMode(3);
        viewModel.getGoodsIndicator().setSelectedIndex(3);
        // The adapter wraps goodsItems, so bindGoods only has to refill the list and notify.
        viewModel.getGoodsIndicator().setAdapter(new CashbackGoodsAdapter(goodsItems));
        viewModel.getGoodsIndicator().setTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adp, View v, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adp, View v, int position) {
                // position indexes goodsItems directly because this grid has no header rows.
                Router.getInstance().build("/factory/mall/goodsDetail")
                        .withString("id", goodsItems.get(position).getId())
                        .navigate();
            }
        });

        viewModel.getAdIndicator().setRowCount(3);
        viewModel.getAdIndicator().setLayoutMode(3);
        viewModel.getAdIndicator().setSelectedIndex(3);
        viewModel.getAdIndicator().setAdapter(new CashbackGameAdapter(adItems));
        viewModel.getAdIndicator().setTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adp, View v, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adp, View v, int position) {
                // Ads need a login; a logged-out user is sent to login and the ad is not opened.
                if (!LoginHelper.isLoggedIn()) {
                    Router.getInstance().build("/factory/user/login").navigate();
                } else {
                    Router.getInstance().build("/factory/common/webView")
                            .withString("title", adItems.get(position).getTitle())
                            .withString("url", adItems.get(position).getLink())
                            .navigate();
                }
            }
        });

        placeholderListener = new PlaceholderLayout.PlaceholderListener() {
            @Override
            public void onPlaceholderClick(View v) {
                // Retry from the placeholder restarts the whole chain at the category step.
                loadCategory();
            }
        };
    }

    private void loadCategory() {
        ApiClient.create(MallService.class)
                .getMallCategory()
                .enqueue(new NetworkCallback<ApiResponse<CategoryTree>>(refreshListener, loadingState) {

                    @Override
                    public void onSuccess(Call<ApiResponse<CategoryTree>> call, Response<ApiResponse<CategoryTree>> response) {
                        CategoryTree data = response.body().getData();
                        List<CategoryItem> items = data.getIndexTree();

                        // The toolbar title is set even when the category list is empty.
                        host.toolBar.setTitle(data.getTitle());

                        if (items != null && !items.isEmpty()) {
                            // The first category becomes the id used for all later loads. With no
                            // categories the chain stops here and nothing else loads.
                            categoryId = items.get(0).getId();

                            loadBanners();
                        }
                    }
                });
    }

    private void loadBanners() {
        ApiClient.create(MallService.class)
                .getBanner()
                .enqueue(new NetworkCallback<ApiResponse<ListHolder<BannerItem>>>(refreshListener, loadingState) {
                    @Override
                    public void onSuccess(Call<ApiResponse<ListHolder<BannerItem>>> call, Response<ApiResponse<ListHolder<BannerItem>>> response) {
                        List<BannerItem> items = response.body().getData().getList();

                        // Cleared and refilled in place, so the list object held by the view model
                        // stays the same.
                        bannerItems.clear();

                        for (BannerItem item : items) {
                            BannerSlide banner = new BannerSlide();

                            banner.setTitle(item.getTitle());
                            banner.setPath(item.getPath());
                            banner.setLink(item.getLink());
                            bannerItems.add(banner);
                        }

                        // Set again after refilling so the banner property is notified and the
                        // view redraws.
                        viewModel.setBanners(bannerItems);

                        // A new listener is set on every banner load. It reads the banners through
                        // the view model when clicked, so it always sees the current list.
                        viewModel.setBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // Banners without a link ignore clicks.
                                if (!TextUtils.isEmpty(viewModel.getBanners().get(position).getLink())) {
                                    Router.getInstance().build("/factory/common/webView")
                                            .withString("title", viewModel.getBanners().get(position).getTitle())
                                            .withString("url", viewModel.getBanners().get(position).getLink())
                                            .navigate();
                                }
                            }
                        });

                        // Goods are requested only after the banner request succeeds.
                        loadGoods();
                    }
                });
    }

    private void loadGoods() {
        ApiClient.create(MallService.class)
                .goodsList(categoryId)
                .enqueue(new NetworkCallback<ApiResponse<HomeData>>(refreshListener, loadingState) {
                    @Override
                    public void onSuccess(Call<ApiResponse<HomeData>> call, Response<ApiResponse<HomeData>> response) {
                        HomeData data = response.body().getData();

                        bindGoods(data);
                    }
                });
    }

    private void bindGoods(HomeData data) {
        // Both lists are emptied before refilling, so a null or empty list in the response leaves
        // that grid empty.
        goodsItems.clear();
        adItems.clear();

        viewModel.setTitle(data.getTitle());
        viewModel.setRemark1(data.getRemark1());
        viewModel.setRemark2(data.getRemark2());

        // getGameUrl is read again below for the ad list.
        moreUrl = data.getGameUrl().getMoreUrl();

        if (data.getGoodsList() != null && !data.getGoodsList().isEmpty()) {
            for (HomeData.GoodsEntry item : data.getGoodsList()) {
                GoodsItem goodsItem = new GoodsItem();

                goodsItem.setId(item.getId());
                goodsItem.setAmount(item.getAmount());
                goodsItem.setPrice(item.getPrice());
                goodsItems.add(goodsItem);
            }
        }

        List<HomeData.GameUrlInfo.AdverItem> adItemList = data.getGameUrl().getAdverList();

        if (adItemList != null && !adItemList.isEmpty()) {
            for (HomeData.GameUrlInfo.AdverItem item : adItemList) {
                AdItem adItem = new AdItem();

                adItem.setTitle(item.getTitle());
                adItem.setLink(item.getLink());
                adItem.setPath(item.getPath());

                adItems.add(adItem);
            }
        }

        // The adapters must be told the data changed, because the lists were changed in place.
        viewModel.getGoodsIndicator().getAdapter().notifyDataSetChanged();
        viewModel.getAdIndicator().getAdapter().notifyDataSetChanged();

        // This is the only place the screen leaves the loading state.
        loadingState.set(PlaceholderLayout.STATUS_CONTENT);
    }

    public void onMoreClick(View v) {
        // Same login gate as the ad tap; moreUrl is used only for logged-in users.
        if (!LoginHelper.isLoggedIn()) {
            Router.getInstance().build("/factory/user/login").navigate();
        } else {
            Router.getInstance().build("/factory/common/webView")
                    .withString("title", ResourceUtils.getString(R.string.cashback_more_game))
                    .withString("url", moreUrl)
                    .navigate();
        }
    }
}
