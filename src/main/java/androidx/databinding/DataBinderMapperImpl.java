/*
 * Combines the modules' mappers, and layout lookups are passed to each added mapper in turn.
 */
package androidx.databinding;

/** The app's root mapper, as data binding generates it: one mapper per module with layouts. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * The order of the addMapper calls is the order in which lookups try the mappers.
     */
    DataBinderMapperImpl() {
        addMapper(new com.welrovan.theme.DataBinderMapperImpl());
        addMapper(new com.da.config.DataBinderMapperImpl());
    }
}
