/*
 * Home page payload: a title, two remark strings, a list of goods entries, and game link
 * information made of advert items plus one more-link URL.
 */
package unnamed;

import java.util.List;

public class HomeData {
    private String title;
    private String remark1;
    private String remark2;
    private List<GoodsEntry> goodsList;
    private GameUrlInfo gameUrl;

    public List<GoodsEntry> getGoodsList() {
        return goodsList;
    }

    public GameUrlInfo getGameUrl() {
        return gameUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark1() {
        return remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    /**
     * GoodsEntry, GameUrlInfo and AdverItem are non-static inner classes. Each instance therefore
     * holds a reference to its enclosing object, and plain Java code cannot create one without
     * that object.
     */
    public class GoodsEntry {
        private String id;
        /**
         * amount and price are kept as the strings received; nothing here parses or compares them.
         */
        private String amount;
        private String price;

        public String getId() {
            return id;
        }

        public String getAmount() {
            return amount;
        }

        public String getPrice() {
            return price;
        }
    }

    /**
     * Groups the advert items with a single moreUrl that applies to the whole set.
     */
    public class GameUrlInfo {
        private List<AdverItem> adverList;
        private String moreUrl;

        public String getMoreUrl() {
            return moreUrl;
        }

        public List<AdverItem> getAdverList() {
            return adverList;
        }

        public class AdverItem {
            private String id;
            private String path;
            private String title;
            private String link;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPath() {
                return path;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
