/*
 * Registers data-binding support for one layout, mapping activity_personaldetail to the index 1,
 * and adds the base adapters mapper from the data-binding library as its only dependency.
 */
package com.app.nebby_user;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import com.oceana.bm.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {


    /**
     * Sized for the one entry put in the static block below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        int id;
        id = R.layout.activity_personaldetail;
        layoutIds.put(id, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }
}
