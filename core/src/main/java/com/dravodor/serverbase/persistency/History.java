package com.dravodor.serverbase.persistency;

import com.dravodor.base.types.date.DateHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The versions of an object over time, without gaps or overlaps: each item is valid from its
 * validFrom up to the day before the next item's validFrom (the last one up to its own
 * validUntil). Adding, replacing and removing items adjust the neighbours' periods; each of these
 * operations returns the items whose period or content changed, so the caller can save them.
 *
 * @param <T> the item type
 */
public class History<T extends HistoryItem> {

    /**
     * Items without a validFrom sort first instead of making the sort throw.
     */
    private static final Comparator<HistoryItem> BY_VALID_FROM = Comparator.comparing(HistoryItem::getValidFrom,
            Comparator.nullsFirst(Comparator.naturalOrder()));

    private final List<T> mItems = new ArrayList<>();

    public History(T[] items) {
        Collections.addAll(mItems, items);
        mItems.sort(BY_VALID_FROM);
    }

    /** All items, by validFrom. */
    public List<T> getAll() {
        return new ArrayList<>(mItems);
    }

    /** The item valid on the date, or null. */
    public T getItem(Date date) {
        for (T each : mItems) {
            // Both ends are inclusive, and a null validUntil means open-ended. E.g. an item valid
            // 1 Mar to 31 Mar matches 31 Mar but not 1 Apr.
            if (!each.getValidFrom().after(date)
                    && (each.getValidUntil() == null || !each.getValidUntil().before(date))) {
                return each;
            }
        }
        return null;
    }

    /**
     * Inserts a new item at its validFrom. The item valid on that date ends the day before; the
     * new item takes over the rest of its period. Returns [shortened item, new item] (or just the
     * new item if none was shortened). An item with the same validFrom is replaced instead.
     */
    public List<T> addItem(T item) {
        List<T> changed = new ArrayList<>();
        T current = getItem(item.getValidFrom());
        // Two items never start on the same day; an equal start is a replacement.
        if (current != null && current.getValidFrom().equals(item.getValidFrom())) {
            return setItem(item);
        }
        if (current != null) {
            // Order matters: the new item must take over the current end before that end is cut
            // back. E.g. current 1 Jan–open, new 1 Mar gives 1 Jan–last day of Feb and 1 Mar–open.
            item.setValidUntil(current.getValidUntil());
            current.setValidUntil(DateHelper.yesterday(item.getValidFrom()));
            changed.add(current);
        } else {
            // The date lies before every item or in a gap. The new item ends the day before the
            // next one starts, or keeps its own validUntil if none follows.
            T next = firstAfter(item.getValidFrom());
            if (next != null) {
                item.setValidUntil(DateHelper.yesterday(next.getValidFrom()));
            }
        }
        mItems.add(item);
        // getItem, firstAfter and the index-1 neighbour in removeItems all rely on the list
        // staying sorted by validFrom.
        mItems.sort(BY_VALID_FROM);
        changed.add(item);
        return changed;
    }

    /**
     * Replaces the item with the same validFrom; the new one keeps the replaced item's period.
     * Returns [new item].
     */
    public List<T> setItem(T item) {
        List<T> changed = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            T each = mItems.get(i);
            if (each.getValidFrom().equals(item.getValidFrom())) {
                item.setValidUntil(each.getValidUntil());
                mItems.set(i, item);
                changed.add(item);
                return changed;
            }
        }
        // No item starts on that date, so this acts as an insert.
        return addItem(item);
    }

    /**
     * Removes the items; the item before each removed one takes over its period. Returns the
     * items whose period was extended.
     */
    public List<T> removeItems(List<T> items) {
        List<T> changed = new ArrayList<>();
        for (T item : items) {
            int index = indexOf(item);
            if (index < 0) {
                continue;
            }
            T removed = mItems.remove(index);
            if (index > 0) {
                // After the removal, index-1 is still the item just before the removed one; it
                // inherits the removed item's end.
                T previous = mItems.get(index - 1);
                previous.setValidUntil(removed.getValidUntil());
                if (!changed.contains(previous)) {
                    changed.add(previous);
                }
            }
        }
        // An item that was extended and then removed later in the same loop is not returned for
        // saving.
        changed.removeIf(each -> indexOf(each) < 0);
        return changed;
    }

    private int indexOf(T item) {
        for (int i = 0; i < mItems.size(); i++) {
            // Matches by identity or by equal validFrom, so another instance with the same start
            // date finds the stored item.
            if (mItems.get(i) == item || mItems.get(i).getValidFrom().equals(item.getValidFrom())) {
                return i;
            }
        }
        return -1;
    }

    private T firstAfter(Date date) {
        for (T each : mItems) {
            if (each.getValidFrom().after(date)) {
                return each;
            }
        }
        return null;
    }
}
