// Stand-in for androidx.recyclerview:recyclerview-selection (not served by Maven Central): the
// members the app calls only.
package androidx.recyclerview.selection;

/**
 * The constructor ignores the scope, which the library checks and keeps.
 */
public abstract class ItemKeyProvider<K> {
    public static final int SCOPE_MAPPED = 0;
    public static final int SCOPE_CACHED = 1;

    protected ItemKeyProvider(int scope) {
    }

    public abstract K getKey(int position);

    public abstract int getPosition(K key);
}
