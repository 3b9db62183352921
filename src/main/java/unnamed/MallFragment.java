/*
 * Mall category page that fetches the category tree and turns each category into a tab showing a
 * CommonListFragment. onCreateView wires an anonymous RefreshLoadPresenter whose fetchData calls
 * refresh, and loadData goes through that presenter. refresh calls the mall category API. Its
 * onSuccess sets the title, decides whether pull-to-refresh stays on, and passes the items to
 * setupTabs. Every step reads the binding field, so onCreateView must run first.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rd.basic.LazyFragment;
import com.eldatro.loan.R;
import com.eldatro.loan.network.api.MallService;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商品分类
 */
public class MallFragment extends LazyFragment {
    private MallFragmentBinding binding;

    public static MallFragment newInstance(String type) {
        MallFragment mallFragment = new MallFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        mallFragment.setArguments(bundle);
        return mallFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.mall_frag, container, false);
        binding.toolbar.init();
        // Only fetchData does work. The refresh-layout and adapter hooks are empty, since the page
        // itself shows no list of its own.
        RefreshLoadPresenter presenter = new RefreshLoadPresenter() {

            @Override
            public void onRefreshLayoutReady(PtrFrameLayout frame) {
            }

            @Override
            public void onAdapterReady(BaseQuickAdapter adapter) {
            }

            @Override
            public void fetchData() {
                MallFragment.this.refresh();
            }
        };
        binding.setViewModel(presenter);
        return binding.getRoot();
    }

    @Override
    protected void loadData() {
        binding.getViewModel().refresh();
    }

    @Override
    protected void reloadData() {

    }

    private void refresh() {
        ApiClient.create(MallService.class).getMallCategory().enqueue(new NetworkCallback<ApiResponse<CategoryTree>>(binding.getViewModel(), null) {
            @Override
            public void onSuccess(Call<ApiResponse<CategoryTree>> call, Response<ApiResponse<CategoryTree>> response) {
                CategoryTree data = response.body().getData();
                List<CategoryItem> indexTree = data.getIndexTree();
                // Pull-to-refresh stays on only when no categories arrived. A null or empty tree
                // enables it so a pull can fetch again, while a tree of three categories disables
                // it and the tabs take over.
                binding.getViewModel().setRefreshEnabled(indexTree == null || indexTree.isEmpty());
                binding.toolbar.setTitle(data.getTitle());
                setupTabs(indexTree);
            }
        });
    }

    private void setupTabs(List<CategoryItem> indexTree) {
        final ArrayList<String> titles = new ArrayList<>();
        final ArrayList<Fragment> fragments = new ArrayList<>();
        // the server may send no category list at all
        if (indexTree != null) {
            for (CategoryItem item : indexTree) {
                titles.add(item.getName());
                fragments.add(CommonListFragment.newInstance(item.getId()));
            }
        }
        // titles and fragments are filled in the same order, so pager index i maps to
        // titles.get(i). With a null tree both lists stay empty and the pager gets no pages.
        FragmentTabsAdapter.bindPager(binding.pager, fragments, getChildFragmentManager(),
                new FragmentTabsAdapter.TitleProvider() {
                    @Override
                    public CharSequence getTitle(int index) {
                        return titles.get(index);
                    }
                });
        binding.tabs.setupWithViewPager(binding.pager);
        // Keeps every category page alive while the user switches tabs, so no list is rebuilt.
        // With no pages the value is 0, which ViewPager raises to its minimum of 1.
        binding.pager.setOffscreenPageLimit(fragments.size());
        // Centering is posted so it runs after the tab layout has measured its newly added tabs.
        binding.tabs.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutHelper.centerTabs(binding.tabs, getActivity());
            }
        });
    }
}
