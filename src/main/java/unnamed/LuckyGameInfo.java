/*
 * Read-only result of a lucky draw or game. It has getters only, so whatever builds an instance
 * sets its fields.
 */
package unnamed;

public class LuckyGameInfo {
    private boolean isBoud;
    private String luckyResult;
    private String luckyTip;
    private String gameLoanResult;
    private String type;
    private String url;

    public boolean isBoud() {
        return isBoud;
    }

    public String getLuckyResult() {
        return luckyResult;
    }

    public String getLuckyTip() {
        return luckyTip;
    }

    public String getGameLoanResult() {
        return gameLoanResult;
    }

    public String getType() {
        return type;
    }

    /**
     * True only when type is exactly "game". A null type gives false, because equals is called on
     * the literal.
     */
    public boolean isGame() {
        return "game".equals(type);
    }

    public String getUrl() {
        return url;
    }
}
