/*
 * Declares a one-method callback that receives a b_2 result.
 */
package D6;

public interface a_2 {
    void c(b_2 result);
}
