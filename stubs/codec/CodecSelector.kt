// Stand-in: ExoPlayer's MediaCodecUtil under a shrunk name: Scorer is its decoder score provider
// (testFilter = getScore; private there).
package codec

class CodecSelector {
    interface Scorer<T> {
        fun testFilter(i: T): Int
    }
}
