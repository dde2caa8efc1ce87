package app.profile.ui;

// Implemented by CustomerRefundActivity; the presenter casts back to it.
public interface CustomerRefundView {
}
