/*
 * Walks the help and feedback screens under Robolectric: opening help from the drawer, writing a
 * feedback about the robot, and checking that it is listed once. It then opens the conversation
 * and loads its second page by a synthetic drag. Feedback added straight through the SDK after the
 * list is built is expected to appear only as later pages load. A second test checks the
 * 300-character cap and that an empty message is not sent.
 */
package com.dravonix.hoslam.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.feedback.AddFeedbackFragment;
import com.dravonix.hoslam.feedback.FeedbackDialogFragment;
import com.dravonix.hoslam.feedback.FeedbackManagerFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.thingclips.smart.home.sdk.ThingHomeSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void sendFeedbackAboutTheRobotListItAndReadTheConversation() {
        Screens s = Screens.start("13800000041");
        s.openHelpFromDrawer();
        assertTrue(s.current() instanceof FeedbackManagerFragment);
        Screens.click(s.view(R.id.add_button));
        assertTrue(s.current() instanceof AddFeedbackFragment);
        // The account field is expected to show the country code and the phone number joined by a
        // dash.
        assertEquals("86-13800000041", ((TextView) s.view(R.id.tv_upper_entry_value)).getText().toString());

        Screens.click(s.view(R.id.layout_option));
        Dialog types = Screens.dialog();
        // The type dialog lists the robot by its name; picking it fills the option row with that
        // name.
        Screens.clickText(types.getWindow().getDecorView(), s.robot.getName());
        assertEquals(s.robot.getName(), ((TextView) s.view(R.id.tv_option_value)).getText().toString());
        ((EditText) s.view(R.id.et_content)).setText("The robot stops at the carpet");
        // "The robot stops at the carpet" is 29 characters, so the counter reads 29 of the 300
        // allowed.
        assertEquals("29/300", ((TextView) s.view(R.id.tv_content_tip)).getText().toString());
        Screens.click(s.view(R.id.btn_action));

        assertTrue(s.current() instanceof FeedbackManagerFragment);
        // Sending returns to the existing manager screen: exactly one manager entry is left on the
        // back stack, not a second one pushed on top.
        assertEquals(1, s.nav().getBackStack().stream().filter(e -> e.getDestination().getId() == R.id.feedbackManagerFragment).count());
        RecyclerView list = s.view(R.id.recycler_view_feedback_manager);
        assertEquals(1, list.getAdapter().getItemCount());
        // Thirty more messages go straight to the SDK for the same device, so the conversation
        // holds 31 entries while the list above still shows the single topic.
        for (int i = 0; i < 30; i++) ThingHomeSdk.getThingFeekback().getFeedbackManager().addFeedback("More " + i, "", s.robot.getDevId(), 2, null);
        Screens.clickText(list, s.robot.getName());
        assertTrue(s.current() instanceof FeedbackDialogFragment);
        assertTrue(Screens.texts(s.current().requireView()).contains("The robot stops at the carpet"));
        RecyclerView rows = s.view(R.id.recycler_view_feedback_dialog); // 31 entries: a page of 30, then the last
        assertEquals(30, rows.getAdapter().getItemCount());
        rows.scrollToPosition(29); // then a drag up at its end loads the last
        Screens.idle();
        SmartRefreshLayout pull = s.view(R.id.refresh_layout_feedback_dialog);
        // The drag starts at y 300 and moves to y 200 and then y 100; the loop stops before y
        // reaches 0, so it is an upward drag of 200 pixels.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int y = 200; y > 0; y -= 100) pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y, 0));
        Screens.idle();
        // The drag is expected to add the one entry left, for 31 rows.
        assertEquals(31, rows.getAdapter().getItemCount());
    }

    @Test
    public void feedbackHoldsAtMostThreeHundredCharactersAndIsNotSentEmpty() {
        Screens s = Screens.start("13800000042");
        s.openHelpFromDrawer();
        Screens.click(s.view(R.id.add_button));
        // With nothing written, send does nothing and the add screen stays.
        Screens.click(s.view(R.id.btn_action));
        assertTrue(s.current() instanceof AddFeedbackFragment);

        EditText text = s.view(R.id.et_content);
        // The text is 301 'x' characters, one more than the field accepts; it is expected to keep
        // 300.
        text.setText(new String(new char[301]).replace('\0', 'x'));
        assertEquals(300, text.getText().length());
        assertEquals("300/300", ((TextView) s.view(R.id.tv_content_tip)).getText().toString());
        Screens.click(s.view(R.id.btn_action));
        assertTrue(s.current() instanceof FeedbackManagerFragment);
        // Only the one full-length feedback reaches the list.
        assertEquals(1, ((RecyclerView) s.view(R.id.recycler_view_feedback_manager)).getAdapter().getItemCount());
    }
}
