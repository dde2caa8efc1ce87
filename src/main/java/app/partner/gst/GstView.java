/*
 * Empty marker type for the GST screen, which the callbacks cast to GSTActivity.
 */
package app.partner.gst;

public interface GstView {

}
