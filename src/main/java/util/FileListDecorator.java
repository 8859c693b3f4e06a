/*
 * updateItem can be called on any thread and adds row positions to a shared set under that set's
 * own lock. The first position after a flush posts a main-thread flush 100 ms later. The flush
 * takes a snapshot, clears the set and notifies each row still in range. release cancels a posted
 * flush and drops any pending positions.
 */
package util;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Refreshes single rows of a file list, gathering the updates that come in quickly (download
 * progress, from any thread) into one refresh per row every 100 ms.
 */
public class FileListDecorator {
    private static final long DELAY_MS = 100;

    private final RecyclerView.Adapter<?> adapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The LinkedHashSet drops duplicates and keeps arrival order: five progress updates for row 3
     * inside one window give one notifyItemChanged(3).
     */
    private final Set<Integer> pending = new LinkedHashSet<>();
    private final Runnable flush = new Runnable() {
        @Override
        public void run() {
            Integer[] positions;
            synchronized (pending) {
                // The snapshot and clear happen under the lock and the notifying happens outside
                // it, so updateItem callers don't wait on adapter work.
                positions = pending.toArray(new Integer[0]);
                pending.clear();
            }
            for (Integer position : positions) {
                // Positions at or past the current count, left over after the list shrank, are
                // skipped.
                if (position < adapter.getItemCount()) {
                    adapter.notifyItemChanged(position);
                }
            }
        }
    };

    public FileListDecorator(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public void updateItem(int position) {
        synchronized (pending) {
            // Only an empty set schedules a flush and later positions join it, so at most one
            // flush is queued at a time.
            if (pending.isEmpty()) {
                handler.postDelayed(flush, DELAY_MS);
            }
            pending.add(position);
        }
    }

    public void release() {
        handler.removeCallbacks(flush);
        synchronized (pending) {
            pending.clear();
        }
    }
}
