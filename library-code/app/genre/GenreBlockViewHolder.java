// Library code that src/main/java/app/genre/GenreBlockViewHolder.java carried in the first commit (inlined, or merged in by R8), moved
// here verbatim when the class was pointed at the library's public API or its dead branches
// were dropped. The real library brings this code; this file is not compiled.

// lines 3-6
import app.ads.AdLoaderBuilder;
import app.ads.NativeAdLoader;
import app.ads.internal.RequestOptions;
import app.ads.internal.RequestOptionsBuilder;
