package com.zendero.user.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendero.stub.BackendStub;
import com.zendero.user.newui.guide.ACT_Splash;
import com.zendero.user.util.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The host's part of the start: brings the backend stand-in up on loopback, points the app at it through
 * ApiClient's base-URL setting, starts the launcher (MyApplication is already created by Robolectric from
 * the manifest), runs the looper so the splash moves on, then saves a PNG of the screen shown
 * (target/start-screen.png) and prints the screen's texts.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendStub backend = new BackendStub(Paths.get("stubs/server/data"));
        // baseUrl() is read only after start, when the server is up.
        backend.start(0);
        try {
            ApiClient.getDefaultInstance().setBaseUrl(backend.baseUrl());
            Activity screen = Robolectric.buildActivity(ACT_Splash.class).setup().get();
            Intent next;
            while (true) {
                // Each round runs 3 s of looper time so delayed posts such as the splash timer
                // fire. The loop follows started screens until a round starts none, so a screen
                // that waits longer than 3 s before moving on ends the loop there.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) break;
                // Built with the started intent and taken through create, start and resume, as the
                // system would.
                screen = (Activity) Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            View root = screen.getWindow().getDecorView();
            // The decor view must have been laid out; a zero width or height makes createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + screen.getClass().getName());
            printTexts(root);
        } finally {
            // Stopping in finally frees the server even when a step above fails.
            backend.stop();
        }
    }

    private static void printTexts(View view) {
        // An invisible or gone view drops its whole subtree. Empty texts are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
