/*
 * Paging controller for a list with pull-to-refresh and load-more. refresh resets the page info
 * and loadMore moves to the next page unless the last one is reached; both then call the
 * subclass's fetchData. When a request ends, the subclass calls clearIfRefreshing before adding
 * rows and then finishLoading. finishLoading re-enables the controls, stops the spinners and ends
 * load-more on the last page. The layout and adapter come from ListHelper.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public abstract class RefreshLoadPresenter {
    /**
     * Single paging state, written by copyPageInfo and moved on by refresh and loadMore.
     */
    private PageInfo pageInfo = new PageInfo();
    private PtrFrameLayout refreshLayout;
    private BaseQuickAdapter adapter;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;

    public void setRefreshLayout(PtrFrameLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * A null source is ignored. The values are copied field by field, so this presenter keeps its
     * own PageInfo object.
     */
    public void copyPageInfo(PageInfo source) {
        if (source != null) {
            pageInfo.setCurrent(source.getCurrent());
            pageInfo.setPages(source.getPages());
            pageInfo.setPageSize(source.getPageSize());
            pageInfo.setTotal(source.getTotal());
        }
    }

    public int getCurrentPage() {
        return pageInfo.getCurrent();
    }

    public void setRefreshEnabled(boolean enabled) {
        if (refreshLayout != null) {
            // Any running refresh animation is stopped before pulling is switched on or off. The
            // flag is kept so finishLoading respects it later.
            refreshLayout.refreshComplete();
            refreshLayout.setEnabled(enabled);
        }
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        if (adapter != null) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(enabled);
            // On the last page load-more is ended and turned off, even when enabled is true.
            if (pageInfo.isOver()) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            }
        }
        loadMoreEnabled = enabled;
    }

    protected void onRefresh() {
    }

    public void refresh() {
        if (adapter != null && refreshEnabled) {
            // Load-more is blocked while a refresh runs, so both cannot fetch at once.
            // finishLoading enables it again.
            adapter.setEnableLoadMore(false);
        }

        pageInfo.refresh();
        onRefresh();

        fetchData();
    }

    protected void onLoadMore() {
    }

    public void loadMore() {
        if (refreshLayout != null) {
            // Pulling is blocked during a page load. On the last page nothing is fetched and
            // pulling stays off until something re-enables it.
            refreshLayout.setEnabled(false);
        }

        if (!pageInfo.isOver()) {
            pageInfo.loadMore();
            onLoadMore();

            fetchData();

        }

    }

    public void finishLoading() {
        // Each control is re-enabled only if its enabled flag still allows it.
        if (refreshLayout != null && refreshEnabled) {
            refreshLayout.setEnabled(true);
        }

        if (adapter != null && loadMoreEnabled) {
            adapter.setEnableLoadMore(true);
        }

        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }

        if (adapter != null) {
            adapter.loadMoreComplete();
            if (pageInfo.isOver()) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            }
        }
    }

    public void clearIfRefreshing(List list) {
        // Rows are dropped only for a refresh, so the first page replaces the old list while later
        // pages append.
        if (pageInfo.isRefresh()) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public boolean isRefreshing() {
        return pageInfo.isRefresh();
    }

    public abstract void onRefreshLayoutReady(PtrFrameLayout refreshLayout);

    public abstract void onAdapterReady(BaseQuickAdapter adapter);

    public abstract void fetchData();

}
