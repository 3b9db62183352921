/*
 * Exposes address, ID number and name through getters only; nothing in the class sets them.
 */
package unnamed;

public class IdCardInfo {

    private String address;

    private String idNum;

    private String name;

    public String getAddress() {
        return address;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getName() {
        return name;
    }
}
