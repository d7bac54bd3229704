// Stand-in for com.chad.library.DataBinderMapperImpl, the data binding mapper of the recycler
// adapter helper library named com.chad.library (not served here). Like the adapters library's
// mapper, it binds none of the app's layouts; its only BR id is 0, "_all".
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
