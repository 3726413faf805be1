/*
 * Builds the search screen's hot-keyword list once a Remote Config fetch completes. onComplete
 * does not check task.isSuccessful(): it always reads "hot_keyword" from the presenter's config
 * and replaces the results list with a kind-4 ContentAdapter whose host is a MovieClickListener.
 */
package completion;

import common.ContentAdapter;
import app.dialogs.LoadingDialogs;
import app.search.MovieClickListener;
import app.search.SearchFragment;
import app.search.SearchPresenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

/**
 * Remote Config fetch of the search screen (kind 7, the only kind the app creates): shows the
 * comma-separated "hot_keyword" list as tappable rows; a tap searches that keyword.
 */
public final class TaskCompleteListener implements OnCompleteListener<Boolean> {
    public final SearchPresenter presenter;
    public final int kind;

    public TaskCompleteListener(SearchPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Closed before anything else, so the dialog also goes away when the keyword list comes
        // out empty.
        LoadingDialogs.hideLoading();
        ArrayList<String> keywords = new ArrayList<>();
        // For example, " a, ,b" splits into " a", " ", "b" and keeps "a" and "b". An empty value
        // splits into one empty string, which gives no rows.
        for (String keyword : presenter.remoteConfig.getString("hot_keyword").split(",")) {
            if (!keyword.trim().isEmpty()) {
                keywords.add(keyword.trim());
            }
        }
        // presenter.host must be a SearchFragment, or this cast throws.
        SearchFragment fragment = (SearchFragment) presenter.host;
        ContentAdapter adapter = new ContentAdapter(4);
        adapter.setHotKeywords(keywords);
        adapter.host = new MovieClickListener(fragment);
        fragment.binding.resultsList.setLayoutManager(new LinearLayoutManager(fragment.hostActivity));
        fragment.binding.resultsList.setAdapter(adapter);
    }
}
