package com.dravonix.hoslam.devactivator.crash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.widget.DialogUtils;

/**
 * Full-screen host for a one-button crash notice, started in a new task. It shows the message
 * passed in its intent, or a default text when that is null or empty, and its restart button
 * relaunches the app's launcher activity.
 */
public class PatchDialogActivity extends PatchBaseActivity {

    private String errorMessage;

    public static Intent createIntent(Context context, String message) {
        Intent intent = new Intent();
        intent.setClass(context, PatchDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("error_message", message);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate so the activity appears with no transition animation.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patch_dialog);

        readErrorMessage(getIntent());
        showErrorDialog();
    }

    private void readErrorMessage(Intent intent) {
        String message = intent.getStringExtra("error_message");
        errorMessage = message;
    }

    private void showErrorDialog() {
        String title = getString(R.string.tip);
        String content = errorMessage;
        // Null or empty both fall back to the default text; CrashHandler always passes null.
        if (TextUtils.isEmpty(content)) {
            content = getString(R.string.crash_default_message);
        }
        DialogUtils.showDialog(this,
                title,
                content,
                getString(R.string.restart_app),
                R.color.theme,
                PatchDialogActivity.this::onRestartClick,
                null,
                R.color.gray,
                null,
                false,
                null);
    }

    private boolean onRestartClick(View view) {
        restartApp();
        return true;
    }

    /**
     * Finishes this activity, then starts the package's launch intent with FLAG_ACTIVITY_CLEAR_TOP
     * so the app opens again at its entry screen.
     */
    private void restartApp() {
        finish();
        Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
