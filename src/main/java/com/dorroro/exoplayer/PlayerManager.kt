/*
 * Builds one ExoPlayer per play call and keeps it in player until release. The caller gets the
 * same instance back, to attach to a view and to listen to. Media sources are created by
 * DefaultMediaSourceFactory over HeaderDataSourceFactory. Renderers come from
 * OpusRenderersFactory, which prepends or appends the opus audio renderer according to the
 * extension mode the caller passes.
 */
package com.dorroro.exoplayer

import android.content.Context
import android.os.Handler
import app.player.HeaderDataSourceFactory
import audio.opus.OpusAudioRenderer
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory

/**
 * The player screen's controller: it owns the ExoPlayer, whose every HTTP request carries the
 * given request headers (HeaderDataSourceFactory, made under this object), and whose renderers
 * include the opus extension's, ahead of the platform's when extension decoders are preferred.
 */
class PlayerManager {
    /**
     * Null before play and after release.
     */
    var player: ExoPlayer? = null

    /** Plays items from item index at position (ms). */
    fun play(
        context: Context,
        items: List<MediaItem>,
        requestHeaders: LinkedHashMap<String, String>,
        extensionRendererMode: Int,
        index: Int,
        position: Long,
    ): ExoPlayer {
        val renderersFactory = OpusRenderersFactory(context).setExtensionRendererMode(extensionRendererMode)
        val exoPlayer = ExoPlayer.Builder(context, renderersFactory)
            .setMediaSourceFactory(DefaultMediaSourceFactory(HeaderDataSourceFactory(this, requestHeaders)))
            .build()
        // The start index picks the first item to play, and position is the offset in ms within
        // it. prepare then starts loading, and playWhenReady lets playback begin as soon as enough
        // is buffered.
        exoPlayer.setMediaItems(items, index, position)
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
        player = exoPlayer
        return exoPlayer
    }

    fun release() {
        player?.release()
        player = null
    }

    /** The default renderers, with OpusAudioRenderer as the opus extension's renderer. */
    class OpusRenderersFactory(context: Context) : DefaultRenderersFactory(context) {
        override fun buildAudioRenderers(
            context: Context,
            extensionRendererMode: Int,
            mediaCodecSelector: MediaCodecSelector,
            enableDecoderFallback: Boolean,
            audioSink: AudioSink,
            eventHandler: Handler,
            eventListener: AudioRendererEventListener,
            out: ArrayList<Renderer>,
        ) {
            super.buildAudioRenderers(
                context, extensionRendererMode, mediaCodecSelector, enableDecoderFallback, audioSink, eventHandler,
                eventListener, out
            )
            // With extensions off, the opus renderer is not added, leaving only what the default
            // factory built.
            if (extensionRendererMode == EXTENSION_RENDERER_MODE_OFF) return
            // PREFER puts opus at index 0, ahead of every default audio renderer, while ON appends
            // it. With two default renderers a and b, PREFER gives [opus, a, b] and ON gives [a,
            // b, opus], and ExoPlayer tries them in that order.
            val index = if (extensionRendererMode == EXTENSION_RENDERER_MODE_PREFER) 0 else out.size
            // Shares the factory's handler, listener and audio sink, so its events and output go
            // the same way as the other audio renderers'.
            out.add(index, OpusAudioRenderer(eventHandler, eventListener, audioSink))
        }
    }
}
