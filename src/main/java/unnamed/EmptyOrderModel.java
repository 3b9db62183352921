/*
 * Subtype of OrderInfo that adds no fields or behavior of its own.
 */
package unnamed;

public class EmptyOrderModel extends OrderInfo {
}
