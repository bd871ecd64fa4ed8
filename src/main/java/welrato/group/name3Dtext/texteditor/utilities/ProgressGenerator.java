/*
 * Animates an IProgress button from 0 to 100 in steps of 5 on a Handler, pausing a random time
 * between steps, then tells the listener once.
 */
package welrato.group.name3Dtext.texteditor.utilities;

import android.os.Handler;

import com.dd.morphingbutton.IProgress;

import java.util.Random;

public class ProgressGenerator {
    private OnCompleteListener mListener;
    private int mProgress;
    private Random random = new Random();

    public interface OnCompleteListener {
        void onComplete();
    }

    public ProgressGenerator(OnCompleteListener listener) {
        this.mListener = listener;
    }

    /**
     * Waits duration ms, then adds 5 per tick, so 20 ticks reach 100 and the total time is
     * duration plus 19 random pauses of 0 to 99 ms. new Handler() binds to the calling thread's
     * Looper, so this must be called from a thread that has one.
     */
    public void start(final IProgress button, int duration) {
        mProgress = 0;
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mProgress += 5;
                button.setProgress(mProgress);
                // 5 divides 100, so the count lands on 100 exactly; onComplete runs only on that
                // last tick.
                if (mProgress < 100) {
                    handler.postDelayed(this, generateDelay());
                } else {
                    mListener.onComplete();
                }
            }
        }, duration);
    }

    /**
     * Uses a 500 ms wait before the first step.
     */
    public void start(IProgress button) {
        start(button, 500);
    }

    private int generateDelay() {
        return random.nextInt(100);
    }
}
