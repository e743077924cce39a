/*
 * Stand-in for the android-linq library (no registry serves it): only the calls this app makes,
 * Linq.stream(list).where(predicate).toList(), which really filter the list.
 */
package br.com.zbra.androidlinq;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class Linq {
    private Linq() {
    }

    public static <T> Stream<T> stream(List<T> source) {
        return new Stream<>(source);
    }

    public static final class Stream<T> {
        private final List<T> items;

        Stream(List<T> items) {
            this.items = items;
        }

        public Stream<T> where(Predicate<T> predicate) {
            List<T> kept = new ArrayList<>();
            for (T item : items) {
                if (predicate.test(item)) {
                    kept.add(item);
                }
            }
            return new Stream<>(kept);
        }

        public List<T> toList() {
            return new ArrayList<>(items);
        }
    }
}
