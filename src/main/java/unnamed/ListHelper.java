/*
 * Static helpers that wire list screens to a RefreshLoadPresenter. setupRefresh hooks a
 * pull-to-refresh layout to presenter.refresh. setupRecyclerView adds decorations, a touch
 * listener, a layout manager and the adapter, and hooks load-more to presenter.loadMore. Each one
 * gives the presenter its layout or adapter before calling the matching onRefreshLayoutReady or
 * onAdapterReady hook. setupEmptyView puts a status placeholder in as the adapter's empty view, or
 * clears it once content is shown.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rd.basic.R;
import com.rd.views.PlaceholderLayout;
import com.rd.views.recyclerView.CustomLinearLayoutManager;
import com.rd.views.recyclerView.DividerDecoration;
import com.rd.views.recyclerView.GridSpacingItemDecoration;
import com.eldatro.loan.utils.PlaceholderHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class ListHelper {
    public static void setupRefresh(final PtrFrameLayout refreshLayout, final RefreshLoadPresenter presenter) {
        // Without a presenter there is nothing to refresh, so pulling is turned off.
        if (presenter == null) {
            refreshLayout.setEnabled(false);
            return;
        }

        // Stored first so the presenter can enable or disable pulling and stop the animation
        // later, in refresh, loadMore and finishLoading.
        presenter.setRefreshLayout(refreshLayout);
        refreshLayout.setEnabled(true);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the content is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.refresh();
            }
        });
        // Drags that are mostly horizontal are not taken as pulls, so horizontally scrolling
        // children still work.
        refreshLayout.disableWhenHorizontalMove(true);
        if (refreshLayout instanceof PtrClassicFrameLayout) {
            ((PtrClassicFrameLayout) refreshLayout).setLastUpdateTimeRelateObject(refreshLayout);
        }

        // Called last, after the handler and options are set.
        presenter.onRefreshLayoutReady(refreshLayout);
    }

    public static void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter, int layoutMode, int decorMode, int spanCount, RecyclerView.OnItemTouchListener itemTouchListener, final RefreshLoadPresenter presenter) {
        // addItemDecoration appends, so calling this twice on the same RecyclerView stacks the
        // decorations.
        setupItemDecoration(recyclerView, decorMode, spanCount);

        if (itemTouchListener != null) {
            recyclerView.addOnItemTouchListener(itemTouchListener);
        }

        // Modes: 0 linear with horizontal scrolling off, 1 linear with vertical scrolling off, 2
        // horizontal list, 3 grid of spanCount columns, 4 vertical staggered grid of spanCount
        // columns. Any other value leaves the current layout manager in place.
        switch (layoutMode) {
            case 0:
                recyclerView.setLayoutManager(new CustomLinearLayoutManager(recyclerView.getContext()) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                });
                break;

            case 1:
                recyclerView.setLayoutManager(new CustomLinearLayoutManager(recyclerView.getContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                break;

            case 2:
                LinearLayoutManager layoutManager = new CustomLinearLayoutManager(recyclerView.getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                break;
            case 3:

                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
                break;

            case 4:
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
                break;
        }

        // With an adapter already set, swapAdapter replaces it and, given true, removes and
        // recycles the existing views.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.swapAdapter(adapter, true);
        }

        // Load-more is wired only for BaseQuickAdapter adapters, and only when there is a
        // presenter to fetch the next page.
        if (presenter != null && adapter instanceof BaseQuickAdapter) {
            presenter.setAdapter((BaseQuickAdapter) adapter);

            ((BaseQuickAdapter) adapter).setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    presenter.loadMore();
                }
            }, recyclerView);
            // Called after setAdapter and the load-more listener, so the hook sees a fully wired
            // adapter.
            presenter.onAdapterReady((BaseQuickAdapter) adapter);
        }
    }

    private static void setupItemDecoration(RecyclerView recyclerView, int mode, int spanCount) {
        // Modes 0, 1 and 9 add a DividerDecoration with that same argument. Mode 2 adds a divider
        // with space 20. Mode 3 adds grid spacing of the x20 dimension across spanCount columns.
        // Any other mode adds nothing.
        switch (mode) {
            case 0:
                recyclerView.addItemDecoration(new DividerDecoration(0));
                break;

            case 1:
                recyclerView.addItemDecoration(new DividerDecoration(1));
                break;

            case 2:
                DividerDecoration decor = new DividerDecoration(0);
                decor.setSpace(20);
                recyclerView.addItemDecoration(decor);
                break;

            case 3:

                recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount,
                        recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.x20),
                        true));
                break;

            case 9:
                recyclerView.addItemDecoration(new DividerDecoration(9));
                break;
        }
    }

    public static void setupEmptyView(RecyclerView recyclerView, int status, PlaceholderLayout.PlaceholderListener retryListener) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Needs an adapter already set, so call this after setupRecyclerView. Otherwise it does
        // nothing.
        if (adapter == null) {
            return;
        }

        if (adapter instanceof BaseQuickAdapter) {
            // Content status removes the placeholder views from the empty-view container, so
            // nothing covers the loaded rows.
            if (status == PlaceholderLayout.STATUS_CONTENT) {

                if (((BaseQuickAdapter) adapter).getEmptyView() != null) {
                    ((FrameLayout) ((BaseQuickAdapter) adapter).getEmptyView()).removeAllViews();
                }
                return;
            }

            // Every other status builds a new full-size placeholder and shows that status on it.
            // It then becomes the adapter's empty view.
            PlaceholderLayout placeholderLayout = new PlaceholderLayout(recyclerView.getContext());
            placeholderLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            PlaceholderHelper.getInstance().showStatus(placeholderLayout, status);
            if (retryListener != null) {
                placeholderLayout.setPlaceholderListener(retryListener);
            }

            ((BaseQuickAdapter) adapter).setEmptyView(placeholderLayout);
        }

    }

}
