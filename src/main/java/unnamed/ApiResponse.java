/*
 * Reply envelope holding a business code, a message, typed data and page info; Gson fills the
 * fields, and nothing here sets them.
 */
package unnamed;

/**
 * 接口返回的统一结构
 */
public class ApiResponse<T> {
    private int code;
    private String msg;
    private T data;
    private PageInfo page;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public PageInfo getPage() {
        return page;
    }
}
