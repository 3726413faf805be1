// Library code that src/main/java/movies/ScrollListener.java carried in the first commit (inlined, or merged in by R8), moved
// here verbatim when the class was pointed at the library's public API or its dead branches
// were dropped. The real library brings this code; this file is not compiled.

// lines 12-13
 * kind 0 pages a genre list, 1 drives a scrollbar, and 2 pages search results. The target's type
 * must match kind.

// lines 46-96

    @Override // recycler.ScrollObserver
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 1:
                ScrollbarController scrollbar = (ScrollbarController) this.target;
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                int minimumRange = scrollbar.minimumRange;
                int computeVerticalScrollRange = scrollbar.recyclerView.computeVerticalScrollRange();
                int height = scrollbar.recyclerViewHeight;
                // A bar is needed only when the content is longer than the view and the view is at
                // least minimumRange.
                scrollbar.needVerticalScrollbar = computeVerticalScrollRange - height > 0 && height >= minimumRange;
                int computeHorizontalScrollRange = scrollbar.recyclerView.computeHorizontalScrollRange();
                int width = scrollbar.recyclerViewWidth;
                scrollbar.needHorizontalScrollbar = computeHorizontalScrollRange - width > 0 && width >= minimumRange;
                boolean needVertical = scrollbar.needVerticalScrollbar;
                if (needVertical || scrollbar.needHorizontalScrollbar) {
                    if (needVertical) {
                        float f = (float) height;
                        // Maps the offset plus half the view onto the view length. With height
                        // 1000, range 4000 and offset 1000: (500+1000)*1000/4000 = 375.
                        scrollbar.verticalThumbCenterY = (int) (((f / 2.0f) + ((float) computeVerticalScrollOffset)) * f / ((float) computeVerticalScrollRange));
                        // The thumb length is proportional to the visible fraction and capped at
                        // the height, so 1000*1000/4000 = 250. The range is larger than the height
                        // here.
                        scrollbar.verticalThumbHeight = Math.min(height, (height * height) / computeVerticalScrollRange);
                    }
                    if (scrollbar.needHorizontalScrollbar) {
                        float f2 = (float) width;
                        scrollbar.horizontalThumbCenterX = (int) (((f2 / 2.0f) + ((float) computeHorizontalScrollOffset)) * f2 / ((float) computeHorizontalScrollRange));
                        scrollbar.horizontalThumbWidth = Math.min(width, (width * width) / computeHorizontalScrollRange);
                    }
                    int state = scrollbar.state;
                    // Only states 0 and 1 move to 1; any other state is left as is.
                    if (state == 0 || state == 1) {
                        scrollbar.setState(1);
                        return;
                    }
                    return;
                } else if (scrollbar.state != 0) {
                    scrollbar.setState(0);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }
