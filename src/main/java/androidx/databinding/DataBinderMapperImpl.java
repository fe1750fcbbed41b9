package androidx.databinding;

/**
 * The app's mapper as DataBindingUtil loads it: this module's layouts and those of the libraries it
 * depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Delegates layout lookups to the app module's mapper, so its layouts resolve through this
    // class.
    addMapper(new com.app.visvpn.DataBinderMapperImpl());
  }
}
