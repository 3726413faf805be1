// Library code that src/main/java/app/movietrailers/detail/FavoriteMovieListener.java carried in the first commit (inlined, or merged in by R8), moved
// here verbatim when the class was pointed at the library's public API or its dead branches
// were dropped. The real library brings this code; this file is not compiled.

// lines 15-22

import firestoremodel.SnapshotDocument;
import firestoremodel.DocumentDecoder;
import firestoremapper.ObjectMapper;
import firestorequery.QuerySnapshot;
import firestorequery.QueryResult;
import authapi.FirebaseUser;
import authinternal.AuthUser;
