/*
 * Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl
 * (androidx.databinding:databinding-adapters, an AAR that is not served here): the mapper of the
 * adapters library, which has no layouts of its own.
 */
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(View[] views, int layoutId) {
        return null;
    }
}
