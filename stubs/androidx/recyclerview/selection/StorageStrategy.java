// Stand-in for androidx.recyclerview:recyclerview-selection (not served by Maven Central): the
// members the app calls only. The selection is not saved with instance state.
package androidx.recyclerview.selection;

public class StorageStrategy<K> {
    public static <K extends android.os.Parcelable> StorageStrategy<K> createParcelableStorage(Class<K> type) {
        return new StorageStrategy<>();
    }
}
