package app.search;

import io.reactivex.rxjava3.subjects.PublishSubject;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchPresenter presenter;
    public final PublishSubject<String> queryEvents;

    public SearchTextWatcher(
            SearchPresenter presenter,
            PublishSubject<String> queryEvents

    ) {
        this.presenter = presenter;
        this.queryEvents = queryEvents;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Clearing the field switches to the hot keywords at once. The empty string is still
        // pushed so downstream sees the cleared query.
        if (editable.toString().isEmpty()) {
            ((SearchFragment) presenter.host).showHotKeywords();
        }

        // Push new query event to subscribe
        queryEvents.onNext(editable.toString());
    }
}
