// Library code that src/main/java/app/movietrailers/detail/MovieDetailFragment.java carried in the first commit (inlined, or merged in by R8), moved
// here verbatim when the class was pointed at the library's public API or its dead branches
// were dropped. The real library brings this code; this file is not compiled.

// lines 26-30
import backpress.BackPressedDispatcher;
import youtube.YouTubeInitializer;
import playeroptions.PlayerOptions;
import playerparams.PlayerParamsBuilder;
import network.ApiClientHolder;
