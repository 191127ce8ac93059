// Stand-in: ExoPlayer's DataSource under the shrunk name the player files use. Factory is
// DataSource.Factory with its shrunk member (createDataSourceFactory = createDataSource), handed
// on to the library.
package datasource;

public interface DataSource extends com.google.android.exoplayer2.upstream.DataSource {
    interface Factory extends com.google.android.exoplayer2.upstream.DataSource.Factory {
        DataSource createDataSourceFactory();

        @Override
        default com.google.android.exoplayer2.upstream.DataSource createDataSource() {
            return createDataSourceFactory();
        }
    }
}
