/*
 * Inflates two generated binding classes with a themed inflater and checks the custom views inside
 * them, a privacy toggle and a folding text view. Native graphics mode gives real text
 * measurement, which the folding check needs. Each test collects what the view reports through its
 * listener and compares the collected list with the expected order.
 */
package com.pelmevex.app73284.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import com.pelmevex.app73284.R;
import com.pelmevex.app73284.wedgit.video.ExpandTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The binding classes inflate their layouts, and the custom views in them work. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindingLayoutsTest {

    /**
     * The AppTheme wrapper lets theme attributes in the layouts resolve during inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void privacyToggleFlipsOnTapAndReportsIt() {
        ActivitySetPrivateInfoBinding binding = ActivitySetPrivateInfoBinding.inflate(inflater);
        List<Boolean> reported = new ArrayList<>();
        // Each state the toggle reports is added to the list in order.
        binding.tbProtect.setOnToggleChanged(reported::add);

        // The first tap turns the toggle on and reports true.
        binding.tbProtect.performClick();
        assertTrue(binding.tbProtect.isToggleOn());
        // turnOff switches the toggle off without a tap.
        binding.tbProtect.turnOff();
        // The second tap turns it on again, reporting true a second time.
        binding.tbProtect.performClick();

        // Two trues and no false: taps report their new state, and turnOff reports nothing.
        assertEquals(List.of(true, true), reported);
    }

    @Test
    public void videoTextFoldsAndExpandsInPlace() {
        ItemPaiDetailVideoListBinding binding = ItemPaiDetailVideoListBinding.inflate(inflater);
        StringBuilder text = new StringBuilder();
        // 40 words of the form "wordN ", long enough that the text must fold.
        for (int i = 0; i < 40; i++) {
            text.append("word").append(i).append(' ');
        }
        List<String> events = new ArrayList<>();
        binding.contentText.setExpandListener(new ExpandTextView.ExpandListener() {
            @Override
            public void onExpand(ExpandTextView nowView) {
                events.add("expand");
            }

            @Override
            public void onCollapse(ExpandTextView nowView) {
                events.add("collapse");
            }
        });

        // The folded form is checked on its shown text, not on its layout.
        binding.contentText.setExpandText(text, 60, false, true);
        String folded = binding.contentText.getText().toString();
        // The folded text ends with the "...全文" marker.
        assertTrue(folded, folded.endsWith("...全文"));
        assertTrue(folded.length() < text.length());

        // The first tap expands to the full text and fires onExpand.
        binding.contentText.performClick();
        assertTrue(binding.contentText.isExpanded());
        assertTrue(binding.contentText.getText().toString().startsWith(text.toString()));
        // The second tap folds it again and fires onCollapse.
        binding.contentText.performClick();
        assertFalse(binding.contentText.isExpanded());
        // Exactly one event per tap, in tap order.
        assertEquals(List.of("expand", "collapse"), events);
    }
}
