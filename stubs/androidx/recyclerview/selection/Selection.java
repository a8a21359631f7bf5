// Stand-in for androidx.recyclerview:recyclerview-selection (not served by Maven Central): the
// members the app calls only.
package androidx.recyclerview.selection;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class Selection<K> implements Iterable<K> {
    final LinkedHashSet<K> keys = new LinkedHashSet<>();

    public boolean contains(K key) {
        return keys.contains(key);
    }

    public int size() {
        return keys.size();
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    @Override
    public Iterator<K> iterator() {
        return keys.iterator();
    }
}
