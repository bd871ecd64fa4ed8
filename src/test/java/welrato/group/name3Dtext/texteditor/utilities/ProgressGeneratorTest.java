/*
 * Starts a ProgressGenerator with a recording IProgress and listener, advances the main looper,
 * and checks the reported values and the number of completion calls.
 */
package welrato.group.name3Dtext.texteditor.utilities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dd.morphingbutton.IProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProgressGeneratorTest {
    @Test
    public void runsFromFiveToHundredInStepsOfFiveThenCompletesOnce() {
        final List<Integer> steps = new ArrayList<>();
        // A one-element array lets the anonymous listener count calls.
        final int[] completions = {0};
        new ProgressGenerator(new ProgressGenerator.OnCompleteListener() {
            @Override
            public void onComplete() {
                completions[0]++;
            }
        }).start(new IProgress() {
            @Override
            public void setProgress(int progress) {
                steps.add(progress);
            }
        });
        // Ten seconds of simulated looper time run every delayed post, so the whole run must fit
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));

        List<Integer> expected = new ArrayList<>();
        // Twenty expected values: 5, 10, …, 100.
        for (int progress = 5; progress <= 100; progress += 5) {
            expected.add(progress);
        }
        assertEquals(expected, steps);
        assertEquals(1, completions[0]);
    }
}
