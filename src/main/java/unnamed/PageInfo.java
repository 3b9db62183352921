/*
 * Tracks paging for a list: refresh goes back to page one, loadMore moves one page on, and the
 * caller stores the server's page count, size and total after each load so that isOver can tell
 * when to stop.
 */
package unnamed;

/**
 * 分页信息: current page, page count, page size and item count.
 */
public class PageInfo {
    /**
     * Starts at 1, so a new object reports isRefresh as true before any call.
     */
    private int current = 1;
    private int pages;
    private int pageSize;
    private int total;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void refresh() {
        current = 1;
    }

    public void loadMore() {
        current++;
    }

    public boolean isRefresh() {
        return current <= 1;
    }

    /**
     * True once the current page is the last one.
     */
    public boolean isOver() {
        // Example: pages 3 and current 3 give true. If pages was never set it stays 0, so even
        // page 1 counts as the last.
        return current >= pages;
    }
}
