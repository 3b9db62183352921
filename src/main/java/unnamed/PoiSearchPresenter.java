/*
 * Lists places that match a keyword within a city and returns the one the user taps. searchPoi
 * records the page and keyword and starts an asynchronous POI query. Its listener passes the page
 * count to the paging presenter, then appendPoiItems replaces or extends two parallel lists:
 * poiItems holds the SDK results sent back to the caller, and listItems holds the area/title pairs
 * the adapter shows. A tap reads poiItems at the same position, so both lists must stay in step.
 * Load-more goes through fetchData, which reuses the last keyword.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.eldatro.loan.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置搜索
 */
public class PoiSearchPresenter extends PagingRecyclerBindings {

    private Activity activity;

    /**
     * Zero-based index of the last page requested; fetchData asks for pageIndex + 1 when loading
     * more.
     */
    private int pageIndex = 0;  // 翻页索引
    /**
     * Holds the total page count from the last successful search; the listener overwrites it
     * before it is used.
     */
    private int pageCount = 20;
    /**
     * Number of results asked for on each page.
     */
    private int pageSize = 15;

    /**
     * Limits each query to this city; keyword keeps the last non-empty search term for load-more.
     */
    private String city = "";   // 搜索范围
    private String keyword = "";
    private List<PoiItem> poiItems = new ArrayList<>();
    private List<KeyValueItem> listItems = new ArrayList<>();

    public PoiSearchPresenter(Activity activity, String city) {
        this.city = city;
        this.activity = activity;
        setupAdapter();
    }

    private void setupAdapter() {
        setLayoutMode(0);
        setSelectedIndex(-1);
        setAdapter(new DataBindingAdapter(R.layout.item_poi_layout, listItems) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bind((DataBindingViewHolder) helper, (KeyValueItem) item);
            }

            protected void bind(DataBindingViewHolder helper, KeyValueItem item) {
                ViewDataBinding binding = helper.getBinding();
                binding.setVariable(42, item);
                binding.executePendingBindings();
            }
        });
        setPresenter(new RefreshLoadPresenter() {
            @Override
            public void onRefreshLayoutReady(PtrFrameLayout frameLayout) {
                // Pull-to-refresh is off, so pages arrive only from new searches and from
                // load-more.
                frameLayout.setPullToRefresh(false);
            }

            @Override
            public void onAdapterReady(BaseQuickAdapter adapter) {
                // Load-more is triggered when 10 items remain below the visible area, out of 15
                // per page.
                adapter.setPreLoadNumber(10);
            }

            @Override
            public void fetchData() {
                // A refresh starts again at page 0, a load-more asks for the page after the last one.
                searchPoi(isRefreshing() ? 0 : pageIndex + 1, keyword);
            }
        });
        setTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Intent data = new Intent();
                // The position is valid in poiItems because each appended PoiItem gets exactly one
                // list row, in the same order.
                data.putExtra("data", poiItems.get(position));
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        });
    }

    public void searchPoi(int pageNum, String searchKeyword) {
        // An empty keyword returns at once: no state changes, and the paging presenter is not told
        // to finish loading.
        if (TextUtils.isEmpty(searchKeyword)) {
            return;
        }
        pageIndex = pageNum;
        keyword = searchKeyword;
        PoiSearch.Query query = new PoiSearch.Query(keyword, "商务住宅|餐饮服务|生活服务", city);
        query.setPageSize(pageSize);
        query.setPageNum(pageNum);
        PoiSearch poiSearch = new PoiSearch(activity, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rcode) {
                // 1000 is the SDK's success code; a failed search brings no result
                if (rcode != 1000) {
                    // Loading still ends on failure; pageIndex already holds the page that was
                    // asked for.
                    getPresenter().finishLoading();
                    return;
                }
                pageCount = poiResult.getPageCount();
                // The paging presenter learns the page count first, so load-more ends on the last page.
                PageInfo page = new PageInfo();
                // Pages are requested from 0, while current is reported one higher: the third
                // request, pageIndex 2, reports current 3 of pageCount.
                page.setCurrent(pageIndex + 1);
                page.setPages(pageCount);
                getPresenter().copyPageInfo(page);
                appendPoiItems(pageIndex, poiResult.getPois());
                // Passes 1 when nothing is listed and 0 otherwise; for example an empty first page
                // leaves listItems cleared and passes 1.
                setCount(listItems.isEmpty() ? 1 : 0);
                getPresenter().finishLoading();
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rcode) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * 添加POI
     */
    private void appendPoiItems(int pageNum, List<PoiItem> items) {
        // 第一页数据时，清空原有的缓存数据
        if (pageNum == 0) {
            // Page 0 clears both lists together, so a new keyword replaces the earlier results and
            // the lists stay the same length.
            poiItems.clear();
            listItems.clear();
        }

        // Still notifies the adapter, so a clear made for page 0 shows up even when the page is
        // empty.
        if (items == null || items.size() == 0) {
            getAdapter().notifyDataSetChanged();
            return;
        }

        // 添加分页数据
        poiItems.addAll(items);

        // 刷新分页列表
        for (int i = 0; i < items.size(); i++) {
            KeyValueItem item = new KeyValueItem();
            item.setKey(items.get(i).getAdName());
            item.setValue(items.get(i).getTitle());
            listItems.add(item);
        }

        getAdapter().notifyDataSetChanged();
    }

}
