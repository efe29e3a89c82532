package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of a run, shared by the start runner and the tests: the stand-in servers, the
 * pay apps installed, a speaker that plays any data source for a second, and a microphone that
 * hears a 440 Hz tone.
 */
public final class Host {
    /** The stand-ins in stubs/java/stubs/server, each started by its static start(). */
    private static final String[] SERVERS = {"stubs.server.YoudaoStandIn", "stubs.server.ArticleService"};

    private Host() {
    }

    public static void setUp() {
        for (String server : SERVERS) {
            try {
                Class.forName(server).getMethod("start").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(server, e);
            }
        }
        // the phone has the two pay apps that the VIP screen looks for
        for (String app : new String[]{"com.tencent.mm", "com.eg.android.AlipayGphone"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        speak(true);
    }

    /** The microphone hears a tone, or silence. */
    public static void speak(boolean loud) {
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            private long sample;

            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, sample++) {
                    buffer[offset + i] = loud ? (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / 16000.0)) : 0;
                }
                if (blocking) {
                    // a microphone delivers 16000 samples a second
                    try {
                        Thread.sleep(size / 16);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                return size;
            }

            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                short[] shorts = new short[size / 2];
                readInShortArray(shorts, 0, shorts.length, blocking);
                for (int i = 0; i < shorts.length; i++) {
                    buffer[offset + 2 * i] = (byte) shorts[i];
                    buffer[offset + 2 * i + 1] = (byte) (shorts[i] >> 8);
                }
                return shorts.length * 2;
            }
        });
    }
}
