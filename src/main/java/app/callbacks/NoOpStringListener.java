package app.callbacks;

import r.r0.a;

/**
 * Takes the path callback and ignores it.
 */
public class NoOpStringListener implements a.b {
    @Override
    public void a(String path) { }
}
