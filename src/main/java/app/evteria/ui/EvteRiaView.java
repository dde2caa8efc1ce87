/*
 * Empty marker type the presenters hold as their view; they cast it to a concrete activity.
 */
package app.evteria.ui;

public interface EvteRiaView {
}
