/*
 * Builds the player from the launching intent in onCreate, then wires the double-tap overlay, the
 * lock buttons and back handling. It listens to the player it created to decide how the screen
 * ends. Natural completion stores the duration as the result and finishes. Codec problems and
 * other errors open dialogs whose buttons are handled by the app.player listeners. The lock state
 * is spread over isLocked, unlockButton and the player view's controller and double-tap flags, and
 * unlock resets all of them together. The PlayerManager is released in onDestroy.
 */
@file:Suppress("DEPRECATION")

package com.dorroro.exoplayer

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.player.DismissAndFinishListener
import app.player.DoubleTapOverlayListener
import app.player.IntentUtil
import app.player.PlayerControlsClickListener
import app.player.PlayerExitListener
import cloud.talrolor.sstream.R
import com.dorroro.exoplayer.youtube.DoubleTapPlayerView
import com.dorroro.exoplayer.youtube.YouTubeOverlay
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * The built-in player, as ExoPlayerContract launches it: the intent's items (action VIEW: its
 * data with IntentUtil's extras and the title; VIEW_LIST: uri_<i>, title_<i>) play from item_index
 * at position, with request_properties as the headers of every request and, with
 * prefer_extension_decoders, extension decoders first. Double taps seek, the lock button locks
 * the controls until unlocked; back asks before leaving. A decoder failure offers another player,
 * any other failure closes. The result holds position, end_by and decode_mode.
 */
class PlayerActivity : AppCompatActivity(), Player.Listener {
    var playerView: DoubleTapPlayerView? = null
    var unlockButton: View? = null
    /**
     * True while the controls are locked. Within this class, only unlock clears it.
     */
    var isLocked = false
    /**
     * Set in onCreate and released in onDestroy. It is null before onCreate runs.
     */
    var playerManager: PlayerManager? = null

    /** The extension renderer mode played with: 1 extension decoders after the platform's, 2 before. */
    private var decodeMode: Byte = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        val view = findViewById<DoubleTapPlayerView>(R.id.player_view)
        val overlay = findViewById<YouTubeOverlay>(R.id.youtube_overlay)
        val lockButton = findViewById<View>(R.id.lock_button)
        playerView = view
        unlockButton = findViewById(R.id.unlock_button)
        // attach makes the overlay the view's double-tap listener, so seeking taps reach the
        // callback set just before it.
        overlay.callback = DoubleTapOverlayListener(this, overlay)
        overlay.attach(view)
        // PlayerControlsClickListener takes a mode argument: 0 for the lock button, 1 for taps on
        // the video itself.
        lockButton.setOnClickListener(PlayerControlsClickListener(this, 0))
        view.setOnClickListener(PlayerControlsClickListener(this, 1))
        // The lock button shows and hides with the controller, because it receives the same View
        // visibility value.
        view.setControllerVisibilityListener(StyledPlayerView.ControllerVisibilityListener { lockButton.visibility = it })
        unlockButton?.setOnClickListener { unlock() }
        // Back never leaves directly. It shows a confirmation whose leave button goes to
        // PlayerExitListener with 0, and whose stay button, having no listener, only dismisses the
        // dialog.
        onBackPressedDispatcher.addCallback(this) {
            show(R.string.player_exit, R.string.player_leave, PlayerExitListener(this@PlayerActivity, 0), R.string.player_stay, null)
        }

        // Without the extra, extension decoders are still enabled but are tried after the
        // platform's (ON). With it, they are tried first (PREFER).
        val extensionMode = if (intent.getBooleanExtra("prefer_extension_decoders", false)) {
            DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
        } else DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
        // Kept so that setPlaybackResult can return it as decode_mode.
        decodeMode = extensionMode.toByte()
        // LinkedHashMap keeps the bundle's key order. Values that are not strings make getString
        // return null, so they are skipped rather than converted.
        val headers = LinkedHashMap<String, String>()
        intent.getBundleExtra("request_properties")?.let { bundle ->
            bundle.keySet().forEach { key -> bundle.getString(key)?.let { headers[key] = it } }
        }
        val manager = PlayerManager()
        playerManager = manager
        // The activity registers as a listener only after the player has been prepared with its
        // items. item_index and position default to 0, which is the start of the first item.
        view.player = manager.play(
            this, IntentUtil.createMediaItems(intent), headers, extensionMode,
            intent.getIntExtra("item_index", 0), intent.getLongExtra("position", 0)
        ).also { it.addListener(this) }
    }

    override fun onDestroy() {
        playerManager?.release()
        super.onDestroy()
    }

    /** The result ExoPlayerContract reads. */
    fun setPlaybackResult(resultCode: Int, position: Long, endBy: String) {
        // decode_mode reports the mode chosen in onCreate, not which renderer actually decoded the
        // media.
        setResult(
            resultCode,
            Intent().putExtra("position", position).putExtra("end_by", endBy).putExtra("decode_mode", decodeMode)
        )
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            // At completion, the reported position is the duration rather than currentPosition. It
            // is 0 when no player is held.
            setPlaybackResult(RESULT_OK, playerManager?.player?.duration ?: 0L, "playback_completion")
            finish()
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        // isTypeSupported with true also accepts tracks that exceed the device's declared
        // capabilities. The dialog appears only when a video track exists and none of the video
        // tracks passes even that test.
        if (tracks.containsType(C.TRACK_TYPE_VIDEO) && !tracks.isTypeSupported(C.TRACK_TYPE_VIDEO, true)) showCodecDialog()
    }

    override fun onPlayerError(error: PlaybackException) {
        // Relies on the decoder error codes sitting contiguously in PlaybackException, from init
        // failure through unsupported format, so any code in that span counts as a decoder
        // failure.
        if (error.errorCode in PlaybackException.ERROR_CODE_DECODER_INIT_FAILED..PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED) {
            showCodecDialog()
        } else {
            // Any other error gets a non-cancelable dialog whose only button closes the screen
            // through DismissAndFinishListener.
            show(getString(R.string.player_error, error.message), R.string.player_close, DismissAndFinishListener(this))
        }
    }

    /**
     * The positive button, labelled for another player, goes to PlayerExitListener with 1, and
     * close uses DismissAndFinishListener. Unlike the error dialog, this one can be cancelled.
     */
    private fun showCodecDialog() = show(
        R.string.player_codec_error, R.string.player_other_player, PlayerExitListener(this, 1),
        R.string.player_close, DismissAndFinishListener(this)
    )

    private fun unlock() {
        isLocked = false
        unlockButton?.visibility = View.GONE
        // Restores the controller and double-tap seeking together, then shows the controller
        // straight away.
        playerView?.setUseController(true)
        playerView?.setDoubleTapEnabled(true)
        playerView?.showController()
    }

    /**
     * Two-button dialog. A null negativeListener still dismisses the dialog when tapped, as
     * AlertDialog does for any button.
     */
    private fun show(
        message: Int, positive: Int, positiveListener: DialogInterface.OnClickListener,
        negative: Int, negativeListener: DialogInterface.OnClickListener?,
    ) = AlertDialog.Builder(this).setMessage(message).setPositiveButton(positive, positiveListener)
        .setNegativeButton(negative, negativeListener).show()

    /**
     * One-button variant that back or an outside tap cannot dismiss, so the positive button is the
     * only way out.
     */
    private fun show(message: String, positive: Int, positiveListener: DialogInterface.OnClickListener) =
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(positive, positiveListener)
            .setCancelable(false).show()
}
