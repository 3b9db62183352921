/*
 * Holds bank-type and work-time lists of DictionaryItem; nothing here assigns them, so they stay
 * null unless set reflectively.
 */
package unnamed;

import java.util.List;

/**
 * 字典数据
 */
public class DictionaryData {
    private List<DictionaryItem> bankTypeList;
    private List<DictionaryItem> workTimeList;

    public List<DictionaryItem> getBankTypeList() {
        return bankTypeList;
    }

    public List<DictionaryItem> getWorkTimeList() {
        return workTimeList;
    }
}
