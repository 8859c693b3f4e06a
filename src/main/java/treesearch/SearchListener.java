package treesearch;

import androidx.fragment.app.Fragment;

/**
 * Told by a search page when its search has results, or when every searched type came back empty.
 */
public interface SearchListener {
    void onSearchComplete(Fragment fragment);

    void onEmptyResult(Fragment fragment);
}
