/*
 * Checkbox listener tied to one catList entry of a PackageOptionAdapter. On each change it copies
 * the checked state into the entry's select and dfltSlctn flags and writes the entry back into the
 * owner's categories list. It then forwards the entry with the owner's groupId and optionIndex to
 * the owner's listener.
 */
package app.ui.adapter;

import android.widget.CompoundButton;

import com.app.nebby_user.modal.catList;

public class CategoryCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final PackageOptionAdapter owner;
    public final catList item;

    public CategoryCheckListener(PackageOptionAdapter owner, catList item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        boolean select = item.select;
        item.select = isChecked;
        item.dfltSlctn = isChecked;

        // indexOf matches by equals; if the entry is not in the list it returns -1 and set throws.
        owner.categories.set(owner.categories.indexOf(item), item);
        owner.listener.optionClick(item, owner.groupId, owner.optionIndex, isChecked);
    }
}
