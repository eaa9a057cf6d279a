package androidx.databinding;

/**
 * Data-binding glue that the Android build writes per app: DataBindingUtil instantiates exactly
 * this class. It merges the app's mapper, which names the module mappers in collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brivovik.DataBinderMapperImpl());
  }
}
