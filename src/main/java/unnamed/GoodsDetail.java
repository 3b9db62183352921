/*
 * A goods item together with its available instalment plans, held as StagePlan entries.
 */
package unnamed;

import java.util.List;

public class GoodsDetail extends GoodsBase {
    private List<StagePlan> mallGoodsStagList;

    public List<StagePlan> getMallGoodsStagList() {
        return mallGoodsStagList;
    }
}
