/*
 * Ignores modelClass and returns a new SelectionViewModel for every request, so it should only be
 * used to obtain that class.
 */
package search;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class SelectionViewModelFactory implements ViewModelProvider.Factory {
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new SelectionViewModel();
    }
}
