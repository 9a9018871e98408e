/*
 * Read-only list iterator over the holder's string list, starting at the given index: moves and
 * index queries go to a list iterator over that list, while add, set and remove always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {
    public final StringListHolder source;

    public final int index;
    public ListIterator<String> iterator;


    public StringListIterator(StringListHolder source, int index) {
        this.source = source;
        this.index = index;
        // listIterator throws IndexOutOfBoundsException when index is below zero or above the list
        // size; index equal to the size starts at the end.
        this.iterator = source.list.listIterator(index);
    }

    public final void add(Object element) {
        // The cast runs before the throw, so a non-String element raises ClassCastException
        // instead.
        String value = (String) element;
        throw new UnsupportedOperationException();
    }

    public final boolean hasNext() {
        return iterator.hasNext();
    }

    public final boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    public final Object next() {
        return iterator.next();
    }

    public final int nextIndex() {
        return iterator.nextIndex();
    }

    public final Object previous() {
        return iterator.previous();
    }

    public final int previousIndex() {
        return iterator.previousIndex();
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public final void set(Object element) {
        String value = (String) element;
        throw new UnsupportedOperationException();
    }

}
