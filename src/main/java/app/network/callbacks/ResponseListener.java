/*
 * Declares a listener type with no methods, so implementing it requires nothing.
 */
package app.network.callbacks;

public interface ResponseListener {
}
