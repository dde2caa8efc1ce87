/*
 * Empty marker interface; implementers gain no methods from it.
 */
package app.api.callback;

public interface ImageTagCallback {
}
