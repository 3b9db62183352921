/*
 * Feeds a paged, two-column mall list for one category. Each fetch first loads banners into
 * bannerItems and then loads the category's content page, so content is never bound before the
 * banner list is filled. bindContent clears the list on a refresh, puts one banner row first on a
 * refresh, and then adds one goods row per entry. The count observable is set to 0 when rows
 * arrive and to 1 when the page is empty. Tapping a non-banner row opens the goods detail screen
 * with that row's id.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.youth.banner.listener.OnBannerListener;
import com.eldatro.loan.network.api.MallService;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MallContentPresenter extends PagingRecyclerBindings {
    /**
     * This is the same list object handed to MallHomeAdapter, so changes to it are what the
     * adapter shows.
     */
    private ArrayList<MallListItem> items;
    private ArrayList<BannerSlide> bannerItems;
    private String categoryId;

    public MallContentPresenter(String mallCategoryId) {
        categoryId = mallCategoryId;

        items = new ArrayList<>();

        bannerItems = new ArrayList<>();

        setupAdapter();
    }

    private void setupAdapter() {
        // Two columns; MallHomeAdapter's span lookup makes the banner row span both.
        setRowCount(2);
        setLayoutMode(3);
        setSelectedIndex(3);
        setAdapter(new MallHomeAdapter(items));
        setPresenter(new RefreshLoadPresenter() {
            @Override
            public void onRefreshLayoutReady(PtrFrameLayout frame) {

            }

            @Override
            public void onAdapterReady(BaseQuickAdapter adp) {
                // Asks the adapter to start loading the next page when five items remain before
                // the end.
                adp.setPreLoadNumber(5);
            }

            @Override
            public void fetchData() {
                // Every refresh or page fetch starts with the banner request, and loadContent is
                // called from that request's success callback.
                loadBanner();
            }
        });

        setTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adp, View v, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adp, View v, int position) {
                // position indexes items directly, and after a refresh that includes the banner
                // row at position 0.
                final MallListItem item = items.get(position);

                // Type 0 is the banner row, which has no id to open.
                if (item.getItemType() != 0) {
                    Router.getInstance().build("/factory/mall/goodsDetail")
                            .withString("id", item.getId())
                            .navigate();
                }
            }
        });
    }

    private void loadBanner() {
        ApiClient.create(MallService.class)
                .getBanner()
                .enqueue(new NetworkCallback<ApiResponse<ListHolder<BannerItem>>>(getPresenter(), getCountObservable()) {
                    @Override
                    public void onSuccess(Call<ApiResponse<ListHolder<BannerItem>>> call, Response<ApiResponse<ListHolder<BannerItem>>> response) {
                        List<BannerItem> items = response.body().getData().getList();

                        // Cleared before refilling, so a repeated fetch does not duplicate slides.
                        bannerItems.clear();

                        for (BannerItem item : items) {
                            BannerSlide banner = new BannerSlide();

                            banner.setTitle(item.getTitle());
                            banner.setPath(item.getPath());
                            banner.setLink(item.getLink());
                            bannerItems.add(banner);
                        }

                        // Content is requested only after the banner request succeeds.
                        loadContent();
                    }
                });
    }

    private void loadContent() {
        ApiClient.create(MallService.class)
                .getMallContent(categoryId, getPresenter().getCurrentPage())
                .enqueue(new NetworkCallback<ApiResponse<ListHolder<GoodsBase>>>(getPresenter(), getCountObservable()) {
                    @Override
                    public void onSuccess(Call<ApiResponse<ListHolder<GoodsBase>>> call, Response<ApiResponse<ListHolder<GoodsBase>>> response) {
                        ListHolder<GoodsBase> holder = response.body().getData();
                        List<GoodsBase> list = holder.getList();

                        bindContent(list);
                    }
                });
    }

    private void bindContent(List<GoodsBase> list) {
        // On a refresh the old rows are dropped before new ones are added; on a later page they
        // are kept and the new rows are appended.
        getPresenter().clearIfRefreshing(items);

        if (list != null && !list.isEmpty()) {
            // The count is 0 when rows arrive and 1 when the list is null or empty.
            setCount(0);

            // Only a refresh adds the banner row, so it is always items[0] and later pages append
            // goods only.
            if (getPresenter().isRefreshing()) {
                items.add(new MallListItem(bannerItems, new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                }));
            }

            for (GoodsBase goodsBase : list) {
                MallListItem item = new MallListItem();

                item.setId(goodsBase.getId());
                item.setImage(goodsBase.getPath());
                item.setName(goodsBase.getName());
                item.setPrice(goodsBase.getPrice());
                // The people value goes into the row's payment field.
                item.setPayment(goodsBase.getPeople());

                items.add(item);
            }
        } else {
            setCount(1);
        }
    }
}
