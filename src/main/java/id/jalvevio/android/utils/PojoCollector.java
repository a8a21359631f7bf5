/*
 * Static helpers that walk a list once, in order, and apply a caller-supplied lambda to each
 * element. They can find the first match, filter, map, count, flat-map, or build a map keyed
 * either by the item or by the derived value. The list and map builders return a new ArrayList or
 * HashMap, and none of the helpers modify the input list.
 */
package id.jalvevio.android.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PojoCollector {

    public static <E> E find(List<E> list, Finder<E> finder) {
        for (E item : list) {
            if (finder.find(item)) {
                return item;
            }
        }
        // Returns null both when nothing matches and when the matching item is itself null.
        return null;
    }

    public static <E> List<E> reduce(List<E> list, Reducer<E> reducer) {
        List<E> newList = new ArrayList<>();
        for (E item : list) {
            if (reducer.reduce(item)) {
                newList.add(item);
            }
        }
        return newList;
    }

    public static <T, E> List<T> collect(List<E> list, Collector<T, E> collector) {
        List<T> newList = new ArrayList<>();
        for (E item : list) {
            newList.add(collector.collect(item));
        }
        return newList;
    }

    public static <T, E> int count(List<E> list, CollectorCount<T, E> countCollector) {
        List<T> newList = new ArrayList<>();
        int count = 0;
        for (E item : list) {
            if (countCollector.match(item)) {
                count++;
            }
        }
        return count;
    }

    public static <T, E> List<T> collectList(List<E> list, CollectorList<T, E> collector) {
        List<T> newList = new ArrayList<>();
        for (E item : list) {
            newList.addAll(collector.collect(item));
        }
        return newList;
    }

    public static <T, E> Map<T, E> collectMapReverse(List<E> list, Collector<T, E> collector) {
        Map<T, E> newMap = new HashMap<>();
        for (E item : list) {
            // Items that map to the same key overwrite earlier ones, so the last such item wins.
            newMap.put(collector.collect(item), item);
        }
        return newMap;
    }

    public static <T, E> Map<E, T> collectMap(List<E> list, Collector<T, E> collector) {
        Map<E, T> newMap = new HashMap<>();
        for (E item : list) {
            // Equal items keep only the value derived from the last of them.
            newMap.put(item, collector.collect(item));
        }
        return newMap;
    }

    public interface Finder<E> {
        boolean find(E item);
    }

    /**
     * Returning true keeps the item; reduce filters and does not combine elements.
     */
    public interface Reducer<E> {
        boolean reduce(E item);
    }

    public interface CollectorCount<T, E> {
        boolean match(E item);
    }

    public interface Collector<T, E> {
        T collect(E item);
    }

    public interface CollectorList<T, E> {
        List<T> collect(E item);
    }
}
