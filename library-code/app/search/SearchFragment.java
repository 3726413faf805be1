// Library code that src/main/java/app/search/SearchFragment.java carried in the first commit (inlined, or merged in by R8), moved
// here verbatim when the class was pointed at the library's public API or its dead branches
// were dropped. The real library brings this code; this file is not compiled.

// lines 3-7
import ads.AdRequest;
import ads.AdRequestBuilder;
import ads.AdSizes;
import ads.BannerAdView;


// lines 114-118
        Scheduler scheduler = Schedulers.IO;
        Preconditions.requireNonNull(unit, "unit is null");
        Preconditions.requireNonNull(scheduler, "scheduler is null");
        TimedObservable timedQueries = new TimedObservable(querySubject, scheduler);
        ObservableWrapper wrappedQueries = new ObservableWrapper(timedQueries);

// lines 120-127
        int bufferSize = BufferDefaults.bufferSize;
        // A zero or negative default buffer size fails here, before the watcher's queries have any
        // subscriber.
        if (bufferSize <= 0) {
            throw new IllegalArgumentException(com.google.android.gms.internal.measurement.a_2.h(bufferSize,
                    "bufferSize > 0 required but it was "));
        }
        ReactiveSource searchResults = new ObservableFlatMap(wrappedQueries, queryMapper, bufferSize, 1);
