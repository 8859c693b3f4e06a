/*
 * Puts a non-empty channel search result into the owning view model's channel stream.
 */
package search;

import com.android.business.SearchResult;

class ChannelSearchCallback extends SearchViewModel.SearchCallback {
    final SearchViewModel viewModel;

    ChannelSearchCallback(SearchViewModel viewModel, int errorCode) {
        // The qualified super call makes the given view model the enclosing instance of the inner
        // SearchCallback, so its errorCodeData writes reach that same view model.
        viewModel.super(errorCode);
        this.viewModel = viewModel;
    }

    @Override
    protected void handleResult(SearchResult result) {
        viewModel.channelResult.setValue(result);
    }
}
