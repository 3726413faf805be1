/*
 * Holds four untyped values whose meaning depends on which interface method runs. createTrackInfos
 * reads them as selector settings, a language, a per-renderer adaptive-support array and an
 * optional viewport Point. create reads them as four QualifiedTypes. An instance built for one use
 * throws ClassCastException if the other method is called.
 */
package vision;

import appcheck.AppCheckService;

import appcore.CoreApp;

import collect.ListBuilder;
import collect.ReadOnlyList;
import collect.ReadOnlyLists;

import components.Component;

import heartbeat.HeartbeatSource;

import media.StreamFormat;
import media.TrackCollection;

import mediautil.MathHelper;

import selection.SelectorSettings;
import selection.TrackInfoFactory;
import selection.VideoTrackCandidate;

import android.graphics.Point;

import app.host.ComponentHost;
import app.host.QualifiedType;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class VisionComponentFactory implements ComponentHost, TrackInfoFactory {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public VisionComponentFactory(Object obj, Object obj2, Object obj3, Object obj4) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // selection.TrackInfoFactory
    public ReadOnlyList createTrackInfos(int rendererIndex, TrackCollection group, int[] formatSupports) {
        SelectorSettings settings = (SelectorSettings) this.first;
        String language = (String) this.second;
        int[] adaptiveSupports = (int[]) this.third;
        Point viewport = (Point) this.fourth;
        // adaptiveSupports is indexed by renderer. formatSupports is indexed by track, so it needs
        // at least group.length entries.
        int adaptiveSupport = adaptiveSupports[rendererIndex];
        int maxPixelCount = Integer.MAX_VALUE;
        // A given viewport Point overrides the viewport size held in the settings.
        int viewportWidth = viewport != null ? viewport.x : settings.viewportWidth;
        int viewportHeight = viewport != null ? viewport.y : settings.viewportHeight;
        boolean orientationMayChange = settings.viewportOrientationMayChange;
        // If either viewport dimension is Integer.MAX_VALUE there is no size cap, and every track
        // is flagged as within bounds.
        if (viewportWidth == Integer.MAX_VALUE || viewportHeight == Integer.MAX_VALUE) {
            maxPixelCount = Integer.MAX_VALUE;
        } else {
            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                StreamFormat format = group.formats[trackIndex];
                int width = format.width;
                int height = format.height;
                if (width > 0 && height > 0) {
                    int boundWidth;
                    int boundHeight;
                    // Swap the viewport bounds when video and viewport orientations differ
                    if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                        // For example, a 1080x1920 portrait video in a 1920x1080 viewport gets
                        // bounds 1080 wide by 1920 high.
                        boundHeight = viewportWidth;
                        boundWidth = viewportHeight;
                    } else {
                        boundWidth = viewportWidth;
                        boundHeight = viewportHeight;
                    }
                    // Cross-multiplying compares the aspect ratios without division, and maxSize
                    // is the video scaled to fit inside the bounds. For example, 1280x720 in
                    // 1920x1080 gives 1382400 for both products, so maxSize is (1920, 1080).
                    int scaledWidth = width * boundHeight;
                    int scaledHeight = height * boundWidth;
                    Point maxSize;
                    if (scaledWidth >= scaledHeight) {
                        maxSize = new Point(boundWidth, MathHelper.ceilDivide(scaledHeight, width));
                    } else {
                        maxSize = new Point(MathHelper.ceilDivide(scaledWidth, height), boundHeight);
                    }
                    int pixelCount = format.width * height;
                    // A format counts only if it reaches 98% of its fit size in both dimensions,
                    // and the smallest such pixel count becomes the cap. In a 1920x1080 viewport,
                    // 1920x1080 passes (1920 ≥ 1881 and 1080 ≥ 1058), setting the cap to 2073600.
                    // A 1280x720 track fails because 1280 < 1881.
                    if (format.width >= ((int) (maxSize.x * 0.98f)) && height >= ((int) (maxSize.y * 0.98f)) && pixelCount < maxPixelCount) {
                        maxPixelCount = pixelCount;
                    }
                }
            }
        }
        ListBuilder builder = ReadOnlyLists.builder();
        for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
            StreamFormat format = group.formats[trackIndex];
            int width = format.width;
            // A track with an unknown width or height keeps -1, so it is flagged within bounds
            // only when there is no cap.
            int pixelCount = -1;
            if (!(width == -1 || format.height == -1)) {
                pixelCount = width * format.height;
            }
            // The last argument is true when there is no cap or the track's pixel count is at most
            // the cap. With a cap of 2073600, 1280x720 is true and 3840x2160 is false. If no
            // format reached 98%, the cap stays MAX_VALUE and every track is true.
            builder.add(new VideoTrackCandidate(rendererIndex, group, trackIndex, settings, formatSupports[trackIndex], language, adaptiveSupport, maxPixelCount == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixelCount)));
        }
        return builder.build();
    }

    @Override // app.host.ComponentHost
    public Object create(Component component) {
        QualifiedType qualifiedType = (QualifiedType) this.first;
        QualifiedType qualifiedType2 = (QualifiedType) this.second;
        QualifiedType qualifiedType3 = (QualifiedType) this.third;
        QualifiedType qualifiedType4 = (QualifiedType) this.fourth;
        // The four qualified types map, in field order, to three Executors and then the
        // ScheduledExecutorService. HeartbeatSource is passed as a provider, not resolved here.
        return new AppCheckService((CoreApp) component.get(CoreApp.class), component.getProvider(HeartbeatSource.class), (Executor) component.getQualified(qualifiedType), (Executor) component.getQualified(qualifiedType2), (Executor) component.getQualified(qualifiedType3), (ScheduledExecutorService) component.getQualified(qualifiedType4));
    }
}
