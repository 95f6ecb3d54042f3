/*
 * Maps ten list-item layout resource ids to the small numbers 1 to 10, so that a layout can be
 * looked up by index, and reports the library's base adapter mapper as its one dependency.
 */
package com.valdazo.gpscamera;

import binding.DataBinderMapperBase;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapperBase {
    /**
     * Keyed by layout resource id, with values 1 to 10 in the order of the puts; the capacity of
     * 10 equals the number of entries.
     */
    private static final SparseIntArray sparseIntArray = new SparseIntArray(10);

    static {
        sparseIntArray.put(R.layout.recycler_camera_watermark, 1);
        sparseIntArray.put(R.layout.recycler_home, 2);
        sparseIntArray.put(R.layout.recycler_photo, 3);
        sparseIntArray.put(R.layout.recycler_stamp, 4);
        sparseIntArray.put(R.layout.recycler_stamp_per, 5);
        sparseIntArray.put(R.layout.recycler_template_item, 6);
        sparseIntArray.put(R.layout.recycler_video, 7);
        sparseIntArray.put(R.layout.recycler_wave, 8);
        sparseIntArray.put(R.layout.re_stamp, 9);
        sparseIntArray.put(R.layout.re_watermark, 10);
    }

    @Override
    public final List collectDependencies() {
        // Capacity 1 fits the single mapper added.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
