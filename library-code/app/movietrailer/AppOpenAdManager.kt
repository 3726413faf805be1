// Library code that src/main/java/app/movietrailer/AppOpenAdManager.kt carried in the first commit (inlined, or merged in by R8), moved
// here verbatim when the class was pointed at the library's public API or its dead branches
// were dropped. The real library brings this code; this file is not compiled.

// lines 3-8
import A3.g_2
import A3.h_2

import ads.AdSlot

import C3.b_2
