package unnamed;

/**
 * Menu entry with action, item name, icon name, tip and an isNeed string. The class has getters
 * only, so the fields are filled from outside these methods.
 */
public class MenuItem {

    private String action;

    private String itemName;

    private String iconName;

    private String tip;

    private String isNeed;

    public String getAction() {
        return action;
    }

    public String getItemName() {
        return itemName;
    }

    public String getIconName() {
        return iconName;
    }

    public String getTip() {
        return tip;
    }

    public String getIsNeed() {
        return isNeed;
    }
}
