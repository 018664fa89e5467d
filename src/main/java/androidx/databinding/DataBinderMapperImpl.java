package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. It joins the app's own mapper, which in turn
 * brings the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selmenia.android.medoly.plugin.action.avcontrol.DataBinderMapperImpl());
  }
}
