package androidx.databinding;

/**
 * The module's entry mapper that DataBindingUtil asks: this app's mapper and, through its
 * dependencies, the base adapters' one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.app.nic.getpassreqyeartwenty.DataBinderMapperImpl());
  }
}
