package app.profile.ui;

// Implemented by PersonalDetailActivity; the save callback casts back to it.
public interface ProfileSaveView {
}
