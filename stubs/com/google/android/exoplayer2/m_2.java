// Stand-in: ExoPlayer's DeviceInfo under its shrunk name; it wraps the real one.
package com.google.android.exoplayer2;

public final class m_2 {
    public final DeviceInfo deviceInfo;

    public m_2(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
