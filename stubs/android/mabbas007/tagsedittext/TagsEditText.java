/*
 * Stand-in for the TagsEditText library (mabbas007.tagsedittext.TagsEditText), which no registry
 * serves here. Written from the project's own calls only (JobCodeActivity, TagFetchCallback):
 * a suggestion text field that holds a list of tags. Tags are the ones set in code plus the
 * comma-separated entries the user typed.
 */
package mabbas007.tagsedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class TagsEditText extends AutoCompleteTextView {

    /**
     * Listener type accepted by setTagsListener; JobCodeActivity implements its two methods and this
     * stand-in calls neither.
     */
    public interface TagsEditListener {
        void onTagsChanged(Collection<String> tags);

        void onEditingFinished();
    }

    private final List<String> tags = new ArrayList<>();
    private TagsEditListener listener;
    private boolean tagsWithSpacesEnabled;
    private int tagsBackground;
    private int tagsTextColor;

    public TagsEditText(Context context) {
        super(context);
    }

    public TagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTags(String... newTags) {
        tags.clear();
        if (newTags != null) {
            tags.addAll(Arrays.asList(newTags));
        }
    }

    public List<String> getTags() {
        List<String> all = new ArrayList<>(tags);
        CharSequence typed = getText();
        if (typed != null) {
            for (String part : typed.toString().split(",")) {
                String tag = tagsWithSpacesEnabled ? part.trim() : part.trim().replace(" ", "");
                if (!tag.isEmpty()) {
                    all.add(tag);
                }
            }
        }
        return all;
    }

    public void setTagsListener(TagsEditListener listener) {
        this.listener = listener;
    }

    public void setTagsWithSpacesEnabled(boolean enabled) {
        this.tagsWithSpacesEnabled = enabled;
    }

    public void setTagsBackground(int drawableRes) {
        this.tagsBackground = drawableRes;
    }

    public void setTagsTextColor(int colorRes) {
        this.tagsTextColor = colorRes;
    }
}
