/*
 * Marker type for views handed to WhatsappPresenter; it declares no methods.
 */
package app.callbacks;

public interface WhatsappView {}
