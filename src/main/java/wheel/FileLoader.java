/*
 * Serves a list to a wheel: the count is the list's size, and an index outside 0..size-1 gives
 * null instead of throwing.
 */
package wheel;

import com.dalvotra.ui.wheelview.adapter.WheelAdapter;

import java.util.List;

/**
 * WheelAdapter over a list (the record speed wheel's texts).
 */
public class FileLoader<T> implements WheelAdapter<T> {

    /**
     * Holds the caller's list itself, so the count follows later changes to it.
     */
    private final List<T> items;

    public FileLoader(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
