/*
 * Shared SoundPool load-complete listener that ignores every callback, whatever sample id or
 * status it receives.
 */
package unnamed;

import android.media.SoundPool;

public final class NoOpSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public static final NoOpSoundLoadListener INSTANCE = new NoOpSoundLoadListener();

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
    }
}
