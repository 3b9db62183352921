/*
 * Observable order row for data binding. Each setter stores its field and notifies a property id
 * so that bound views refresh, and setId is the only setter that fires no notification. Three
 * checks classify the order by its status code.
 */
package unnamed;

import android.databinding.BaseObservable;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class OrderInfo extends BaseObservable {
    private String id;
    // Starts as an empty string, so getNo never returns null unless setNo is called with null.
    private String no = "";
    private String time;
    private String price;
    private String name;
    private String roleName;
    private String status;
    private String listStateStr;
    private String statusStr;
    private List<RepayItem> repayInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
        notifyPropertyChanged(54);
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(87);
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(62);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(52);
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
        notifyPropertyChanged(72);
    }

    /**
     * 贷超分期：为贷款申请
     * 商城分期：为方案状态，等同statusStr
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        // A status change notifies four property ids, more than any other setter, so every binding
        // registered under any of them refreshes. isCancel, isWaiting and isFailed all derive from
        // this field.
        notifyPropertyChanged(79);
        notifyPropertyChanged(13);
        notifyPropertyChanged(96);
        notifyPropertyChanged(34);
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
        notifyPropertyChanged(80);
    }

    /**
     * 状态
     * 贷超分期：申请中，放款中，已成功，申请失败，放款失败，已拒绝
     * 商城分期：申请中，放款中
     */
    public String getListStateStr() {
        return listStateStr;
    }

    public void setListStateStr(String listStateStr) {
        this.listStateStr = listStateStr;
        notifyPropertyChanged(46);
    }

    /**
     * 该信息仅客户账单-账单详情才有，其他地方不用管
     * <p>
     * 跟贷超分期共通:
     * 0 = 授信成功，还款中,
     * 1 = 还款成功
     * 商城分期在该基础上增加：
     * 2 = 未还款,
     * 3 = 已逾期
     */
    public List<RepayItem> getRepayInfo() {
        return repayInfo;
    }

    public void setRepayInfo(List<RepayItem> repayInfo) {
        this.repayInfo = repayInfo;
        notifyPropertyChanged(70);
    }

    /**
     * 5、取消（客户自己取消）
     */
    public boolean isCancel() {
        return "5".equals(status);
    }

    /**
     * 商城专用字段
     * 放款中: 22、终审中
     * 申请中: 10、打回
     */
    public boolean isWaiting() {
        // Example: status "22" makes this true while isFailed and isCancel stay false. The code
        // sets of the three checks do not overlap, and a null status makes all three false.
        return "10".equals(status) || "22".equals(status);
    }

    /**
     * 21、放款失败
     * 27、拒绝
     */
    public boolean isFailed() {
        // Uses the same string comparison as isWaiting: "21" or "27" give true, while "10" or any
        // other code gives false.
        return "21".equals(status) || "27".equals(status);
    }
}
