// Stand-in for the AMap search SDK (com.amap.api:search), which is not served: PoiSearch. It
// searches the places it was given with setDataSet (a test gives them): a
// place matches when its title, snippet or area names contain the keyword and, for a non-empty
// city, its city or district name contains the city. Results come in pages of the query's page
// size, numbered from 0, and reach the listener on the main thread, as the SDK's do.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    // The SDK's success code
    private static final int CODE_SUCCESS = 1000;

    private static final List<PoiItem> dataSet = new ArrayList<>();

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    /**
     * Replaces the places that searches run over.
     */
    public static void setDataSet(List<PoiItem> items) {
        synchronized (dataSet) {
            dataSet.clear();
            dataSet.addAll(items);
        }
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<PoiItem> matches = new ArrayList<>();
        synchronized (dataSet) {
            for (PoiItem item : dataSet) {
                if (matches(item)) {
                    matches.add(item);
                }
            }
        }
        int pageSize = query.pageSize > 0 ? query.pageSize : 20;
        int pageCount = (matches.size() + pageSize - 1) / pageSize;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = query.pageNum * pageSize; i < matches.size() && i < (query.pageNum + 1) * pageSize; i++) {
            page.add(matches.get(i));
        }
        final PoiResult result = new PoiResult(page, pageCount);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Every search reports the SDK's success code with whatever page was cut, even
                    // an empty one; the SDK searches over the network and can report error codes
                    // instead.
                    listener.onPoiSearched(result, CODE_SUCCESS);
                }
            }
        });
    }

    private boolean matches(PoiItem item) {
        String keyword = query.query == null ? "" : query.query;
        boolean keywordFound = contains(item.getTitle(), keyword) || contains(item.getSnippet(), keyword)
                || contains(item.getAdName(), keyword) || contains(item.getCityName(), keyword);
        boolean cityFound = query.city == null || query.city.isEmpty()
                || contains(item.getCityName(), query.city) || contains(item.getAdName(), query.city);
        return keywordFound && cityFound;
    }

    private static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }

    public static class Query {
        private final String query;
        private final String city;
        private int pageNum;
        private int pageSize = 20;

        // The category list is not used by the stand-in's matching.
        public Query(String query, String category, String city) {
            this.query = query;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        /**
         * Nothing in this stub calls onPoiItemSearched; in the SDK it answers a search for one
         * place by its id (searchPOIIdAsyn).
         */
        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
