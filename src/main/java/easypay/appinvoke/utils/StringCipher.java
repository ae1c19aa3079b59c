/*
 * An empty interface that declares no methods or constants.
 */
package easypay.appinvoke.utils;

public interface StringCipher {
}
