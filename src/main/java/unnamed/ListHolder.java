/*
 * Generic list wrapper that Gson fills from a JSON key named either list or indexTree, so one
 * class serves both response shapes.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListHolder<T> {
    //兼容 mall home list indexTree
    @SerializedName(value = "list", alternate = "indexTree")
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
