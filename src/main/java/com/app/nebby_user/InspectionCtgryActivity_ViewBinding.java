/*
 * Assigns InspectionCtgryActivity's toolbar and done button by id when constructed, and nulls them
 * on unbind. findRequiredViewAsType throws, naming the field, if an id is missing or the view has
 * another class.
 */
package com.app.nebby_user;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oceana.bm.R;

public class InspectionCtgryActivity_ViewBinding implements Unbinder {
    private InspectionCtgryActivity target;

    public InspectionCtgryActivity_ViewBinding(InspectionCtgryActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.btnDone = Utils.findRequiredViewAsType(source, R.id.btndone, "field 'btnDone'", Button.class);
    }

    @Override
    public void unbind() {
        InspectionCtgryActivity target = this.target;
        // unbind empties target before clearing the fields, so a second call fails here instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.btnDone = null;

    }
}
