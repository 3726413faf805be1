// Library code that src/main/java/app/genre/GenreClickHandler.java carried in the first commit (inlined, or merged in by R8), moved
// here verbatim when the class was pointed at the library's public API or its dead branches
// were dropped. The real library brings this code; this file is not compiled.

// lines 3-6
import app.ads.AdRequestBuilder;
import app.ads.AdRequestParams;
import app.ads.interstitial.InterstitialLoader;
import app.network.ApiClientHolder;
