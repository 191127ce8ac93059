/*
 * Packs an integer kind with two untyped objects so one class can serve as a track-info factory,
 * an event forwarder and a listener callback. In create, kind 8 wraps each track of a group with a
 * language, and any other kind wraps video tracks after working out a pixel cap from the viewport.
 * invoke(Object) uses kind to choose which callback to fire on the listener it is given. No branch
 * checks types, so kind, target and data must match the casts of the branch they reach.
 */
package com.dorroro.ads;

import android.graphics.Point;

import analytics.DownloadRequest;
import analytics.ListenerSink;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.e1_2;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.common.collect.ImmutableList;

import scheduling.TaskScheduler;

import selection.TrackPicker;

public final class TrackSelectionCallback implements TaskScheduler.ScheduleTarget, ListenerSet.Event<Object>, ListenerSet.IterationFinishedEvent<Object>, TrackPicker.TrackInfo.TrackSelectionListener {

    /**
     * Fixed at construction and read by create and invoke(Object); a kind the caller did not pair
     * with the right target and data ends in a ClassCastException.
     */
    public final int kind;
    public final Object target;

    public final Object data;

    public TrackSelectionCallback(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final ImmutableList create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        switch (this.kind) {
            case 8: {
                // target holds the selection parameters and data holds the language string that
                // every LanguageTrackInfo receives.
                DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.target;
                String language = (String) this.data;
                ImmutableList.Builder builder = new ImmutableList.Builder<>();
                for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                    int support = formatSupport[trackIndex];
                    builder.add(new TrackPicker.LanguageTrackInfo(rendererIndex, trackGroup, trackIndex, parameters, support, language));
                }
                return builder.build();
            }
            default: {
                DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.target;
                // Every kind except 8 lands here, and data must then be an int array with an entry
                // for rendererIndex.
                int[] rendererSupports = (int[]) this.data;
                int rendererSupport = rendererSupports[rendererIndex];
                int viewportWidth = parameters.viewportWidth;
                int viewportHeight;
                int maxVideoPixels;
                // A cap is computed only when both viewport sides are set; Integer.MAX_VALUE on
                // either side means no cap. viewportHeight is assigned only when the width test
                // passes.
                if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = parameters.viewportHeight) != Integer.MAX_VALUE) {
                    maxVideoPixels = Integer.MAX_VALUE;
                    for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                        Format format = trackGroup.getFormat(trackIndex);
                        int width = format.width;
                        // Formats whose width or height is unknown or not positive do not count
                        // toward the cap.
                        if (width > 0) {
                            int height = format.height;
                            if (height > 0) {
                                int fitHeight;
                                int fitWidth;
                                // Swap the viewport sides when its orientation differs from the video's
                                if (parameters.viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                    fitHeight = viewportWidth;
                                    fitWidth = viewportHeight;
                                } else {
                                    fitWidth = viewportWidth;
                                    fitHeight = viewportHeight;
                                }
                                // Cross-multiplying compares aspect ratios without division. For a
                                // 1920x1080 video in a 1280x720 viewport both products are
                                // 1382400, so the first branch fits the width: x = 1280 and y =
                                // (1382400 + 1919) / 1920 = 720.
                                int scaledWidth = width * fitHeight;
                                int scaledHeight = height * fitWidth;
                                Point point;
                                if (scaledWidth >= scaledHeight) {
                                    // Adding width - 1 before dividing rounds up, so the fitted
                                    // side is never short by a fraction of a pixel.
                                    int roundedHeight = (scaledHeight + width - 1) / width;
                                    point = new Point(fitWidth, roundedHeight);
                                } else {
                                    int roundedWidth = (scaledWidth + height - 1) / height;
                                    point = new Point(roundedWidth, fitHeight);
                                }
                                int formatWidth = format.width;
                                int pixelCount = formatWidth * height;
                                // Smallest format that still nearly fills the viewport
                                if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixelCount < maxVideoPixels) {
                                    // With the fitted point (1280, 720), a format must be at least
                                    // 1254 wide and 705 high. A 1280x720 format qualifies and sets
                                    // the cap to 921600 pixels unless a smaller qualifying format
                                    // comes later.
                                    maxVideoPixels = pixelCount;
                                }
                            }
                        }
                    }
                } else {
                    maxVideoPixels = Integer.MAX_VALUE;
                }
                ImmutableList.Builder builder = new ImmutableList.Builder<>();
                for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                    Format format = trackGroup.getFormat(trackIndex);
                    int width = format.width;
                    int height;
                    int pixelCount;
                    // A -1 width or height means the size is unknown, and pixelCount is then -1.
                    if (width != -1 && (height = format.height) != -1) {
                        pixelCount = width * height;
                    } else {
                        pixelCount = -1;
                    }
                    // With no cap every track passes. With a cap, a track of unknown size fails,
                    // and so does any track larger than the cap.
                    boolean withinMaxSize = maxVideoPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxVideoPixels;
                    int support = formatSupport[trackIndex];
                    // Each VideoTrackInfo gets the same renderer-wide support value along with its
                    // own format support.
                    builder.add(new TrackPicker.VideoTrackInfo(rendererIndex, trackGroup, trackIndex, parameters, support, rendererSupport, withinMaxSize));
                }
                return builder.build();
            }
        }
    }

    /**
     * Forwards a batch of flow events to a ListenerSink. Expects `target` to be a DownloadRequest,
     * whose eventDetails go with the events, and `data` to be a Player.
     */
    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        DownloadRequest downloadRequest = (DownloadRequest) this.target;
        Player playerState = (Player) this.data;
        ((ListenerSink) obj).onEvents(playerState, new AnalyticsListener.Events(flagSet, downloadRequest.eventDetails));
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 1 and 3 to 6 each map to one ListenerSink callback. Any other value takes the
        // default branch, which casts `target` and `data` to Player.PositionInfo. Where the default
        // label sits does not change which value reaches it.
        switch (this.kind) {
            case 1:
                ((ListenerSink) obj).onSessionAcquired();
                return;
            default:
                Player.PositionInfo previous = (Player.PositionInfo) this.target;
                Player.PositionInfo current = (Player.PositionInfo) this.data;
                // On this path obj must be an e1_2.c_2, not a ListenerSink. d() is called before
                // L, and L gets 4 with the previous and current positions.
                e1_2.c_2 listener = (e1_2.c_2) obj;
                listener.d();
                listener.L(4, previous, current);
                return;
            case 3:
                ((ListenerSink) obj).onKeysLoaded();
                return;
            case 4:
                ((ListenerSink) obj).onKeysRestored();
                return;
            case 5:
                ((ListenerSink) obj).onKeysRemoved();
                return;
            case 6:
                ((ListenerSink) obj).onSessionReleased();
                return;
        }
    }
}
